/*
 * Shows one stored health-screening record, read from the HealthInfo/patientid/timeHealth node of
 * the Firebase Realtime Database, and links on to related screens. onCreate takes the vhvid,
 * status, patientid and timeHealth extras from the launching intent. For status 1 or 0 it
 * registers one value listener per displayed field through the listeners helper, and each listener
 * turns a single HealthInfo field into a view's text or background whenever the node changes. Each
 * branch ends with two helper listeners that receive Ref boxes, and the questionnaire dialog
 * button later reads the eight choice boxes they are given. databaseRef must be assigned before
 * any listener is added, and the button handlers use the ids and status captured in onCreate.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import kotlin.jvm.internal.Ref

/**
 * All of the work happens in onCreate, and the class overrides no other lifecycle method. A fresh
 * instance therefore registers the whole set of listeners again each time the activity is created,
 * for example when a configuration change recreates it.
 */
class detailHealthActivity : AppCompatActivity() {
    /**
     * Assigned at the HealthInfo root during onCreate, before the first listeners.add call uses
     * it. Reading it earlier would throw UninitializedPropertyAccessException, because it is
     * lateinit.
     */
    lateinit var databaseRef : com.google.firebase.database.DatabaseReference
    /**
     * Built in the field initializer, so it exists before onCreate runs. It is handed the
     * activity's lifecycle object. Every listener in both branches is registered through its add
     * method, which takes a query reference and a listener.
     */
    val listeners = ValueListeners(lifecycle)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any callback calls findViewById. Every id used below, from
        // textView63 to button27DH, has to exist in activity_detail_health, or the view lookup in
        // that callback gives no view to write to.
        setContentView(R.layout.activity_detail_health)
        // The !! on extras throws NullPointerException if the activity is started with no extras
        // at all. The caller must supply vhvid, patientid and timeHealth as strings.
        var vhvid = intent.extras!!.getString("vhvid")
        // getInt returns 0 when the key is absent, so an intent without a status extra takes the
        // status 0 branch and the status 0 navigation below.
        var status = intent.extras!!.getInt("status")
        var patientid =intent.extras!!.getString("patientid")
        // timeHealth is the second path segment under patientid. Together the two select a single
        // HealthInfo record, for example HealthInfo/<patientid>/<timeHealth>.
        var timeHealth =intent.extras!!.getString("timeHealth")
        // Boxes for the listener classes below, which read them when they fire.
        val patientidRef = Ref.ObjectRef<String>()
        patientidRef.element = patientid
        val vhvidRef = Ref.ObjectRef<String>()
        vhvidRef.element = vhvid
        // statusRef is only handed to PatientClickListener. The button3 handler below compares the
        // plain local status instead, which holds the same value.
        val statusRef = Ref.IntRef()
        statusRef.element = status
        // Shared with the summary listeners, which fill in the questionnaire answers
        val choice11 = Ref.ObjectRef<String>()
        // Each choice box starts empty. If nothing has been written to it before the dialog opens,
        // "" splits into one empty token that matches no case, and that question shows only its
        // heading.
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

        // These locals are captured and reassigned inside the button27DH click handler. Kotlin
        // keeps captured mutable locals in a heap box so the anonymous object can write them.
        // Their values outside the handler are never read.
        var showChoice11 = ""
        var showChoice12 = ""
        var showChoice2 = ""
        var showChoice3 = ""
        var showChoice4 = ""
        var showChoice5 = ""
        var showChoice6 = ""
        var showChoice7 = ""
        // Every listener below observes child(patientid).child(timeHealth) under this root, so all
        // of them see the same snapshot of one record.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo")

