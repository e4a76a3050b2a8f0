/*
 * Reacts to each change of a HealthInfo record by showing its questionnairescreen value and using
 * it, with the id already in patientid, to reach one record under
 * Questionnaires/patientid/questionnairescreen. It then starts eight one-time reads of that same
 * record, each copying one choice field into its own Ref box. The boxes belong to the caller and
 * fill asynchronously, so a value is current only after its read's callback has run, and nothing
 * here reports when all eight are done.
 */
package com.example.user.screenriskpingpong7color

import android.util.Log
import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

/**
 * Each box is written through its element, so the caller, holding the same Ref objects, sees every
 * update without a return value.
 */
class QuestionnaireListener(
    private val activity: detailHealthActivity,
    private val timequsetionnaire: Ref.ObjectRef<String>,
    private val patientid: Ref.ObjectRef<String>,
    private val choice11: Ref.ObjectRef<String>,
    private val choice12: Ref.ObjectRef<String>,
    private val choice2: Ref.ObjectRef<String>,
    private val choice3: Ref.ObjectRef<String>,
    private val choice4: Ref.ObjectRef<String>,
    private val choice5: Ref.ObjectRef<String>,
    private val choice6: Ref.ObjectRef<String>,
    private val choice7: Ref.ObjectRef<String>
) : ValueEventListener {
    /**
     * Cancellation is ignored, so a failed listen leaves every box and the screen unchanged.
     */
    override fun onCancelled(p0: DatabaseError) {
    }

    override fun onDataChange(p0: DataSnapshot) {
        // A snapshot with no value leaves everything as it was.
        val key = p0.getValue(HealthInfo::class.java) ?: return
        // The same string is both shown and used as the last path segment below.
        activity.findViewById<TextView>(R.id.textView201DH).text = key.questionnairescreen
        timequsetionnaire.element = key!!.questionnairescreen
        Log.w("#", "Value is timequsetionnaire : ${timequsetionnaire.element}")

        // The reference is stored on the activity, replacing any it held, and all eight reads
        // below attach to it; patientid must be set before a change arrives, since its value is
        // read here.
        activity.databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientid.element).child(timequsetionnaire.element) //Questionnaire record
        // Each of these reads the record once for this change of the health record; each copies
        // one field.
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }
            // The eight reads may finish in any order; each writes only its own box, so no read
            // depends on another.
            override fun onDataChange(p0: DataSnapshot) {
                // A missing questionnaire record leaves the box with its earlier value.
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    // Only choice11 is logged; the other seven reads copy silently.
                    choice11.element = person!!.choice11
                    Log.w("#", "Value is Choice11: ${choice11.element}")
                }
            }
        })
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    choice12.element = person!!.choice12
                }
            }

        })
        // Each remaining read fetches the whole record again just to copy one field.
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    choice2.element = person!!.choice2
                }
            }

        })
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    choice3.element = person!!.choice3
                }
            }

        })
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    choice4.element = person!!.choice4
                }
            }

        })
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    choice5.element = person!!.choice5
                }
            }

        })
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    choice6.element = person!!.choice6
                }
            }

        })
        // Once this read and the other seven have fired, all boxes match this questionnaire
        // record.
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                if (p0.exists()) {
                    val person = p0.getValue(Questionnaire::class.java)
                    choice7.element = person!!.choice7
                }
            }

        })
    }
}
