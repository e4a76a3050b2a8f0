/*
 * Tests the patient menu and the forms it opens: adding a health check, the questionnaire, picking
 * a check and a questionnaire for screening, and editing the patient. Every form is launched with
 * the shared extras for patient p1, volunteer vhv1 and status 0. Each test types and clicks as a
 * user would, presses save, then reads back what was stored under HealthInfo, Questionnaires or
 * PatientInfo to check how the values were encoded.
 */
package com.belneza.screenpingpong7color

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import com.example.user.screenriskpingpong7color.HealthActivity
import com.example.user.screenriskpingpong7color.HealthInfo
import com.example.user.screenriskpingpong7color.PatientInfo
import com.example.user.screenriskpingpong7color.Questionnaire
import com.example.user.screenriskpingpong7color.edit_dataActivity
import com.example.user.screenriskpingpong7color.questionnaireActivity
import com.example.user.screenriskpingpong7color.resultScreenRiskActivity
import com.example.user.screenriskpingpong7color.screenRiskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** Jobs 10 to 13 and 15: the patient menu and the screens it opens. */
class PatientMenuTest : AppTest() {
    /**
     * Spread with * into launch and controller. Status 0 is the value that volunteer login passes.
     */
    private val extras = arrayOf("patientid" to "p1", "vhvid" to "vhv1", "status" to 0)

    @Test
    fun menuShowsThePatientOpensScreensAndDeletesAfterConfirming() {
        seedPatient("p1")
        seedHealth("p1", "01-02-2020 10:00", "120", "80", "120", "80", "90")
        seedQuestionnaire("p1", "01-02-2020 10:05")
        val shown = controller<mainMenuActivity>(*extras)
        val menu = shown.get()
        assertEquals("มาลี", menu.text(R.id.textView76))
        // Unlike the patient page, the menu shows the new name once whileAway has returned.
        assertEquals("มาลี", shown.whileAway("PatientInfo/p1/fname", "มาลัย") { menu.text(R.id.textView76) })
        assertEquals("มาลัย", menu.text(R.id.textView76))
        menu.click(R.id.addHealthbutton)
        val health = menu.started()!!
        assertEquals(HealthActivity::class.java.name, health.component!!.className)
        assertEquals("p1", health.getStringExtra("patientid"))

        // Delete asks first. After yes, the patient, its checks and its questionnaires are all
        // gone, and the volunteer home screen opens.
        menu.click(R.id.button26)
        pressYes()
        assertEquals(MainActivity::class.java.name, menu.started()!!.component!!.className)
        assertFalse(exists("PatientInfo/p1"))
        assertFalse(exists("HealthInfo/p1"))
        assertFalse(exists("Questionnaires/p1"))
    }

    /**
     * Fills every numeric field with valid values but clicks no radio button, so each caller
     * chooses paleness and complications. 64 and 160 give a BMI of 64 / 1.6² = 25.0.
     */
    private fun healthForm(): HealthActivity {
        val form = launch<HealthActivity>(*extras)
        form.type(R.id.editText16, "64")
        form.type(R.id.editText18, "160")
        form.type(R.id.editText19, "85")
        form.type(R.id.editText23, "170")
        form.type(R.id.editText29, "100")
        form.type(R.id.editText30, "165")
        form.type(R.id.editText31, "97")
        form.type(R.id.editText32, "130")
        return form
    }

