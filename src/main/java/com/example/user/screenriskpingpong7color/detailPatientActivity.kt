/*
 * Shows one patient's details and a paged, newest-first list of their health-record times, and
 * opens other screens from that list. When the status extra is 1, listeners on the patient's
 * PatientInfo node fill the text views. Another listener on the patient's HealthInfo node keeps
 * DPTimes and its count a current. Each button15 click reverses DPTimes into DPTime, fills five
 * slot buttons from offset p, and reads each shown record once to colour it. The slot buttons
 * index DPTime through y, so they only open a record after button15 has drawn a page.
 */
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

    /**
     * Reassigned several times: first the PatientInfo root, then the patient's HealthInfo node,
     * then each record read on a click. Listeners added earlier keep the references they were
     * given, so reassigning it never moves them.
     */
    lateinit var databaseRef : DatabaseReference
    /**
     * Rebuilt only by button15 clicks, so the slot handlers index the list as it stood when the
     * current page was drawn, even if DPTimes has changed since.
     */
    var DPTime : MutableList<String> = ArrayList()
    /**
     * Holds the time field of every child under HealthInfo/patientid, in the order
     * snapshot.children yields them, and is replaced whole on each change.
     */
    var DPTimes : MutableList<String> = ArrayList()
    /**
     * Every long-lived listener in status-1 mode is registered through this object, built from the
     * activity's lifecycle. The per-click record reads use addListenerForSingleValueEvent directly
     * instead.
     */
    val listeners = ValueListeners(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_patient)
        // Bundle.getInt gives 0 when the extra is absent, which takes the path without listeners.
        // Both values are passed on unchanged to every screen opened from here.
        var status = intent.extras.getInt("status")
        var patientid = intent.extras.getString("patientid")
        // These locals are captured and changed by the anonymous listeners, so the HealthInfo
        // listener and the button15 handler share them. p is the DPTime offset of the page being
        // drawn, page is the 1-based number of the next page, and a is the record count.
        var p = 0
        var page = 1
        var a = 0

        // Each per-patient listener below builds its own child reference from this root before the
        // field is pointed elsewhere.
        databaseRef = FirebaseDatabase.getInstance().getReference().child("PatientInfo")
        // For any other status nothing is loaded, so a stays 0 and DPTimes empty. The reversal
        // loop then gets the empty range -1 downTo 0, and all five slots go blank. The page limit
        // is (0 + 4)/5 = 0, so every click resets to page 1.
        if(status == 1) {
            // Each of these listeners watches the whole patient node and fills one field, so any
            // change to the record reruns all twelve while the screen shows. getValue returns null
            // for a missing patient, and the field then keeps its text.
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView16.setText(patientPT!!.prefix)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView10.setText(patientPT!!.fname)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView17.setText(patientPT!!.lname)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView19.setText(patientPT!!.brithday)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView21.setText(patientPT!!.phonenumber)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView23.setText(patientPT!!.card)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView27.setText(patientPT!!.village)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView25.setText(patientPT!!.housenumber)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView29.setText(patientPT!!.villagenumber)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView31.setText(patientPT!!.place)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView33.setText(patientPT!!.district)
                }

                override fun onCancelled(p0: DatabaseError) {

                }
            })
            listeners.add(databaseRef.child(patientid), object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val patientPT = snapshot.getValue(PatientInfo::class.java) ?: return
                    textView35.setText(patientPT!!.county)
                }
                override fun onCancelled(p0: DatabaseError) {}
            })

            // The twelve PatientInfo listeners were already added with their own references, so
            // repointing the field here does not affect them.
            databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid)
            listeners.add(databaseRef, object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    DPTimes.clear()
                    for (productSnapshot: DataSnapshot in snapshot.children) {
                        var DPTimePT = productSnapshot.getValue(HealthInfo::class.java)
                        // Only the time is kept. The click path later uses it as the child key
                        // under HealthInfo/patientid, so each record must sit under a key equal to
                        // its own time field.
                        DPTimes.add(DPTimePT!!.time)
                    }
                    // a stays 0 until this listener first fires, so pressing button15 earlier
                    // draws an empty page. Every change under this patient's HealthInfo node
                    // refills DPTimes with all children, and a follows that size.
                    a = DPTimes.size
                }
                override fun onCancelled(p0: DatabaseError) {}
            })
        }


        // y starts at 0 while DPTime is empty, so slot clicks before the first button15 click hit
        // their size guard and open nothing.
        var y = 0


        button15.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The five slots are button16 and button18 to button21, and button22 shows the
                // page label. Backgrounds go back to white before the reads below paint red ones,
                // so a slot that was red on the previous page does not stay red.
                button16.setVisibility(View.VISIBLE)
                button18.setVisibility(View.VISIBLE)
                button19.setVisibility(View.VISIBLE)
                button20.setVisibility(View.VISIBLE)
                button21.setVisibility(View.VISIBLE)
                button22.setVisibility(View.VISIBLE)
                button16.setBackgroundResource(R.drawable.button_white)
                button18.setBackgroundResource(R.drawable.button_white)
                button19.setBackgroundResource(R.drawable.button_white)
                button20.setBackgroundResource(R.drawable.button_white)
                button21.setBackgroundResource(R.drawable.button_white)
                // list the times newest first
                DPTime.clear()
                for (i in a - 1 downTo 0 step 1) {
                    // Each click rebuilds DPTime as DPTimes reversed, in newest-first order.
                    DPTime.add(DPTimes[i])
                }
                // The first click after a reset leaves p at 0 because page is still 1. Each later
                // click moves p on by 5 before the slots are filled.
                if(page!= 1){
                    p += 5
                }
                // Each slot k is filled only when a > p + k, so DPTime is never read past its end.
                // With a = 7 on the second page (p = 5), slots 0 and 1 show entries 5 and 6, and
                // slots 2 to 4 go blank.
                if(a > p+0){
                    button16.setText(DPTime[p+0])
                    // DPTime holds time values, so this path only finds the record when it is
                    // stored under its own time as key.
                    databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid).child(DPTime[p+0])
                    // The record is read once for this click.
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            // Red marks a record whose idpingpong is a number above 0. A missing
                            // record fails at !!, and one not yet screened holds " " and stays
                            // white.
                            if ((dpf!!.idpingpong.toIntOrNull() ?: 0)>0){
                                button16.setBackgroundResource(R.drawable.button_red);
                            }
                        }
                        override fun onCancelled(p0: DatabaseError) {
                        }
                    })
                }else{
                    // A blank slot keeps the white background set above, and its click handler
                    // stops at the size guard.
                    button16.setText("")
                }
                if(a > p+1) {
                    button18.setText(DPTime[p+1])
                    databaseRef = FirebaseDatabase.getInstance().getReference().child("HealthInfo").child(patientid).child(DPTime[p+1])
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if ((dpf!!.idpingpong.toIntOrNull() ?: 0)>0){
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
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if ((dpf!!.idpingpong.toIntOrNull() ?: 0)>0){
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
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if ((dpf!!.idpingpong.toIntOrNull() ?: 0)>0){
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
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            val dpf = snapshot.getValue(HealthInfo::class.java)
                            if ((dpf!!.idpingpong.toIntOrNull() ?: 0)>0){
                                button21.setBackgroundResource(R.drawable.button_red);
                            }
                        }
                        override fun onCancelled(p0: DatabaseError) {
                        }
                    })
                }else{
                    button21.setText("")
                }
                // button15 gets its next-page label once any page has been drawn.
                button15.setText("ต่อไป >>")
                // The label uses page before the increment below, so the first click shows 1 and
                // the second shows 2.
                button22.setText("หน้า "+page);
                page++
                y = p
                // y keeps the offset of the page just drawn, because p and page reset here after
                // the last page. With a = 12 the limit is (12 + 4)/5 = 3. Clicks show entries 0–4,
                // then 5–9, then 10–11, and the third click resets, so the fourth shows 0–4 again.
                // With a = 10 the limit is 2, so no blank page comes before the reset.
                if(page > (a + 4)/5){
                    p = 0
                    page = 1
                }
            }
        })
        button16.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent = Intent(this@detailPatientActivity,detailHealthActivity::class.java)
                // The index uses y, the offset of the page last drawn, so each slot opens the same
                // time its button shows. A blank slot opens nothing.
                if (y+0 >= DPTime.size) return
                intent.putExtra("timeHealth",DPTime[y+0])
                Log.w("#" , "Value is Timeeeeeeeeeeeeee0000 "+y)
                // The status and patientid extras are forwarded unchanged, so the record screen
                // can find the same patient under HealthInfo.
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })
        button18.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This is the same guard as button16, shifted to slot 1. On the last page of a = 7
                // (y = 5), y + 1 = 6 is inside DPTime and opens, while button19's y + 2 = 7
                // returns.
                if (y+1 >= DPTime.size) return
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
                // Slot 2 reads DPTime[y + 2]. After a reset y still holds the offset of the last
                // page drawn, so these indices keep matching the visible labels until button15 is
                // pressed again.
                if (y+2 >= DPTime.size) return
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
                // Slot 3 uses y + 3. With a = 12 on the third page (y = 10), 13 >= 12, so this
                // slot opens nothing, as its label is blank.
                if (y+3 >= DPTime.size) return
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
                // Slot 4 uses y + 4, the last entry of a full page. With a = 10 on the second page
                // (y = 5), index 9 is the oldest time in the list.
                if (y+4 >= DPTime.size) return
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
               // The graph screen receives only status and patientid, not a time, so it is not
               // tied to any page or slot.
               var intent = Intent(this@detailPatientActivity,graph_oneActivity::class.java)
                intent.putExtra("status",status)
                intent.putExtra("patientid",patientid)
                startActivity(intent)
            }
        })

        button10.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The Anko alert builder sets the dialog's title, message and buttons, and show()
                // displays it. Nothing happens until a button is chosen.
                alert() {
                    title = "ออกจากระบบ"
                    message = "คุณต้องการออกจากระบบใช่หรือไม่ ?"
                    // This only starts firstMainActivity. Nothing here finishes this activity or
                    // clears any state.
                    positiveButton("ใช่") {
                        var intent = Intent(this@detailPatientActivity, firstMainActivity::class.java)
                        startActivity(intent)
                    }
                    // The negative handler is empty, so choosing it just closes the dialog and
                    // leaves the screen and its paging state as they were.
                    negativeButton("ไม่") {

                    }
                }.show()
            }
        })
    }
}
