/*
 * Tests the screening result screen. It reads a stored health check and questionnaire, named by
 * their times in the Intent, grades blood pressure and glucose when button7 is pressed, and on
 * save writes the grade back into that health record. analyse() seeds a volunteer, a patient, a
 * check and a questionnaire with readings that can be overridden, then launches the screen and
 * presses button7, so each test starts from graded output. The first test instead reaches the
 * screen through the picker, to check the Intent the picker builds.
 */
package com.belneza.screenpingpong7color

import android.view.View
import android.widget.Spinner
import com.example.user.screenriskpingpong7color.HealthInfo
import com.example.user.screenriskpingpong7color.detailHealthActivity
import com.example.user.screenriskpingpong7color.resultScreenRiskActivity
import com.example.user.screenriskpingpong7color.screenRiskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 14: the screening result, its grading, its questionnaire summary and its save. */
class ScreeningResultTest : AppTest() {
    /**
     * The check and the questionnaire are stored and looked up under these times.
     */
    private val health = "01-02-2020 10:00"
    private val questionnaire = "01-02-2020 10:05"

    /**
     * sbp and sbp2 are the two systolic readings. dbp is used for both diastolic readings, so
     * their average is dbp itself. The defaults give no complications and a BMI of 23.4375.
     */
    private fun analyse(sbp: String, sbp2: String, fpg: String, complications: String = "0", bmi: String = "23.4375",
                        choice11: String = "1,3,", choice2: String = "2,8,", dbp: String = "85"): resultScreenRiskActivity {
        seedVolunteer()
        seedPatient("p1")
        seedHealth("p1", health, sbp, dbp, sbp2, dbp, fpg, complications, bmi = bmi)
        seedQuestionnaire("p1", questionnaire, choice11, choice2)
        val result = launch<resultScreenRiskActivity>("patientid" to "p1", "vhvid" to "vhv1", "health" to health,
                "questionnaire" to questionnaire, "status" to 0)
        // button7 runs the grading that the assertions read.
        result.click(R.id.button7)
        return result
    }

