/*
 * Screens blood pressure and fasting plasma glucose from five typed readings. Two systolic and two
 * diastolic readings are averaged, and a single glucose value is read. Each value is sorted into a
 * two-step level and a five-step summary band. The four results are sent as string extras to
 * resultScreenRiskOfflineActivity. A click handler does the checking, the math and the navigation,
 * and it keeps its results in local variables that the lambda captures.
 */
package com.belneza.screenpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText

class ScreenOfflineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be inflated first, or the findViewById calls below would return null.
        setContentView(R.layout.activity_screen_offline)

        // สร้างอ๊อปเจ็กต์แทนที่ EditText
        val sbp1 = this.findViewById<EditText>(R.id.editText)
        val dbp1 = this.findViewById<EditText>(R.id.editText2)
        val sbp2= this.findViewById<EditText>(R.id.editText13)
        val dbp2= this.findViewById<EditText>(R.id.editText33)
        val fpg= this.findViewById<EditText>(R.id.editText3)

        val sap =this.findViewById<Button>(R.id.screenSRObutton)
        // These are declared outside the click lambda, so every click overwrites them. Each valid
        // click reassigns all four strings before they are put into the Intent.
        var avgsbp=0f//ประกาศตัวแปร
        var avgdbp=0f
        var avgsbop=0f
        var avgdbop=0f
        var levelBP=""
        var levelfpg=""
        var averagesummary=""
        var a1summary=""



        // Each click re-reads all five fields. A tap after editing a field therefore always uses
        // the current text.
        sap.setOnClickListener {
            val txtsbp1 =sbp1.text.toString() //รับค่า sbpก่อน และแปลงข้อความ
            val txtdbp1 =dbp1.text.toString()
            val txtsbp2 =sbp2.text.toString()
            val txtdbp2 =dbp2.text.toString()
            val txtfpg =fpg.text.toString()
            // Fields are checked in this order and only the first empty or non-numeric one shows
            // a dialog. Nothing is computed and no screen opens until all five hold numbers.
            if (txtsbp1.toFloatOrNull()==null) {
                // The positive button's handler is empty. Tapping it only closes the dialog and
                // leaves the user on this screen to correct the field.
                val builder = AlertDialog.Builder(this).setTitle("\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e38\u0e25\u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { dialog, which ->
                }
                builder.show()
            }
            else if (txtdbp1.toFloatOrNull()==null) {
                val builder = AlertDialog.Builder(this).setTitle("\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e38\u0e25\u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { dialog, which ->
                }
                builder.show()

            }
            else if (txtsbp2.toFloatOrNull()==null) {
                val builder = AlertDialog.Builder(this).setTitle("\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e38\u0e25\u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { dialog, which ->
                }
                builder.show()

            }
            else if (txtdbp2.toFloatOrNull()==null) {
                val builder = AlertDialog.Builder(this).setTitle("\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e38\u0e25\u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { dialog, which ->
                }
                builder.show()
            }
            else if (txtfpg.toFloatOrNull()==null) {
                val builder = AlertDialog.Builder(this).setTitle("\u0e01\u0e23\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e38\u0e25\u0e44\u0e21\u0e48\u0e04\u0e23\u0e1a\u0e16\u0e49\u0e27\u0e19")
                builder.setMessage("กรุณาตรวจสอบข้อมูลอีกครั้ง")
                builder.setPositiveButton("ตกลง") { dialog, which ->
                }
                builder.show()
            }
            else{

                //คำนวน sbp, dbp

                avgsbp=(sbp1.text.toString().toFloat()+sbp2.text.toString().toFloat())/2f //ค่าเฉลี่ย
                // For example, systolic readings 125 and 135 give 130.0, and diastolic readings 78
                // and 82 give 80.0.
                avgdbp=(dbp1.text.toString().toFloat()+dbp2.text.toString().toFloat())/2f

                // This holds the same averages as above, kept in separate variables that only the
                // five-step summary below reads.
                avgsbop= (sbp1.text.toString().toFloat() + sbp2.text.toString().toFloat()) / 2f
                avgdbop= (dbp1.text.toString().toFloat() + dbp2.text.toString().toFloat()) / 2f


                //level ของ sbp dbp: either reading at or over its bound raises the level
                if (avgsbp.toInt()<120 && avgdbp.toInt()<80) {
                    levelBP = "0"
                    if(avgdbp.toInt()<80){
                        levelBP = "0"
                    }

                }
                else if (avgsbp.toInt()>=120 || avgdbp.toInt()>=80) {
                    levelBP = "1"
                    if(avgdbp.toInt()>=80){
                        levelBP = "1"
                    }
                }

                // FPG is read as a decimal and truncated, so 99.5 falls in the band of 99.
                if (txtfpg.toFloat().toInt()<100){ //FPGระดับ ปกติ<100
                    levelfpg="0"
                }

                else if (txtfpg.toFloat().toInt()>=100) {

                    levelfpg = "1"
                }

                // ระดับสรุปของความดัน 0-4: the higher of the systolic and the diastolic band
                if(avgsbop.toInt()<=119 && avgdbop.toInt()<=79){
                    averagesummary = "0"
                    if(avgdbop.toInt()<=79){
                        averagesummary = "0"
                    }
                }
                else if(avgsbop.toInt()<=139 && avgdbop.toInt()<=89){
                    averagesummary ="1"
                    if(avgdbop.toInt()<=89){
                        averagesummary = "1"
                    }
                }
                else if(avgsbop.toInt()<=159 && avgdbop.toInt()<=99){
                    averagesummary ="2"
                    if(avgdbop.toInt()<=99){
                        averagesummary = "2"
                    }
                }
                else if(avgsbop.toInt()<=179 && avgdbop.toInt()<=109){
                    averagesummary ="3"
                    if(avgdbop.toInt()<=109){
                        averagesummary = "3"
                    }
                }
                else if(avgsbop.toInt()>=180 || avgdbop.toInt()>=110){
                    averagesummary ="4"
                    if(avgdbop.toInt()>=110){
                        averagesummary = "4"
                    }
                }

                // ระดับสรุปของ FPG 0-4

                if(txtfpg.toFloat().toInt()<=99){
                    a1summary="0"
                }
                else if(txtfpg.toFloat().toInt()<=125){
                    a1summary="1"
                }
                else if(txtfpg.toFloat().toInt()<=154){
                    a1summary="2"
                }
                else if(txtfpg.toFloat().toInt()<=182){
                    a1summary="3"
                }

                else if(txtfpg.toFloat().toInt()>=183){
                    a1summary="4"
                }

                // Intent
                val intent = Intent(this, resultScreenRiskOfflineActivity::class.java)
                intent.putExtra("levelFPG", levelfpg)
                intent.putExtra("levelBP", levelBP)

                intent.putExtra("RSRO_summer", averagesummary)
                intent.putExtra("RSRO_summerfpg", a1summary)



                // This runs only on the branch where all five fields parsed, after all four values
                // have been assigned.
                startActivity(intent)




            }
        }
        // This starts firstMainActivity as a new activity. finish is not called, so this screen
        // remains beneath it on the back stack.
        this.findViewById<Button>(R.id.backSRObutton).setOnClickListener {
            val intent=Intent(this, firstMainActivity::class.java)
            startActivity(intent)

        }

    }


}
