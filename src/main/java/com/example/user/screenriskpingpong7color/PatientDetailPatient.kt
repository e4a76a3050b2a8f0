/*
 * Shows one patient's details and a paged list of their health-check times, read from the Firebase
 * Realtime Database. onCreate reads vhvid, patientid and status from the launching intent. It then
 * attaches twelve value listeners on PatientInfo/<patientid>, each filling one text field, and one
 * listener on HealthInfo/<patientid> that collects the stored times into PDPTimes. Pressing
 * button15 copies those times in reverse into PDPTime, shows five of them on slot buttons and asks
 * the database once per slot whether to paint it red. The slot buttons open detailHealthActivity
 * for the time they show, and two more buttons open a graph screen and the main menu, passing the
 * ids on.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.mainMenuActivity

/**
 * The paging state lives in local variables of onCreate, captured by the click and data listeners.
 * The fields hold the two time lists, the listener holder built from the activity lifecycle and
 * the last database reference used.
 */
class PatientDetailPatient : AppCompatActivity() {
    /**
     * Holds the time field of every child under HealthInfo/<patientid>, in the order the snapshot
     * lists them. It is refilled from scratch on each change, so entries from an earlier read do
     * not pile up.
     */
    var PDPTimes : MutableList<String> = mutableListOf()
    /**
     * Holds PDPTimes reversed and is rebuilt only when button15 is pressed. The slots and their
     * click handlers index into this copy, so a database change reaches them only at the next page
     * press.
     */
    var PDPTime : MutableList<String> = mutableListOf()
    /**
     * Built while the activity is constructed, from its lifecycle; every long-lived listener in
     * onCreate is registered through its add method.
     */
    val listeners = ValueListeners(lifecycle)
    /**
     * Reassigned several times: first to PatientInfo, then to HealthInfo/<patientid>, then to the
     * node of each slot being looked up. After a page press it points at the last slot filled.
     */
    lateinit var databaseRef : DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_detail_patient)
        // These three extras are forwarded to the screens opened from here. Bundle.getInt gives 0
        // when status is absent.
        var patientVHV = intent.extras.getString("vhvid")
        var patientid = intent.extras.getString("patientid")
        var status = intent.extras.getInt("status")
        // Offset into PDPTime of the page being built. It starts at 0 and grows by 5 per press
        // until it wraps.
        var pPatient = 0
        // Number the next page will be labelled with, starting at 1.
        var pagePatient = 1
        // Offset of the page currently on screen. The slot buttons read it.
        var yPatient = 0
        // Number of stored times, set by the HealthInfo listener. It stays 0 until that listener's
        // first callback arrives.
        var aPatient = 0


        //Show Patientinfo
        databaseRef = FirebaseDatabase.getInstance().reference.child("PatientInfo")
        // Each listener is bound to the reference it was added on, so later reassignments of
        // databaseRef do not move it. It fires once with the current data and again on every
        // change while the screen shows, keeping the field up to date.
        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            // An error or denied read is ignored, and the field keeps its layout text.
            override fun onCancelled(p0: DatabaseError) {

            }
            // This listener sets only the prefix field. Eleven more listeners on the same node
            // each set one other field, so one change to the node runs all twelve callbacks.
            override fun onDataChange(snapshot: DataSnapshot) {
                // getValue gives null when the node does not exist, and the field then keeps its
                // text.
                val PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var pre = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView16)
                pre.setText(PI!!.prefix)
            }
        })

        // Same pattern as the listener above, for fname. The listeners below repeat it for lname,
        // brithday, phonenumber, card, village, housenumber, villagenumber, place, district and
        // county.
        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var fname = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView10)
                fname.setText(PI!!.fname)
            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var lname = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView17)
                lname.setText(PI!!.lname)
            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var birthday = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView19)
                birthday.setText(PI!!.brithday)
            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var phone = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView21)
                phone.setText(PI!!.phonenumber)

            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var card = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView23)
                card.setText(PI!!.card)

            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var village = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView27)
                village.setText(PI!!.village)

            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var number = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView25)
                number.setText(PI!!.housenumber)

            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var group = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView29)
                group.setText(PI!!.villagenumber)

            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var place = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView31)
                place.setText(PI!!.place)

            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var distrct = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView33)
                distrct.setText(PI!!.district)

            }
        })

        listeners.add(databaseRef.child(patientid), object : ValueEventListener{
            override fun onCancelled(p0: DatabaseError) {

            }
            override fun onDataChange(snapshot: DataSnapshot) {
                var PI = snapshot.getValue(PatientInfo::class.java) ?: return
                var county = findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView35)
                county.setText(PI!!.county)

            }
        })


        //Reading health time
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid)
        // Listens on the whole HealthInfo/<patientid> node rather than one child, so each change
        // anywhere below it delivers all of its children again.
        listeners.add(databaseRef, object : ValueEventListener{
            // On error, PDPTimes and aPatient keep what they last held, and paging goes on with
            // that data.
            override fun onCancelled(p0: DatabaseError) {
            }
            override fun onDataChange(snapshot: DataSnapshot) {
                // Cleared first because the full child list arrives on every change. Without this,
                // every time would be appended again on each update.
                PDPTimes.clear()
                // A snapshot of a plain reference lists its children ordered by key.
                for (data in snapshot.children){
                    var Time = data.getValue(HealthInfo::class.java)
                    // Only each child's time field is kept; the child's own key is not stored
                    // here.
                    PDPTimes.add(Time!!.time)

                }
                // After this callback, aPatient equals PDPTimes.size. The page button relies on
                // this to bound its reverse loop and its slot checks.
                aPatient=PDPTimes.size
            }
        })

        // Show the health times five per page, newest first
        findViewById<Button>(com.belneza.screenpingpong7color.R.id.button15).setOnClickListener(object : View.OnClickListener{
            // Each press shows one page. It resets the slot colours, rebuilds PDPTime, fills five
            // slots from offset pPatient, labels the page and advances the counters. With 7 times,
            // presses show offsets 0, 5, 0, 5 and so on.
            override fun onClick(p0: View?) {
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button16).setVisibility(View.VISIBLE)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button18).setVisibility(View.VISIBLE)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button19).setVisibility(View.VISIBLE)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button20).setVisibility(View.VISIBLE)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button21).setVisibility(View.VISIBLE)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button22).setVisibility(View.VISIBLE)

                // Reset to white before the lookups below, because otherwise a slot keeps its red
                // background from an earlier page. button22 carries the page label and is not
                // reset.
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button16).setBackgroundResource(R.drawable.button_white)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button18).setBackgroundResource(R.drawable.button_white)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button19).setBackgroundResource(R.drawable.button_white)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button20).setBackgroundResource(R.drawable.button_white)
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button21).setBackgroundResource(R.drawable.button_white)



                // Rebuilt from the live PDPTimes on each press. With aPatient 3 and PDPTimes [a,
                // b, c], PDPTime becomes [c, b, a]. With aPatient 0 the loop runs no times and
                // PDPTime stays empty.
                PDPTime.clear()
                for (i in aPatient-1 downTo 0) {
                    PDPTime.add(PDPTimes[i])
                }
                // Offset of the first time on this page: 0, 5, 10, ...
                if (pagePatient != 1) {
                    // Skipped on page 1, so the first page starts at 0. After the wrap below,
                    // pPatient is already 0 and pagePatient is 1, so the next press starts over
                    // without adding.
                    pPatient += 5
                }
                // A slot is filled only when the offset plus its place is below aPatient;
                // otherwise its text is cleared. With 12 times on the third page (offset 10),
                // slots 0 and 1 show PDPTime[10] and [11] and the other three go blank.
                if (aPatient > pPatient+0) {

                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button16).setText(PDPTime[pPatient + 0])
                    // The slot's time string is used as a child key under HealthInfo/<patientid>.
                    // The lookup finds a record only when that record's key equals its time field.
                    databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid).child(PDPTime[pPatient+0])
                    // This reply comes back later. The slot turns red once the stored idpingpong
                    // is above 0; a check not yet screened holds " " and stays white.
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener{
                        // Added directly rather than through listeners: a single-value listener is
                        // removed after its one call.
                        override fun onDataChange(p0: DataSnapshot) {
                            var HI = p0.getValue(HealthInfo::class.java)
                            // toIntOrNull turns any non-numeric idpingpong into 0. So values such
                            // as "abc", "0" or "-1" leave the slot white, and only a number above
                            // 0 paints it.
                            if((HI!!.idpingpong.toIntOrNull() ?: 0) > 0){
                                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button16).setBackgroundResource(R.drawable.button_red)
                            }
                        }

                        // On error the slot simply stays white.
                        override fun onCancelled(p0: DatabaseError) {

                        }

                    })


                }else{
                    // Clearing the text is what marks a slot empty. The slot stays visible and
                    // keeps its click handler, which checks the index on its own.
                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button16).setText("")
                }


                // Same check and lookup as the first slot, one place further on. The slots below
                // follow the same pattern for places 2, 3 and 4.
                if (aPatient > pPatient+1) {

                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button18).setText(PDPTime[pPatient + 1])
                    databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid).child(PDPTime[pPatient+1])
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener{
                        override fun onDataChange(p0: DataSnapshot) {
                            var HI = p0.getValue(HealthInfo::class.java)
                            if((HI!!.idpingpong.toIntOrNull() ?: 0) > 0){
                                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button18).setBackgroundResource(R.drawable.button_red)
                            }
                        }

                        override fun onCancelled(p0: DatabaseError) {

                        }

                    })

                }else{
                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button18).setText("")
                }


                if (aPatient > pPatient+2) {

                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button19).setText(PDPTime[pPatient + 2])
                    databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid).child(PDPTime[pPatient+2])
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener{
                        override fun onDataChange(p0: DataSnapshot) {
                            var HI = p0.getValue(HealthInfo::class.java)
                            if((HI!!.idpingpong.toIntOrNull() ?: 0) > 0){
                                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button19).setBackgroundResource(R.drawable.button_red)
                            }
                        }

                        override fun onCancelled(p0: DatabaseError) {

                        }

                    })

                }else{
                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button19).setText("")
                }


                if (aPatient > pPatient+3) {

                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button20).setText(PDPTime[pPatient + 3])
                    databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid).child(PDPTime[pPatient+3])
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener{
                        override fun onDataChange(p0: DataSnapshot) {
                            var HI = p0.getValue(HealthInfo::class.java)
                            if((HI!!.idpingpong.toIntOrNull() ?: 0) > 0){
                                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button20).setBackgroundResource(R.drawable.button_red)
                            }
                        }

                        override fun onCancelled(p0: DatabaseError) {

                        }

                    })

                }else{
                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button20).setText("")
                }


                // Fifth and last slot, at place 4. Five slots per page matches the step of 5 in
                // pPatient and the divisor in the page count.
                if (aPatient > pPatient+4) {

                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button21).setText(PDPTime[pPatient + 4])
                    databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid).child(PDPTime[pPatient+4])
                    databaseRef.addListenerForSingleValueEvent(object : ValueEventListener{
                        override fun onDataChange(p0: DataSnapshot) {
                            var HI = p0.getValue(HealthInfo::class.java)
                            if((HI!!.idpingpong.toIntOrNull() ?: 0) > 0){
                                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button21).setBackgroundResource(R.drawable.button_red)
                            }
                        }

                        override fun onCancelled(p0: DatabaseError) {

                        }

                    })

                }else{
                    findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button21).setText("")
                }

                // button15's text is replaced with a fixed label on every press, so it changes
                // only from the first press on.
                findViewById<Button>(com.belneza.screenpingpong7color.R.id.button15).setText("ต่อไป >>")
                // Labels the page just built before pagePatient advances, so the first press shows
                // page 1.
                findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button22).setText("หน้า $pagePatient")

                // Wrap back to the first page after the last one
                pagePatient += 1
                // Needed because pPatient may be reset to 0 just below while the last page is
                // still on screen. Since the slot buttons index from yPatient, they still open the
                // times actually shown.
                yPatient = pPatient
                // The page count is (aPatient + 4) / 5. With 12 times that is 3 pages at offsets
                // 0, 5 and 10, and after page 3 the count resets to page 1 at offset 0. With
                // exactly 10 times there are 2 pages.
                if (pagePatient > (aPatient + 4) / 5) {
                    // With aPatient 0 the page count is 0, so every press lands here and shows
                    // page 1 with all slots blank.
                    pPatient = 0
                    pagePatient = 1
                }

            }
        })