    @Test
    fun resultIsGradedSummarisedAndSavedIntoTheHealthRecord() {
        seedVolunteer()
        seedPatient("p1")
        seedHealth("p1", health, "170", "100", "166", "98", "130")
        seedQuestionnaire("p1", questionnaire)
        val pick = launch<screenRiskActivity>("patientid" to "p1", "vhvid" to "vhv1", "status" to 0)
        pick.click(R.id.button5)
        // Index 0 picks the only seeded check and the only seeded questionnaire.
        pick.findViewById<Spinner>(R.id.spinner).setSelection(0)
        pick.findViewById<Spinner>(R.id.spinner7).setSelection(0)
        idle()
        pick.click(R.id.saveSRbutton)

        val shown = controller<resultScreenRiskActivity>(pick.started()!!)
        val result = shown.get()
        assertEquals(health, result.text(R.id.textView63))
        // The seeded weight of 60 stays on screen while whileAway writes 61 to the record.
        assertEquals("60", shown.whileAway("HealthInfo/p1/$health/weigth", "61") { result.text(R.id.textView66) })
        // The volunteer's first name is the second word of this line.
        assertEquals("สมชาย", result.text(R.id.textView204).split(" ")[1])
        result.click(R.id.button7)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.saveRSRbutton).visibility)
        // Averages of 168 over 99 with FPG 130 grade pressure above glucose, so orange level 2
        // names hypertension only.
        assertEquals("สีส้ม", result.text(R.id.textView125))
        assertEquals(R.drawable.orangecycle, result.background(R.id.textView125))
        assertEquals("กลุ่มป่วยระดับ 2", result.text(R.id.textView124))
        assertEquals("กลุ่มป่วยความดันโลหิตสูง", result.text(R.id.textView96))

        result.click(R.id.button27)
        assertTrue(dialogMessage().contains("1. เบาหวาน\n        3. โรคเกาท์\n"))
        assertTrue(dialogMessage().contains("8. คลอดบุตรน้ำหนักเกิน 4 กิโลกรัม"))

        // Saving keeps the measured values and adds sickid 3, the level label, idpingpong 1 and
        // the linked questionnaire's time.
        result.click(R.id.saveRSRbutton)
        assertEquals(MainActivity::class.java.name, result.started()!!.component!!.className)
        val saved = stored("HealthInfo/p1/$health", HealthInfo::class.java)!!
        assertEquals("3", saved.sickid)
        assertEquals("กลุ่มป่วยระดับ 2", saved.sickstatus)
        assertEquals("1", saved.idpingpong)
        assertEquals(questionnaire, saved.questionnairescreen)
        assertEquals(health, saved.time)
        assertEquals("170", saved.sbp)

        val detail = launch<detailHealthActivity>("patientid" to "p1", "vhvid" to "vhv1", "timeHealth" to health, "status" to 0)
        // The check's own page shows the saved grade with the same colour.
        assertEquals("สีส้ม", detail.text(R.id.textView141))
        assertEquals(R.drawable.orangecycle, detail.background(R.id.textView141))
        assertEquals("นาย สมชาย ใจดี", detail.text(R.id.textView210))
        assertEquals(questionnaire, detail.text(R.id.textView201DH))
        detail.click(R.id.button27DH)
        assertTrue(dialogMessage().contains("1. เบาหวาน\n        3. โรคเกาท์\n"))
        detail.click(R.id.button25)
        assertEquals("com.example.user.screenriskpingpong7color.PatientDetailPatient", detail.started()!!.component!!.className)
        // Removing the record after launch keeps the volunteer name already shown.
        db.child("HealthInfo/p1/$health").removeValue()
        idle()
        assertEquals("นาย สมชาย ใจดี", detail.text(R.id.textView210))
    }

    @Test
    fun complicationsPutThePatientInTheBlackGroup() {
        // Complications put the patient in the black group even with FPG 190, and saving stores
        // sickid 5.
        val result = analyse("125", "125", "190", complications = "1")
        assertEquals("สีดำ", result.text(R.id.textView125))
        assertEquals(R.drawable.blackcycle, result.background(R.id.textView125))
        assertEquals("กลุ่มป่วยโรคแทรกซ้อน", result.text(R.id.textView96))
        result.click(R.id.saveRSRbutton)
        assertEquals("5", stored("HealthInfo/p1/$health", HealthInfo::class.java)!!.sickid)
    }

    @Test
    fun theHigherGradeWinsAndEqualGradesNameBothDiseases() {
        // FPG 183 reaches grade 3, which is red and names diabetes alone.
        val diabetes = analyse("125", "125", "183")
        assertEquals("สีแดง", diabetes.text(R.id.textView125))
        assertEquals("กลุ่มป่วยระดับ 3", diabetes.text(R.id.textView124))
        assertEquals("กลุ่มป่วยเบาหวาน", diabetes.text(R.id.textView96))

        // (139 + 140) / 2 = 139.5 truncates to 139: grade 1, the same as FPG 125.
        val both = analyse("139", "140", "125")
        assertEquals("สีเขียวแก่", both.text(R.id.textView125))
        assertEquals("กลุ่มป่วยระดับ 0", both.text(R.id.textView124))
        assertEquals("กลุ่มป่วยเบาหวานและความดันโลหิตสูง", both.text(R.id.textView96))
        // The risk row labels it light green and names the risk group.
        assertEquals("สีเขียวอ่อน", both.text(R.id.button11))
        assertEquals("กลุ่มเสี่ยง", both.text(R.id.textView92))
    }

    @Test
    fun normalReadingsAreWhiteAndHideTheSickGroup() {
        // Averages of (118 + 121) / 2 = 119.5 over 75 with FPG 99 are all normal: the label is
        // white, the sick group is hidden, and sickid and idpingpong are saved as 0.
        val result = analyse("118", "121", "99", dbp = "75")
        assertEquals("สีขาว", result.text(R.id.button11))
        assertEquals("ปกติ", result.text(R.id.textView92))
        assertEquals(View.GONE, result.findViewById<View>(R.id.textView125).visibility)
        result.click(R.id.saveRSRbutton)
        val saved = stored("HealthInfo/p1/$health", HealthInfo::class.java)!!
        assertEquals("0", saved.sickid)
        assertEquals("0", saved.idpingpong)
    }

    @Test
    fun aHighDiastolicRaisesTheLevelAndTheGradeAndADecimalFpgIsRead() {
        // Systolic averages 119; diastolic 105 is band 3; FPG 99.5 truncates to 99.
        val result = analyse("118", "121", "99.5", dbp = "105")
        // The two per-reading labels differ, one light green and one white, while the overall
        // grade is orange.
        assertEquals("สีเขียวอ่อน", result.text(R.id.button8))
        assertEquals("สีขาว", result.text(R.id.button9))
        assertEquals("สีส้ม", result.text(R.id.textView125))
        assertEquals("กลุ่มป่วยระดับ 2", result.text(R.id.textView124))
        assertEquals("กลุ่มป่วยความดันโลหิตสูง", result.text(R.id.textView96))
        result.click(R.id.saveRSRbutton)
        val saved = stored("HealthInfo/p1/$health", HealthInfo::class.java)!!
        // The saved record gets sickid 3 and sets idpingpongbp to 1.
        assertEquals("3", saved.sickid)
        assertEquals("1", saved.idpingpongbp)
    }

    @Test
    fun riskFactorListNamesEachFactorOverItsThreshold() {
        // With systolic 150, FPG 100, BMI 25.1 and these answers, factors 2 to 6 are listed. Only
        // the number before each dot is compared.
        val high = analyse("150", "150", "100", bmi = "25.1", choice11 = "3,", choice2 = "6,8,")
        val factors = high.text(R.id.textView5).lines().filter { it.isNotEmpty() }.map { it.substringBefore(".") }
        assertEquals(listOf("2", "3", "4", "5", "6"), factors)
        // Grading leaves the factor list as it was.
        high.click(R.id.button7)
        assertEquals(factors, high.text(R.id.textView5).lines().filter { it.isNotEmpty() }.map { it.substringBefore(".") })

        // BMI 25 against 25.1, systolic 140 against 150 and FPG 99 against 100 fall on opposite
        // sides of the thresholds. With these answers, only factor 1 remains.
        val low = analyse("140", "140", "99", bmi = "25", choice11 = "2,1,", choice2 = "16,")
        assertEquals("1. มีประวัติ พ่อ แม่ พี่ น้อง เป็นโรคเบาหวาน\n", low.text(R.id.textView5))
    }
}
