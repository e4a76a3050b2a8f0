/*
 * Listens for a Questionnaire record and copies its choice11 field into the caller's shared Ref
 * box, so the caller reads the newest value from that box.
 */
package com.example.user.screenriskpingpong7color

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

class Choice11Listener(private val choice11: Ref.ObjectRef<String>): ValueEventListener{
    override fun onCancelled(p0: DatabaseError) {
    }

    override fun onDataChange(p0: DataSnapshot) {
        // When the snapshot does not exist, the box keeps its earlier value.
        if (p0.exists()) {
            val person = p0.getValue(Questionnaire::class.java)
            choice11.element = person!!.choice11
            Log.w("#", "Value is Choice11: ${choice11.element}")
        }
    }
}
