/*
 * Maps an existing snapshot to a Questionnaire and stores its choice5 answer in the shared String
 * box for later readers; an empty snapshot leaves the box as it was.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

internal class Choice5Listener
constructor(private var showQuestionnaoir5: Ref.ObjectRef<String>): ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot!!.exists()) {
            val getquestionnaire5: Questionnaire? = snapshot.getValue(Questionnaire::class.java)
            showQuestionnaoir5.element = getquestionnaire5!!.choice5
        }
    }

    // A cancelled read is ignored, so the box keeps its earlier value.
    override fun onCancelled(p0: DatabaseError) {

    }
}