    @Test
    fun healthCheckComputesBmiAndAveragesAndSaves() {
        val form = healthForm()
        // Choosing complications reveals the nature group, and radioButton26 picks the nature that
        // is saved.
        form.click(R.id.radioButton5)
        form.click(R.id.radioButton23)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.radioGroup5).visibility)
        form.click(R.id.radioButton26)
        form.type(R.id.editText37, "บวม")
        form.click(R.id.saveHbutton)
        assertEquals(mainMenuActivity::class.java.name, form.started()!!.component!!.className)

        // Exactly one check is stored. The systolic average is (170 + 165) / 2 = 167.5 and the
        // diastolic (100 + 97) / 2 = 98.5.
        val check = storedChildren("HealthInfo/p1", HealthInfo::class.java).single()
        assertEquals(25.0, check.bmi.toDouble(), 1e-9)
        assertEquals("167.5", check.sumsbp)
        assertEquals("98.5", check.sumdbp)
        assertEquals("1", check.complications)
        assertEquals("ไต", check.nature)
        assertEquals("บวม", check.note)
        // The volunteer id from the Intent is saved with the check.
        assertEquals("vhv1", check.vhvid)
    }

    @Test
    fun healthCheckAsksForPalenessThenComplicationsAndHidesTheChoices() {
        val form = healthForm()
        // Validation runs in order: a dot in the height field, then no paleness choice, then no
        // complications choice. Each has its own dialog, and fixing one reveals the next.
        form.type(R.id.editText18, ".")
        form.click(R.id.saveHbutton)
        assertEquals("กรุณาตรวจสอบข้อมูล(ส่วนสูง)อีกครั้ง", dialogMessage())
        form.type(R.id.editText18, "160")
        form.click(R.id.saveHbutton)
        assertEquals("กรุณาตรวจสอบข้อมูล(ความซีด)อีกครั้ง", dialogMessage())
        form.click(R.id.radioButton4)
        form.click(R.id.saveHbutton)
        assertEquals("กรุณาตรวจสอบข้อมูล(ภาวะแทรกซ้อน)อีกครั้ง", dialogMessage())

        // Choosing complications and then none hides the nature group and the note again, and
        // saving stores 0 and - for them.
        form.click(R.id.radioButton23)
        form.click(R.id.radioButton24)
        assertEquals(View.GONE, form.findViewById<View>(R.id.radioGroup5).visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.editText37).visibility)
        form.click(R.id.saveHbutton)
        val check = storedChildren("HealthInfo/p1", HealthInfo::class.java).single()
        assertEquals("ซีด", check.pale)
        assertEquals("0", check.complications)
        assertEquals("-", check.nature)
    }

    /**
     * Ticks at least one answer in every question. The codes expected in the next test come from
     * this set.
     */
    private fun answerAll(form: questionnaireActivity) {
        listOf(R.id.checkBox1, R.id.checkBox3, R.id.checkBox16, R.id.checkBox33, R.id.checkBox, R.id.radioButton22,
                R.id.radioButton11, R.id.radioButton15, R.id.radioButton20, R.id.checkBox35, R.id.checkBox37).forEach { form.click(it) }
    }

    @Test
    fun questionnaireEncodesAnswersAndSaves() {
        val form = launch<questionnaireActivity>(*extras)
        answerAll(form)
        form.click(R.id.saveQusetionnairebutton)
        assertEquals(mainMenuActivity::class.java.name, form.started()!!.component!!.className)
        val answers = storedChildren("Questionnaires/p1", Questionnaire::class.java).single()
        // Each question is stored as its chosen numbers, each followed by a comma, so checkBox1
        // and checkBox3 give 1,3,.
        assertEquals("1,3,", answers.choice11)
        assertEquals("8,", answers.choice12)
        assertEquals("1,17,", answers.choice2)
        assertEquals("4,", answers.choice3)
        assertEquals("2,", answers.choice4)
        assertEquals("3,", answers.choice5)
        assertEquals("5,", answers.choice6)
        assertEquals("2,4,", answers.choice7)
        // The volunteer id is stored in the VHVid field.
        assertEquals("vhv1", answers.VHVid)
    }

    @Test
    fun questionnaireRefusesWhileAnyQuestionIsEmpty() {
        val form = launch<questionnaireActivity>(*extras)
        answerAll(form)
        // Clearing both ticked answers of two questions leaves them empty, so saving must refuse
        // and store nothing.
        for (id in listOf(R.id.checkBox1, R.id.checkBox3, R.id.checkBox37, R.id.checkBox35)) {
            form.findViewById<CheckBox>(id).isChecked = false
        }
        form.click(R.id.saveQusetionnairebutton)
        assertEquals("กรุณาตรวจสอบข้อมูลอีกครั้ง", dialogMessage())
        assertNull(form.started())
        assertFalse(exists("Questionnaires/p1"))
        // Answering one of the two questions is still not enough; save succeeds only once both are
        // answered.
        form.click(R.id.checkBox2)
        form.click(R.id.saveQusetionnairebutton)
        assertNull(form.started())
        form.click(R.id.checkBox34)
        form.click(R.id.saveQusetionnairebutton)
        // The first question now holds only the newly ticked answer.
        assertEquals("2,", storedChildren("Questionnaires/p1", Questionnaire::class.java).single().choice11)
    }

    @Test
    fun screeningPicksAHealthCheckAndAQuestionnaireNewestFirst() {
        seedPatient("p1")
        seedHealth("p1", "01-02-2020 10:00", "120", "80", "120", "80", "90")
        seedHealth("p1", "02-02-2020 10:00", "130", "80", "130", "80", "95")
        seedQuestionnaire("p1", "01-02-2020 10:05")
        val pick = launch<screenRiskActivity>(*extras)
        assertEquals("นาง", pick.text(R.id.textView46))
        // In both screening tests, button5 is clicked before any spinner is read.
        pick.click(R.id.button5)
        val health = pick.findViewById<Spinner>(R.id.spinner)
        // The health spinner lists the newest check first, so index 1 is the older check.
        assertEquals("02-02-2020 10:00", health.adapter.getItem(0))
        health.setSelection(1)
        // idle() lets the selection take effect before saving.
        idle()
        pick.click(R.id.saveSRbutton)
        val result = pick.started()!!
        assertEquals(resultScreenRiskActivity::class.java.name, result.component!!.className)
        // The result Intent carries the chosen check's time and the only questionnaire's time.
        assertEquals("01-02-2020 10:00", result.getStringExtra("health"))
        assertEquals("01-02-2020 10:05", result.getStringExtra("questionnaire"))
    }

    @Test
    fun editLoadsThePatientAndSavesChanges() {
        seedPatient("p1")
        val edit = launch<edit_dataActivity>(*extras)
        assertEquals("มาลี", edit.text(R.id.editText34))
        edit.type(R.id.editText21, "0833333333")
        edit.click(R.id.saveEbutton)
        // Saving returns to the menu, changes the phone number and keeps the seeded card and time.
        assertEquals(mainMenuActivity::class.java.name, edit.started()!!.component!!.className)
        val patient = stored("PatientInfo/p1", PatientInfo::class.java)!!
        assertEquals("0833333333", patient.phonenumber)
        assertEquals("1100000000001", patient.card)
        assertEquals("01-01-2020 10:00", patient.time)

        // A patient that is not (or no longer) stored loads nothing, and save writes nothing.
        val missing = launch<edit_dataActivity>("patientid" to "p9", "vhvid" to "vhv1", "status" to 0)
        missing.type(R.id.editText34, "สมใจ")
        missing.click(R.id.saveEbutton)
        assertNull(missing.started())
        assertFalse(exists("PatientInfo/p9"))
    }
}
