package com.belneza.screenpingpong7color

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.user.screenriskpingpong7color.HealthInfo
import com.example.user.screenriskpingpong7color.PatientInfo
import com.example.user.screenriskpingpong7color.Questionnaire
import com.example.user.screenriskpingpong7color.tableVHV
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Base of the app's tests: each test starts on an empty database, puts data where the app's own
 * screens put it (the first volunteer as the Firebase console would), and starts each screen with
 * the extras its caller passes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun emptyDatabase() {
        val instance = FirebaseDatabase::class.java.getDeclaredField("instance")
        instance.isAccessible = true
        instance.set(null, null)
    }

    val db: DatabaseReference get() = FirebaseDatabase.getInstance().reference

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    inline fun <reified T : Activity> launch(vararg extras: Pair<String, Any?>): T = controller<T>(*extras).get()

    inline fun <reified T : Activity> launch(intent: Intent): T = controller<T>(intent).get()

    /** Starts a screen and gives its controller, to stop and start it as leaving it and coming back do. */
    inline fun <reified T : Activity> controller(vararg extras: Pair<String, Any?>): ActivityController<T> {
        val intent = Intent(RuntimeEnvironment.getApplication(), T::class.java)
        for ((key, value) in extras) {
            if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String?)
        }
        return controller(intent)
    }

    inline fun <reified T : Activity> controller(intent: Intent): ActivityController<T> {
        val controller = Robolectric.buildActivity(T::class.java, intent).setup()
        idle()
        return controller
    }

    fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

    /** Leaves the screen, sets the value at path, and gives what read sees while away; then comes back. */
    fun <R> ActivityController<out Activity>.whileAway(path: String, value: Any, read: () -> R): R {
        pause().stop()
        db.child(path).setValue(value)
        idle()
        val seen = read()
        start().resume()
        idle()
        return seen
    }

    fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    fun Activity.background(id: Int): Int = shadowOf(findViewById<View>(id).background).createdFromResId

    /** Picks volunteer or patient, types the two fields and presses login; gives the screen it opened. */
    fun firstMainActivity.logIn(kind: Int, user: String, password: String): Intent? {
        click(kind)
        type(R.id.editText4, user)
        type(R.id.editText5, password)
        click(R.id.loginFMbutton)
        return started()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogMessage(): String = dialog().findViewById<TextView>(android.R.id.message).text.toString()

    fun pressDialog(which: Int) {
        val dialog = dialog()
        val button = if (dialog is android.app.AlertDialog) dialog.getButton(which)
        else (dialog as android.support.v7.app.AlertDialog).getButton(which)
        button.performClick()
        idle()
    }

    fun pressYes() = pressDialog(DialogInterface.BUTTON_POSITIVE)

    /** The value stored at a path, read through the database API. */
    fun <T> stored(path: String, type: Class<T>): T? = snapshot(path).getValue(type)

    fun <T> storedChildren(path: String, type: Class<T>): List<T> = snapshot(path).children.map { it.getValue(type)!! }

    private fun snapshot(path: String): DataSnapshot {
        var value: DataSnapshot? = null
        db.child(path).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                value = snapshot
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value!!
    }

    fun exists(path: String): Boolean = stored(path, Any::class.java) != null

    fun seedVolunteer(vhvid: String = "vhv1", username: String = "somchai", password: String = "pass1") {
        db.child("VHV").child(vhvid).setValue(tableVHV("นาย", "สมชาย", "ใจดี", "0811111111", username, password, vhvid, "01-01-2020 10:00"))
    }

    fun seedPatient(patientid: String = "p1", card: String = "1100000000001", birthday: String = "1/2/1960") {
        db.child("PatientInfo").child(patientid).setValue(PatientInfo("นาง", "มาลี", "สุขใจ", birthday, "0822222222", card,
                "บ้านนา", "12", "3", "ริมทาง", "ท่าช้าง", "เมือง", "", patientid, "01-01-2020 10:00"))
    }

    /** A health check as HealthActivity stores it; a screened one has its grade in idpingpong and the fields beside it. */
    fun seedHealth(patientid: String, time: String, sbp: String, dbp: String, sbp2: String, dbp2: String, fpg: String,
                   complications: String = "0", idpingpong: String = " ", questionnaire: String = " ", bmi: String = "23.4375") {
        val sumsbp = ((sbp.toFloat() + sbp2.toFloat()) / 2).toString()
        val sumdbp = ((dbp.toFloat() + dbp2.toFloat()) / 2).toString()
        db.child("HealthInfo").child(patientid).child(time).setValue(HealthInfo("60", "160", "80", bmi, sbp, dbp, sbp2, dbp2,
                fpg, "ไม่ซีด", " ", idpingpong, " ", " ", idpingpong, idpingpong, idpingpong, " ", " ", sumsbp, sumdbp, " ",
                complications, "-", "", patientid, time, questionnaire, "vhv1"))
    }

    /** A questionnaire as questionnaireActivity stores it. */
    fun seedQuestionnaire(patientid: String, time: String, choice11: String = "1,3,", choice2: String = "2,8,") {
        db.child("Questionnaires").child(patientid).child(time)
                .setValue(Questionnaire(choice11, "8,", choice2, "2,", "3,", "2,", "4,", "1,2,", time, patientid, "vhv1"))
    }
}
