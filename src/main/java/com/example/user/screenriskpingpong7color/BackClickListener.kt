/*
 * Opens mainMenuActivity when the attached view is clicked, passing the patient id, the id and the
 * status from Ref holders the activity shares.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.view.View
import com.belneza.screenpingpong7color.mainMenuActivity
import kotlin.jvm.internal.Ref

class BackClickListener(private val activity: resultScreenRiskActivity, private val patientid: Ref.ObjectRef<String>, private val id: Ref.ObjectRef<String>, private val status: Ref.IntRef): View.OnClickListener {
    override fun onClick(view: View?) {
        val intentMenuActivity = Intent(activity ,mainMenuActivity::class.java)
        // The holders are read only at click time, so the menu gets the latest values stored
        // there, and the id goes under the key vhvid.
        intentMenuActivity.putExtra("patientid", patientid.element)
        intentMenuActivity.putExtra("vhvid", id.element)
        intentMenuActivity.putExtra("status", status.element)
        activity.startActivity(intentMenuActivity)
    }
}
