/*
 * Reads the time field of an existing Questionnaire snapshot, shows it in textView201 and stores
 * it in the ttime box for later readers; an empty snapshot or a cancelled read changes neither.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

internal class TimeListener
constructor(private val activity: resultScreenRiskActivity, private val ttime: Ref.ObjectRef<String>) : ValueEventListener {


    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot!!.exists()) {
            val time: Questionnaire? = snapshot.getValue(Questionnaire::class.java)
            // Looked up on each call, so the layout with textView201 must be set before the first
            // callback.
            val showTime_txt = activity.findViewById<TextView>(R.id.textView201)
            showTime_txt.text = time!!.time
            ttime.element = time.time
        }
    }

    override fun onCancelled(p0: DatabaseError) {

    }
}
