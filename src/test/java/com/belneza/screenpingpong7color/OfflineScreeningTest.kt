/*
 * Tests the offline screening form and its result screen. screen() types two blood pressure
 * readings and a fasting glucose into a fresh form, presses the button and returns the started
 * Intent, or null when the form refuses. result() launches the result screen from that Intent. The
 * assertions cover the level extras, the colour labels, the group names and the refusal dialog.
 */
package com.belneza.screenpingpong7color

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Job 4: the offline screening and the levels it grades. */
class OfflineScreeningTest : AppTest() {
    /**
     * Returns null when validation fails, so callers can assert a refusal directly.
     */
    private fun screen(sbp1: String, dbp1: String, sbp2: String, dbp2: String, fpg: String): Intent? {
        val form = launch<ScreenOfflineActivity>()
        form.type(R.id.editText, sbp1)
        form.type(R.id.editText2, dbp1)
        form.type(R.id.editText13, sbp2)
        form.type(R.id.editText33, dbp2)
        form.type(R.id.editText3, fpg)
        form.click(R.id.screenSRObutton)
        return form.started()
    }

    /**
     * The !! throws a NullPointerException if the form refused, so pass only valid readings.
     */
    private fun result(sbp1: String, dbp1: String, sbp2: String, dbp2: String, fpg: String) =
            launch<resultScreenRiskOfflineActivity>(screen(sbp1, dbp1, sbp2, dbp2, fpg)!!)

    @Test
    fun readingsGiveThePingPongColours() {
        // The readings average (150 + 146) / 2 = 148 over (95 + 93) / 2 = 94, with FPG 110.
        val result = result("150", "95", "146", "93", "110")
        assertEquals("สีเขียวอ่อน", result.text(R.id.button12))
        assertEquals("สีเขียวอ่อน", result.text(R.id.button13))
        assertEquals("สีเหลือง", result.text(R.id.button24))
        assertEquals(R.drawable.yellowcycle, result.background(R.id.button24))
        assertEquals("กลุ่มป่วยระดับ 1", result.text(R.id.textView120))
        assertEquals("กลุ่มป่วยความดันโลหิตสูง", result.text(R.id.textView174))
    }

    @Test
    fun anEmptyFieldGivesTheIncompleteDialog() {
        // A blank fourth field refuses with a dialog, and a lone dot in place of a number refuses
        // as well.
        assertNull(screen("150", "95", "146", "", "110"))
        assertEquals("กรุณาตรวจสอบข้อมูลอีกครั้ง", dialogMessage())
        assertNull(screen(".", "95", "146", "93", "110"))
    }

    @Test
    fun aHighDiastolicRaisesTheLevelsAndADecimalFpgIsRead() {
        // Systolic averages 119, diastolic 94 (band 2); FPG 99.5 truncates to 99.
        val intent = screen("118", "95", "121", "93", "99.5")!!
        // levelBP follows the systolic average while RSRO_summer takes the diastolic band, so the
        // two extras can differ.
        assertEquals("1", intent.getStringExtra("levelBP"))
        assertEquals("2", intent.getStringExtra("RSRO_summer"))
        assertEquals("0", intent.getStringExtra("levelFPG"))
        assertEquals("0", intent.getStringExtra("RSRO_summerfpg"))
        // A diastolic average of (115 + 112) / 2 = 113.5 pushes RSRO_summer to 4.
        assertEquals("4", screen("150", "115", "150", "112", "90")!!.getStringExtra("RSRO_summer"))
    }

    @Test
    fun levelsFollowTheAveragedSystolicAndTheFpgBands() {
        val intent = screen("139", "70", "140", "70", "183")!!
        // (139 + 140) / 2 = 139.5 truncates to 139: level 1; FPG 183 is the top band.
        assertEquals("1", intent.getStringExtra("levelBP"))
        assertEquals("1", intent.getStringExtra("levelFPG"))
        assertEquals("1", intent.getStringExtra("RSRO_summer"))
        assertEquals("4", intent.getStringExtra("RSRO_summerfpg"))

        // Averages 119.5 and 70 with FPG 99 stay below every band, so all four extras are 0.
        val normal = screen("118", "70", "121", "70", "99")!!
        assertEquals("0", normal.getStringExtra("levelBP"))
        assertEquals("0", normal.getStringExtra("levelFPG"))
        assertEquals("0", normal.getStringExtra("RSRO_summer"))
        assertEquals("0", normal.getStringExtra("RSRO_summerfpg"))
    }

    @Test
    fun theHigherGradeNamesTheGroupAndEqualGradesNameBoth() {
        // FPG 190 outgrades a pressure of 125/80, so only diabetes is named.
        val diabetes = result("125", "80", "125", "80", "190")
        assertEquals("สีแดง", diabetes.text(R.id.button24))
        assertEquals("กลุ่มป่วยเบาหวาน", diabetes.text(R.id.textView174))

        // Equal grades for pressure and glucose name both diseases.
        val both = result("165", "100", "165", "100", "170")
        assertEquals("สีส้ม", both.text(R.id.button24))
        assertEquals("กลุ่มป่วยเบาหวานและความดันโลหิตสูง", both.text(R.id.textView174))

        // Normal readings use the white label and a different set of views.
        val normal = result("110", "70", "110", "70", "90")
        assertEquals("สีขาว", normal.text(R.id.button14))
        assertEquals("ปกติ", normal.text(R.id.textView14))
    }
}
