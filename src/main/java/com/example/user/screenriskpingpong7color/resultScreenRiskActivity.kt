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
 * Shows the result for one health record and one questionnaire of a patient, and wires the send,
 * save and back buttons.
 */
class resultScreenRiskActivity : AppCompatActivity() {

    /**
     * Reassigned several times in onCreate. Each listener stays on the path the reference held
     * when it was added.
     */
    lateinit var databaseRef : DatabaseReference
    val listeners = ValueListeners(lifecycle)


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_result_screen_risk)

        // Extras must be present, because a null extras bundle throws on this line.
        var vhvid = intent.extras!!.getString("vhvid")

        val health = intent.extras!!.getString("health")

        val questionnaire = intent.extras!!.getString("questionnaire")

        var patientId = intent.extras!!.getString("patientid")

        // getInt falls back to 0 when the key is missing.
        var status = intent.extras!!.getInt("status")

        // Boxes for the ids and status that the save and back buttons pass on.
        val patientIdRef = Ref.ObjectRef<String>()
        patientIdRef.element = patientId
        val vhvidRef = Ref.ObjectRef<String>()
        vhvidRef.element = vhvid
        val statusRef = Ref.IntRef()
        statusRef.element = status


        //Get the other information From HealthInfo
        val value3 = Ref.ObjectRef<String>()
        value3.element = ""
        val value4 = Ref.ObjectRef<String>()
        value4.element = ""
        val value5 = Ref.ObjectRef<String>()
        value5.element = ""
        val value6 = Ref.ObjectRef<String>()
        value6.element = ""
        val value7 = Ref.ObjectRef<String>()
        value7.element = ""
        val value8 = Ref.ObjectRef<String>()
        value8.element = ""
        val value9 = Ref.ObjectRef<String>()
        value9.element = ""
        val value10 = Ref.ObjectRef<String>()
        value10.element = ""
        val value11 = Ref.ObjectRef<String>()
        value11.element = ""
        val value12 = Ref.ObjectRef<String>()
        value12.element = ""
        val value13 = Ref.ObjectRef<String>()
        value13.element = ""
        val value14 = Ref.ObjectRef<String>()
        value14.element = ""
        val value15 = Ref.ObjectRef<String>()
        value15.element = ""
        val value16 = Ref.ObjectRef<String>()
        value16.element = ""
        val number17 = Ref.IntRef()
        val number18 = Ref.IntRef()
        val number19 = Ref.IntRef()
        val number20 = Ref.IntRef()
        val upTime = Ref.ObjectRef<String>()
        upTime.element = ""
        val value22 = Ref.ObjectRef<String>()
        value22.element = ""
        val value23 = Ref.ObjectRef<String>()
        value23.element = ""
        val value24 = Ref.ObjectRef<String>()
        value24.element = ""
        val value25 = Ref.ObjectRef<String>()
        value25.element = ""
        val value26 = Ref.ObjectRef<String>()
        value26.element = ""
        val value27 = Ref.ObjectRef<String>()
        value27.element = ""
        val value28 = Ref.ObjectRef<String>()
        value28.element = ""
        val value29 = Ref.ObjectRef<String>()
        value29.element = ""
        val value30 = Ref.ObjectRef<String>()
        value30.element = ""
        val value31 = Ref.ObjectRef<String>()
        value31.element = ""
        val value32 = Ref.ObjectRef<String>()
        value32.element = ""
        val value33 = Ref.ObjectRef<String>()
        value33.element = ""
        val value34 = Ref.ObjectRef<String>()
        value34.element = ""
        val value35 = Ref.ObjectRef<String>()
        value35.element = ""
        val value36 = Ref.ObjectRef<String>()
        value36.element = ""
        val value37 = Ref.ObjectRef<String>()
        value37.element = ""
        val value38 = Ref.ObjectRef<String>()
        value38.element = ""
        val value39 = Ref.ObjectRef<String>()
        value39.element = ""
        val value40 = Ref.ObjectRef<String>()
        value40.element = ""
        val value41 = Ref.ObjectRef<String>()
        value41.element = ""
        val value42 = Ref.ObjectRef<String>()
        value42.element = ""
        val value43 = Ref.ObjectRef<String>()
        value43.element = ""
        val value44 = Ref.ObjectRef<String>()
        value44.element = ""
        val value45 = Ref.ObjectRef<String>()
        value45.element = ""
        val value46 = Ref.ObjectRef<String>()
        value46.element = ""
        val value47 = Ref.ObjectRef<String>()
        value47.element = ""
        val value48 = Ref.ObjectRef<String>()
        value48.element = ""
        val value49 = Ref.ObjectRef<String>()
        value49.element = ""
        val value50 = Ref.ObjectRef<String>()
        value50.element = ""
        val value51 = Ref.ObjectRef<String>()
        value51.element = ""
        val value52 = Ref.ObjectRef<String>()
        value52.element = ""
        val value53 = Ref.ObjectRef<String>()
        value53.element = ""
        val value54 = Ref.ObjectRef<String>()
        value54.element = ""



        // The path is HealthInfo/<patientId>/<health>. Every listener up to
        // VhvContactListener reads this record.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)

        // Get the time of the health record and show it
        val getTimeListener= object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing record leaves the time view as the layout set it.
                if(dataSnapshot.exists()){
                    val dataHealth = dataSnapshot.getValue(HealthInfo::class.java)
                    var showTime : TextView = findViewById(com.belneza.screenpingpong7color.R.id.textView63) as TextView
                    showTime.text = dataHealth!!.time
                    // This closure fills the upTime box that SaveClickListener keys the record by.
                    upTime.element = dataHealth.time
                }
            }
            // Read errors are ignored here.
            override fun onCancelled(databaseError: DatabaseError) {
            }
        }
        // A value listener fires once with the current data and again on every later change to the
        // record while the screen shows.
        listeners.add(databaseRef, getTimeListener)

        listeners.add(databaseRef, WeightListener(this,value22))

        listeners.add(databaseRef, HeightListener(this,value23))

        listeners.add(databaseRef, WaistlineListener(this, value24))

        listeners.add(databaseRef, PaleListener(this,value25))

        listeners.add(databaseRef, SbpListener(this,value12,value26))

        listeners.add(databaseRef, DbpListener(this,value14,value27))

        listeners.add(databaseRef, Sbp2Listener(this,value13,value28))

        listeners.add(databaseRef, Dbp2Listener(this,value15,value29))

        listeners.add(databaseRef, FpgLabelListener(this, value16,value30))

        listeners.add(databaseRef, BmiListener(this,value31))

        listeners.add(databaseRef, SumSbpListener(value32))

        listeners.add(databaseRef, SumDbpListener(value33))

        listeners.add(databaseRef, ComplicationsListener(this,value34,value11))

        listeners.add(databaseRef, NatureListener(this, value35))

        listeners.add(databaseRef, NoteListener(this, value36))

        listeners.add(databaseRef, VhvContactListener(this, value37))



        val value66 = Ref.ObjectRef<String>()
        value66.element = ""
        val value67 = Ref.ObjectRef<String>()
        value67.element = ""


        // Questionnaire ริสประเมิน risk

        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)


        // From here the path is Questionnaires/<patientId>/<questionnaire>.
        listeners.add(databaseRef, Q11Listener(value66))
        listeners.add(databaseRef, Q12Listener(value67))



        val value68 = Ref.ObjectRef<String>()
        value68.element = ""
        val value69 = Ref.ObjectRef<String>()
        value69.element = ""
        val value70 = Ref.ObjectRef<String>()
        value70.element = ""

        // This is a fresh reference to the same HealthInfo path used above.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)
        listeners.add(databaseRef, HbmiListener(value68))
        listeners.add(databaseRef, HSbp2Listener(value69))
        listeners.add(databaseRef, HDbp2Listener(value70))


        val value71 = Ref.ObjectRef<String>()
        value71.element = ""
        val value72 = Ref.ObjectRef<String>()
        value72.element = ""


        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)

        listeners.add(databaseRef, Q4Listener(value71))

        listeners.add(databaseRef, Q5Listener(value72))


        val value73 = Ref.ObjectRef<String>()
        value73.element = ""
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)
        listeners.add(databaseRef, FpgListener(value73))


        // The choice listeners fill the same value38 to value45 boxes that are later handed to
        // ResultRiskSummaryClickListener.
        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)

        listeners.add(databaseRef, Choice11Listener(value38))

        listeners.add(databaseRef, Choice12Listener(value39))

        listeners.add(databaseRef, Choice2Listener(value40))

        listeners.add(databaseRef, Choice3Listener(value41))

        listeners.add(databaseRef, Choice4Listener(value42))

        listeners.add(databaseRef, Choice5Listener(value43))

        listeners.add(databaseRef, Choice6Listener(value44))

        listeners.add(databaseRef, Choice7Listener(value45))

        listeners.add(databaseRef, TimeListener(this,value54))





        val btnSendtoRiskAnalog = findViewById(com.belneza.screenpingpong7color.R.id.button7) as Button
        // The boxes are read at click time, so the grading sees what the listeners loaded and
        // fills the result boxes that the save button stores. The order must match
        // ResultScreenRiskOnClickListener's parameter list, and it differs from the order used for
        // SaveClickListener.
        val Send2analog = ResultScreenRiskOnClickListener(this, value66, value67,
                value3, value68, value69, value70, value71, value72, value73, value12, value13, value14, value15,
                value16, number18, number17, value4, value5, value6, value11, value7, value8, value9, value10,
                number20, number19)
        btnSendtoRiskAnalog.setOnClickListener(Send2analog)


        val btnSaveGest = findViewById(com.belneza.screenpingpong7color.R.id.saveRSRbutton) as Button
        // SaveClickListener reads the boxes at click time, after the listeners above have filled
        // them.
        val save2FireQuest = SaveClickListener(this, value22, value23,
                value24, value31, value26, value27, value28, value29, value30,
                value25, value3, value5, value4, value6, value7, value8, value9, value32, value33, value10, value34, value35, value36, number17, number18, value54, upTime, patientIdRef, vhvidRef, statusRef)
        btnSaveGest.setOnClickListener(save2FireQuest)


        val btnSavebuttonNut = findViewById(com.belneza.screenpingpong7color.R.id.button27) as Button
        val save2FireNut = ResultRiskSummaryClickListener(this, value46, value47,
                value48, value49, value50, value51, value52, value53, value38, value39, value40, value41, value42, value43, value44, value45)
        btnSavebuttonNut.setOnClickListener(save2FireNut)


        // BACK
        val btnnBack = findViewById(com.belneza.screenpingpong7color.R.id.backRSRbutton) as Button
        // Passes on the same patientId, vhvid and status that this screen received.
        val goResultHome = BackClickListener(this,patientIdRef, vhvidRef,statusRef)
        btnnBack.setOnClickListener(goResultHome)



    }
}
