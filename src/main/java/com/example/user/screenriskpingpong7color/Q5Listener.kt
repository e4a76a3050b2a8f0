/*
 * Copies the choice2 field of a Questionnaire snapshot into the q5 box and logs the new value at
 * warning level under the tag "#"; an empty snapshot or a cancelled read changes nothing.
 */
package com.example.user.screenriskpingpong7color

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

internal class Q5Listener
constructor(private var q5: Ref.ObjectRef<String>) : ValueEventListener {


    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot!!.exists()) {
            val q5get: Questionnaire? = snapshot.getValue(Questionnaire::class.java)
            q5.element = q5get!!.choice2
            Log.w("#", "Value is q5: " + q5.element)
        }
    }

    override fun onCancelled(p0: DatabaseError) {
    }
}
