/*
 * Starts a patient screen on click and picks it by the status Ref read at click time, so changes
 * the activity makes after building the listener still count.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.view.View

import kotlin.jvm.internal.Ref

class PatientClickListener(val activity: detailHealthActivity,
                           val status: Ref.IntRef,
                           val id: Ref.ObjectRef<String>,
                           val patientId: Ref.ObjectRef<String>): View.OnClickListener{
    override fun onClick(view: View?) {
        // Status 0 passes the id, status and patient id, and status 1 passes only status and
        // patient id; any other value starts nothing.
        if(status.element == 0) {
            val intent = Intent(activity, PatientDetailPatient::class.java)
            intent.putExtra("vhvid", id.element)
            intent.putExtra("status", status.element)
            intent.putExtra("patientid", patientId.element)
            activity.startActivity(intent)
        }
        if(status.element == 1){
            val intent = Intent(activity,detailPatientActivity::class.java)
            intent.putExtra("status", status.element)
            intent.putExtra("patientid",patientId.element)
            activity.startActivity(intent)
        }
    }
}
