/*
 * Reads a HealthInfo record, copies its complications value into both upComplications and
 * levelComplications, and sets the label in textView162 from that value. Both holders always end
 * up with the same string. A missing node or a cancelled read changes nothing.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class ComplicationsListener(private val activity: resultScreenRiskActivity,
                            private val upComplications: Ref.ObjectRef<String>,
                            private val levelComplications: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()){

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!
            upComplications!!.element = myData!!.complications

            // Only the values 1 and 0 pick a label. Any other integer leaves textView162 with its
            // previous text, though both holders are still updated.
            if (upComplications!!.element!!.toInt() == 1) {
                activity!!.findViewById<TextView>(R.id.textView162).text = "มี"
            } else if(upComplications!!.element!!.toInt() == 0) {
                activity!!.findViewById<TextView>(R.id.textView162).text = "ไม่มี"
            }

            levelComplications!!.element = myData!!.complications

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
