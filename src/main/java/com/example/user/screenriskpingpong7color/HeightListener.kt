/*
 * Turns a HealthInfo snapshot into the displayed height on the result screen and the shared
 * upHeight box, both taken from the same hieght field.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

/**
 * Shows the loaded height in textView68 and copies it into upHeight for later readers.
 */
internal class HeightListener
constructor(private val activity: resultScreenRiskActivity, private val upHeight: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot!!.exists()) {
            val hei: HealthInfo? = snapshot.getValue(HealthInfo::class.java)
            // The label is looked up on every call, so the activity's layout must already contain
            // textView68 when data arrives.
            val showHeight_txt = activity.findViewById<TextView>(R.id.textView68)
            showHeight_txt.text = hei!!.hieght
            upHeight.element = hei.hieght
        }
    }

    override fun onCancelled(p0: DatabaseError) {

    }
}
