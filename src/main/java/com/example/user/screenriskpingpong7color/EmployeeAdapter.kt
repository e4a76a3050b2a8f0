/*
 * Binds each PatientInfo to a list row and lets the user edit or delete that patient in Firebase
 * Realtime Database. getView inflates the row, shows name, card and patient id, and attaches two
 * handlers: update opens updateInfo, and delete removes the patient's node under "PatientInfo",
 * "HealthInfo" and "Questionnaires". updateInfo fills a dialog from the patient and, on save,
 * writes a rebuilt PatientInfo over the same patientid key with a fresh datetime. These writes go
 * to the "PatientInfo" node that Employees_dataActivity listens to, so the list refreshes from
 * that listener.
 */
package com.example.user.screenriskpingpong7color

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import com.google.firebase.database.FirebaseDatabase
import java.text.SimpleDateFormat
import java.util.Calendar

class EmployeeAdapter(val mCtx: Context, val layoutId: Int, val employeeList: List<PatientInfo>) :
        ArrayAdapter<PatientInfo>(mCtx, layoutId, employeeList) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var layoutInflater = LayoutInflater.from(mCtx)
        // A new row view is inflated on each call, and every widget below is looked up in that
        // fresh view.
        var view = layoutInflater.inflate(layoutId, null)

        var firstname = view.findViewById<TextView>(R.id.firstnameText)
        var lastname = view.findViewById<TextView>(R.id.lastnametext)
        var id = view.findViewById<TextView>(R.id.idtext)
        var address = view.findViewById<TextView>(R.id.addresstext)
        val delete = view.findViewById<TextView>(R.id.delete)
        val idd = view.findViewById<TextView>(R.id.idtext)
        val update = view.findViewById<TextView>(R.id.update)


        // position indexes the same list the activity clears and refills on each data change.
        val employee = employeeList[position]

        firstname.text = employee.fname
        lastname.text = employee.lname
        address.text = employee.card
        // This must run before the id is read back further down, because idd points at the same
        // idtext view and so returns this patientid.
        id.text = employee.patientid

        // The listener captures this row's employee object, so the dialog edits the patient shown
        // in this row.
        update.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                updateInfo(employee)
            }

        })


        // Patient id shown in the row, used as the key to delete its records
        val v: String = idd.text.toString()
        // The key v is fixed when the row is built. The three removals are separate calls with no
        // completion check, so one failing does not stop the others.
        delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                FirebaseDatabase.getInstance().getReference("PatientInfo").child(v).removeValue()
                FirebaseDatabase.getInstance().getReference("HealthInfo").child(v).removeValue()
                FirebaseDatabase.getInstance().getReference("Questionnaires").child(v).removeValue()
            }

        })

        return view
    }

    /**
     * Builds and shows the edit dialog. Nothing is written unless the positive button is pressed.
     */
    private fun updateInfo(patientInfo: PatientInfo) {

        val builder = AlertDialog.Builder(mCtx)

        builder.setTitle("แก้ไขข้อมูล")

        var inflater = LayoutInflater.from(mCtx)

        val view = inflater.inflate(R.layout.employee_update, null)

        val fnameupdate = view.findViewById<TextView>(R.id.fnameUpdate)
        val lnameupdate = view.findViewById<TextView>(R.id.lnameUpdate)
        val idcardupdate = view.findViewById<TextView>(R.id.cardUpdate)
        val houseupdate = view.findViewById<TextView>(R.id.housenumberUpdate)
        val villageupdate = view.findViewById<TextView>(R.id.villageUpdate)
        val villagenumberupdate = view.findViewById<TextView>(R.id.villagenumberUpdate)
        val districtupdate = view.findViewById<TextView>(R.id.districtUpdate)
        val placeupdate = view.findViewById<TextView>(R.id.placeUpdate)
        val countyupdate = view.findViewById<TextView>(R.id.countyUpdate)
        val prefixupdate = view.findViewById<TextView>(R.id.prefixUpdate)
        val phoneupdate = view.findViewById<TextView>(R.id.phonenumberUpdate)
        val brithdayupdate = view.findViewById<TextView>(R.id.brithdayUpdate)
// ตัวsetค่าleดขึ้นมาแจ้งเตือน
        fnameupdate.text = patientInfo.fname
        lnameupdate.text = patientInfo.lname
        idcardupdate.text = patientInfo.card
        houseupdate.text = patientInfo.housenumber
        villageupdate.text = patientInfo.village
        villagenumberupdate.text = patientInfo.villagenumber
        districtupdate.text = patientInfo.district
        placeupdate.text = patientInfo.place
        countyupdate.text = patientInfo.county
        prefixupdate.text = patientInfo.prefix
        phoneupdate.text = patientInfo.phonenumber
        brithdayupdate.text = patientInfo.brithday



        // The dialog layout is inflated without a parent and attached here, so its TextViews are
        // the ones read back on save.
        builder.setView(view)

        builder.setPositiveButton("บันทึก", DialogInterface.OnClickListener { dialogInterface, i ->

            val dbRef = FirebaseDatabase.getInstance().getReference("PatientInfo")
            // ดึงค่า
            val fname = fnameupdate.text.trim().toString()
            // Every field is trimmed, so leading and trailing spaces typed in the dialog are not
            // stored.
            val lname = lnameupdate.text.trim().toString()
            val idcard = idcardupdate.text.trim().toString()
            val house = houseupdate.text.trim().toString()
            val village = villageupdate.text.trim().toString()
            val villagenumber = villagenumberupdate.text.trim().toString()
            val district = districtupdate.text.trim().toString()
            val place = placeupdate.text.trim().toString()
            val county = countyupdate.text.trim().toString()
            val prefix = prefixupdate.text.trim().toString()
            val phone = phoneupdate.text.trim().toString()
            val brithday = brithdayupdate.text.trim().toString()

            // patientid and time come from the existing object and not from the dialog, so the
            // write key and the time field stay unchanged.
            val idvhv = patientInfo.patientid
            val times = patientInfo.time

            // The pattern yields text like yyyy-MM-dd HH:mm:ss in the default locale, and it is
            // stored in the constructor slot before idvhv.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val datetime = sdf.format(Calendar.getInstance().time)

             //เดียยอดขึ้น firebase
            val infoo = PatientInfo(prefix, fname, lname, brithday,phone,idcard,village,house,villagenumber,place,district,county,datetime,idvhv,times)

            // The PatientInfo constructor arguments are positional, so their order must match its
            // parameters. setValue replaces the whole node at this key.
            dbRef.child(infoo.patientid).setValue(infoo)
                    .addOnCompleteListener {
                        // A toast appears only on success. A failed write shows nothing.
                        if (it.isSuccessful) Toast.makeText(mCtx, "แก้ไขข้อมุลสำเร็จ",
                                Toast.LENGTH_LONG).show()
                    }
        })


        // The cancel handler is empty. The dialog just closes and nothing is written.
        builder.setNegativeButton("ยกเลิก", DialogInterface.OnClickListener { dialogInterface, i ->

        })
        val alert = builder.create()
        alert.show()

    }
}
