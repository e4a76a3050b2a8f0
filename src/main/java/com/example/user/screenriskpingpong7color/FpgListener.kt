/*
 * Maps an existing snapshot to HealthInfo and copies its fpg value into the shared hfpg box; an
 * empty snapshot or a cancelled read leaves the box unchanged.
 */
package com.example.user.screenriskpingpong7color

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlin.jvm.internal.Ref

internal class FpgListener(private val hfpg: Ref.ObjectRef<String>) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if (snapshot!!.exists()) {
            val hfpgget = snapshot.getValue(HealthInfo::class.java)
            hfpg.element = hfpgget!!.fpg
        }
    }

    override fun onCancelled(p0: DatabaseError) {

    }
}
