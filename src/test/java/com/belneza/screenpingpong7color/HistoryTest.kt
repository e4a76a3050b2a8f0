/*
 * Tests the patient history screens using seeded health checks: the patient page with its paged
 * history buttons, the page for one check, and the two line charts. seedChecks writes one patient
 * and a run of dated checks whose readings grow with the day number, so each assertion can predict
 * order, colour and chart values from that number. Tests click views and read the Intent each
 * click starts. After each database write they call idle() before reading the screen again.
 */
package com.belneza.screenpingpong7color

import android.content.DialogInterface
import android.view.View
import com.example.user.screenriskpingpong7color.PatientDetailPatient
import com.example.user.screenriskpingpong7color.detailHealthActivity
import com.example.user.screenriskpingpong7color.detailPatientActivity
import com.example.user.screenriskpingpong7color.graph_oneActivity
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 16 to 18: the patient's details with the health history, one check, the trend graphs. */
class HistoryTest : AppTest() {
    /**
     * The five history buttons in display order. Mapping them to their texts compares a whole page
     * at once, with empty strings for unused slots.
     */
    private val slots = listOf(R.id.button16, R.id.button18, R.id.button19, R.id.button20, R.id.button21)

    private fun seedChecks(count: Int) {
        seedPatient("p1")
        for (day in 1..count) {
            // Day d gets time 0d-02-2020 10:00 and readings 120+d, 80, 120+d, 80+d and 100+d, so
            // day 2 has FPG 102. The zero padding stays two digits only while count is at most 9.
            // Day 6 is seeded with "1", day 7 with a blank and every other day with "0".
            seedHealth("p1", "0$day-02-2020 10:00", "${120 + day}", "80", "${120 + day}", "${80 + day}", "${100 + day}",
                    idpingpong = if (day == 6) "1" else if (day == 7) " " else "0")
        }
    }

    @Test
    fun patientPageShowsDetailsHistoryAndLogsOut() {
        seedChecks(2)
        val shown = controller<detailPatientActivity>("patientid" to "p1", "status" to 1)
        val page = shown.get()
        assertEquals("มาลี", page.text(R.id.textView10))
        // The name is expected to stay as first read while whileAway writes a new fname, so this
        // page does not pick up that change.
        assertEquals("มาลี", shown.whileAway("PatientInfo/p1/fname", "มาลัย") { page.text(R.id.textView10) })
        assertEquals("1100000000001", page.text(R.id.textView23))
        page.click(R.id.button15)
        // Newest first: with two checks, the first two slots hold day 2 then day 1, and the rest
        // are blank.
        assertEquals(listOf("02-02-2020 10:00", "01-02-2020 10:00", "", "", ""), slots.map { page.text(it) })
        // The third slot is empty here, so clicking it starts nothing.
        page.click(R.id.button19)
        assertNull(page.started())
        page.click(R.id.button18)
        // The second slot is day 1, and its Intent carries that check's time and the status this
        // page was given.
        val check = page.started()!!
        assertEquals(detailHealthActivity::class.java.name, check.component!!.className)
        assertEquals("01-02-2020 10:00", check.getStringExtra("timeHealth"))
        assertEquals(1, check.getIntExtra("status", -1))

        // A check added after the first listing appears at the top the next time the history
        // button is pressed.
        seedHealth("p1", "03-02-2020 10:00", "120", "80", "120", "80", "90", idpingpong = "0")
        idle()
        page.click(R.id.button15)
        assertEquals(listOf("03-02-2020 10:00", "02-02-2020 10:00", "01-02-2020 10:00", "", ""), slots.map { page.text(it) })

        page.click(R.id.button28)
        assertEquals(graph_oneActivity::class.java.name, page.started()!!.component!!.className)
        // Logout asks first. The negative button keeps the page, and only the positive one opens
        // the login screen.
        page.click(R.id.button10)
        pressDialog(DialogInterface.BUTTON_NEGATIVE)
        assertNull(page.started())
        page.click(R.id.button10)
        pressYes()
        assertEquals(firstMainActivity::class.java.name, page.started()!!.component!!.className)
    }

