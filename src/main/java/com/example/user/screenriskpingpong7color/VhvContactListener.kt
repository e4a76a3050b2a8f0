/*
 * Links a HealthInfo record to a VHV contact. The record's vhvid is first saved in showVhv, then
 * the whole VHV node is read once and scanned for the entry with the same vhvid. The matching
 * entry fills two labels: its prefix, first and last name go to textView204, and its phone number
 * goes to textView208. Each outer update also replaces the activity's databaseRef with the VHV
 * reference.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class VhvContactListener(private val activity: resultScreenRiskActivity,
                         private val showVhv: Ref.ObjectRef<String>) : ValueEventListener {


    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()) {
            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!
            showVhv!!.element = myData!!.vhvid

            // Each outer update reads VHV once, so no listener piles up.
            activity!!.databaseRef = FirebaseDatabase.getInstance().reference.child("VHV")
            activity!!.databaseRef!!.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                }


                override fun onDataChange(snapshot: DataSnapshot) {
                    // Scanning stops at the first child whose vhvid equals showVhv. If no child
                    // matches, both labels keep their old text.
                    for (ds in snapshot.children) {
                        val showMyData = ds.getValue(tableVHV::class.java)!!

                        if(showVhv!!.element.equals(showMyData.vhvid)){
                            // The name is built from prefix, fname and lname joined by single
                            // spaces.
                            activity!!.findViewById<TextView>(R.id.textView204).text = showMyData.prefix + " " + showMyData.fname + " " + showMyData.lname
                            activity!!.findViewById<TextView>(R.id.textView208).text = showMyData.phonenumber
                            break
                        }

                    }
                }
            })



        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
