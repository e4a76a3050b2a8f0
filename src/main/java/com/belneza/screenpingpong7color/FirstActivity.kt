/*
 * Splash screen that shows activity_first, then after SPLASH_TIME_OUT milliseconds opens
 * firstMainActivity and finishes itself.
 */
package com.belneza.screenpingpong7color

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity

class FirstActivity : AppCompatActivity() {
    val SPLASH_TIME_OUT = 3000
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_first)

        // Show the splash screen, then open the main screen
        Handler().postDelayed({
            val intent = Intent(this@FirstActivity, firstMainActivity::class.java)
            startActivity(intent)
            // Finishing here keeps Back from returning to the splash.
            finish()
        }, SPLASH_TIME_OUT.toLong())

    }


}
