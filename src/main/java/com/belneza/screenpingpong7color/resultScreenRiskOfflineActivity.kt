/*
 * Shows an offline screening result built from four string extras of the launching Intent. Two
 * level values each color their own circle, and the larger of the two colors a summary circle with
 * a status line. Two illness codes then choose a patient level, a color and an advice list for one
 * more circle, and decide whether its label names the hypertension group, the diabetes group or
 * both. All of this happens once in onCreate, which only writes to views from the layout and keeps
 * no state. A back button opens ScreenOfflineActivity.
 */
package com.belneza.screenpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

/**
 * Has no fields of its own: everything it shows comes from the Intent extras read in onCreate, so
 * every launch must supply all four extras.
 */
class resultScreenRiskOfflineActivity : AppCompatActivity() {

    /**
     * Reads the four extras, then runs three decision blocks in order: the two per-measure
     * circles, the summary circle, and the illness-group circle. Each extra must be present and
     * hold a decimal integer string, because the branches call toInt on it and a non-numeric value
     * throws NumberFormatException. A value with no matching branch leaves the related views as
     * the layout defines them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every findViewById below looks up ids in this layout, so setContentView must run first
        // or those lookups would return null.
        setContentView(R.layout.activity_result_screen_risk_offline)

        // The values stay Strings: they are compared as text with compareTo and ==, and converted
        // with toInt only where a branch tests one specific number.
        val levelFPG = intent.extras.getString("levelFPG")
        // Writes each raw extra to logcat at warning level under the tag "#" before any parsing,
        // so a value that later fails toInt still shows up in the log.
        Log.w("#", "Value is RSRO_levelfpg: " + levelFPG)

        // levelBP drives button12 and is the value tested when the two levels are equal.
        val levelBP = intent.extras.getString("levelBP")
        Log.w("#", "Value is RSRO_levelBP: " + levelBP)

        // RSRO_summer is the illness code checked for the hypertension-group label.
        val RSRO_summer = intent.extras.getString("RSRO_summer")
        Log.w("#", "Value is RSRO_summer: " + RSRO_summer)

        // RSRO_summerfpg is the illness code checked for the diabetes-group label, and also for
        // the combined label when both codes match.
        val RSRO_summerfpg = intent.extras.getString("RSRO_summerfpg")
        Log.w("#", "Value is RSRO_summerfpg: " + RSRO_summerfpg)

        //FPG
        if (levelFPG.toInt()==0){
            findViewById<TextView>(R.id.button13).setBackgroundResource(R.drawable.whitecycle2)
            findViewById<TextView>(R.id.button13).setText("สีขาว")
        }
        else if (levelFPG.toInt()==1){
            findViewById<TextView>(R.id.button13).setBackgroundResource(R.drawable.green0cycle)
            findViewById<TextView>(R.id.button13).setText("สีเขียวอ่อน")
        }

        //BP

        if (levelBP.toInt()==0){
            findViewById<TextView>(R.id.button12).setBackgroundResource(R.drawable.whitecycle2)
            findViewById<TextView>(R.id.button12).setText("สีขาว")
        }
        else if (levelBP.toInt()==1){
            findViewById<TextView>(R.id.button12).setBackgroundResource(R.drawable.green0cycle)
            findViewById<TextView>(R.id.button12).setText("สีเขียวอ่อน")
        }
        //Summary

        if (levelBP.compareTo(levelFPG)>0){
            // Only a chosen level of 0 fills textView112 with the basic lifestyle advice. The
            // level-1 branches set button14 and textView14 but leave textView112 as the layout has
            // it.
            if (levelBP.toInt()==0){
                findViewById<TextView>(R.id.button14).setBackgroundResource(R.drawable.whitecycle2)
                findViewById<TextView>(R.id.button14).setText("สีขาว")
                findViewById<TextView>(R.id.textView14).setText("ปกติ")
                findViewById<TextView>(R.id.textView112).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" )
            }
            else if (levelBP.toInt()==1){
                findViewById<TextView>(R.id.button14).setBackgroundResource(R.drawable.green0cycle)
                findViewById<TextView>(R.id.button14).setText("สีเขียวอ่อน")
                findViewById<TextView>(R.id.textView14).setText("กลุ่มเสี่ยง")
            }
        }
        else if (levelBP.compareTo(levelFPG)<0){
            if (levelFPG.toInt()==0){
                findViewById<TextView>(R.id.button14).setBackgroundResource(R.drawable.whitecycle2)
                findViewById<TextView>(R.id.button14).setText("สีขาว")
                findViewById<TextView>(R.id.textView14).setText("ปกติ")
                findViewById<TextView>(R.id.textView112).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" )
            }
            else if (levelFPG.toInt()==1){
                findViewById<TextView>(R.id.button14).setBackgroundResource(R.drawable.green0cycle)
                findViewById<TextView>(R.id.button14).setText("สีเขียวอ่อน")
                findViewById<TextView>(R.id.textView14).setText("กลุ่มเสี่ยง")
            }
        }
        else if (levelBP.compareTo(levelFPG)==0){
            if (levelBP.toInt()==0){
                findViewById<TextView>(R.id.button14).setBackgroundResource(R.drawable.whitecycle2)
                findViewById<TextView>(R.id.button14).setText("สีขาว")
                findViewById<TextView>(R.id.textView14).setText("ปกติ")
                findViewById<TextView>(R.id.textView112).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" )
            }
            else if (levelBP.toInt()==1){
                findViewById<TextView>(R.id.button14).setBackgroundResource(R.drawable.green0cycle)
                findViewById<TextView>(R.id.button14).setText("สีเขียวอ่อน")
                findViewById<TextView>(R.id.textView14).setText("กลุ่มเสี่ยง")
            }
        }

        //กลุ่มป่วยความดันโลหิตสูง
        if (RSRO_summer.compareTo(RSRO_summerfpg)>0&&RSRO_summer.toInt()!=0){

            //ป่วยระดับ 0
            if (RSRO_summer.toInt()==1){
                findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.green1cycle)
                findViewById<TextView>(R.id.button24).setText("สีเขียวแก่")
                // textView118 gets the same lead-in sentence in every illness branch. Only
                // button24, textView120, textView174 and textView121 change with the code and
                // group.
                findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 0")
                findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยความดันโลหิตสูง")
                findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                        "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                        "- รับประทานยาต่อเนื่อง\n"+
                        "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n")
            }
            //ป่วยระดับ 1
            else if(RSRO_summer.toInt()==2){
                // Patient level 1: the same five lines as level 0 plus the line about yearly eye,
                // foot and urine checks.
                findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.yellowcycle)
                findViewById<TextView>(R.id.button24).setText("สีเหลือง")
                findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 1")
                findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยความดันโลหิตสูง")
                findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                        "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                        "- รับประทานยาต่อเนื่อง\n"+
                        "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"+
                        "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n")
            }
            //ป่วยระดับ 2
            else if(RSRO_summer.toInt()==3){
                // Codes 3 and 4 write the same advice text, so these two branches differ only in
                // drawable, color name and level label.
                findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.orangecycle)
                findViewById<TextView>(R.id.button24).setText("สีส้ม")
                findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 2")
                findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยความดันโลหิตสูง")
                findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                        "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                        "- รับประทานยาต่อเนื่อง\n"+
                        "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"+
                        "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n"+
                        "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n"+
                        "- ได้รับการเยี่ยมบ้าน\n")
            }
            //ป่วยระดับ 3
            else if(RSRO_summer.toInt()==4){
                // The highest code handled. A code above 4 that still sorts after RSRO_summerfpg
                // leaves button24 and its texts unchanged.
                findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.redcycle)
                findViewById<TextView>(R.id.button24).setText("สีแดง")
                findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 3")
                findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยความดันโลหิตสูง")
                findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                        "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                        "- รับประทานยาต่อเนื่อง\n"+
                        "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"+
                        "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n"+
                        "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n"+
                        "- ได้รับการเยี่ยมบ้าน\n")
            }
        }

        //กลุ่มป่วยเบาหวาน
        if (RSRO_summer.compareTo(RSRO_summerfpg)<0) {
            // A zero code writes nothing, so the illness views keep their layout content.
            if (RSRO_summerfpg.toInt() != 0) {
                //ป่วยระดับ 0
                if (RSRO_summerfpg.toInt() == 1) {
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.green1cycle)
                    findViewById<TextView>(R.id.button24).setText("สีเขียวแก่")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 0")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวาน")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n")
                }
                //ป่วยระดับ 1
                else if(RSRO_summerfpg.toInt()==2){
                    // Example: RSRO_summer "0" and RSRO_summerfpg "2" reach here and show
                    // yellowcycle, patient level 1 and the six-line advice.
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.yellowcycle)
                    findViewById<TextView>(R.id.button24).setText("สีเหลือง")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 1")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวาน")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n")
                }
                //ป่วยระดับ 2
                else if(RSRO_summerfpg.toInt()==3){
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.orangecycle)
                    findViewById<TextView>(R.id.button24).setText("สีส้ม")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 2")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวาน")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n")
                }
                //ป่วยระดับ 3
                else if(RSRO_summerfpg.toInt()==4){
                    // As in the hypertension block, codes 3 and 4 share their advice text and
                    // differ only in color and level label.
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.redcycle)
                    findViewById<TextView>(R.id.button24).setText("สีแดง")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 3")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวาน")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n")
                }
            }
        }
        //เหมือนกัน
        else if (RSRO_summer==RSRO_summerfpg) {
            // With equal codes, testing RSRO_summerfpg is the same as testing RSRO_summer.
            if (RSRO_summerfpg.toInt() != 0) {
                //ป่วยระดับ 0
                if (RSRO_summerfpg.toInt() == 1) {
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.green1cycle)
                    findViewById<TextView>(R.id.button24).setText("สีเขียวแก่")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 0")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวานและความดันโลหิตสูง")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n")
                }
                //ป่วยระดับ 1
                else if (RSRO_summerfpg.toInt() == 2) {
                    // Same advice text as the single-illness level-1 branches; only the group
                    // label in textView174 differs.
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.yellowcycle)
                    findViewById<TextView>(R.id.button24).setText("สีเหลือง")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 1")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวานและความดันโลหิตสูง")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n")
                }
                //ป่วยระดับ 2
                else if (RSRO_summerfpg.toInt() == 3) {
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.orangecycle)
                    findViewById<TextView>(R.id.button24).setText("สีส้ม")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 2")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวานและความดันโลหิตสูง")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n")
                }
                //ป่วยระดับ 3
                else if (RSRO_summerfpg.toInt() == 4) {
                    // Codes outside 1 to 4 fall through every branch here, so an equal pair such
                    // as "5" and "5" leaves the illness views as laid out.
                    findViewById<TextView>(R.id.button24).setBackgroundResource(R.drawable.redcycle)
                    findViewById<TextView>(R.id.button24).setText("สีแดง")
                    findViewById<TextView>(R.id.textView118).setText("คุณมีผลการคัดกรองอยู่ใน")
                    findViewById<TextView>(R.id.textView120).setText("กลุ่มป่วยระดับ 3")
                    findViewById<TextView>(R.id.textView174).setText("กลุ่มป่วยเบาหวานและความดันโลหิตสูง")
                    findViewById<TextView>(R.id.textView121).setText("- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n")
                }
            }
        }

        // The listener is set on every launch after all result views are filled, and it does not
        // depend on which branches ran.
        findViewById<Button>(R.id.backSRO01).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View){
                // The outer this@resultScreenRiskOfflineActivity is needed because a bare this
                // inside the anonymous object refers to the OnClickListener, which is not a
                // Context.
                val intent = Intent(this@resultScreenRiskOfflineActivity, ScreenOfflineActivity::class.java)
                // Starts ScreenOfflineActivity with a plain Intent carrying no extras or flags;
                // this activity does not call finish() here.
                startActivity(intent)
            }
        })
    }
}
