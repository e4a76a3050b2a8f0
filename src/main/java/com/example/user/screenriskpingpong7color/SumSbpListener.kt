/*
 * Keeps the sumsbp field of a HealthInfo record in upSumSbp and updates it on every change of the
 * node. Nothing is shown on screen, and a missing node or a cancelled read leaves the value
 * unchanged.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class SumSbpListener(private val upSumSbp: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()){
            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!
            upSumSbp!!.element = myData!!.sumsbp

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
