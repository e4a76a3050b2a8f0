/*
 * Swaps two fragments in one container from a bottom navigation bar. onCreate places FragmentTwo
 * on a fresh start and attaches the listener. Selecting graph1 or graph2 calls createFragmentTwo
 * or createFragmentThree. Each of these replaces whatever is in fragmentholder and pushes the
 * change onto the back stack, so Back returns to the previous fragment.
 */
package com.example.user.screenriskpingpong7color

import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem

class bottom_navigationActivity : AppCompatActivity() {

    /**
     * Both swap methods use this one FragmentManager, and getManager returns the same instance.
     */
    private val manager: FragmentManager = supportFragmentManager

    fun getManager() : FragmentManager = manager

    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener {

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.graph1 -> {
                    createFragmentTwo()
                    return true
                }

                R.id.graph2 -> {
                    createFragmentThree()

                    return true
                }

            }
            // Returning false for any other item leaves the bar's selection unchanged.
            return false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)

        // FragmentTwo is the starting screen, the same one graph1 selects. It is not put on the
        // back stack, and a recreated screen keeps the fragment it restores.
        if (savedInstanceState == null) manager.beginTransaction().replace(R.id.fragmentholder, FragmentTwo()).commit()

        var navigation = findViewById<BottomNavigationView>(com.belneza.screenpingpong7color.R.id.navigation)
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

    }
    fun createFragmentTwo() {
        var transa = manager.beginTransaction()
        transa.replace(R.id.fragmentholder, FragmentTwo())
        // Every selection adds an entry, even when the current item is chosen again, so Back
        // undoes the swaps one at a time.
        transa.addToBackStack(null)
        transa.commit()
    }
    fun createFragmentThree() {
        var transa = manager.beginTransaction()
        transa.replace(R.id.fragmentholder, FragmentThree())
        transa.addToBackStack(null)
        transa.commit()
    }
}
