package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

/**
 * Looks up the vhvid in a HealthInfo record, then shows the matching VHV's name and phone; the id
 * is exposed through vhvid.
 */
class HealthInfoListener(private val activity: detailHealthActivity, private val vhvid: Ref.ObjectRef<String>) : ValueEventListener {
    override fun onCancelled(p0: DatabaseError) {
    }

    override fun onDataChange(p0: DataSnapshot) {
        // A missing record shows nothing.
        val uid = p0.getValue(HealthInfo::class.java)?.vhvid ?: return
        vhvid.element = uid
        // Overwrites activity.databaseRef; later users of that field see the VHV node.
        activity.databaseRef = FirebaseDatabase.getInstance().reference.child("VHV")
        // One read of VHV for each change of the record, so no listener piles up.
        activity.databaseRef.addListenerForSingleValueEvent(object: ValueEventListener {
            override fun onCancelled(p0: DatabaseError) {
            }

            override fun onDataChange(p0: DataSnapshot) {
                for (p in p0.children) {
                    val person = p.getValue(tableVHV::class.java)
                    // Reads vhvid when this fires; only the first match is shown.
                    if (vhvid.element == person!!.vhvid) {
                        activity.findViewById<TextView>(R.id.textView210).text = "${person.prefix}" + " ${person.fname}" + " ${person.lname}"
                        activity.findViewById<TextView>(R.id.textView212).text = person.phonenumber
                        break
                    }
                }
            }

        })
    }
}
