/*
 * Handles a click on the screening result screen. It reads answer codes and measurements from
 * shared Ref holders, grades the person, fills the activity's views with Thai result text, colored
 * circles and advice, and writes the same results back into output holders. The work runs in a
 * fixed order: first the risk-factor list from the answers and stored readings, then a two-level
 * risk color from the averaged blood pressure and fasting glucose, then a five-level illness grade
 * unless complications are flagged. In both gradings the higher of the blood pressure and glucose
 * levels sets the result, and which of the two is higher picks the group label. Each numeric
 * holder is parsed with toFloat or toInt at click time, so a null or non-numeric value throws
 * partway through, after the views changed earlier have already been updated.
 */
package com.example.user.screenriskpingpong7color

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * The class keeps no state beyond its constructor references. Every input and output is a Ref
 * holder shared with its creator, so each click reads the values current at that moment and writes
 * into the same holders, where any other code holding those Ref objects sees the results after
 * onClick returns. The q*, h* and PP*sbp/dbp/fpg string holders and levelcomplications are read as
 * inputs. mainstr, the four level IntRefs, PPcriteria, PPlevelcriteria, PPAdvice, the Sick*
 * holders and SumGroup receive results.
 */
class ResultScreenRiskOnClickListener (
        private val activity: resultScreenRiskActivity,
        private val q1_1: Ref.ObjectRef<String>,
        private val q1_2: Ref.ObjectRef<String>,
        private val mainstr: Ref.ObjectRef<String>,
        private val hbmi: Ref.ObjectRef<String>,
        private val hsbp2: Ref.ObjectRef<String>,
        private val hdbp2: Ref.ObjectRef<String>,
        private val q4: Ref.ObjectRef<String>,
        private val q5: Ref.ObjectRef<String>,
        private val hfpg: Ref.ObjectRef<String>,
        private val PPsbp1: Ref.ObjectRef<String>,
        private val PPsbp2: Ref.ObjectRef<String>,
        private val PPdbp1: Ref.ObjectRef<String>,
        private val PPdbp2: Ref.ObjectRef<String>,
        private val PPfpg: Ref.ObjectRef<String>,
        private val levelfpg: Ref.IntRef,
        private val levelbp: Ref.IntRef,
        private val PPcriteria: Ref.ObjectRef<String>,
        private val PPlevelcriteria: Ref.ObjectRef<String>,
        private val PPAdvice: Ref.ObjectRef<String>,
        private val levelcomplications: Ref.ObjectRef<String>,
        private val Sickid: Ref.ObjectRef<String>,
        private val Sickstatus: Ref.ObjectRef<String>,
        private val Sickadvice: Ref.ObjectRef<String>,
        private val SumGroup: Ref.ObjectRef<String>,
        private val levelfpg22: Ref.IntRef,
        private val levelbp22: Ref.IntRef
        ): View.OnClickListener {


    /**
     * The lint suppression covers the Thai string literals and concatenations passed to setText
     * throughout this method.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {

        // These two result sections and the save button are shown first on every click, before any
        // value is parsed. No branch in this method hides them again.
        activity.findViewById<ConstraintLayout>(com.belneza.screenpingpong7color.R.id.conDH03).visibility = View.VISIBLE
        activity.findViewById<ConstraintLayout>(com.belneza.screenpingpong7color.R.id.conDH02).visibility = View.VISIBLE
        activity.findViewById<Button>(com.belneza.screenpingpong7color.R.id.saveRSRbutton).visibility = View.VISIBLE

        // Each answer holder is a comma-separated list of option codes, and the loops below match
        // exact strings. "1,3" yields ["1","3"], but "1, 3" yields " 3", which matches no code. An
        // empty string yields a single empty item and matches nothing.
        var A = q1_1.element.split(",")

        // D is consulted only as a fallback for the item-1 line, when A held no "1".
        var D = q1_2.element.split(",")

        // Set to 1 when A contains "1", which keeps the D loop from writing item 1 a second time.
        var checkq1 = 0

        // The list is rebuilt on every click. The item-1 line is assigned rather than appended, and
        // the items below are appended after it. The loop stops at the first match.
        mainstr.element = ""
        for(i in A) {
            // Logs every code examined, up to and including the first "1".
            Log.w("#", "Value is i: " + i)
            if (i == "1") {
                mainstr.element = "1. มีประวัติ พ่อ แม่ พี่ น้อง เป็นโรคเบาหวาน\n"
                checkq1 = 1
                break
            }
        }

        // This loop runs only while mainstr still holds the empty string, so assigning here gives
        // the same result as appending. For A = ["2"] and D = ["3","1"], the item-1 line comes
        // from this loop.
        for(i in D) {

            if (i == "1" && checkq1 == 0) {
                mainstr.element = "1. มีประวัติ พ่อ แม่ พี่ น้อง เป็นโรคเบาหวาน\n"
                break
            }

        }

        Log.w("#", "Value is hbmi: " + hbmi.element)

        // BMI is compared as a Float against a strict bound, without truncation: 25.0 adds nothing
        // and 25.1 adds item 2. A null element throws at !!, and a non-numeric one throws in
        // toFloat, before textView5 is written.
        if(hbmi.element?.toFloat()!! > 25){
            // Logs only when item 2 is added.
            Log.w("#", "Value is xxxxxxxxxxxxxxxxxx: ")
            mainstr.element += "2. มีภาวะน้ำหนักเกินและอ้วน (รอบเอว > 90ซฒ.ในผู้ชาย หรือ > 80ซม.ในผู้หญิง และ/หรือดัชนีมวลกาย > 25กก./ม.\n"
        }



        // A stored value like "140.5" is read as a decimal and truncated. Both bounds are
        // strict: 140/90 adds nothing. The else-if adds the line once even when both readings are
        // high. For example, 150/95 and 130/95 each add it once.
        if(hsbp2.element!!.toFloat().toInt() > 140){
            mainstr.element += "3. มีความดันโลหิตสูง (BP > 140/90 มม.ปรอท) หรือมีประวัติเป็น/หรือรับประทานยาควบคุมความดันโลหิตสูง\n"
        }else if(hdbp2.element!!.toFloat().toInt() > 90){
            mainstr.element += "3. มีความดันโลหิตสูง (BP > 140/90 มม.ปรอท) หรือมีประวัติเป็น/หรือรับประทานยาควบคุมความดันโลหิตสูง\n"
        }


        // Item 4 depends on code "6" in the q4 list, matched exactly as in the loops above.
        var E = q4.element.split(",")

        // There is no break in this loop, so a list holding "6" twice appends item 4 twice. The q5
        // loop below behaves the same way for "8".
        for(i in E) {
            if (i == "6") {
                mainstr.element += "4. มีประวัติไขมันในเลือดผิดปกติ (ไตรกลีเซอร์ไรด์ > 250 มก./ดล. และ/หรือ เอส ดี แอล คลอเลสเตอรอล <35 มก./ดล.)\n"
            }

        }

        // Item 5 depends on code "8" in the q5 list.
        var F = q5.element.split(",")

        for(i in F) {
            if (i == "8") {
                mainstr.element += "5. มีประวัติเป็นเบาหวานขณะตั้งครรภ์หรือเคยคลอดบุตรที่มีน้ำหนักแรกคลอดมากว่า 4 กก.\n"
            }
        }

        // The glucose value is truncated before the inclusive check: "99.9" becomes 99 and adds
        // nothing, while "100.4" becomes 100 and adds item 6.
        if(hfpg.element?.toFloat()!!.toInt() >= 100){
            mainstr.element += "6. มีประวัติน้ำตาลในเลือดสูง (ระดับน้ำตาลในเลือดหลังอดอาหาร (FPG/FCG)=100-125 มก./ดล. หรือระดับน้ำตาลในเลือดหลังดื่มน้ำตาลกลูโคส / 2 ชั่วโมง (OGTT)=140-199 มก./ดล.)\n"
        }

        // textView5 receives the finished list only after every item check has run. If nothing
        // matched, it is set to the empty string.
        activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView5).text = mainstr.element

        // Averages of the two systolic and diastolic readings
        var PPSBP = (PPsbp1.element?.toFloat()!! + PPsbp2.element?.toFloat()!!) / 2f
        // PPSBP and PPDBP feed the five-level grading further down. The averages stay Floats and
        // are truncated only where they are compared; for diastolic readings 85 and 90 the average
        // is 87.5, which is compared as 87.
        var PPDBP = (PPdbp1.element?.toFloat()!! + PPdbp2.element?.toFloat()!!) / 2f

        // Dividing a Float by the Int 2 still yields a Float, so these two hold the same values as
        // PPSBP and PPDBP. They feed the two-level risk grading just below.
        var PPSBP22 = (PPsbp1.element?.toFloat()!! + PPsbp2.element?.toFloat()!!) / 2
        var PPDBP22 = (PPdbp1.element?.toFloat()!! + PPdbp2.element?.toFloat()!!) / 2

        // The else-if covers every remaining value, so levelfpg always ends as 0 or 1 unless the
        // parse throws first.
        if (PPfpg.element?.toFloat()!!.toInt() < 100) {
            // button9 shows the glucose risk color, and levelfpg records it for the comparison
            // with levelbp further down. For PPfpg "99.9" the truncated value is 99, so the white
            // circle and level 0 are chosen.
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button9).setBackgroundResource(R.drawable.whitecycle2)
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button9).text = "สีขาว"
            levelfpg.element = 0
        } else if (PPfpg.element?.toFloat()!!.toInt() >= 100) {
            // A value of 100 or more after truncation, such as "100.0", shows the light-green
            // circle.
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button9).setBackgroundResource(R.drawable.green0cycle)
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button9).text = "สีเขียวอ่อน"
            // This level 1 is what the combined risk comparison below sees for glucose.
            levelfpg.element = 1
        }

        // The white/light-green blood pressure level is 1 once either truncated average reaches its
        // bound, 120 systolic or 80 diastolic. For systolic readings 118 and 121, the average is
        // 119.5, which truncates to 119, so with a normal diastolic the level is 0.
        if (PPSBP22.toInt() < 120 && PPDBP22.toInt() < 80) {
            // Reached only when both truncated averages are under their bounds. Averages 119.5 and
            // 79.9 truncate to 119 and 79, so button8 turns white.
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).setBackgroundResource(R.drawable.whitecycle2)
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).text = "สีขาว"
            // levelbp ends as 0 or 1 on every path that gets past the parses, because the two
            // conditions of this if/else-if are complements.
            levelbp.element = 0
            if (PPDBP22.toInt() < 80) {
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).setBackgroundResource(R.drawable.whitecycle2)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).text = "สีขาว"
                levelbp.element = 0
            }

        } else if (PPSBP22.toInt() >= 120 || PPDBP22.toInt() >= 80) {
            // Reached when either average reaches its bound. Averages 110 and 82 give level 1
            // through the diastolic value alone.
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).setBackgroundResource(R.drawable.green0cycle)
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).text = "สีเขียวอ่อน"
            levelbp.element = 1
            if (PPDBP22.toInt() >= 80) {
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).setBackgroundResource(R.drawable.green0cycle)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button8).text = "สีเขียวอ่อน"
                levelbp.element = 1
            }

        }

        // The combined risk result takes the higher of levelbp and levelfpg, both 0 or 1. For
        // levelbp 1 and levelfpg 0, this branch stores the risk-group label and level "1". On a
        // tie, the final else uses levelfpg, which then equals levelbp.
        if(levelbp.element > levelfpg.element){
            if(levelbp.element == 0) {

                // button11 shows the combined risk color and textView92 its label. textView115
                // shows the advice text that is also stored in PPAdvice just below.
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).setBackgroundResource(R.drawable.whitecycle2)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).text = "สีขาว"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView92).text = "ปกติ"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView115).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n"

                // PPlevelcriteria stores the level as a string, "0" here and "1" in the risk
                // branches, alongside the label in PPcriteria. The displayed and stored literals
                // are separate copies, so both must be edited together.
                PPcriteria.element = "ปกติ"
                PPlevelcriteria.element = "0"
                PPAdvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n"

             }

            else if(levelbp.element == 1) {

                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).setBackgroundResource(R.drawable.green0cycle)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).text = "สีเขียวอ่อน"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView92).text = "กลุ่มเสี่ยง"

                // At level 1 PPAdvice is set to the empty string. Only the level-0 branches write
                // advice text, into both PPAdvice and textView115.
                PPcriteria.element = "กลุ่มเสี่ยง"
                PPlevelcriteria.element = "1"
                PPAdvice.element = ""

            }

        }else if(levelfpg.element > levelbp.element){
            // This branch gives the same outputs as the levelbp branch above, chosen when glucose
            // has the higher level. For levelfpg 1 and levelbp 0, the risk label and "1" come from
            // here.
            if(levelfpg.element == 0) {

                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).setBackgroundResource(R.drawable.whitecycle2)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).text = "สีขาว"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView92).text = "ปกติ"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView115).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n"

                PPcriteria.element = "ปกติ"
                PPlevelcriteria.element = "0"
                PPAdvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n"


            }

            else if(levelfpg.element == 1) {

                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).setBackgroundResource(R.drawable.green0cycle)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).text = "สีเขียวอ่อน"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView92).text = "กลุ่มเสี่ยง"

                PPcriteria.element = "กลุ่มเสี่ยง"
                PPlevelcriteria.element = "1"
                PPAdvice.element = ""

            }


        }else{
            // Tie case: both levels are equal, so levelfpg alone decides. For 0 and 0 the normal
            // label, level "0" and the lifestyle advice are stored; for 1 and 1 the risk label and
            // "1" are stored.
            if(levelfpg.element == 0) {

                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).setBackgroundResource(R.drawable.whitecycle2)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).text = "สีขาว"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView92).text = "ปกติ"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView115).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n"

                PPcriteria.element = "ปกติ"
                PPlevelcriteria.element = "0"
                PPAdvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                        "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n"

            }

            else if(levelfpg.element == 1) {

                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).setBackgroundResource(R.drawable.green0cycle)
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.button11).text = "สีเขียวอ่อน"
                activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView92).text = "กลุ่มเสี่ยง"

                PPcriteria.element = "กลุ่มเสี่ยง"
                PPlevelcriteria.element = "1"
                PPAdvice.element = ""

            }

        }

        // levelcomplications is parsed as an integer string. "1" selects the complications group
        // and skips both five-level gradings, and "0" runs them. Any other integer leaves
        // levelfpg22, levelbp22, the Sick* holders and SumGroup with their previous values. A
        // non-integer string such as "1.0" throws.
        if(levelcomplications.element!!.toInt() == 1){

            // The complications result uses the black circle with white text on textView125. Its
            // labels go into textView123, textView124 and textView96, and its advice into
            // textView126.
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.blackcycle)
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีดำ"
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setTextColor(Color.WHITE)
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "โรคแทรกซ้อน"
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยโรคแทรกซ้อน"
            activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เมื่อเกิดภาวะแทรกซ้อน ต้องส่งโรงพยาบาลเพื่อลดความรุนแรงและโอกาสการเสียชีวิต"

            // Sickid "5" sits one above the highest grade id "4" set in the grading below.
            // Sickadvice and SumGroup repeat, as separate literals, the texts shown in textView126
            // and textView96.
            Sickid.element = "5"
            Sickstatus.element = "โรคแทรกซ้อน"
            Sickadvice.element = "- เมื่อเกิดภาวะแทรกซ้อน ต้องส่งโรงพยาบาลเพื่อลดความรุนแรงและโอกาสการเสียชีวิต"
            SumGroup.element = "กลุ่มป่วยโรคแทรกซ้อน"


        }else if(levelcomplications.element!!.toInt() == 0) {

            // Grade fasting glucose and blood pressure into levels 0-4; the higher one decides the group

            if (PPfpg.element?.toFloat()!!.toInt() < 100) {

                // PPfpg is truncated before each inclusive bound: below 100 is 0, 100-125 is 1,
                // 126-154 is 2, 155-182 is 3, and 183 or more is 4. For "154.9" the truncated
                // value is 154, which gives level 2.
                levelfpg22.element = 0

            } else if (PPfpg.element?.toFloat()!!.toInt() <= 125) {
                levelfpg22.element = 1

            } else if (PPfpg.element?.toFloat()!!.toInt() <= 154) {
                levelfpg22.element = 2

            } else if (PPfpg.element?.toFloat()!!.toInt() <= 182) {

                levelfpg22.element = 3

            } else if (PPfpg.element?.toFloat()!!.toInt() >= 183) {

                // This last bound is the complement of the 182 check, so every value that parses
                // gets a level.
                levelfpg22.element = 4

            }

            // The blood pressure grade is the higher of the systolic and the diastolic band, each
            // average truncated toward zero: systolic up to 119 is 0, 120-139 is 1, 140-159 is 2,
            // 160-179 is 3, and 180 or more is 4; diastolic up to 79 is 0, 80-89 is 1, 90-99 is
            // 2, 100-109 is 3, and 110 or more is 4. For readings 139 and 140, the average is
            // 139.5, which truncates to 139, so the systolic band is 1.
            if(PPSBP.toInt() <= 119 && PPDBP.toInt() <= 79){
                // Worked case for the band chain: averages 125 and 95 miss the first two bands
                // because 95 exceeds 79 and 89, then match band 2, since 125 <= 159 and 95 <= 99.
                // The higher of the systolic band 1 and the diastolic band 2 is therefore what the
                // chain yields.
                levelbp22.element = 0
                if(PPDBP.toInt() <= 79) {
                    levelbp22.element = 0
                }
            }else if(PPSBP.toInt() <= 139 && PPDBP.toInt() <= 89){
                levelbp22.element = 1
                if(PPDBP.toInt() <= 89) {
                    levelbp22.element = 1
                }
            }else if(PPSBP.toInt() <= 159 && PPDBP.toInt() <= 99){
                levelbp22.element = 2
                if(PPDBP.toInt() <= 99) {
                    levelbp22.element = 2
                }
            }else if(PPSBP.toInt() <= 179 && PPDBP.toInt() <= 109){
                levelbp22.element = 3
                if(PPDBP.toInt() <= 109) {
                    levelbp22.element = 3
                }
            }else if(PPSBP.toInt() >= 180 || PPDBP.toInt() >= 110){
                // Reached only when the systolic average is 180 or more or the diastolic is 110 or
                // more, the complement of the band before it, so levelbp22 is set on every path.
                levelbp22.element = 4
                if(PPDBP.toInt() >= 110) {
                    levelbp22.element = 4
                }
            }

            // Logs both grades before the comparison that picks the group.
            Log.w("#", "Value is:  levelbp22levelbp22 "+levelbp22.element)
            Log.w("#", "Value is: levelfpg22levelfpg22 "+levelfpg22.element)




            // The higher grade decides the color and level label, and which grade is higher
            // decides the group: blood pressure here, glucose when levelfpg22 is higher, both on a
            // tie. Grade g becomes Sickid g as a string and, for g from 1 to 4, the level label
            // numbered g - 1. For levelbp22 3 and levelfpg22 2, this branch yields Sickid "3" and
            // the level-2 label.
            if (levelbp22.element > levelfpg22.element) {

                if (levelbp22.element == 0) {

                    // Grade 0 stores single-space strings, not empty ones, and Sickid "0".
                    Sickid.element = "0"
                    Sickstatus.element = " "
                    Sickadvice.element = " "
                    SumGroup.element = " "

                    // GONE, unlike INVISIBLE, removes the five result views from layout, so they
                    // take no space in their constraint layout.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).visibility = View.GONE

                } else if (levelbp22.element == 1) {

                    // Grade 1 uses the dark-green circle green1cycle, which is distinct from the
                    // light-green green0cycle used for the risk colors above.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.green1cycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีเขียวแก่"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 0"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"

                    // The stored advice repeats the five-line text just shown in textView126. The
                    // two literals must be edited together to stay in step.
                    Sickid.element = "1"
                    Sickstatus.element = "กลุ่มป่วยระดับ 0"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"

                    // SumGroup receives the same group label as the one shown in textView96 just
                    // above, as a separate literal.
                    SumGroup.element = "กลุ่มป่วยความดันโลหิตสูง"

                } else if (levelbp22.element == 2) {

                    // Grade 2 uses the yellow circle, and its advice adds a sixth line to the
                    // grade-1 text.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.yellowcycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีเหลือง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 1"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n"

                    // Sickid, Sickstatus and Sickadvice mirror the views set just above, with id
                    // "2" for this grade.
                    Sickid.element = "2"
                    Sickstatus.element = "กลุ่มป่วยระดับ 1"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n"

                    // The hypertension group label is stored in every non-zero grade of this
                    // branch.
                    SumGroup.element = "กลุ่มป่วยความดันโลหิตสูง"

                } else if (levelbp22.element == 3) {

                    // Grade 3 uses the orange circle, and its advice grows to eight lines, two
                    // more than grade 2.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.orangecycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีส้ม"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 2"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    // Grades 3 and 4 store the same eight-line advice; only the id, level label
                    // and color differ.
                    Sickid.element = "3"
                    Sickstatus.element = "กลุ่มป่วยระดับ 2"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    SumGroup.element = "กลุ่มป่วยความดันโลหิตสูง"

                } else if (levelbp22.element == 4) {

                    // Grade 4, the top grade, uses the red circle.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.redcycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีแดง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 3"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    // Sickid "4" is the highest id the grading can store. Complications use "5"
                    // instead.
                    Sickid.element = "4"
                    Sickstatus.element = "กลุ่มป่วยระดับ 3"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    SumGroup.element = "กลุ่มป่วยความดันโลหิตสูง"

                }


            } else if (levelbp22.element < levelfpg22.element) {


                // The glucose branch mirrors the blood pressure branch grade by grade. Only the
                // group label in textView96 and SumGroup differs.
                if (levelfpg22.element == 0) {

                    Sickid.element = "0"
                    Sickstatus.element = " "
                    Sickadvice.element = " "
                    SumGroup.element = " "

                    // As in the blood pressure branch, grade 0 hides the same five views and
                    // stores single-space strings.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).visibility = View.GONE

                } else if (levelfpg22.element == 1) {

                    // Grade 1 uses the dark-green circle and the level-0 label, as in the blood
                    // pressure branch.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.green1cycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีเขียวแก่"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 0"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวาน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"

                    Sickid.element = "1"
                    Sickstatus.element = "กลุ่มป่วยระดับ 0"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"

                    // SumGroup takes the diabetes group label, matching textView96 above.
                    SumGroup.element = "กลุ่มป่วยเบาหวาน"

                } else if (levelfpg22.element == 2) {

                    // Grade 2 uses the yellow circle and the six-line advice.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.yellowcycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีเหลือง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 1"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวาน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n"

                    Sickid.element = "2"
                    Sickstatus.element = "กลุ่มป่วยระดับ 1"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n"

                    // The shown and stored texts here are separate literal copies, like those in
                    // the other branches.
                    SumGroup.element = "กลุ่มป่วยเบาหวาน"

                } else if (levelfpg22.element == 3) {

                    // Grade 3 uses the orange circle and the eight-line advice.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.orangecycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีส้ม"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 2"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวาน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    Sickid.element = "3"
                    Sickstatus.element = "กลุ่มป่วยระดับ 2"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    // Every non-zero grade in this branch stores the diabetes group label.
                    SumGroup.element = "กลุ่มป่วยเบาหวาน"

                } else if (levelfpg22.element == 4) {

                    // Grade 4 uses the red circle and the same advice as grade 3.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.redcycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีแดง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 3"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวาน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    Sickid.element = "4"
                    Sickstatus.element = "กลุ่มป่วยระดับ 3"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    // The diabetes group label is stored here as well, matching textView96.
                    SumGroup.element = "กลุ่มป่วยเบาหวาน"

                }

            } else if (levelbp22.element == levelfpg22.element) {


                // On a tie levelfpg22 stands for both grades. For averages 130 and 85 with PPfpg
                // "110", both grades are 1, so the combined group label is used.
                if (levelfpg22.element == 0) {

                    Sickid.element = "0"
                    Sickstatus.element = " "
                    Sickadvice.element = " "
                    SumGroup.element = " "

                    // The same five views are hidden as in the other grade-0 branches.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).visibility = View.GONE
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).visibility = View.GONE

                } else if (levelfpg22.element == 1) {

                    // Grade 1 uses the dark-green circle and the level-0 label.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.green1cycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีเขียวแก่"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 0"
                    // The combined diabetes and hypertension label is used in every non-zero tie
                    // branch.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"

                    Sickid.element = "1"
                    Sickstatus.element = "กลุ่มป่วยระดับ 0"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n"

                    // SumGroup repeats the combined label shown in textView96.
                    SumGroup.element = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"

                } else if (levelfpg22.element == 2) {

                    // Grade 2 uses the yellow circle and the six-line advice.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.yellowcycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีเหลือง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 1"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n"

                    Sickid.element = "2"
                    Sickstatus.element = "กลุ่มป่วยระดับ 1"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสสาวะอย่างน้อยปีละ 1 ครั้ง\n"

                    SumGroup.element = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"

                } else if (levelfpg22.element == 3) {

                    // Grade 3 uses the orange circle and the eight-line advice.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.orangecycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีส้ม"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 2"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    // Sickid and Sickstatus follow the same grade-to-id mapping as in the other
                    // two branches.
                    Sickid.element = "3"
                    Sickstatus.element = "กลุ่มป่วยระดับ 2"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    SumGroup.element = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"

                } else if (levelfpg22.element == 4) {

                    // Grade 4 uses the red circle, the top level label and the eight-line advice.
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).setBackgroundResource(R.drawable.redcycle)
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView125).text = "สีแดง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView123).text = "คุณมีผลการคัดกรองอยู่ใน"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView124).text = "กลุ่มป่วยระดับ 3"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView96).text = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"
                    activity.findViewById<TextView>(com.belneza.screenpingpong7color.R.id.textView126).text = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    // These stored values must stay in step with the texts set just above.
                    Sickid.element = "4"
                    Sickstatus.element = "กลุ่มป่วยระดับ 3"
                    Sickadvice.element = "- เน้นกิจกรรม 3อ (อาหาร ออกกำลังกาย อารมณ์)\n" +
                            "- ลดเลิก บุหรี่ และเครื่องดื่มแอลกอฮอล์\n" +
                            "- วัดความดันโลหิตทุกเดือน ตรวจวัดเบาหวาน ทุก  1-3 เดือน\n" +
                            "- รับประทานยาต่อเนื่อง\n" +
                            "- ลดการบริโภคน้ำตาลและอาหารมันเค็ม\n" +
                            "- ป้องกันภาวะ แทรกซ้อน เช่น ตรวจตา เท้า ปัสาวะอย่างน้อยปีละ 1 ครั้ง\n" +
                            "- พบแพทย์ตามนัด หรือเมื่อมีอาการผิดปกติ\n" +
                            "- ได้รับการเยี่ยมบ้าน\n"

                    // This is the last output this method writes; the Ref holders keep these
                    // values until the next click or other code changes them.
                    SumGroup.element = "กลุ่มป่วยเบาหวานและความดันโลหิตสูง"

                }

            }

        }


    }


}