//When you click time Array

        findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button16).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Each slot button sends the time at yPatient plus its place, along with the same
                // three ids this screen received.
                var intentList16 = Intent(this@PatientDetailPatient,detailHealthActivity::class.java)
                // Opens the time shown in this slot. PDPTime is empty until the first page click,
                // and a blank slot opens nothing.
                if (yPatient+0 >= PDPTime.size) return
                // PDPTime is the copy made at the last page press, so the time sent matches the
                // button text even if the database has changed since.
                intentList16.putExtra("timeHealth",PDPTime[yPatient+0])
                // Logs the page offset at warning level on each press of this slot.
                Log.w("#", "Value is Timeeeeeeeeeeeeee0000 $yPatient")
                intentList16.putExtra("patientid",patientid)
                intentList16.putExtra("vhvid",patientVHV)
                intentList16.putExtra("status",status)
                startActivity(intentList16)
            }
        })

        findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button18).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Here the guard runs before the intent is built, unlike in the first slot. Either
                // way, a blank slot opens nothing.
                if (yPatient+1 >= PDPTime.size) return
                var intentList18 = Intent(this@PatientDetailPatient,detailHealthActivity::class.java)
                intentList18.putExtra("timeHealth",PDPTime[yPatient+1])
                Log.w("#", "Value is Timeeeeeeeeeeeeee1111 $yPatient")
                intentList18.putExtra("patientid",patientid)
                intentList18.putExtra("vhvid",patientVHV)
                intentList18.putExtra("status",status)
                startActivity(intentList18)
            }
        })

        findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button19).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Place 2 of the page. The handlers for button20 and button21 below follow the
                // same pattern for places 3 and 4.
                if (yPatient+2 >= PDPTime.size) return
                var intentList19 = Intent(this@PatientDetailPatient,detailHealthActivity::class.java)
                intentList19.putExtra("timeHealth",PDPTime[yPatient+2])
                Log.w("#", "Value is Timeeeeeeeeeeeeee2222 $yPatient")
                intentList19.putExtra("patientid",patientid)
                intentList19.putExtra("vhvid",patientVHV)
                intentList19.putExtra("status",status)
                startActivity(intentList19)
            }
        })

        findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button20).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (yPatient+3 >= PDPTime.size) return
                var intentList20 = Intent(this@PatientDetailPatient,detailHealthActivity::class.java)
                intentList20.putExtra("timeHealth",PDPTime[yPatient+3])
                Log.w("#", "Value is Timeeeeeeeeeeeeee3333 $yPatient")
                intentList20.putExtra("patientid",patientid)
                intentList20.putExtra("vhvid",patientVHV)
                intentList20.putExtra("status",status)
                startActivity(intentList20)
            }
        })

        findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button21).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                if (yPatient+4 >= PDPTime.size) return
                var intentList21 = Intent(this@PatientDetailPatient,detailHealthActivity::class.java)
                intentList21.putExtra("timeHealth",PDPTime[yPatient+4])
                Log.w("#", "Value is Timeeeeeeeeeeeeee4444 $yPatient")
                intentList21.putExtra("patientid",patientid)
                intentList21.putExtra("vhvid",patientVHV)
                intentList21.putExtra("status",status)
                startActivity(intentList21)
            }
        })

// Open the graph of this patient

        findViewById<Button>(com.belneza.screenpingpong7color.R.id.button28).setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                // The graph screen receives only vhvid and patientid; status is not passed on.
                var intentPDPTGraph = Intent(this@PatientDetailPatient,graph_oneActivity::class.java)
                intentPDPTGraph.putExtra("vhvid",patientVHV)
                intentPDPTGraph.putExtra("patientid",patientid)
                startActivity(intentPDPTGraph)
            }
        })

        findViewById<Button>(com.belneza.screenpingpong7color.R.id.button10).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Starts the main menu with the three ids. The intent sets no flags, and this
                // screen does not call finish.
                var intentPDPToLIPDP = Intent(this@PatientDetailPatient,mainMenuActivity::class.java)
                intentPDPToLIPDP.putExtra("patientid",patientid)
                intentPDPToLIPDP.putExtra("vhvid",patientVHV)
                intentPDPToLIPDP.putExtra("status",status)
                startActivity(intentPDPToLIPDP)
            }
        })
    }
}
