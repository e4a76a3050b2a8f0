/*
 * Shows a list of UserDto rows and offers a button back to MainActivity. onCreate reads vhvid and
 * status, fills the list view through an adapter built from generateData, and forwards both extras
 * when the button is pressed. generateData also registers a PatientInfo listener that gathers
 * first names into key_patient_listView and writes them to the log. The rows it returns come from
 * a fixed loop rather than from that listener.
 */
package com.example.user.screenriskpingpong7color

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ListView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.MainActivity

class trendsActivity : AppCompatActivity() {

    var listView: ListView? = null
    lateinit var databaseRef: DatabaseReference


    var key_patient_listView = mutableListOf<String>()
    val listeners = ValueListeners(lifecycle)

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trends)

        var vhvid = intent.extras.getString("vhvid")
        var status = intent.extras.getInt("status")

        listView = findViewById(R.id.ListView) as ListView?

        val adapter = UserListAdapter(this, generateData())

        listView?.setAdapter(adapter)
        adapter.notifyDataSetChanged()


        (findViewById(com.belneza.screenpingpong7color.R.id.button31) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent: Intent = Intent(this@trendsActivity, MainActivity::class.java)
                // Only vhvid and status are sent back; no patient id travels with this intent.
                intent.putExtra("vhvid", vhvid )
                intent.putExtra("status", status)
                startActivity(intent)
            }
        })

    }


    // here we generate the data to inflate in row of list
    private fun generateData():ArrayList<UserDto> {

        databaseRef = FirebaseDatabase.getInstance().reference.child("PatientInfo")
        // Fires after generateData has returned and again on every change while the screen shows,
        // collecting each patient's first name in child order.
        listeners.add(databaseRef, object : ValueEventListener {
            override fun onDataChange(p0: DataSnapshot) {
                // Cleared before each pass so a later snapshot replaces the collected names
                // instead of extending them.
                key_patient_listView.clear()
                for (postSnapShot in p0.children) {
                    val value = postSnapShot.getValue(PatientInfo::class.java)
                    key_patient_listView.add(value!!.fname)
                }
                Log.w("#", "Value is key_patient_listView: " + key_patient_listView)
            }

            override fun onCancelled(p0: DatabaseError) {
                //listener for cancelled
            }
        })

        // Built and returned before any snapshot can arrive, so these rows never contain the names
        // collected above.
        val users: ArrayList<UserDto> = ArrayList()

          // The range 0..20 is inclusive, so the list holds 21 identical rows.
          for (i in 0..20) {


              users.add(UserDto("55", "1234567890123"))

          }

        return users
    }
}
