/*
 * Reads a Questionnaire record, stores its choice2 value in the q4 holder, and then writes that
 * value to the warning log under the tag "#". A missing node or a cancelled read leaves q4
 * unchanged.
 */
package com.example.user.screenriskpingpong7color

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class Q4Listener(private val q4: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if (dataSnapshot.exists()) {

            val myData = dataSnapshot.getValue(Questionnaire::class.java)!!
            q4!!.element = myData!!.choice2
            Log.w("#","Value is q4: " + q4!!.element)

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
