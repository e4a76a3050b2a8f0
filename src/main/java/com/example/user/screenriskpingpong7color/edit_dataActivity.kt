/*
 * Lets the user edit one stored PatientInfo record, picked by the patientid extra, and write it
 * back. onCreate reads the vhvid, status and patientid extras, then attaches one-time read
 * listeners to PatientInfo/<patientid>: twelve of them each copy one field of the record into its
 * EditText, and one keeps the record's time in a local variable. Save does nothing until that time
 * is known; after that it rebuilds a PatientInfo from the fields, stamps a new edit time, replaces
 * the node and opens mainMenuActivity. Both buttons pass the three extras on unchanged.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.mainMenuActivity

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Keeps no state of its own beyond databaseRef; the loaded time lives in a local of onCreate that
 * the listeners capture.
 */
class edit_dataActivity : AppCompatActivity() {

    /**
     * Set to PatientInfo/<patientid> in onCreate before any listener is attached, and used only
     * for reading; save builds its own reference to the same path.
     */
    lateinit var databaseRef: DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_data)

        // Only patientid selects data here; vhvid and status are never used for loading and are
        // just carried back to mainMenuActivity by both buttons.
        val vhvid = intent!!.getExtras().getString("vhvid")
        val status = intent!!.getExtras().getInt("status")
        val patientid = intent!!.getExtras().getString("patientid")
        // Shared by the time listener, which assigns it, and the save listener, which reads it;
        // both capture the same variable, so a value set in the callback is seen by any later
        // click.
        var time :String =""

        databaseRef= FirebaseDatabase.getInstance().getReference().child("PatientInfo").child(patientid)!!
        // Each field is filled once from the stored record, so later changes to the record, this
        // screen's own save among them, never overwrite what the user has typed. A missing record
        // leaves the fields empty.
        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Every listener decodes the whole snapshot into a PatientInfo on its own; the
                // only difference between them is the field they copy and the view that receives
                // it.
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                // The ids in these callbacks come from the R class of
                // com.belneza.screenpingpong7color, while the lookups after the listeners use this
                // package's R.
                val prefix = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText36)
                prefix!!.setText(post?.prefix)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val fname = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText34)
                fname!!.setText(post?.fname)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val lname = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText35)
                lname!!.setText(post?.lname)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val brithday = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText17)
                brithday!!.setText(post?.brithday)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val phonenumber = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText21)
                phonenumber!!.setText(post?.phonenumber)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val card = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText20)
                card!!.setText(post?.card)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val village = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText22)
                village!!.setText(post?.village)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val housenumber = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText28)
                housenumber!!.setText(post?.housenumber)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val villagenumber = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText27)
                villagenumber!!.setText(post?.villagenumber)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val place = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText24)
                place!!.setText(post?.place)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                val distict = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText25)
                // The view held in distict shows the record's district field.
                distict!!.setText(post?.district)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                // editText26 is filled from county here and read back through the country variable
                // on save, so both names point at the same view.
                val county = findViewById<EditText>(com.belneza.screenpingpong7color.R.id.editText26)
                county!!.setText(post?.county)
            }
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })

        // Keep the stored time so saving writes it back unchanged
        databaseRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val post = dataSnapshot.getValue(PatientInfo::class.java)
                // Written back as the last PatientInfo argument on save. Until the record has
                // loaded this is still "", and save does nothing then.
                time=post?.time ?: ""
            }
            // If this read is cancelled, time stays "" and every save click returns at once.
            override fun onCancelled(databaseError: DatabaseError) {

            }

        })


        // Looked up once and captured by the save listener; these are the views the callbacks
        // fill, and they are read only at click time, so the user's edits are what gets saved.
        val prefix = findViewById<EditText>(R.id.editText36)
        val fname = findViewById<EditText>(R.id.editText34)
        val lname = findViewById<EditText>(R.id.editText35)
        val brithday = findViewById<EditText>(R.id.editText17)
        val phonenumber = findViewById<EditText>(R.id.editText21)
        val card = findViewById<EditText>(R.id.editText20)
        val village = findViewById<EditText>(R.id.editText22)
        val housenumber = findViewById<EditText>(R.id.editText28)
        val villagenumber = findViewById<EditText>(R.id.editText27)
        val place = findViewById<EditText>(R.id.editText24)
        val distict = findViewById<EditText>(R.id.editText25)
        val country = findViewById<EditText>(R.id.editText26)
        var btnback = findViewById<Button>(com.belneza.screenpingpong7color.R.id.backEbutton)
        // Goes back to the menu with the same three extras and writes nothing; any typed changes
        // are discarded.
        btnback!!.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                val intent = Intent(this@edit_dataActivity,mainMenuActivity::class.java)
                intent.putExtra("patientid",patientid)
                intent.putExtra("vhvid",vhvid)
                intent.putExtra("status",status)
                startActivity(intent)
            }

        })
        var saveEbutton = findViewById<Button>(com.belneza.screenpingpong7color.R.id.saveEbutton)
        saveEbutton!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // time is still "" when the read has not arrived, was cancelled, or the record is
                // missing or has no time; in each case nothing is written and the screen stays
                // open.
                if (time == "") return

                val mpregix = prefix!!.text.toString()
                val mfname = fname!!.text.toString()
                val mlname = lname!!.text.toString()
                val mbrithday = brithday!!.text.toString()
                val mphonenumber = phonenumber!!.text.toString()
                val mcard = card!!.text.toString()
                val mvillage = village!!.text.toString()
                val mhousenumber = housenumber!!.text.toString()
                val mvillagenumber = villagenumber!!.text.toString()
                val mplace = place!!.text.toString()
                val mdistict = distict!!.text.toString()
                val mcountry = country!!.text.toString()
                // The time read at load is written back as it was, while edittime below records
                // when this save happened.
                val mtime = time.toString()
                // Pattern gives two-digit day and month, four-digit year and a 24-hour clock; for
                // example, day 5 of month 3 at 14:07 formats as 05-03-<year> 14:07, in the
                // device's default time zone.
                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm")
                val edittime = sdf.format(Calendar.getInstance().time)

                val database = FirebaseDatabase.getInstance().getReference("PatientInfo")
                // Arguments are positional, so this order must match the PatientInfo constructor;
                // edittime goes just before patientid, and the original time comes last.
                val patientInfo = PatientInfo(mpregix,mfname,mlname,mbrithday,mphonenumber,mcard,mvillage,mhousenumber,mvillagenumber,mplace,mdistict,mcountry,edittime,patientid,mtime)
                // setValue replaces everything under PatientInfo/<patientid> with this object, so
                // only data carried by PatientInfo remains at that node afterwards.
                database.child(patientid!!).setValue(patientInfo).
                        addOnCompleteListener(object: OnCompleteListener<Void>{
                            // The write's result is ignored; success and failure both end here
                            // without any effect.
                            override fun onComplete(task: Task<Void>) {

                            }

                        })

                // Opens the menu right away, before the write's outcome is known, and hands back
                // the same extras as the back button.
                val intent = Intent(this@edit_dataActivity,mainMenuActivity::class.java)
                intent.putExtra("patientid",patientid)
                intent.putExtra("vhvid",vhvid)
                intent.putExtra("status",status)
                startActivity(intent)

            }

        })



    }
}
