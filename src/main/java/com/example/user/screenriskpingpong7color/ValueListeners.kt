package com.example.user.screenriskpingpong7color

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

/**
 * The value listeners a screen adds, each with the reference it was added on. They are removed
 * while the screen is stopped and added again when it starts, so no callback reaches a screen that
 * is not showing, and none is left once it is destroyed.
 */
class ValueListeners(lifecycle: Lifecycle) : LifecycleObserver {
    private val added = mutableListOf<Pair<DatabaseReference, ValueEventListener>>()
    private var stopped = false

    init {
        lifecycle.addObserver(this)
    }

    fun add(reference: DatabaseReference, listener: ValueEventListener) {
        added.add(Pair(reference, listener))
        if (!stopped) {
            reference.addValueEventListener(listener)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        if (stopped) {
            for ((reference, listener) in added) {
                reference.addValueEventListener(listener)
            }
        }
        stopped = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        if (!stopped) {
            for ((reference, listener) in added) {
                reference.removeEventListener(listener)
            }
        }
        stopped = true
    }
}
