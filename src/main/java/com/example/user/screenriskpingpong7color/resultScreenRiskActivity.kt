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


        //Get the other information From HealthInfo
        var value3 : String = ""
        var value4 : String = ""
        var value5 : String = ""
        var value6 : String = ""
        var value7 : String = ""
        var value8 : String = ""
        var value9 : String = ""
        var value10 : String = ""
        var value11 : String = ""
        var value12 : String = ""
        var value13 : String = ""
        var value14 : String = ""
        var value15 : String = ""
        var value16 : String = ""
        var number17 : Int = 0
        var number18 : Int = 0
        var number19 : Int = 0
        var number20 : Int = 0
        var upTime : String =""
        var value22 : String =""
        var value23 : String =""
        var value24 : String =""
        var value25 : String =""
        var value26 : String =""
        var value27 : String =""
        var value28 : String =""
        var value29 : String =""
        var value30 : String =""
        var value31 : String =""
        var value32 : String =""
        var value33 : String =""
        var value34 : String =""
        var value35 : String =""
        var value36 : String =""
        var value37 : String =""
        var value38 : String =""
        var value39 : String =""
        var value40 : String =""
        var value41 : String =""
        var value42 : String =""
        var value43 : String =""
        var value44 : String =""
        var value45 : String =""
        var value46 : String =""
        var value47 : String =""
        var value48 : String =""
        var value49 : String =""
        var value50 : String =""
        var value51 : String =""
        var value52 : String =""
        var value53 : String =""
        var value54 : String =""



        // The path is HealthInfo/<patientId>/<health>. Every listener up to valueListener17 reads
        // this record.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)

        // Get the time of the health record and show it
        val getTimeListener= object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // A missing record leaves the time view as the layout set it.
                if(dataSnapshot.exists()){
                    val dataHealth = dataSnapshot.getValue(HealthInfo::class.java)
                    var showTime : TextView = findViewById(com.belneza.screenpingpong7color.R.id.textView63) as TextView
                    showTime.text = dataHealth!!.time
                    // This closure writes the local upTime. The valueListener constructors below
                    // only receive the String value held at the call, and a String cannot be
                    // changed through that argument.
                    upTime = dataHealth.time
                }
            }
            // Read errors are ignored here.
            override fun onCancelled(databaseError: DatabaseError) {
            }
        }
        // A value listener fires once with the current data and again on every later change to the
        // record.
        databaseRef.addValueEventListener(getTimeListener)

        databaseRef.addValueEventListener(valueListener2(this,value22))

        databaseRef.addValueEventListener(valueListener3(this,value23))

        databaseRef.addValueEventListener(valueListener4(this, value24))

        databaseRef.addValueEventListener(valueListener5(this,value25))

        databaseRef.addValueEventListener(valueListener6(this,value12,value26))

        databaseRef.addValueEventListener(valueListener7(this,value14,value27))

        databaseRef.addValueEventListener(valueListener8(this,value13,value28))

        databaseRef.addValueEventListener(valueListener9(this,value15,value29))

        databaseRef.addValueEventListener(valueListener10(this, value16,value30))

        databaseRef.addValueEventListener(valueListener11(this,value31))

        databaseRef.addValueEventListener(valueListener12(value32))

        databaseRef.addValueEventListener(valueListener13(value33))

        databaseRef.addValueEventListener(valueListener14(this,value34,value11))

        databaseRef.addValueEventListener(valueListener15(this, value35))

        databaseRef.addValueEventListener(valueListener16(this, value36))

        databaseRef.addValueEventListener(valueListener17(this, value37))



        var value66 : String = ""
        var value67 : String = ""


        // Questionnaire ริสประเมิน risk

        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)


        // From here the path is Questionnaires/<patientId>/<questionnaire>.
        databaseRef.addValueEventListener(valueListener18(value66))
        databaseRef.addValueEventListener(valueListener19(value67))



        var value68 : String = ""
        var value69 : String = ""
        var value70 : String = ""

        // This is a fresh reference to the same HealthInfo path used above.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)
        databaseRef.addValueEventListener(valueListener20(value68))
        databaseRef.addValueEventListener(valueListener21(value69))
        databaseRef.addValueEventListener(valueListener22(value70))


        var value71 : String = ""
        var value72 : String = ""


        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)

        databaseRef.addValueEventListener(valueListener23(value71))

        databaseRef.addValueEventListener(valueListener24(value72))

        var value73 : String =""
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientId).child(health)
        databaseRef.addValueEventListener(valueListener25(value73))


        // Listeners 26 to 33 take the same value38 to value45 variables that are later handed to
        // clickListener37.
        databaseRef = FirebaseDatabase.getInstance().reference.child("Questionnaires").child(patientId).child(questionnaire)

        databaseRef.addValueEventListener(valueListener26(value38))

        databaseRef.addValueEventListener(valueListener27(value39))

        databaseRef.addValueEventListener(valueListener28(value40))

        databaseRef.addValueEventListener(valueListener29(value41))

        databaseRef.addValueEventListener(valueListener30(value42))

        databaseRef.addValueEventListener(valueListener31(value43))

        databaseRef.addValueEventListener(valueListener32(value44))

        databaseRef.addValueEventListener(valueListener33(value45))

        databaseRef.addValueEventListener(valueListener34(this,value54))





        val btnSendtoRiskAnalog = findViewById(com.belneza.screenpingpong7color.R.id.button7) as Button
        // Arguments are evaluated once, when the button is wired, not at click time. The order
        // must match clickListener35's parameter list, and it differs from the order used for
        // clickListener36.
        val Send2analog = clickListener35(this, value66, value67,
                value3, value68, value69, value70, value71, value72, value73, value12, value13, value14, value15,
                value16, number18, number17, value4, value5, value6, value11, value7, value8, value9, value10,
                number20, number19)
        btnSendtoRiskAnalog.setOnClickListener(Send2analog)


        val btnSaveGest = findViewById(com.belneza.screenpingpong7color.R.id.saveRSRbutton) as Button
        // Listener callbacks are delivered on the main thread only after onCreate returns, so
        // upTime is still its initial empty string when it is read here.
        val save2FireQuest = clickListener36(this, value22, value23,
                value24, value31, value26, value27, value28, value29, value30,
                value25, value3, value5, value4, value6, value7, value8, value9, value32, value33, value10, value34, value35, value36, number17, number18, value54, upTime, patientId, vhvid, status)
        btnSaveGest.setOnClickListener(save2FireQuest)


        val btnSavebuttonNut = findViewById(com.belneza.screenpingpong7color.R.id.button27) as Button
        val save2FireNut = clickListener37(this, value46, value47,
                value48, value49, value50, value51, value52, value53, value38, value39, value40, value41, value42, value43, value44, value45)
        btnSavebuttonNut.setOnClickListener(save2FireNut)


        // BACK
        val btnnBack = findViewById(com.belneza.screenpingpong7color.R.id.backRSRbutton) as Button
        // Passes on the same patientId, vhvid and status that this screen received.
        val goResultHome = clickListener38(this,patientId, vhvid,status)
        btnnBack.setOnClickListener(goResultHome)



    }
}
