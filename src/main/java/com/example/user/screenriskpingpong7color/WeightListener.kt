package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

/**
 * Shows the record's weigth in textView66 and keeps the same string in upWeight.
 */
class WeightListener(private val activity: resultScreenRiskActivity,
                     private val upWeight: Ref.ObjectRef<String>) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // A missing node leaves the label and upWeight unchanged.
        if(dataSnapshot.exists()){

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!

            val weigth = activity!!.findViewById<TextView>(R.id.textView66)
            weigth.text = myData!!.weigth
            upWeight!!.element = myData!!.weigth

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
