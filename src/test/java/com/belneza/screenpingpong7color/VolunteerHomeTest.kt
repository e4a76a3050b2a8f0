/*
 * Exercises the volunteer home screen and the screens reached from it, using helpers inherited
 * from AppTest. Each test seeds records into the database, launches an activity, mostly with the
 * extras vhvid and status, and then acts on it. It checks on-screen text, dialog messages, the
 * next started intent and the records stored at paths such as PatientInfo/<id>, HealthInfo/<id>,
 * Questionnaires/<id> and VHV/<id>. Clicks that open a dialog or write data are mostly followed by
 * idle() before the assertion that depends on them.
 */
package com.belneza.screenpingpong7color

import android.content.DialogInterface
import android.view.View
import android.widget.DatePicker
import android.widget.ListView
import android.widget.TextView
import com.example.user.screenriskpingpong7color.AddPatientActivity
import com.example.user.screenriskpingpong7color.Employees_dataActivity
import com.example.user.screenriskpingpong7color.PatientInfo
import com.example.user.screenriskpingpong7color.User_data
import com.example.user.screenriskpingpong7color.tableVHV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** Jobs 5 to 9: the volunteer home and the screens it opens. */
class VolunteerHomeTest : AppTest() {
    /**
     * Opens MainActivity as volunteer vhv1 with status 0, the extras most screens in these tests
     * are given.
     */
    private fun home() = launch<MainActivity>("vhvid" to "vhv1", "status" to 0)

    @Test
    fun homeShowsTheVolunteerAndFindsAPatientByCard() {
        seedVolunteer()
        seedPatient("p1", "1100000000001")
        val home = home()
        assertEquals("สมชาย", home.text(R.id.textView132))

        // 999 matches no seeded card, so the result label shows a message instead of a name, and
        // tapping that label must start nothing.
        home.type(R.id.editText6, "999")
        home.click(R.id.button4)
        assertEquals("ไม่พบข้อมูล", home.text(R.id.textView94))
        home.click(R.id.textView94)
        assertNull(home.started())

        // The seeded card yields the patient's prefix and full name, and tapping the label opens
        // mainMenuActivity carrying both the patient id p1 and the volunteer id vhv1.
        home.type(R.id.editText6, "1100000000001")
        home.click(R.id.button4)
        assertEquals("นาง มาลี สุขใจ", home.text(R.id.textView94))
        home.click(R.id.textView94)
        val menu = home.started()!!
        assertEquals(mainMenuActivity::class.java.name, menu.component!!.className)
        assertEquals("p1", menu.getStringExtra("patientid"))
        assertEquals("vhv1", menu.getStringExtra("vhvid"))

        // Searching for a missing card again after a hit checks that the label and its tap are
        // reset, so the earlier patient can no longer be opened.
        home.type(R.id.editText6, "999")
        home.click(R.id.button4)
        assertEquals("ไม่พบข้อมูล", home.text(R.id.textView94))
        home.click(R.id.textView94)
        assertNull(home.started())
    }

    @Test
    fun popupMenuAndBackAskBeforeLoggingOut() {
        seedVolunteer()
        val home = home()
        home.click(R.id.mose)
        // The popup's content is read as a ListView and its first item is clicked, which must
        // raise a confirmation dialog rather than leave at once.
        val items = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        items.performItemClick(items.adapter.getView(0, null, items), 0, 0)
        idle()
        assertEquals("คุณต้องการออกจากระบบใช่หรือไม่ ?", dialogMessage())
        // Declining keeps the user on the home screen, with no activity started.
        pressDialog(DialogInterface.BUTTON_NEGATIVE)
        assertNull(home.started())

        // Back raises the same question, and accepting it returns to firstMainActivity, the screen
        // the splash opens.
        home.onBackPressed()
        idle()
        pressYes()
        assertEquals(firstMainActivity::class.java.name, home.started()!!.component!!.className)
    }

    @Test
    fun aRegisteredVolunteerCanLogIn() {
        seedVolunteer()
        val register = launch<registerActivity>("vhvid" to "vhv1", "status" to 0)
        register.type(R.id.editText7, "วิชัย")
        register.type(R.id.editText8, "ดีมาก")
        register.type(R.id.editText9, "0899999999")
        register.type(R.id.editText10, "wichai")
        register.type(R.id.editText11, "secret")
        // Submitting before MRradioButton is chosen is refused with a message and opens nothing;
        // once it is chosen, the form opens MainActivity.
        register.click(R.id.submitRbutton)
        assertEquals("กรุณาตรวจสอบข้อมูลอีกครั้ง", dialogMessage())
        assertNull(register.started())

        register.click(R.id.MRradioButton)
        register.click(R.id.submitRbutton)
        assertEquals(MainActivity::class.java.name, register.started()!!.component!!.className)

        // The new username and password log in through radioButton21. The returned intent's vhvid
        // must name a VHV record holding the typed first name, and MainActivity launched with that
        // intent shows it.
        val home = launch<firstMainActivity>().logIn(R.id.radioButton21, "wichai", "secret")!!
        val vhvid = home.getStringExtra("vhvid")!!
        assertEquals("วิชัย", stored("VHV/$vhvid", tableVHV::class.java)!!.fname)
        assertEquals("วิชัย", launch<MainActivity>(home).text(R.id.textView132))
    }

