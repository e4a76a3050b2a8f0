/*
 * Saves one screening result to Firebase and opens the main screen when the user taps save.
 * Listeners and the activity fill shared Ref boxes as reads and calculations finish; this class
 * holds the same boxes and reads them only inside onClick, so the record reflects what each box
 * holds at the tap. The values become one HealthInfo record, and MainActivity starts right after
 * the write is issued.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.view.View
import com.google.firebase.database.FirebaseDatabase
import com.belneza.screenpingpong7color.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Each parameter is a shared box, not a value, so later writes by its owner still reach this
 * listener; levelBpRef, levelFpgRef and statusRef hold Ints, the rest Strings.
 */
internal class SaveClickListener(private val activity: resultScreenRiskActivity,
                                 private val weightRef: Ref.ObjectRef<String>,
                                 private val heightRef: Ref.ObjectRef<String>,
                                 private val waistlineRef: Ref.ObjectRef<String>,
                                 private val bmiRef: Ref.ObjectRef<String>,
                                 private val sbpRef: Ref.ObjectRef<String>,
                                 private val dbpRef: Ref.ObjectRef<String>,
                                 private val sbp2Ref: Ref.ObjectRef<String>,
                                 private val dbp2Ref: Ref.ObjectRef<String>,
                                 private val fpgRef: Ref.ObjectRef<String>,
                                 private val paleRef: Ref.ObjectRef<String>,
                                 private val mainStrRef: Ref.ObjectRef<String>,
                                 private val ppLevelCriteriaRef: Ref.ObjectRef<String>,
                                 private val ppCriteriaRef: Ref.ObjectRef<String>,
                                 private val ppAdviceRef: Ref.ObjectRef<String>,
                                 private val sickIdRef: Ref.ObjectRef<String>,
                                 private val sickStatusRef: Ref.ObjectRef<String>,
                                 private val sickAdviceRef: Ref.ObjectRef<String>,
                                 private val sumSbpRef: Ref.ObjectRef<String>,
                                 private val sumDbpRef: Ref.ObjectRef<String>,
                                 private val sumGroupRef: Ref.ObjectRef<String>,
                                 private val complicationsRef: Ref.ObjectRef<String>,
                                 private val natureRef: Ref.ObjectRef<String>,
                                 private val noteRef: Ref.ObjectRef<String>,
                                 private val levelBpRef: Ref.IntRef,
                                 private val levelFpgRef: Ref.IntRef,
                                 private val ttimeRef: Ref.ObjectRef<String>,
                                 private val upTimeRef: Ref.ObjectRef<String>,
                                 private val patientIdRef: Ref.ObjectRef<String>,
                                 private val idRef: Ref.ObjectRef<String>,
                                 private val statusRef: Ref.IntRef) : View.OnClickListener {

    override fun onClick(it: View?) {
        // Each box is read into a local at click time; a box no listener has filled yet
        // contributes whatever it still holds.
        val weight = weightRef.element
        val height = heightRef.element
        val waistline = waistlineRef.element
        val bmi = bmiRef.element
        val sbp = sbpRef.element
        val dbp = dbpRef.element
        val sbp2 = sbp2Ref.element
        val dbp2 = dbp2Ref.element
        val fpg = fpgRef.element
        val pale = paleRef.element
        val mainStr = mainStrRef.element
        val ppLevelCriteria = ppLevelCriteriaRef.element
        val ppCriteria = ppCriteriaRef.element
        val ppAdvice = ppAdviceRef.element
        val sickId = sickIdRef.element
        val sickStatus = sickStatusRef.element
        val sickAdvice  = sickAdviceRef.element
        val sumSBP  = sumSbpRef.element
        val sumDBP  = sumDbpRef.element
        val sumGroup  = sumGroupRef.element
        val complication  = complicationsRef.element
        val nature  = natureRef.element
        val note = noteRef.element
        // Both risk levels are stored as text, so a levelBp of 2 becomes "2".
        val levelBp = levelBpRef.element.toString()
        val levelFpg = levelFpgRef.element.toString()
        // questionnaireTime comes from ttimeRef and time from upTimeRef. Only time forms the record
        // key.
        val questionnaireTime = ttimeRef.element
        val time = upTimeRef.element

        // Points at the top-level HealthInfo node; the patient and time children are added at the
        // write.
        val saleFirebase = FirebaseDatabase.getInstance().getReference("HealthInfo")

        val patientID = patientIdRef.element

        val IdVHV = idRef.element

        // Arguments are positional and must follow the order of HealthInfo's constructor: levelBp
        // and levelFpg come right after ppAdvice, ahead of the sick fields, and patientID, time,
        // questionnaireTime and IdVHV close the list.
        val Ht = HealthInfo(weight,height,waistline,bmi,sbp,dbp,sbp2,dbp2,
                fpg,pale,mainStr,ppLevelCriteria,ppCriteria,ppAdvice,levelBp,levelFpg,
                sickId,sickStatus, sickAdvice, sumSBP, sumDBP, sumGroup, complication,nature, note,
                patientID, time, questionnaireTime, IdVHV)
        // The path is HealthInfo/<patientId>/<time>. setValue replaces any record already
        // saved for the same patient and time.
        saleFirebase.child(patientIdRef.element).child(time).setValue(Ht)
                .addOnCompleteListener(SaveCompleteListener)

        // Navigation does not wait for the write: setValue only starts an asynchronous task whose
        // result SaveCompleteListener ignores, so MainActivity opens whether or not the save
        // succeeds.
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("patientid", patientIdRef.element)
        intent.putExtra("vhvid", idRef.element)
        // status goes out as an Int extra; patientid and vhvid are Strings read from their boxes
        // again here.
        intent.putExtra("status", statusRef.element)
        activity.startActivity(intent)
    }
}
