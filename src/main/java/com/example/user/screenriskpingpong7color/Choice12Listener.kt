/*
 * Maps an existing snapshot to a Questionnaire and stores its choice12 answer in the shared String
 * box, where other code reads it later; an empty snapshot leaves the box as it was.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

internal class Choice12Listener
constructor(private var showQuestionnaoir12 : Ref.ObjectRef<String>) : ValueEventListener{

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot!!.exists()) {
            val getquestionnaire12: Questionnaire? = snapshot.getValue(Questionnaire::class.java)
            showQuestionnaoir12.element = getquestionnaire12!!.choice12
        }
    }

    // A cancelled read is ignored, so the box keeps its earlier value.
    override fun onCancelled(p0: DatabaseError) {

    }
}
