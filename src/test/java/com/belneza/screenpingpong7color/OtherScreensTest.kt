/*
 * Opens screens that only an explicit Intent reaches and checks what they hold: the bar values and
 * labels, a list of rows, the fragment swap under bottom navigation, and the patient search by
 * card. Only the search test seeds data. Each test then clicks a back or open control, or switches
 * fragments, and checks the result.
 */
package com.belneza.screenpingpong7color

import android.support.design.widget.BottomNavigationView
import android.widget.ListView
import android.widget.TextView
import com.example.user.screenriskpingpong7color.FragmentThree
import com.example.user.screenriskpingpong7color.FragmentTwo
import com.example.user.screenriskpingpong7color.bottom_navigationActivity
import com.example.user.screenriskpingpong7color.detailPatientActivity
import com.example.user.screenriskpingpong7color.graph_twoActivity
import com.example.user.screenriskpingpong7color.listPatientActivity
import com.example.user.screenriskpingpong7color.trendsActivity
import com.github.mikephil.charting.charts.BarChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 19 to 22: the screens that only an Intent opens. */
class OtherScreensTest : AppTest() {
    @Test
    fun barGraphHoldsItsFiveBarsAndGoesBack() {
        val graph = launch<graph_twoActivity>("patientid" to "p1", "vhvid" to "vhv1", "status" to 1)
        val bars = graph.findViewById<BarChart>(R.id.bar_chart).data.getDataSetByIndex(0)
        // No checks are seeded, yet the chart holds these five heights.
        assertEquals(listOf(2f, 3f, 5f, 4f, 2f), (0 until bars.entryCount).map { bars.getEntryForIndex(it).y })
        // Value labels drop the fraction, so 4.6 prints as 4.
        assertEquals("4", bars.valueFormatter.getFormattedValue(4.6f, null, 0, null))
        val labels = graph.findViewById<BarChart>(R.id.bar_chart).xAxis.valueFormatter
        // Each bar's x value maps to a label that numbers the bar from 1.
        assertEquals((1..5).map { "ครั้งที่ $it" }, (0 until bars.entryCount).map { labels.getFormattedValue(bars.getEntryForIndex(it).x, null) })
        graph.click(R.id.backGTwobutton)
        val back = graph.started()!!
        assertEquals(detailPatientActivity::class.java.name, back.component!!.className)
        // Going back keeps the patient id in the Intent.
        assertEquals("p1", back.getStringExtra("patientid"))
    }

    @Test
    fun listScreenShowsRowsAndGoesBack() {
        val list = launch<trendsActivity>("vhvid" to "vhv1", "status" to 0)
        val rows = list.findViewById<ListView>(R.id.ListView).adapter
        // With nothing seeded, the list has 21 rows, and the first row shows this card number.
        assertEquals(21, rows.count)
        assertEquals("1234567890123", rows.getView(0, null, null).findViewById<TextView>(R.id.txtNumbeCard).text.toString())
        list.click(R.id.button31)
        assertEquals(MainActivity::class.java.name, list.started()!!.component!!.className)
    }

    @Test
    fun bottomNavigationSwitchesTheGraphFragments() {
        val screen = launch<bottom_navigationActivity>()
        assertTrue(screen.getManager().findFragmentById(R.id.fragmentholder) is FragmentTwo)
        screen.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.graph2
        // idle() lets the fragment transaction run before the holder is read.
        idle()
        assertTrue(screen.getManager().findFragmentById(R.id.fragmentholder) is FragmentThree)
        screen.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.graph1
        idle()
        assertTrue(screen.getManager().findFragmentById(R.id.fragmentholder) is FragmentTwo)
    }

    @Test
    fun findsAPatientByCardAndOpensThePatientPage() {
        seedPatient("p1", "1100000000001")
        val shown = controller<listPatientActivity>("vhvid" to "vhv1", "status" to 0)
        val find = shown.get()
        find.type(R.id.editText15, "1100000000001")
        find.click(R.id.button23)
        // The found row shows the title, first name and last name from the seeded patient
        // defaults.
        assertEquals("นาง มาลี สุขใจ", find.text(R.id.textView64))
        // The shown name stays as it was while whileAway writes a new fname.
        assertEquals("นาง มาลี สุขใจ", shown.whileAway("PatientInfo/p1/fname", "มาลัย") { find.text(R.id.textView64) })
        // Clicking the found name opens the patient page for that id.
        find.click(R.id.textView64)
        val page = find.started()!!
        assertEquals(detailPatientActivity::class.java.name, page.component!!.className)
        assertEquals("p1", page.getStringExtra("patientid"))
    }
}
