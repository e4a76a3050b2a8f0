package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

/**
 * Callers read showQuestionnaoir11.element, which holds choice11 only after this callback has run.
 */
internal class Choice11Listener
constructor(private var showQuestionnaoir11 : Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot!!.exists()) {
            val getquestionnaire11: Questionnaire? = snapshot.getValue(Questionnaire::class.java)
            // The !! throws if the snapshot maps to null.
            showQuestionnaoir11.element = getquestionnaire11!!.choice11
        }
    }

    override fun onCancelled(p0: DatabaseError) {

    }
}
