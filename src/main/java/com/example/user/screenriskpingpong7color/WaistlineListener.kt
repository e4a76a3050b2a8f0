/*
 * Shows the waistline value of a HealthInfo record in a text view whenever the watched database
 * location reports data. It also stores that value in one Ref holder the activity shares.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class WaistlineListener(private val activity: resultScreenRiskActivity, private val upWaistline: Ref.ObjectRef<String>): ValueEventListener{
    /**
     * A cancelled read is ignored, and the view and holder keep their earlier values.
     */
    override fun onCancelled(databaseError: DatabaseError) {
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // If the location holds no data, nothing is written, so the view and the holder keep their
        // previous contents.
        if (dataSnapshot!!.exists()) {
            val info = dataSnapshot.getValue(HealthInfo::class.java)!!

            activity.findViewById<TextView>(R.id.textView70).text = info.waistline
            upWaistline.element = info.waistline
        }
    }
}
