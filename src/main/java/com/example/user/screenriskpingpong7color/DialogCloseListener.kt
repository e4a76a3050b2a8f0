/*
 * Click listener for dialog buttons that does nothing with the click or the button index.
 */
package com.example.user.screenriskpingpong7color

import android.content.DialogInterface

internal object DialogCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // Do nothing
    }
}
