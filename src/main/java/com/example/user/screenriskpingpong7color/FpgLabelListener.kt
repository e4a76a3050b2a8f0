/*
 * Shows a HealthInfo record's fpg text in textView85 without formatting. It also stores the same
 * string in both ppFpg and upFpg, so two separate holders in the activity see each update. A
 * missing node changes nothing, and a cancelled read is ignored.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class FpgLabelListener(private val activity: resultScreenRiskActivity,
                       private val ppFpg: Ref.ObjectRef<String>, private val upFpg: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()){

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!

            val fpg = activity!!.findViewById<TextView>(R.id.textView85)
            fpg.text = myData.fpg
            ppFpg!!.element = myData!!.fpg
            upFpg!!.element = myData!!.fpg


        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
