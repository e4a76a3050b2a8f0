/*
 * Stores a HealthInfo record's note text in upNote and then shows the same text in textView166.
 * When the node is missing, both the holder and the label keep their previous content. A cancelled
 * read is ignored.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class NoteListener(private val activity: resultScreenRiskActivity,
                   private val upNote: Ref.ObjectRef<String>) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()){

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!
            upNote!!.element = myData!!.note

            activity!!.findViewById<TextView>(R.id.textView166).text = myData!!.note
        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
