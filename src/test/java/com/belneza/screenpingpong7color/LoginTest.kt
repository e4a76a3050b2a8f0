/*
 * Tests the login screen. Which fields it shows depends on the active network reported by
 * Robolectric's shadow ConnectivityManager. Two radio buttons choose volunteer login (username and
 * password) or patient login (card and birthday). The two logins lead to different screens, with a
 * status extra of 0 or 1.
 */
package com.belneza.screenpingpong7color

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** Jobs 2 and 3: the login screen and the two kinds of login. */
class LoginTest : AppTest() {
    /**
     * Sets the active network that the shadowed ConnectivityManager reports; null means no
     * network. Each test calls it before launching the screen.
     */
    private fun network(info: NetworkInfo?) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(info)
    }

    @Test
    fun loginFieldsShowOnlyWhenANetworkIsUp() {
        // A connected Wi-Fi network shows the fields and a toast naming the connection type.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = launch<firstMainActivity>()
        assertEquals(View.VISIBLE, wifi.findViewById<View>(R.id.editText4).visibility)
        assertEquals("Connected via WIFI Network", ShadowToast.getTextOfLatestToast())

        // With no active network, the login button is gone and a dialog explains why.
        network(null)
        val offline = launch<firstMainActivity>()
        assertEquals(View.GONE, offline.findViewById<View>(R.id.loginFMbutton).visibility)
        assertEquals("เชื่อมต่อ Internet เพื่อใช้งานส่วนของ อสม.", dialogMessage())
    }

    @Test
    fun volunteerLogsInWithUsernameAndPassword() {
        seedVolunteer("vhv7", "somchai", "pass1")
        val login = launch<firstMainActivity>()
        // A wrong password gives no started Intent.
        assertNull(login.logIn(R.id.radioButton21, "somchai", "wrong"))
        // A second volunteer, added after launch, must not disturb the match for the first one.
        seedVolunteer("vhv8", "somsri", "pass2")
        idle()
        val home = login.logIn(R.id.radioButton21, "somchai", "pass1")!!
        // No further screen is pending once logIn has returned one.
        assertNull(login.started())
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("vhv7", home.getStringExtra("vhvid"))
        // Volunteer login passes status 0 and the volunteer's id.
        assertEquals(0, home.getIntExtra("status", -1))
    }

    @Test
    fun patientLogsInWithCardAndBirthday() {
        // The birthday is typed exactly as it was seeded, in the form 5/6/1955.
        seedPatient("p9", "1100000000009", "5/6/1955")
        val page = launch<firstMainActivity>().logIn(R.id.radioButton9, "1100000000009", "5/6/1955")!!
        assertEquals("com.example.user.screenriskpingpong7color.detailPatientActivity", page.component!!.className)
        assertEquals("p9", page.getStringExtra("patientid"))
        // Patient login passes the patient id and status 1.
        assertEquals(1, page.getIntExtra("status", -1))
    }
}