        // Only 1 and 0 register listeners. Any other status attaches nothing, so every field keeps
        // the text from the layout, while the three buttons are still wired below.
        if (status ==1) {
            // Every field gets its own listener on the same HealthInfo/patientid/timeHealth node.
            // A value listener fires once with the current data and again on every later change,
            // so each view follows the record live while the screen shows. getValue returns null
            // when the node has no data, and the callback then leaves its view as it was.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                // Firebase delivers these callbacks on the main thread, which lets them touch
                // views directly. Each listener deserialises the snapshot into its own HealthInfo
                // object, so one change to the record runs this mapping once per registered
                // listener.
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView63)
                    // The record's time field fills textView63. It changes whenever that child
                    // changes on the server.
                    showhealth.setText(healthinfo!!.time)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView66)
                    // weigth and hieght are read under those exact property names of HealthInfo.
                    showhealth.setText(healthinfo!!.weigth)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView68)
                    showhealth.setText(healthinfo!!.hieght)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView110)
                    // The BMI is converted to a float and rounded to two decimals, so 23.456 shows
                    // as 23.46. java.lang.String.format without a Locale uses the device's default
                    // locale, so the decimal separator can be a comma.
                    showhealth.setText(java.lang.String.format("%.2f", healthinfo!!.bmi.toFloat()))
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView70)
                    showhealth.setText(healthinfo!!.waistline)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView88)
                    // pale fills textView88 as stored, with no conversion.
                    showhealth.setText(healthinfo!!.pale)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView72)
                    // Two blood-pressure pairs are shown: sbp and dbp in textView72 and
                    // textView74, then sbp2 and dbp2 in textView79 and textView81.
                    showhealth.setText(healthinfo!!.sbp)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView74)
                    showhealth.setText(healthinfo!!.dbp)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView79)
                    showhealth.setText(healthinfo!!.sbp2)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView81)
                    showhealth.setText(healthinfo!!.dbp2)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView85)
                    // The fpg value is shown as stored. Only the idpingpongfpg listener below
                    // turns a related value into a colour.
                    showhealth.setText(healthinfo!!.fpg)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            // complications is reassigned by the callback on every change. Nothing else in the
            // activity reads it.
            var complications =""
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    complications = healthinfo!!.complications
                    // Unlike the toIntOrNull checks further down, Integer.parseInt throws
                    // NumberFormatException for text that is not an integer, including an empty
                    // string. This field must therefore hold a whole number. "1" and "0" pick the
                    // two labels, and any other number, such as "2", leaves textView168 unchanged.
                    if (Integer.parseInt(complications) == 1) {
                        findViewById<TextView>(R.id.textView168).setText("มี")
                    } else if (Integer.parseInt(complications) == 0) {
                        findViewById<TextView>(R.id.textView168).setText("ไม่มี")
                    }
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView170)
                    showhealth.setText(healthinfo!!.nature)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            //นำโน็ต มาโชว์
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView172)
                    showhealth.setText(healthinfo!!.note)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView60)
                    // criteria, statuspingpong and advice each fill one text view verbatim, in
                    // textView60, textView92 and textView115.
                    showhealth.setText(healthinfo!!.criteria)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView92)
                    showhealth.setText(healthinfo!!.statuspingpong)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView115)
                    showhealth.setText(healthinfo!!.advice)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            // idPP only holds the last idpingpong value seen. The branches test the freshly read
            // value, so keeping it in an outer variable changes nothing on screen.
            var idPP = ""
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    idPP = healthinfo!!.idpingpong
                   // 0 shows the whitecycle2 background and 1 the green0cycle background on
                   // button11. Any other value, such as the " " of a check not yet screened,
                   // leaves the button unchanged.
                   if(idPP.toIntOrNull() ==0){
                        // findViewById is typed as TextView even for button11. Button extends
                        // TextView, so setBackgroundResource and setText both apply.
                        findViewById<TextView>(R.id.button11).setBackgroundResource(R.drawable.whitecycle2)
                       findViewById<TextView>(R.id.button11).setText("สีขาว")

                    } else if (idPP.toIntOrNull() ==1){
                        findViewById<TextView>(R.id.button11).setBackgroundResource(R.drawable.green0cycle)
                         findViewById<TextView>(R.id.button11).setText("สีเขียวอ่อน")
                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var idPPbp = ""
            // The same 0/1 colour rule applied to the idpingpongbp field drives button8. A value
            // such as "2" or a blank is not 0 or 1 and leaves the button as it was.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    idPPbp = healthinfo!!.idpingpongbp
                    if(idPPbp.toIntOrNull() ==0){
                        findViewById<TextView>(R.id.button8).setBackgroundResource(R.drawable.whitecycle2)
                        findViewById<TextView>(R.id.button8).setText("สีขาว")

                    } else if (idPPbp.toIntOrNull() ==1){
                        findViewById<TextView>(R.id.button8).setBackgroundResource(R.drawable.green0cycle)
                        findViewById<TextView>(R.id.button8).setText("สีเขียวอ่อน")

                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var idPPfpg = ""
            // The same 0/1 rule applied to idpingpongfpg drives button9. toIntOrNull turns a
            // non-numeric value into null, which matches neither case.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    idPPfpg = healthinfo!!.idpingpongfpg
                    if(idPPfpg.toIntOrNull() ==0){
                        findViewById<TextView>(R.id.button9).setBackgroundResource(R.drawable.whitecycle2)
                        findViewById<TextView>(R.id.button9).setText("สีขาว")

                    } else if (idPPfpg.toIntOrNull() == 1){
                        findViewById<TextView>(R.id.button9).setBackgroundResource(R.drawable.green0cycle)
                        findViewById<TextView>(R.id.button9).setText("สีเขียวอ่อน")

                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var PPsickid = ""
            // sickid selects among six cases. 0 does nothing. Each of 1 to 5 sets the same heading
            // text in textView137 and gives textView141 one of five coloured backgrounds with a
            // matching colour label, running 1 green1cycle, 2 yellowcycle, 3 orangecycle, 4
            // redcycle and 5 blackcycle.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    PPsickid = healthinfo!!.sickid
                   // For 0, or a value that is not a number, neither textView137 nor textView141
                   // is touched, so they keep what the layout or an earlier callback put there.
                   if(PPsickid.toIntOrNull() ==0){

                    } else if (PPsickid.toIntOrNull() ==1){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.green1cycle)
                       findViewById<TextView>(R.id.textView141).setText("สีเขียวแก่")

                    }else if (PPsickid.toIntOrNull() ==2){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.yellowcycle)
                        findViewById<TextView>(R.id.textView141).setText("สีเหลือง")

                    }else if (PPsickid.toIntOrNull() ==3){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.orangecycle)
                        findViewById<TextView>(R.id.textView141).setText("สีส้ม")
                    }else if (PPsickid.toIntOrNull() ==4){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.redcycle)
                        findViewById<TextView>(R.id.textView141).setText("สีแดง")
                    }else if (PPsickid.toIntOrNull() ==5){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.blackcycle)
                        // Only case 5 sets a text colour, white, for contrast on the blackcycle
                        // background. The other cases leave textView141 in whatever colour it
                        // already has.
                        findViewById<TextView>(R.id.textView141).setTextColor(Color.WHITE)
                        findViewById<TextView>(R.id.textView141).setText("สีดำ")
                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView140)
                    // sickstatus and sickadvice fill textView140 and textView142 as stored,
                    // independent of the sickid colour chosen above.
                    showhealth.setText(healthinfo!!.sickstatus)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView142)
                    showhealth.setText(healthinfo!!.sickadvice)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView173)
                    // sumgroup fills textView173.
                    showhealth.setText(healthinfo!!.sumgroup)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var recordVhvid = Ref.ObjectRef<String>()
            recordVhvid.element = ""
            // recordVhvid is a mutable box handed to the listener. Its value can be read after
            // callbacks run, which a captured local val could not offer.
            listeners.add(databaseRef.child(patientid).child(timeHealth), HealthInfoListener(this@detailHealthActivity,recordVhvid))


            // timeQuestionnaire starts empty and is handed to QuestionnaireListener as a box. This
            // activity passes it to that listener and reads it nowhere else.
            var timeQuestionnaire = Ref.ObjectRef<String>()
            timeQuestionnaire.element = ""
            // QuestionnaireListener receives the patient id box and all eight choice boxes. The
            // button27DH dialog reads those same boxes at click time, so it lists whatever answers
            // they hold when the button is pressed.
            listeners.add(databaseRef.child(patientid).child(timeHealth), QuestionnaireListener(this@detailHealthActivity,timeQuestionnaire,patientidRef,choice11,choice12,choice2,choice3,choice4,choice5,choice6,choice7))


        }
        else if(status ==0) {
            // The status 0 branch registers the same per-field listeners, reading the same
            // HealthInfo fields into the same view ids, so both branches fill an identical screen.
            // They differ only in the last two listeners.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView63)
                    showhealth.setText(healthinfo!!.time)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView66)
                    showhealth.setText(healthinfo!!.weigth)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView68)
                    showhealth.setText(healthinfo!!.hieght)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView110)
                    // As in the status 1 branch, the BMI is rounded to two decimals in the default
                    // locale, for example 18.5 shows as 18.50.
                    showhealth.setText(java.lang.String.format("%.2f", healthinfo!!.bmi.toFloat()))
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView70)
                    showhealth.setText(healthinfo!!.waistline)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView88)
                    showhealth.setText(healthinfo!!.pale)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView72)
                    showhealth.setText(healthinfo!!.sbp)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView74)
                    showhealth.setText(healthinfo!!.dbp)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView79)
                    showhealth.setText(healthinfo!!.sbp2)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView81)
                    showhealth.setText(healthinfo!!.dbp2)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView85)
                    showhealth.setText(healthinfo!!.fpg)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            var complications =""
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    complications = healthinfo!!.complications
                    // The same parseInt rule applies here. A non-integer complications value
                    // throws, and numbers other than 0 and 1 leave textView168 unchanged.
                    if (Integer.parseInt(complications) == 1) {
                        findViewById<TextView>(R.id.textView168).setText("มี")
                    } else if (Integer.parseInt(complications) == 0) {
                        findViewById<TextView>(R.id.textView168).setText("ไม่มี")
                    }
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView170)
                    showhealth.setText(healthinfo!!.nature)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            //นำโน็ต มาโชว์
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView172)
                    showhealth.setText(healthinfo!!.note)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView60)
                    showhealth.setText(healthinfo!!.criteria)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView92)
                    showhealth.setText(healthinfo!!.statuspingpong)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView115)
                    showhealth.setText(healthinfo!!.advice)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var idPP = ""
            // button11 follows the same mapping as in the status 1 branch. 0 gives whitecycle2
            // with its label, 1 gives green0cycle with its label, and anything else leaves the
            // button alone.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    idPP = healthinfo!!.idpingpong
                    if(idPP.toIntOrNull() ==0){
                        findViewById<TextView>(R.id.button11).setBackgroundResource(R.drawable.whitecycle2)
                        findViewById<TextView>(R.id.button11).setText("สีขาว")

                    } else if (idPP.toIntOrNull() ==1){
                        findViewById<TextView>(R.id.button11).setBackgroundResource(R.drawable.green0cycle)
                        findViewById<TextView>(R.id.button11).setText("สีเขียวอ่อน")
                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var idPPbp = ""
            // button8 is driven by idpingpongbp with the same 0/1 mapping, and non-numeric values
            // are ignored.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    idPPbp = healthinfo!!.idpingpongbp
                    if(idPPbp.toIntOrNull() ==0){
                        findViewById<TextView>(R.id.button8).setBackgroundResource(R.drawable.whitecycle2)
                        findViewById<TextView>(R.id.button8).setText("สีขาว")

                    } else if (idPPbp.toIntOrNull() ==1){
                        findViewById<TextView>(R.id.button8).setBackgroundResource(R.drawable.green0cycle)
                        findViewById<TextView>(R.id.button8).setText("สีเขียวอ่อน")

                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var idPPfpg = ""
            // button9 is driven by idpingpongfpg with the same 0/1 mapping.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    idPPfpg = healthinfo!!.idpingpongfpg
                    if(idPPfpg.toIntOrNull() ==0){
                        findViewById<TextView>(R.id.button9).setBackgroundResource(R.drawable.whitecycle2)
                        findViewById<TextView>(R.id.button9).setText("สีขาว")

                    } else if (idPPfpg.toIntOrNull() == 1){
                        findViewById<TextView>(R.id.button9).setBackgroundResource(R.drawable.green0cycle)
                        findViewById<TextView>(R.id.button9).setText("สีเขียวอ่อน")

                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            var PPsickid = ""
            // This repeats the sickid colour mapping for 1 to 5 on textView137 and textView141.
            // Case 0 does nothing.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    PPsickid = healthinfo!!.sickid
                    if(PPsickid.toIntOrNull() ==0){

                    } else if (PPsickid.toIntOrNull() ==1){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.green1cycle)
                        findViewById<TextView>(R.id.textView141).setText("สีเขียวแก่")

                    }else if (PPsickid.toIntOrNull() ==2){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.yellowcycle)
                        findViewById<TextView>(R.id.textView141).setText("สีเหลือง")

                    }else if (PPsickid.toIntOrNull() ==3){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.orangecycle)
                        findViewById<TextView>(R.id.textView141).setText("สีส้ม")
                    }else if (PPsickid.toIntOrNull() ==4){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.redcycle)
                        findViewById<TextView>(R.id.textView141).setText("สีแดง")
                    }else if (PPsickid.toIntOrNull() ==5){
                        findViewById<TextView>(R.id.textView137).setText("คุณมีผลการคัดกรองอยู่ใน")
                        findViewById<TextView>(R.id.textView141).setBackgroundResource(R.drawable.blackcycle)
                        // As before, only case 5 sets white text, and the other cases keep the
                        // view's current text colour.
                        findViewById<TextView>(R.id.textView141).setTextColor(Color.WHITE)
                        findViewById<TextView>(R.id.textView141).setText("สีดำ")
                    }

                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView140)
                    showhealth.setText(healthinfo!!.sickstatus)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView142)
                    showhealth.setText(healthinfo!!.sickadvice)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            // This is the last per-field listener. sumgroup fills textView173, as it does in the
            // other branch.
            listeners.add(databaseRef.child(patientid).child(timeHealth), object : ValueEventListener {
                override fun onDataChange(p0: DataSnapshot) {
                    var healthinfo = p0.getValue(HealthInfo::class.java) ?: return
                    var showhealth = findViewById<TextView>(R.id.textView173)
                    showhealth.setText(healthinfo!!.sumgroup)
                }
                override fun onCancelled(p0: DatabaseError) {
                }
            })

            // This box starts empty and is handed to VhvListener.
            var recordVhvid = Ref.ObjectRef<String>()
            recordVhvid.element = ""
            // The status 0 branch attaches VhvListener where status 1 uses
            // HealthInfoListener.
            listeners.add(databaseRef.child(patientid).child(timeHealth), VhvListener(this@detailHealthActivity,recordVhvid))

            // timeQuestionnaire starts empty and is handed to VhvQuestionnaireListener, together
            // with the patient id box and the eight choice boxes.
            var timeQuestionnaire = Ref.ObjectRef<String>()
            timeQuestionnaire.element = ""
            // The status 0 branch counterpart of QuestionnaireListener. It receives the same
            // choice boxes, so the dialog code is shared by both branches.
            listeners.add(databaseRef.child(patientid).child(timeHealth), VhvQuestionnaireListener(this@detailHealthActivity,timeQuestionnaire,patientidRef,choice11,choice12,choice2,choice3,choice4,choice5,choice6,choice7))
        }
        // Builds and shows the questionnaire summary on demand. It uses whatever the choice boxes
        // hold at the moment of the click, so a click before the questionnaire listener has run
        // shows every heading with an empty list.
        findViewById<Button>(R.id.button27DH).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The summaries are cleared on each click. Otherwise a second click would append
                // the same lines again to the text built by the first.
                showChoice11 = ""
                showChoice12 = ""
                showChoice2 = ""
                showChoice3 = ""
                showChoice4 = ""
                showChoice5 = ""
                showChoice6 = ""
                showChoice7 = ""

                for ( s in choice11.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice11 = "        1. เบาหวาน"+"\n"
                    } else if(s.equals("2")){
                        showChoice11 = showChoice11 + "        2. ความดันโลหิต"+"\n"
                    } else if(s.equals("3")){
                        showChoice11 = showChoice11 + "        3. โรคเกาท์"+"\n"
                    } else if(s.equals("4")){
                        showChoice11 = showChoice11 + "        4. ไตวายเรื้อรัง"+"\n"
                    } else if(s.equals("5")){
                        showChoice11 = showChoice11 + "        5. กล้ามเนื้อหัวใจตาย"+"\n"
                    } else if(s.equals("6")){
                        showChoice11 = showChoice11 + "        6. เส้นเลือดสมอง"+"\n"
                    } else if(s.equals("7")){
                        showChoice11 = showChoice11 + "        7. ถุงลมโป่งพอง"+"\n"
                    }  else if(s.equals("8")){
                        showChoice11 = showChoice11 + "        8. ไม่ทราบ"+"\n"
                    }
                }


                // Question 1.2 uses the same eight codes and labels as 1.1, read from choice12
                // instead of choice11.
                for ( s in choice12.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice12 = "        1. เบาหวาน"+"\n"
                    } else if(s.equals("2")){
                        showChoice12 = showChoice12 + "        2. ความดันโลหิต"+"\n"
                    } else if(s.equals("3")){
                        showChoice12 = showChoice12 + "        3. โรคเกาท์"+"\n"
                    } else if(s.equals("4")){
                        showChoice12 = showChoice12 + "        4. ไตวายเรื้อรัง"+"\n"
                    } else if(s.equals("5")){
                        showChoice12 = showChoice12 + "        5. กล้ามเนื้อหัวใจตาย"+"\n"
                    } else if(s.equals("6")){
                        showChoice12 = showChoice12 + "        6. เส้นเลือดสมอง"+"\n"
                    } else if(s.equals("7")){
                        showChoice12 = showChoice12 + "        7. ถุงลมโป่งพอง"+"\n"
                    }  else if(s.equals("8")){
                        showChoice12 = showChoice12 + "        8. ไม่ทราบ"+"\n"
                    }
                }

                // Question 2 accepts codes 1 to 16. Tokens are matched as whole strings, so "1"
                // never matches "10" to "16", and "1,12" lists items 1 and 12.
                for ( s in choice2.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice2 = "    1. โรคเบาหวาน"+"\n"
                    } else if(s.equals("2")){
                        showChoice2 = showChoice2 + "    2. โรคความดันโลหิตสูง"+"\n"
                    } else if(s.equals("3")){
                        showChoice2 = showChoice2 + "    3. โรคตับ"+"\n"
                    } else if(s.equals("4")){
                        showChoice2 = showChoice2 + "    4. โรคอัมพาต"+"\n"
                    } else if(s.equals("5")){
                        showChoice2 = showChoice2 + "    5. โรคหัวใจ"+"\n"
                    } else if(s.equals("6")){
                        showChoice2 = showChoice2 + "    6. ไขมันในเลือดผิดปกติ"+"\n"
                    } else if(s.equals("7")){
                        showChoice2 = showChoice2 + "    7. แผลที่เท้า/ตัดขา"+"\n"
                    }  else if(s.equals("8")){
                        showChoice2 = showChoice2 + "    8. คลอดบุตรน้ำหนักเกิน 4 กิโลกรัมฟ"+"\n"
                    } else if(s.equals("9")){
                        showChoice2 = showChoice2 + "    9. ดื่มน้ำบ่อยและมาก"+"\n"
                    } else if(s.equals("10")){
                        showChoice2 = showChoice2 + "    10. ปัสสาวะกลางคืน 3 ครั้งขึ้นไป"+"\n"
                    } else if(s.equals("11")){
                        showChoice2 = showChoice2 + "    11. กินจุแต่ผอมลง"+"\n"
                    } else if(s.equals("12")){
                        showChoice2 = showChoice2 + "    12. น้ำหนักลด/อ่อนเพลีย"+"\n"
                    } else if(s.equals("13")){
                        showChoice2 = showChoice2 + "    13. เป็นแผลริมฝีปากบ่อยมากและหายยาก"+"\n"
                    } else if(s.equals("14")){
                        showChoice2 = showChoice2 + "    14. คันตามผิวหนังและอวัยวะสืบพันธุ์"+"\n"
                    } else if(s.equals("15")){
                        showChoice2 = showChoice2 + "    15. ตาหล่ามัว ต้องเปลี่ยนแว่นบ่อย"+"\n"
                    } else if(s.equals("16")){
                        showChoice2 = showChoice2 + "    16. ชาปลายมือปลายเท้าโดยไม่ทราบสาเหตุ"+"\n"
                    }
                }

                // Question 3 has three codes, and any other token, including an empty one, adds
                // nothing.
                for ( s in choice3.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice3 = "    1. รับการรักษาอยู่/ปฏิบัติตามที่แพทย์แนะนำ"+"\n"
                    } else if(s.equals("2")){
                        showChoice3 = showChoice3 + "    2. รับการรักษา แต่ไม่สม่ำเสมอ"+"\n"
                    } else if(s.equals("3")){
                        showChoice3 = showChoice3 + "    3. เคยรักษา ขณะนี้ไม่รักษา/หายากินเอง"+"\n"
                    }
                }

                // Questions 4 and 5 each have three codes built the same way, from choice4 and
                // choice5.
                for ( s in choice4.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice4 = "    1. สูบ"+"\n"
                    } else if(s.equals("2")){
                        showChoice4 = showChoice4 + "    2. ไม่สูบ"+"\n"
                    } else if(s.equals("3")){
                        showChoice4 = showChoice4 + "    3. เคยสูบแต่เลิกแล้ว"+"\n"
                    }
                }

                for ( s in choice5.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice5 = "    1. ดื่ม"+"\n"
                    } else if(s.equals("2")){
                        showChoice5 = showChoice5 + "    2. ไม่ดื่ม"+"\n"
                    } else if(s.equals("3")){
                        showChoice5 = showChoice5 + "    3. เคยดื่มแต่เลิกแล้ว"+"\n"
                    }
                }

                // Question 6 has five codes. An answer of "3" yields only the third line.
                for ( s in choice6.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice6 = "    1. ไม่ออกกำลังกายเลย"+"\n"
                    } else if(s.equals("2")){
                        showChoice6 = showChoice6 + "    2. ออกกำลังกาย (น้อยกว่าสัปดาห์ละ 3 ครั้ง)"+"\n"
                    } else if(s.equals("3")){
                        showChoice6 = showChoice6 + "    3. ออกกำลังกาย (สัปดาห์ละ 3 ครั้ง ครั้งละ 30 นาที)"+"\n"
                    }  else if(s.equals("4")){
                        showChoice6 = showChoice6 + "    4. ออกกำลังกาย (มากกว่า 3 ครั้ง/สัปดาห์/30 นาที)"+"\n"
                    }  else if(s.equals("5")){
                        showChoice6 = showChoice6 + "    5. ออกกำลังกาย (ทุกวัน ครั้งละ 30 นาที)"+"\n"
                    }
                }

                // Question 7 has four codes, and a multi-code answer such as "1,2" lists both
                // lines.
                for ( s in choice7.element.split(",".toRegex())){
                    if(s.equals("1")){
                        showChoice7 = "    1. หวาน"+"\n"
                    } else if(s.equals("2")){
                        showChoice7 = showChoice7 + "    2. เค็ม"+"\n"
                    } else if(s.equals("3")){
                        showChoice7 = showChoice7 + "    3. มัน"+"\n"
                    } else if(s.equals("4")){
                        showChoice7 = showChoice7 + "    4. ไม่ชอบทุกข้อ"+"\n"
                    }
                }
                 // Assembles the dialog text. The section 1 heading is followed by 1.1 and 1.2,
                 // then questions 2 to 7, each heading on its own line followed by its list and a
                 // blank line. A question with no matching codes contributes just its heading and
                 // the blank line.
                 var text =
                        "1. ข้อมูลครอบครัว"+"\n" +
                                "    1.1 บิดา/มารดา ของท่านมีประวัติเจ็บป่วยด้วยโรคใดบ้าง?"+"\n"+"" + showChoice11+"\n" +
                                "    1.2 พี่น้อง ของท่านมีประวัติเจ็บป่วยด้วยโรคใดบ้าง?"+"\n"+"" + showChoice12+"\n" +
                                "2. ท่านมีประวัติเจ็บป่วย หรือต้องพบแพทย์ด้วยโรคหรืออาการใดบ้าง?"+"\n" + "" +showChoice2+"\n" +
                                "3. กรณีที่ท่านมีประวัติเจ็บป่วย (ตามข้อ 2.) ท่านปฏิบัตตนอย่างไร?" +"\n"+ showChoice3+"\n" +
                                "4. ท่านสูบบุหรี่หรือไม่?" +"\n"+ showChoice4+"\n" +
                                "5. ท่านเคยดื่มเครื่องดื่มแอลกดฮอร์หรือไม่?"+"\n"+ showChoice5+"\n" +
                                "6. ท่านออกกำลังกาย หรือเล่นกีฬาหรือไม่?"+"\n" + showChoice6+"\n" +
                                "7. ท่านชอบอาหารรสชาติใด?"+"\n"+ showChoice7 +"\n"

                // A new dialog is built on every click, with the fixed title and the assembled
                // text. The positive button's lambda is empty, and AlertDialog dismisses itself
                // when one of its buttons is pressed.
                val alertDialog = AlertDialog.Builder(this@detailHealthActivity)
                alertDialog.setTitle("แบบคัดกรองความเสี่ยง")
                alertDialog.setMessage(text)
                alertDialog.setPositiveButton("ปิด") { dialog, which -> }
                alertDialog.show()

            }
        })

        // button25 is handed to PatientClickListener with the status, vhvid and patientid boxes
        // filled at the start of onCreate.
        findViewById<Button>(R.id.button25).setOnClickListener(PatientClickListener(this@detailHealthActivity,statusRef,vhvidRef,patientidRef))

        // button3 returns to a patient screen chosen by the status from the launching intent. A
        // status other than 0 or 1 makes the click do nothing.
        findViewById<Button>(R.id.button3).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Status 0 opens PatientDetailPatient with vhvid, status and patientid. Inside
                // this block, the new intent local hides the activity's own intent property.
                if(status ==0) {
                    val intent = Intent(this@detailHealthActivity, PatientDetailPatient::class.java)
                    intent.putExtra("vhvid", vhvid)
                    intent.putExtra("status" , status)
                    intent.putExtra("patientid", patientid)
                    startActivity(intent)
                }
               // Status 1 opens detailPatientActivity with only status and patientid, and no vhvid
               // is put in the extras. The two ifs are separate, but status holds a single value,
               // so at most one of them runs.
               if(status ==1){
                    val intent = Intent(this@detailHealthActivity, detailPatientActivity::class.java)
                   intent.putExtra("status" , status)
                   intent.putExtra("patientid", patientid)
                    startActivity(intent)
                }

            }
        })
    }
}
