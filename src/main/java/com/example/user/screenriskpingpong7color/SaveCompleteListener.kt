/*
 * Singleton completion callback for the save task; it ignores success and failure alike.
 */
package com.example.user.screenriskpingpong7color

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object SaveCompleteListener : OnCompleteListener<Void?> {
    override fun onComplete(it: Task<Void?>) { }
}
