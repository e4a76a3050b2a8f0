/*
 * Shows a patient's screening result by loading one health record and one questionnaire from the
 * Firebase Realtime Database into shared mutable boxes (Ref.ObjectRef and Ref.IntRef). onCreate
 * reads the ids from the intent extras and builds the paths HealthInfo/<patientId>/<health> and
 * Questionnaires/<patientId>/<questionnaire>. It registers a chain of listener objects through a
 * ValueListeners built on the activity lifecycle, and each listener writes into the boxes it was
 * given. Four buttons receive the same boxes, so the grading, save, summary and back listeners see
 * whatever the data listeners and the grading click have stored when the button is pressed.
 */
package com.example.user.screenriskpingpong7color

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.TextView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

/**
 * Activity whose state lives almost entirely in local boxes captured by listener objects; its only
 * fields are the current database reference and the listener registry.
 */
class resultScreenRiskActivity : AppCompatActivity() {

    /**
     * Reassigned several times in onCreate; each listeners.add call receives the reference held at
     * that moment, so a later reassignment does not move listeners that were already added.
     */
    lateinit var databaseRef : DatabaseReference
    /**
     * Built when the activity object is constructed, before onCreate runs, and given the activity
     * lifecycle that every listener registered below goes through.
     */
    val listeners = ValueListeners(lifecycle)


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_result_screen_risk)

        // The !! throws a NullPointerException if the activity was started without any extras, so
        // every caller must supply vhvid, health, questionnaire, patientid and status.
        var vhvid = intent.extras!!.getString("vhvid")

        val health = intent.extras!!.getString("health")

        val questionnaire = intent.extras!!.getString("questionnaire")

        var patientId = intent.extras!!.getString("patientid")

        // Bundle.getInt returns 0 when the "status" key is absent, so a missing status reaches the
        // back and save listeners as 0.
        var status = intent.extras!!.getInt("status")

        // Boxes for the ids and status that the save and back buttons pass on.
        val patientIdRef = Ref.ObjectRef<String>()
        // Each box is one shared object: a listener that sets element changes the value that every
        // other holder of the same box reads later.
        patientIdRef.element = patientId
        val vhvidRef = Ref.ObjectRef<String>()
        vhvidRef.element = vhvid
        val statusRef = Ref.IntRef()
        statusRef.element = status


        //Get the other information From HealthInfo
        val mainstr = Ref.ObjectRef<String>()
        // The string boxes all start with a non-null value, so a click that comes before the data
        // arrives reads that value instead of null.
        mainstr.element = ""
        val ppCriteria = Ref.ObjectRef<String>()
        ppCriteria.element = ""
        val ppLevelCriteria = Ref.ObjectRef<String>()
        ppLevelCriteria.element = ""
        val ppAdvice = Ref.ObjectRef<String>()
        ppAdvice.element = ""
        val sickId = Ref.ObjectRef<String>()
        sickId.element = ""
        val sickStatus = Ref.ObjectRef<String>()
        sickStatus.element = ""
        val sickAdvice = Ref.ObjectRef<String>()
        sickAdvice.element = ""
        val sumGroup = Ref.ObjectRef<String>()
        sumGroup.element = ""
        val levelComplications = Ref.ObjectRef<String>()
        levelComplications.element = ""
        val ppSbp1 = Ref.ObjectRef<String>()
        ppSbp1.element = ""
        val ppSbp2 = Ref.ObjectRef<String>()
        ppSbp2.element = ""
        val ppDbp1 = Ref.ObjectRef<String>()
        ppDbp1.element = ""
        val ppDbp2 = Ref.ObjectRef<String>()
        ppDbp2.element = ""
        val ppFpg = Ref.ObjectRef<String>()
        ppFpg.element = ""
        // IntRef elements start at 0; levelBp and levelFpg go to both the grading and the save
        // listeners, while levelBp22 and levelFpg22 go only to the grading listener.
        val levelBp = Ref.IntRef()
        val levelFpg = Ref.IntRef()
        val levelBp22 = Ref.IntRef()
        val levelFpg22 = Ref.IntRef()
        val upTime = Ref.ObjectRef<String>()
        upTime.element = ""
        val upWeight = Ref.ObjectRef<String>()
        upWeight.element = ""
        val upHeight = Ref.ObjectRef<String>()
        upHeight.element = ""
        val upWaistline = Ref.ObjectRef<String>()
        upWaistline.element = ""
        val upPale = Ref.ObjectRef<String>()
        upPale.element = ""
        val upSbp = Ref.ObjectRef<String>()
        upSbp.element = ""
        val upDbp = Ref.ObjectRef<String>()
        upDbp.element = ""
        val upSbp2 = Ref.ObjectRef<String>()
        upSbp2.element = ""
        val upDbp2 = Ref.ObjectRef<String>()
        upDbp2.element = ""
        val upFpg = Ref.ObjectRef<String>()
        upFpg.element = ""
        val upBmi = Ref.ObjectRef<String>()
        upBmi.element = ""
        val upSumSbp = Ref.ObjectRef<String>()
        upSumSbp.element = ""
        val upSumDbp = Ref.ObjectRef<String>()
        upSumDbp.element = ""
        val upComplications = Ref.ObjectRef<String>()
        upComplications.element = ""
        val upNature = Ref.ObjectRef<String>()
        upNature.element = ""
        val upNote = Ref.ObjectRef<String>()
        upNote.element = ""
        val showVhv = Ref.ObjectRef<String>()
        showVhv.element = ""
        val choice11 = Ref.ObjectRef<String>()
        choice11.element = ""
        val choice12 = Ref.ObjectRef<String>()
        choice12.element = ""
        val choice2 = Ref.ObjectRef<String>()
        choice2.element = ""
        val choice3 = Ref.ObjectRef<String>()
        choice3.element = ""
        val choice4 = Ref.ObjectRef<String>()
        choice4.element = ""
        val choice5 = Ref.ObjectRef<String>()
        choice5.element = ""
        val choice6 = Ref.ObjectRef<String>()
        choice6.element = ""
        val choice7 = Ref.ObjectRef<String>()
        choice7.element = ""
        // No data listener here writes these boxes; they are handed only to
        // ResultRiskSummaryClickListener.
        val showAllQuestionnaire11 = Ref.ObjectRef<String>()
        showAllQuestionnaire11.element = ""
        val showAllQuestionnaire12 = Ref.ObjectRef<String>()
        showAllQuestionnaire12.element = ""
        val showAllQuestionnaire2 = Ref.ObjectRef<String>()
        showAllQuestionnaire2.element = ""
        val showAllQuestionnaire3 = Ref.ObjectRef<String>()
        showAllQuestionnaire3.element = ""
        val showAllQuestionnaire4 = Ref.ObjectRef<String>()
        showAllQuestionnaire4.element = ""
        val showAllQuestionnaire5 = Ref.ObjectRef<String>()
        showAllQuestionnaire5.element = ""
        val showAllQuestionnaire6 = Ref.ObjectRef<String>()
        showAllQuestionnaire6.element = ""
        val showAllQuestionnaire7 = Ref.ObjectRef<String>()
        showAllQuestionnaire7.element = ""
        // Filled by TimeListener from the questionnaire record, while upTime comes from the health
        // record; both reach SaveClickListener.
        val ttime = Ref.ObjectRef<String>()
        ttime.element = ""



        // The path is HealthInfo/<patientId>/<health>. Every listener up to
        // VhvContactListener reads this record.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)

        // Get the time of the health record and show it
        val getTimeListener= object : ValueEventListener {
            // The exists check skips a missing record, so upTime and the on-screen time keep their
            // earlier values.
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if(dataSnapshot.exists()){
                    val dataHealth = dataSnapshot.getValue(HealthInfo::class.java)
                    var showTime : TextView = findViewById(com.belneza.screenpingpong7color.R.id.textView63) as TextView
                    showTime.text = dataHealth!!.time
                    // This closure fills the upTime box that SaveClickListener keys the record by.
                    upTime.element = dataHealth.time
                }
            }
            // A cancelled read is ignored, and the boxes stay as they were.
            override fun onCancelled(databaseError: DatabaseError) {
            }
        }
        // A value listener fires once with the current data and again on every later change to the
        // record while the screen shows.
        listeners.add(databaseRef, getTimeListener)

        // Listeners constructed with this also get the activity itself; the others get only their
        // boxes.
        listeners.add(databaseRef, WeightListener(this,upWeight))

        listeners.add(databaseRef, HeightListener(this,upHeight))

        listeners.add(databaseRef, WaistlineListener(this, upWaistline))

        listeners.add(databaseRef, PaleListener(this,upPale))

        // The two-box listeners fill a pp box that is passed to the grading listener and an up box
        // that is passed to the save listener; for example, ppSbp1 goes to
        // ResultScreenRiskOnClickListener and upSbp goes to SaveClickListener.
        listeners.add(databaseRef, SbpListener(this,ppSbp1,upSbp))

        listeners.add(databaseRef, DbpListener(this,ppDbp1,upDbp))

        listeners.add(databaseRef, Sbp2Listener(this,ppSbp2,upSbp2))

        listeners.add(databaseRef, Dbp2Listener(this,ppDbp2,upDbp2))

        listeners.add(databaseRef, FpgLabelListener(this, ppFpg,upFpg))

        listeners.add(databaseRef, BmiListener(this,upBmi))

        // SumSbpListener and SumDbpListener get no activity, only the box they fill, which is
        // later passed to SaveClickListener.
        listeners.add(databaseRef, SumSbpListener(upSumSbp))

        listeners.add(databaseRef, SumDbpListener(upSumDbp))

        // levelComplications is shared with ResultScreenRiskOnClickListener, which receives it as
        // one of the grading inputs.
        listeners.add(databaseRef, ComplicationsListener(this,upComplications,levelComplications))

        listeners.add(databaseRef, NatureListener(this, upNature))

        listeners.add(databaseRef, NoteListener(this, upNote))

        listeners.add(databaseRef, VhvContactListener(this, showVhv))



        // Boxes for the questionnaire values that only the grading listener reads.
        val q11 = Ref.ObjectRef<String>()
        q11.element = ""
        val q12 = Ref.ObjectRef<String>()
        q12.element = ""


        // Questionnaire ริสประเมิน risk

        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)


        // These two listeners are registered on the Questionnaires reference built just above, not
        // on HealthInfo.
        listeners.add(databaseRef, Q11Listener(q11))
        listeners.add(databaseRef, Q12Listener(q12))



        val hbmi = Ref.ObjectRef<String>()
        hbmi.element = ""
        val hSbp2 = Ref.ObjectRef<String>()
        hSbp2.element = ""
        val hDbp2 = Ref.ObjectRef<String>()
        hDbp2.element = ""

        // Rebuilds the same HealthInfo path used for the first group, so a second set of listeners
        // reads that record into the h boxes that feed the grading listener.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)
        listeners.add(databaseRef, HbmiListener(hbmi))
        listeners.add(databaseRef, HSbp2Listener(hSbp2))
        listeners.add(databaseRef, HDbp2Listener(hDbp2))


        val q4 = Ref.ObjectRef<String>()
        q4.element = ""
        val q5 = Ref.ObjectRef<String>()
        q5.element = ""


        // Switches back to the questionnaire record for q4 and q5.
        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)

        listeners.add(databaseRef, Q4Listener(q4))

        listeners.add(databaseRef, Q5Listener(q5))


        val hfpg = Ref.ObjectRef<String>()
        hfpg.element = ""
        // HealthInfo again; hfpg goes only to the grading listener, while upFpg from
        // FpgLabelListener goes to the save listener.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)
        listeners.add(databaseRef, FpgListener(hfpg))


        // The choice listeners fill the same choice11 to choice7 boxes that are later handed to
        // ResultRiskSummaryClickListener.
        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)

        listeners.add(databaseRef, Choice11Listener(choice11))

        listeners.add(databaseRef, Choice12Listener(choice12))

        listeners.add(databaseRef, Choice2Listener(choice2))

        listeners.add(databaseRef, Choice3Listener(choice3))

        listeners.add(databaseRef, Choice4Listener(choice4))

        listeners.add(databaseRef, Choice5Listener(choice5))

        listeners.add(databaseRef, Choice6Listener(choice6))

        listeners.add(databaseRef, Choice7Listener(choice7))

        // TimeListener is attached to the questionnaire reference, so ttime holds that record's
        // time, not the health record's time.
        listeners.add(databaseRef, TimeListener(this,ttime))





        // The as cast throws a ClassCastException if the view with this id is not a Button.
        val btnSendtoRiskAnalog = findViewById(com.belneza.screenpingpong7color.R.id.button7) as Button
        // The boxes are read at click time, so the grading sees what the listeners loaded and
        // fills the result boxes that the save button stores. The order must match
        // ResultScreenRiskOnClickListener's parameter list, and it differs from the order used for
        // SaveClickListener.
        val Send2analog = ResultScreenRiskOnClickListener(this, q11, q12,
                mainstr, hbmi, hSbp2, hDbp2, q4, q5, hfpg, ppSbp1, ppSbp2, ppDbp1, ppDbp2,
                ppFpg, levelFpg, levelBp, ppCriteria, ppLevelCriteria, ppAdvice, levelComplications, sickId, sickStatus, sickAdvice, sumGroup,
                levelFpg22, levelBp22)
        // Each click runs the grading on the box values at that moment, so clicking again after
        // more data arrives can give a different result.
        btnSendtoRiskAnalog.setOnClickListener(Send2analog)


        val btnSaveGest = findViewById(com.belneza.screenpingpong7color.R.id.saveRSRbutton) as Button
        // SaveClickListener reads the boxes at click time, after the listeners above have filled
        // them.
        val save2FireQuest = SaveClickListener(this, upWeight, upHeight,
                upWaistline, upBmi, upSbp, upDbp, upSbp2, upDbp2, upFpg,
                upPale, mainstr, ppLevelCriteria, ppCriteria, ppAdvice, sickId, sickStatus, sickAdvice, upSumSbp, upSumDbp, sumGroup, upComplications, upNature, upNote, levelBp, levelFpg, ttime, upTime, patientIdRef, vhvidRef, statusRef)
        // The save stores whatever the boxes hold when it is clicked, including result boxes such
        // as ppCriteria and sumGroup.
        btnSaveGest.setOnClickListener(save2FireQuest)


        val btnSavebuttonNut = findViewById(com.belneza.screenpingpong7color.R.id.button27) as Button
        // Receives each showAllQuestionnaire box paired with the choice box for the same question,
        // in the same question order.
        val save2FireNut = ResultRiskSummaryClickListener(this, showAllQuestionnaire11, showAllQuestionnaire12,
                showAllQuestionnaire2, showAllQuestionnaire3, showAllQuestionnaire4, showAllQuestionnaire5, showAllQuestionnaire6, showAllQuestionnaire7, choice11, choice12, choice2, choice3, choice4, choice5, choice6, choice7)
        btnSavebuttonNut.setOnClickListener(save2FireNut)


        // BACK
        val btnnBack = findViewById(com.belneza.screenpingpong7color.R.id.backRSRbutton) as Button
        // Gets the same patient, vhvid and status boxes as the save listener, so both buttons see
        // the same ids.
        val goResultHome = BackClickListener(this,patientIdRef, vhvidRef,statusRef)
        btnnBack.setOnClickListener(goResultHome)



    }
}
