/*
 * Copies choice12 from a Questionnaire record into the q12 holder on each change, with no view
 * updates. A missing node leaves q12 untouched, and a cancelled read is ignored.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class Q12Listener(private val q12: Ref.ObjectRef<String>) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {

            val myData = dataSnapshot.getValue(Questionnaire::class.java)!!
            q12!!.element = myData!!.choice12

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
