/*
 * Runs the splash screen under Robolectric and advances the main looper's clock by hand. At 2.9 s
 * no activity has been started yet. At 3 s the splash has started firstMainActivity and is
 * finishing. The login screen is then built from that same intent and must show its login button.
 */
package com.belneza.screenpingpong7color

import android.os.Looper
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1, and the app's start: the splash opens the login screen after 3 s. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensLoginScreenAfterThreeSeconds() {
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // Stopping 100 ms short of the delay shows that the start does not come early, and the
        // next 100 ms lands exactly on 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(firstMainActivity::class.java.name, intent.component!!.className)
        assertTrue(splash.isFinishing)

        val login = Robolectric.buildActivity(firstMainActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, login.findViewById<Button>(R.id.loginFMbutton).visibility)
    }
}
