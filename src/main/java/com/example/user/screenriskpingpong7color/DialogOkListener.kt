/*
 * Singleton dialog click handler whose onClick is empty for every button.
 */
package com.example.user.screenriskpingpong7color

import android.content.DialogInterface

object DialogOkListener : DialogInterface.OnClickListener {
    override fun onClick(ok1: DialogInterface, which: Int) { }
}
