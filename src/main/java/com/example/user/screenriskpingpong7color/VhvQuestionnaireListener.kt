/*
 * Shows a health record's questionnaire time, then loads the questionnaire it names and fills Ref
 * holders shared with detailHealthActivity. On each change of the watched record, the record's
 * questionnairescreen value is put in a TextView and in timeQuestionnaire. activity.databaseRef is
 * then replaced with Questionnaires/patientId/that value. Seven one-shot reads on that reference
 * each copy one choice into its own Ref. The reads finish after onDataChange returns, so each Ref
 * keeps its old value until its callback runs.
 */
package com.example.user.screenriskpingpong7color

import android.util.Log
import android.widget.TextView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import kotlin.jvm.internal.Ref

import com.belneza.screenpingpong7color.R

/**
 * patientId must already hold a value when a change arrives, since it is read then to build the
 * path; for example patientId P and value T give Questionnaires/P/T.
 */
class VhvQuestionnaireListener(val activity: detailHealthActivity,
                               val timeQuestionnaire: Ref.ObjectRef<String>,
                               val patientId: Ref.ObjectRef<String>,
                               val choice11: Ref.ObjectRef<String>,
                               val choice12: Ref.ObjectRef<String>,
                               val choice2: Ref.ObjectRef<String>,
                               val choice3: Ref.ObjectRef<String>,
                               val choice4: Ref.ObjectRef<String>,
                               val choice5: Ref.ObjectRef<String>,
                               val choice6: Ref.ObjectRef<String>,
                               val choice7: Ref.ObjectRef<String>): ValueEventListener{
    /**
     * A cancelled listen leaves the TextView and every Ref unchanged.
     */
    override fun onCancelled(p0: DatabaseError) {
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // An absent node leaves everything as it was.
        val value = snapshot.getValue(HealthInfo::class.java) ?: return
        // The same questionnairescreen string is both shown on screen and used as the child key
        // below.
        activity.findViewById<TextView>(R.id.textView201DH).text = value.questionnairescreen
        // It is stored first because the path below reads timeQuestionnaire.element, not the local
        // value.
        timeQuestionnaire.element = value.questionnairescreen
        Log.w("#","Value is timequsetionnaire : " + timeQuestionnaire.element)
        // list the questionnaires
        activity.databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId.element).child(timeQuestionnaire.element)
        // Choice11Listener copies choice11 into the same Ref.
        activity.databaseRef.addListenerForSingleValueEvent(Choice11Listener(choice11))
        // Each listener reads the questionnaire once for this change of the health record,
        // copying one choice into its Ref.
        activity.databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            // The cancel callbacks here do nothing, so a failed read keeps the choice's previous
            // value.
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing node makes getValue return null, so this exists() check keeps the !!
                // below from throwing; choice12 then stays as it was.
                if (snapshot.exists()) {
                    val questionnaire = snapshot.getValue(Questionnaire::class.java)
                    // This listener is bound to the reference built for this change, so a later
                    // change that replaces activity.databaseRef does not redirect it.
                    choice12.element = questionnaire!!.choice12
                }
            }
        })
        // Same read for choice2; each change registers seven separate one-shot listeners on the
        // one path, and each maps the whole snapshot to Questionnaire again.
        activity.databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val questionnaire = snapshot.getValue(Questionnaire::class.java)
                    choice2.element = questionnaire!!.choice2
                }
            }
        })
        // choice3 follows the same pattern and stays unchanged when the node is absent.
        activity.databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val questionnaire = snapshot.getValue(Questionnaire::class.java)
                    choice3.element = questionnaire!!.choice3
                }
            }
        })
        // Fills choice4 the same way.
        activity.databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val questionnaire = snapshot.getValue(Questionnaire::class.java)
                    choice4.element = questionnaire!!.choice4
                }
            }
        })
        activity.databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val questionnaire = snapshot.getValue(Questionnaire::class.java)
                    choice5.element = questionnaire!!.choice5
                }
            }
        })
        // Fills choice6; like the others, it runs once per registration and then detaches.
        activity.databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val questionnaire = snapshot.getValue(Questionnaire::class.java)
                    choice6.element = questionnaire!!.choice6
                }
            }
        })
        // Last of the seven reads, filling choice7.
        activity.databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val questionnaire = snapshot.getValue(Questionnaire::class.java)
                    // The activity can rely on choice7 only after this callback has run.
                    choice7.element = questionnaire!!.choice7
                }
            }
        })
    }
}
