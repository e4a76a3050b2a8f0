/*
 * Copies the sbp2 field of a HealthInfo record into the shared hSbp2 holder each time the node
 * changes, without touching any view. A missing node keeps the previous value, and a cancelled
 * read is ignored.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class HSbp2Listener(private val hSbp2: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!
            hSbp2!!.element = myData.sbp2

        }
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