    @Test
    fun historyShowsFivePerPageNewestFirstWithRiskyChecksInRed() {
        seedChecks(7)
        // The same history, opened in volunteer mode with a vhvid and status 0.
        val page = launch<PatientDetailPatient>("patientid" to "p1", "vhvid" to "vhv1", "status" to 0)
        page.click(R.id.button15)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.button16).visibility)
        // Seven checks fill the first page with days 7 down to 3.
        assertEquals((7 downTo 3).map { "0$it-02-2020 10:00" }, slots.map { page.text(it) })
        // Slot two is day 6, the day seeded with "1", so it is red. Day 7, seeded with a blank, is
        // still white.
        assertEquals(R.drawable.button_red, page.background(R.id.button18))
        assertEquals(R.drawable.button_white, page.background(R.id.button16))
        assertEquals("หน้า 1", page.text(R.id.button22))

        // A check saved while the page is open joins the list once.
        seedHealth("p1", "08-02-2020 10:00", "120", "80", "120", "80", "90", idpingpong = "0")
        idle()
        page.click(R.id.button15)
        // With eight checks, the next press shows the following page: days 3 to 1 and two blank
        // slots.
        assertEquals(listOf("03-02-2020 10:00", "02-02-2020 10:00", "01-02-2020 10:00", "", ""), slots.map { page.text(it) })
        // Slot two is now day 2, which was seeded "0", so it is white.
        assertEquals(R.drawable.button_white, page.background(R.id.button18))
        // The fourth slot is blank on this page, so nothing starts.
        page.click(R.id.button20)
        assertNull(page.started())
        page.click(R.id.button16)
        assertEquals("03-02-2020 10:00", page.started()!!.getStringExtra("timeHealth"))

        // The next press shows a list headed by the day 8 check.
        page.click(R.id.button15)
        assertEquals("08-02-2020 10:00", page.text(R.id.button16))
    }

    @Test
    fun oneCheckShowsItsValuesVolunteerAndQuestionnaire() {
        seedVolunteer()
        seedPatient("p1")
        seedQuestionnaire("p1", "01-02-2020 10:05")
        // A screened check ("1") linked to the questionnaire saved at 10:05.
        seedHealth("p1", "01-02-2020 10:00", "150", "95", "146", "93", "110", idpingpong = "1", questionnaire = "01-02-2020 10:05")
        val shown = controller<detailHealthActivity>("patientid" to "p1", "timeHealth" to "01-02-2020 10:00", "status" to 1)
        val check = shown.get()
        assertEquals("150", check.text(R.id.textView72))
        // The systolic value is expected to stay as first shown while whileAway writes 160 to the
        // stored record.
        assertEquals("150", shown.whileAway("HealthInfo/p1/01-02-2020 10:00/sbp", "160") { check.text(R.id.textView72) })
        assertEquals("110", check.text(R.id.textView85))
        // The volunteer's name and phone come from the seedVolunteer defaults.
        assertEquals("นาย สมชาย ใจดี", check.text(R.id.textView210))
        assertEquals("0811111111", check.text(R.id.textView212))
        check.click(R.id.button27DH)
        // Only a fragment of the questionnaire dialog is matched, including the exact indentation
        // between its lines.
        assertTrue(dialogMessage().contains("1. เบาหวาน\n        3. โรคเกาท์\n"))
        // With status 1, the back button returns to the patient page.
        check.click(R.id.button3)
        assertEquals(detailPatientActivity::class.java.name, check.started()!!.component!!.className)

        // A check not yet screened opens, and deleting it keeps the page as it was.
        seedHealth("p1", "02-02-2020 10:00", "130", "85", "128", "84", "98")
        val unscreened = launch<detailHealthActivity>("patientid" to "p1", "timeHealth" to "02-02-2020 10:00", "status" to 1)
        // The record is removed after launch, and the values already shown must stay.
        db.child("HealthInfo/p1/02-02-2020 10:00").removeValue()
        idle()
        assertEquals("130", unscreened.text(R.id.textView72))
        assertEquals("นาย สมชาย ใจดี", unscreened.text(R.id.textView210))
    }

    @Test
    fun graphsShowTheReadingsOfEachCheck() {
        seedChecks(3)
        val graph = launch<graph_oneActivity>("patientid" to "p1", "vhvid" to "vhv1", "status" to 0)
        val fpg = graph.findViewById<LineChart>(R.id.lineChart).data.getDataSetByIndex(0)
        // Entries 1 to 3 hold days 1 to 3 (FPG 101, 102, 103). Entry 0 and entry 4, past the last
        // check, are 0.
        assertEquals(listOf(0f, 101f, 102f, 103f, 0f), (0..4).map { fpg.getEntryForIndex(it).y })
        // The set has 13 entries although only three checks exist.
        assertEquals(13, fpg.entryCount)

        val pressure = graph.findViewById<LineChart>(R.id.lineDBP).data
        assertEquals(2, pressure.dataSetCount)
        // Entry 1 is day 1. The first set has the mean diastolic (80 + 81) / 2 = 80.5, and the
        // second has the systolic 121.
        assertEquals(80.5f, pressure.getDataSetByIndex(0).getEntryForIndex(1).y)
        assertEquals(121f, pressure.getDataSetByIndex(1).getEntryForIndex(1).y)
        // The right axis of the pressure chart carries two limit lines.
        assertEquals(2, graph.findViewById<LineChart>(R.id.lineDBP).axisRight.limitLines.size)

        // Checks saved while the graph is open redraw it once, the first twelve of thirteen.
        for (day in 4..13) seedHealth("p1", "%02d-02-2020 10:00".format(day), "121", "80", "121", "81", "${100 + day}")
        idle()
        val all = graph.findViewById<LineChart>(R.id.lineChart).data.getDataSetByIndex(0)
        // Entries 1 to 12 hold days 1 to 12 (FPG 101 to 112) and entry 0 stays 0, so day 13 is
        // left out of the 13 entries.
        assertEquals((0..12).map { if (it == 0) 0f else 100f + it }, (0..12).map { all.getEntryForIndex(it).y })
        // Day 12's systolic reading, 121, sits at entry 12 of the second pressure set.
        assertEquals(121f, graph.findViewById<LineChart>(R.id.lineDBP).data.getDataSetByIndex(1).getEntryForIndex(12).y)

        // The back button opens the volunteer's patient page.
        graph.click(R.id.backGOnebutton2)
        assertEquals(PatientDetailPatient::class.java.name, graph.started()!!.component!!.className)
    }
}
