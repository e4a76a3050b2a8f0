/*
 * Stores a HealthInfo record's nature text in upNature and then shows the same text in
 * textView164. When the node is missing, both the holder and the view are left alone. A cancelled
 * read is ignored.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class NatureListener(private val activity: resultScreenRiskActivity,
                     private val upNature: Ref.ObjectRef<String>) : ValueEventListener {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()){

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!
            upNature!!.element = myData!!.nature

            activity!!.findViewById<TextView>(R.id.textView164).text = myData!!.nature
        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
