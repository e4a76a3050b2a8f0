/*
 * Shows every patient stored under the "PatientInfo" database node in a list and offers a button
 * back to MainActivity. onCreate reads the "vhvid" and "status" extras, registers a value listener
 * on the node through listeners, and on each data change rebuilds employeeList from the node's
 * children and attaches a new EmployeeAdapter. The two extras are handed back unchanged when
 * returning to MainActivity.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.ListView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.belneza.screenpingpong7color.MainActivity

class Employees_dataActivity : AppCompatActivity() {
    lateinit var ref: DatabaseReference
    lateinit var employeeList: MutableList<PatientInfo>
    lateinit var listview: ListView
    val listeners = ValueListeners(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_employees_data)

        // Both extras are read once here and captured by the button's click handler.
        val id = intent.extras.getString("vhvid")
        val yu = intent.extras.getInt("status")

        employeeList = mutableListOf()
        listview = findViewById(R.id.listview1)
        ref = FirebaseDatabase.getInstance().getReference("PatientInfo")

        listeners.add(ref, object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {



            }

            // This fires on the first load and again after any change under the node, including
            // the adapter's edits and deletes.
            override fun onDataChange(p0: DataSnapshot?) {
                // With no patient left the list is emptied too.
                if (p0 != null) {
                    // Clearing before refilling keeps rows from repeating on each change.
                    employeeList.clear()
                    for (i in p0.children) {
                        val employee = i.getValue(PatientInfo::class.java)
                        employeeList.add(employee!!)
                    }
                    // A new adapter wrapping the same list instance is attached on each change.
                    val adapter = EmployeeAdapter(this@Employees_dataActivity, R.layout.employees, employeeList)
                    listview.adapter = adapter

                }
            }

        })
        findViewById<Button>(com.belneza.screenpingpong7color.R.id.button33).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                val nToHome = Intent(this@Employees_dataActivity, MainActivity::class.java)

                nToHome.putExtra("vhvid",id)

                nToHome.putExtra("status",yu)


                startActivity(nToHome)
            }
        })
    }}
