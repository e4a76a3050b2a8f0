/*
 * Copies choice11 from a Questionnaire record into the q11 holder on each change, with no view
 * updates. A missing node leaves q11 untouched, and a cancelled read is ignored.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class Q11Listener(private val q11: Ref.ObjectRef<String>) : ValueEventListener {


    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {

            val myData = dataSnapshot.getValue(Questionnaire::class.java)!!
            q11!!.element = myData!!.choice11

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
