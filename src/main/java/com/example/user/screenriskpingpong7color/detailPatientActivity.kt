package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import com.belneza.screenpingpong7color.firstMainActivity

import kotlinx.android.synthetic.main.activity_detail_patient.*

import org.jetbrains.anko.alert

class detailPatientActivity : AppCompatActivity() {

    lateinit var databaseRef : DatabaseReference
    var DPTime : MutableList<String> = ArrayList()
    var DPTimes : MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_patient)
        var status = intent.extras.getInt("status")
        var patientid = intent.extras.getString("patientid")
        var p = 0
        var page = 1
        var a = 0

        databaseRef = FirebaseDatabase.getInstance().getReference().child("PatientInfo")
        // Only status 1 loads anything. getInt yields 0 when the extra is absent, which skips
        // every listener below and leaves a at 0.
        if(status == 1) {
            // Each of these listeners watches the whole patient node and fills one field, so any
            // change to the record reruns all twelve. getValue returns null for a missing patient,
            // and the !! then throws.
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView16.setText(patientPT!!.prefix)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView10.setText(patientPT!!.fname)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView17.setText(patientPT!!.lname)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView19.setText(patientPT!!.brithday)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView21.setText(patientPT!!.phonenumber)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView23.setText(patientPT!!.card)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView27.setText(patientPT!!.village)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView25.setText(patientPT!!.housenumber)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView29.setText(patientPT!!.villagenumber)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView31.setText(patientPT!!.place)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView33.setText(patientPT!!.district)
                }

                override fun onCancelled(p0: DatabaseError) {

                }
            })
            databaseRef.child(patientid).addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java)
                    textView35.setText(patientPT!!.county)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })

            // databaseRef is pointed at a new node here and again for each slot, so the field
            // holds the last reference queried, not PatientInfo.
            databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid)
            databaseRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    for (productSnapshot: DataSnapshot in snapshot.children) {
                        var DPTimePT = productSnapshot.getValue(HealthInfo::class.java)
                        DPTimes.add(DPTimePT!!.time)
                    }
                    // a stays 0 until this listener first fires, so pressing button15 earlier
                    // draws an empty page. Every change under this patient's HealthInfo node adds
                    // all children to DPTimes again without clearing it, and a follows that size.
                    a = DPTimes.size
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
        }


        var t = 0
        var y = 0


        button15.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                button16.setVisibility(View.VISIBLE)
                button18.setVisibility(View.VISIBLE)
                button19.setVisibility(View.VISIBLE)
                button20.setVisibility(View.VISIBLE)
                button21.setVisibility(View.VISIBLE)
                button22.setVisibility(View.VISIBLE)
                // Backgrounds go back to white first. A slot turns red only when a listener
                // reports a positive idpingpong for it.
                button16.setBackgroundResource(R.drawable.button_white)
                button18.setBackgroundResource(R.drawable.button_white)
                button19.setBackgroundResource(R.drawable.button_white)
                button20.setBackgroundResource(R.drawable.button_white)
                button21.setBackgroundResource(R.drawable.button_white)
                // list the times newest first
                for (i in a - 1 downTo 0 step 1) {
                    // Each click appends another reversed copy of DPTimes, so DPTime grows by a
                    // entries per click. Indexes below a still read the first copy, which is in
                    // newest-first order.
                    DPTime.add(DPTimes[i])
                }
                // The first click of a cycle keeps p at 0. Every later click moves p on by one
                // page of five before drawing.
                if(page!= 1){
                    p += 5
                }
                // Slot k is filled only while p+k < a. Otherwise its text is cleared, so a page
                // past the data shows blank buttons.
                if(a > p+0){
                    button16.setText(DPTime[p+0])
                    databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid).child(DPTime[p+0])
                    // addValueEventListener stays attached after this click and fires again on
                    // each change to that record. Each click attaches one more.
                    databaseRef.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            // Red marks a record whose idpingpong parses to a number above 0. A
                            // missing record fails at !!, and a non-numeric value makes parseInt
                            // throw NumberFormatException.
                            if (Integer.parseInt(dpf!!.idpingpong)>0){
                                button16.setBackgroundResource(R.drawable.button_red);
                            }
                        }
                        override fun onCancelled(p0: DatabaseError) {
                        }
                    })
                }else{
                    button16.setText("")
                }
                if(a > p+1) {
                    button18.setText(DPTime[p+1])
                    databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid).child(DPTime[p+1])
                    databaseRef.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if (Integer.parseInt(dpf!!.idpingpong)>0){
                                button18.setBackgroundResource(R.drawable.button_red);
                            }
                        }
                        override fun onCancelled(p0: DatabaseError) {
                        }
                    })
                }else{
                    button18.setText("")
                }
                if(a > p+2) {
                    button19.setText(DPTime[p+2])
                    databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid).child(DPTime[p+2])
                    databaseRef.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if (Integer.parseInt(dpf!!.idpingpong)>0){
                                button19.setBackgroundResource(R.drawable.button_red);
                            }
                        }
                        override fun onCancelled(p0: DatabaseError) {
                        }
                    })
                }else{
                    button19.setText("")
                }
                if(a > p+3) {
                    button20.setText(DPTime[p+3])
                    databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid).child(DPTime[p+3])
                    databaseRef.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if (Integer.parseInt(dpf!!.idpingpong)>0){
                                button20.setBackgroundResource(R.drawable.button_red);
                            }
                        }
                        override fun onCancelled(p0: DatabaseError) {
                        }
                    })
                }else{
                    button20.setText("")
                }
                if(a > p+4) {
                    button21.setText(DPTime[p+4])
                    databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid).child(DPTime[p+4])
                    databaseRef.addValueEventListener(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if (Integer.parseInt(dpf!!.idpingpong)>0){
                                button21.setBackgroundResource(R.drawable.button_red);
                            }
                        }
                        override fun onCancelled(p0: DatabaseError) {
                        }
                    })
                }else{
                    button21.setText("")
                    t = 5
                }
                // Labels change after the first click. button22 shows the page number before it is
                // incremented.
                button15.setText("ต่อไป >>")
                button22.setText("หน้า "+page);
                page++
                y = p
                // y keeps the offset of the page just drawn, because p and page reset here after
                // the last page. With a = 12 the limit is 12/5 + 1 = 3. Clicks show entries 0–4,
                // then 5–9, then 10–11, and the third click resets, so the fourth shows 0–4 again.
                // When a is a multiple of 5, say 10, the third page is blank before the reset.
                if(page > (a/5 + 1)){
                    p = 0
                    page = 1
                }
            }
        })
        button16.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@detailPatientActivity,detailHealthActivity::class.java)
                // The index uses y, the offset of the page last drawn, so each slot opens the same
                // time its button shows.
                intent.putExtra("timeHealth",DPTime[y+0])
                Log.w("#" , "Value is Timeeeeeeeeeeeeee0000 "+y)
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })
        button18.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@detailPatientActivity,detailHealthActivity::class.java)
                intent.putExtra("timeHealth",DPTime[y+1])
                Log.w("#" , "Value is Timeeeeeeeeeeeeee1111 "+y)
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })
        button19.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@detailPatientActivity,detailHealthActivity::class.java)
                intent.putExtra("timeHealth",DPTime[y+2])
                Log.w("#" , "Value is Timeeeeeeeeeeeeee2222 "+y)
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })
        button20.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@detailPatientActivity,detailHealthActivity::class.java)
                intent.putExtra("timeHealth",DPTime[y+3])
                Log.w("#" , "Value is Timeeeeeeeeeeeeee3333 "+y)
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })
        button21.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@detailPatientActivity,detailHealthActivity::class.java)
                intent.putExtra("timeHealth",DPTime[y+4])
                Log.w("#" , "Value is Timeeeeeeeeeeeeee4444 "+y)
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })

        button28.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               var intent = Intent(this@detailPatientActivity,graph_oneActivity::class.java)
                // status and patientid are passed on unchanged, as the slot buttons also do.
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })

        button10.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                alert() {
                    title = "ออกจากระบบ"
                    message = "คุณต้องการออกจากระบบใช่หรือไม่ ?"
                    // Only the positive choice leaves. This activity is not finished, so it stays
                    // on the back stack under firstMainActivity.
                    positiveButton("ใช่") {
                        var intent = Intent(this@detailPatientActivity, firstMainActivity::class.java)
                        startActivity(intent)
                    }
                    negativeButton("ไม่") {

                    }
                }.show()
            }
        })
    }
}
