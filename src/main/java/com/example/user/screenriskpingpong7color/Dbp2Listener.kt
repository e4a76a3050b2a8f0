/*
 * Shows the dbp2 value of a HealthInfo record in a text view whenever the watched database
 * location reports data. It also copies that value into two Ref holders the activity shares, so
 * later code can read it.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class Dbp2Listener(private val activity: resultScreenRiskActivity, private val ppDbp2: Ref.ObjectRef<String>, private val upDbp2: Ref.ObjectRef<String>): ValueEventListener {
    /**
     * A cancelled read is ignored, and the view and holders keep their earlier values.
     */
    override fun onCancelled(databaseError: DatabaseError) {
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // If the location holds no data, nothing is written, so the view and both holders keep
        // their previous contents.
        if (dataSnapshot!!.exists()) {
            val info = dataSnapshot.getValue(HealthInfo::class.java)!!

            activity.findViewById<TextView>(R.id.textView81).text = info.dbp2
            ppDbp2.element = info.dbp2
            upDbp2.element = info.dbp2
        }
    }
}
