/*
 * Shows each child of the Firebase "VHV" node in a list and goes back to MainActivity when
 * button37 is pressed. onCreate reads the "vhvid" and "status" extras and registers a value
 * listener on the node through ValueListeners. Each data event clears userList, refills it with
 * one tableVHV per child, and attaches a new UserAdapter to the list view. The two extras are
 * passed on unchanged when the button starts MainActivity.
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

class User_data : AppCompatActivity() {

    //อ้างถึงสมาชิกใน database
    lateinit var userList: MutableList<tableVHV>

    //inisialisasi listview
    lateinit var listview22: ListView

    //inisialisasi database firebase
    lateinit var ref2: DatabaseReference
    val listeners = ValueListeners(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_data)

        //รับค่าจาก intent
        val id = intent.extras!!.getString("vhvid")
        // A missing "status" key reads as 0. If the activity is started with no extras at all,
        // onCreate stops with a NullPointerException.
        val status = intent.extras!!.getInt("status")

        // The list is created before the listener is added, so onDataChange always has a list to
        // clear.
        userList = mutableListOf()

        //ไปที่ listview2
        listview22=findViewById(R.id.listview2)

        //อ้างถึงสมาชิกใน database
        ref2=FirebaseDatabase.getInstance().getReference("VHV")

        // Fires once with the current "VHV" data and again on every later change under it while
        // the screen is showing.
        listeners.add(ref2, object : ValueEventListener {
            override fun onCancelled(p0: DatabaseError?) {
            }

            //ตรวจสอบว่ามีสมาชิกจริง
            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                // When the node is absent, the list is emptied and shown empty.
                if (dataSnapshot != null)
                {
                    // Clearing first stops repeat events from appending the same children again,
                    // so the list is rebuilt in full each time.
                    userList.clear()

                    for(h in dataSnapshot.children){

                        var user = h.getValue(tableVHV::class.java)

                        userList.add( user!!)

                    }

                    // A fresh adapter is attached on every event instead of updating the old one,
                    // so the view shows the latest userList.
                    var adp = UserAdapter(this@User_data,R.layout.users,userList)

                    var listh = findViewById<ListView>(com.belneza.screenpingpong7color.R.id.listview2)
                    listh.adapter=adp

                }
            }

        })

        var btn37 = findViewById<Button>(com.belneza.screenpingpong7color.R.id.button37)
        btn37.setOnClickListener(object : View.OnClickListener{

            override fun onClick(view: View?) {

                //เปลี่ยนไปที่หน้าแรก
                val itt =  Intent(this@User_data,MainActivity:: class.java)
                // MainActivity receives the same vhvid and status this screen was given.
                itt.putExtra("vhvid",id)
                itt.putExtra("status",status)
                startActivity(itt)

            }

        })



    }

}
