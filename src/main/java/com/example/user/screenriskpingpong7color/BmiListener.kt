/*
 * Listens for a HealthInfo record. When the record exists, it shows the bmi rounded to two
 * decimals in textView110 and keeps the unrounded bmi string in upBmi, where the activity can read
 * it later. A cancelled read is ignored.
 */
package com.example.user.screenriskpingpong7color

import android.widget.TextView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.R
import kotlin.jvm.internal.Ref

class BmiListener(private val activity: resultScreenRiskActivity,
                  private val upBmi: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        if(dataSnapshot.exists()){

            val myData = dataSnapshot.getValue(HealthInfo::class.java)!!

            val Order_number = activity!!.findViewById<TextView>(R.id.textView110)
            // A stored "23.456" shows as "23.46". The format call uses the default locale, so the
            // decimal sign follows the device settings.
            val formatted = String.format("%.2f", myData.bmi.toFloat())
            Order_number.text = formatted
            upBmi!!.element = myData!!.bmi

        }

    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

}