    @Test
    fun addPatientValidatesEachFieldThenSaves() {
        // Save is pressed after each field is filled, so validation must report the name, then the
        // birth date, then the prefix, in that order, before anything is stored.
        val add = launch<AddPatientActivity>("vhvid" to "vhv1", "status" to 0)
        add.click(R.id.saveAPbutton)
        assertEquals("กรุณาตรวจสอบข้อมูล(ชื่อ)อีกครั้ง", dialogMessage())
        add.type(R.id.editText12, "มาลี")
        add.type(R.id.editText14, "สุขใจ")
        add.click(R.id.saveAPbutton)
        assertEquals("กรุณาตรวจสอบข้อมูล(วัน/เดือน/ปีเกิด)อีกครั้ง", dialogMessage())

        add.click(R.id.buttonDate)
        val picker = dialog() as android.app.DatePickerDialog
        // DatePicker months count from 0, so month 1 is February and the label reads 3/2/1960 as
        // day/month/year.
        picker.updateDate(1960, 1, 3)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("3/2/1960", add.text(R.id.textView133))
        add.type(R.id.editText20, "1100000000001")
        add.click(R.id.saveAPbutton)
        assertEquals("กรุณาตรวจสอบข้อมูล(คำนำหน้า)อีกครั้ง", dialogMessage())

        add.click(R.id.radioButton2)
        add.click(R.id.saveAPbutton)
        val menu = add.started()!!
        assertEquals(mainMenuActivity::class.java.name, menu.component!!.className)
        // The patient id comes from the started intent. The stored record keeps the chosen prefix,
        // the date text as shown and the card.
        val patient = stored("PatientInfo/" + menu.getStringExtra("patientid"), PatientInfo::class.java)!!
        assertEquals("นาง", patient.prefix)
        assertEquals("3/2/1960", patient.brithday)
        assertEquals("1100000000001", patient.card)
        // A freshly opened list shows the new patient's card in the addresstext view of its first
        // row.
        val row = launch<Employees_dataActivity>("vhvid" to "vhv1", "status" to 0).findViewById<ListView>(R.id.listview1).adapter.getView(0, null, null)
        assertEquals("1100000000001", row.findViewById<TextView>(R.id.addresstext).text.toString())
    }

    @Test
    fun patientListEditsAndDeletesAPatient() {
        seedPatient("p1", "1100000000001")
        seedPatient("p2", "1100000000002")
        seedHealth("p1", "01-02-2020 10:00", "120", "80", "120", "80", "90")
        seedQuestionnaire("p1", "01-02-2020 10:05")
        val shown = controller<Employees_dataActivity>("vhvid" to "vhv1", "status" to 0)
        val list = shown.get()
        val rows = list.findViewById<ListView>(R.id.listview1).adapter
        assertEquals(2, rows.count)
        // The count read inside whileAway stays 2 even though a card for p3 is written there, and
        // it reads 3 afterwards. p3 is then removed, so only p1 and p2 remain for the edit and
        // delete steps.
        assertEquals(2, shown.whileAway("PatientInfo/p3/card", "1100000000003") { list.findViewById<ListView>(R.id.listview1).adapter.count })
        assertEquals(3, list.findViewById<ListView>(R.id.listview1).adapter.count)
        db.child("PatientInfo/p3").removeValue()
        idle()

        // Row 0 is p1. Its update button opens a dialog whose first-name field is changed and
        // confirmed. The unchanged card shows that the edit keeps the other fields.
        val row = rows.getView(0, null, null)
        assertEquals("p1", row.findViewById<TextView>(R.id.idtext).text.toString())
        row.findViewById<View>(R.id.update).performClick()
        idle()
        dialog().findViewById<TextView>(R.id.fnameUpdate).text = "มาลัย"
        pressYes()
        assertEquals("มาลัย", stored("PatientInfo/p1", PatientInfo::class.java)!!.fname)
        assertEquals("1100000000001", stored("PatientInfo/p1", PatientInfo::class.java)!!.card)

        // Deleting p1 must also remove the HealthInfo and Questionnaires records seeded for it
        // above, while p2 stays and the list drops to one row.
        list.findViewById<ListView>(R.id.listview1).adapter.getView(0, null, null).findViewById<View>(R.id.delete).performClick()
        idle()
        assertFalse(exists("PatientInfo/p1"))
        assertFalse(exists("HealthInfo/p1"))
        assertFalse(exists("Questionnaires/p1"))
        assertTrue(exists("PatientInfo/p2"))
        assertEquals(1, list.findViewById<ListView>(R.id.listview1).adapter.count)
    }

    @Test
    fun volunteerListShowsRowsAndDeletes() {
        // Two volunteers are seeded with usernames. Row 1 shows somsri, and its delete button
        // removes VHV/vhv2 and shrinks the list to one row.
        seedVolunteer("vhv1", "somchai")
        seedVolunteer("vhv2", "somsri")
        val list = launch<User_data>("vhvid" to "vhv1", "status" to 0)
        val rows = list.findViewById<ListView>(R.id.listview2).adapter
        assertEquals(2, rows.count)
        val row = rows.getView(1, null, null)
        assertEquals("somsri", row.findViewById<TextView>(R.id.usernametxt).text.toString())
        row.findViewById<View>(R.id.delbtn).performClick()
        idle()
        assertFalse(exists("VHV/vhv2"))
        assertEquals(1, list.findViewById<ListView>(R.id.listview2).adapter.count)
    }
}
