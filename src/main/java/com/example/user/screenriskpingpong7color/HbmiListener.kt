/*
 * Keeps the raw bmi string of a HealthInfo record in hbmi on each change. Unlike the BmiListener
 * path, it does no rounding and updates no view. A missing node or a cancelled read leaves hbmi
 * unchanged.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class HbmiListener(private val hbmi: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()){

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!

            hbmi!!.element = myData.bmi

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
