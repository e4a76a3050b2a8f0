/*
 * Builds a readable summary of a screening questionnaire's saved answers and shows it in a dialog
 * when the attached view is tapped. The listener is given the host activity and two sets of shared
 * Ref.ObjectRef<String> boxes: one box per question holding comma-separated option codes, and one
 * box per question that it fills with display text. On each click it clears the output boxes,
 * splits each code string on commas, and appends a fixed label for every code it recognises. It
 * then joins the question headings and those outputs into one message for an AlertDialog. Because
 * the output boxes are shared references, any other code that holds the same boxes can read the
 * rebuilt text after a click.
 */
package com.example.user.screenriskpingpong7color

import android.support.v7.app.AlertDialog
import android.view.View

/**
 * Each Ref.ObjectRef is a mutable box whose element field is read and written in place, so answers
 * stored into the input boxes after this listener is built are still seen at click time.
 */
class ResultRiskSummaryClickListener(activity: resultScreenRiskActivity,
                                     showAllQusetionnaire11: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showAllQusetionnaire12: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showAllQusetionnaire2: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showAllQusetionnaire3: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showAllQusetionnaire4: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showAllQusetionnaire5: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showAllQusetionnaire6: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showAllQusetionnaire7: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir11: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir12: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir2: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir3: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir4: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir5: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir6: kotlin.jvm.internal.Ref.ObjectRef<String>,
                                     showQuestionnaoir7: kotlin.jvm.internal.Ref.ObjectRef<String>) : View.OnClickListener{
    // The activity is the Context handed to the dialog builder, so the summary dialog opens over
    // that screen.
    val activity = activity
    // Output boxes, one for each section (1.1, 1.2 and 2 to 7); onClick overwrites their contents
    // on every tap.
    val showAllQusetionnaire11 = showAllQusetionnaire11
    val showAllQusetionnaire12 = showAllQusetionnaire12
    val showAllQusetionnaire2  = showAllQusetionnaire2
    val showAllQusetionnaire3  = showAllQusetionnaire3
    val showAllQusetionnaire4  = showAllQusetionnaire4
    val showAllQusetionnaire5  = showAllQusetionnaire5
    val showAllQusetionnaire6  = showAllQusetionnaire6
    val showAllQusetionnaire7  = showAllQusetionnaire7
    // Input boxes with matching suffixes, each expected to hold option numbers joined by commas,
    // such as "2,5". This class only reads them.
    val showQuestionnaoir11  = showQuestionnaoir11
    val showQuestionnaoir12  = showQuestionnaoir12
    val showQuestionnaoir2  = showQuestionnaoir2
    val showQuestionnaoir3  = showQuestionnaoir3
    val showQuestionnaoir4  = showQuestionnaoir4
    val showQuestionnaoir5  = showQuestionnaoir5
    val showQuestionnaoir6  = showQuestionnaoir6
    val showQuestionnaoir7  = showQuestionnaoir7
    // Runs the full parse-and-format pass on every tap, so repeated taps rebuild the summary from
    // the current answers instead of adding to the previous text.
    override fun onClick(v: View?) {
        // Clearing first stops a second tap from repeating lines. A question whose codes match no
        // option is left as an empty section under its heading.
        showAllQusetionnaire11.element = ""
        showAllQusetionnaire12.element = ""
        showAllQusetionnaire2.element = ""
        showAllQusetionnaire3.element = ""
        showAllQusetionnaire4.element = ""
        showAllQusetionnaire5.element = ""
        showAllQusetionnaire6.element = ""
        showAllQusetionnaire7.element = ""

        // Answers are stored as comma-separated option numbers; turn each into its readable line
        for (item in showQuestionnaoir11.element.split(",")) {
            // Each token is compared as an exact string, so " 3" with a space, "03" or "9" matches
            // no branch and is skipped. An empty input splits into a single "" token, which also
            // matches nothing.
            if(item == "1")
                showAllQusetionnaire11.element = "        1. เบาหวาน\n"
            else if(item == "2")
                showAllQusetionnaire11.element = showAllQusetionnaire11.element + "        2. ความดันโลหิต\n"
            else if(item == "3")
                showAllQusetionnaire11.element = showAllQusetionnaire11.element + "        3. โรคเกาท์\n"
            else if(item == "4")
                showAllQusetionnaire11.element = showAllQusetionnaire11.element + "        4. ไตวายเรื้อรัง\n"
            else if(item == "5")
                showAllQusetionnaire11.element = showAllQusetionnaire11.element + "        5. กล้ามเนื้อหัวใจตาย\n"
            else if(item == "6")
                showAllQusetionnaire11.element = showAllQusetionnaire11.element + "        6. เส้นเลือดสมอง\n"
            else if(item == "7")
                showAllQusetionnaire11.element = showAllQusetionnaire11.element + "        7. ถุงลมโป่งพอง\n"
            else if(item == "8")
                showAllQusetionnaire11.element = showAllQusetionnaire11.element + "        8. ไม่ทราบ\n"
        }

        // Question 1.2 shares the eight labels of 1.1 and its eight-space indent, which nests
        // these lines under the 1.2 subheading in the message.
        for (item in showQuestionnaoir12.element.split(",")) {
            if(item == "1")
                showAllQusetionnaire12.element = "        1. เบาหวาน\n"
            else if(item == "2")
                showAllQusetionnaire12.element = showAllQusetionnaire12.element + "        2. ความดันโลหิต\n"
            else if(item == "3")
                showAllQusetionnaire12.element = showAllQusetionnaire12.element + "        3. โรคเกาท์\n"
            else if(item == "4")
                showAllQusetionnaire12.element = showAllQusetionnaire12.element + "        4. ไตวายเรื้อรัง\n"
            else if(item == "5")
                showAllQusetionnaire12.element = showAllQusetionnaire12.element + "        5. กล้ามเนื้อหัวใจตาย\n"
            else if(item == "6")
                showAllQusetionnaire12.element = showAllQusetionnaire12.element + "        6. เส้นเลือดสมอง\n"
            else if(item == "7")
                showAllQusetionnaire12.element = showAllQusetionnaire12.element + "        7. ถุงลมโป่งพอง\n"
            else if(item == "8")
                showAllQusetionnaire12.element = showAllQusetionnaire12.element + "        8. ไม่ทราบ\n"
        }

        for (item in showQuestionnaoir2.element.split(",")) {
            if(item == "1")
                showAllQusetionnaire2.element = "    1. โรคเบาหวาน\n"
            else if(item == "2")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    2. โรคความดันโลหิตสูง\n"
            else if(item == "3")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    3. โรคตับ\n"
            else if(item == "4")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    4. โรคอัมพาต\n"
            else if(item == "5")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    5. โรคหัวใจ\n"
            else if(item == "6")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    6. ไขมันในเลือดผิดปกติ\n"
            else if(item == "7")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    7. แผลที่เท้า/ตัดขา\n"
            else if(item == "8")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    8. คลอดบุตรน้ำหนักเกิน 4 กิโลกรัมฟ\n"
            else if(item == "9")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    9. ดื่มน้ำบ่อยและมาก\n"
            else if(item == "10")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    10. ปัสสาวะกลางคืน 3 ครั้งขึ้นไป\n"
            else if(item == "11")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    11. กินจุแต่ผอมลง\n"
            else if(item == "12")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    12. น้ำหนักลด/อ่อนเพลีย\n"
            else if(item == "13")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    13. เป็นแผลริมฝีปากบ่อยมากและหายยาก\n"
            else if(item == "14")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    14. คันตามผิวหนังและอวัยวะสืบพันธุ์\n"
            else if(item == "15")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    15. ตาหล่ามัว ต้องเปลี่ยนแว่นบ่อย\n"
            else if(item == "16")
                showAllQusetionnaire2.element = showAllQusetionnaire2.element + "    16. ชาปลายมือปลายเท้าโดยไม่ทราบสาเหตุ\n"
        }

        // Questions 3, 4 and 5 each know three codes. A stored value of "2" produces only the
        // second label, indented four spaces like every section except question 1.
        for (item in showQuestionnaoir3.element.split(",")) {
            if(item == "1")
                showAllQusetionnaire3.element = "    1. รับการรักษาอยู่/ปฏิบัติตามที่แพทย์แนะนำ\n"
            else if(item == "2")
                showAllQusetionnaire3.element = showAllQusetionnaire3.element + "    2. รับการรักษา แต่ไม่สม่ำเสมอ\n"
            else if(item == "3")
                showAllQusetionnaire3.element = showAllQusetionnaire3.element + "    3. เคยรักษา ขณะนี้ไม่รักษา/หายากินเอง\n"
        }

        // The same three-code pattern as question 3, with its own labels, written into the
        // question 4 output box.
        for (item in showQuestionnaoir4.element.split(",")) {
            if(item == "1")
                showAllQusetionnaire4.element = "    1. สูบ\n"
            else if(item == "2")
                showAllQusetionnaire4.element = showAllQusetionnaire4.element + "    2. ไม่สูบ\n"
            else if(item == "3")
                showAllQusetionnaire4.element = showAllQusetionnaire4.element + "    3. เคยสูบแต่เลิกแล้ว\n"
        }

        // The same three-code pattern again, for question 5.
        for (item in showQuestionnaoir5.element.split(",")) {
            if(item == "1")
                showAllQusetionnaire5.element = "    1. ดื่ม\n"
            else if(item == "2")
                showAllQusetionnaire5.element = showAllQusetionnaire5.element + "    2. ไม่ดื่ม\n"
            else if(item == "3")
                showAllQusetionnaire5.element = showAllQusetionnaire5.element + "    3. เคยดื่มแต่เลิกแล้ว\n"
        }

        // Question 6 knows five codes. For example, "3" yields the single third label line.
        for (item in showQuestionnaoir6.element.split(",")) {
            if(item == "1")
                showAllQusetionnaire6.element = "    1. ไม่ออกกำลังกายเลย\n"
            else if(item == "2")
                showAllQusetionnaire6.element = showAllQusetionnaire6.element + "    2. ออกกำลังกาย (น้อยกว่าสัปดาห์ละ 3 ครั้ง)\n"
            else if(item == "3")
                showAllQusetionnaire6.element = showAllQusetionnaire6.element + "    3. ออกกำลังกาย (สัปดาห์ละ 3 ครั้ง ครั้งละ 30 นาที)\n"
            else if(item == "4")
                showAllQusetionnaire6.element = showAllQusetionnaire6.element + "    4. ออกกำลังกาย (มากกว่า 3 ครั้ง/สัปดาห์/30 นาที)\n"
            else if(item == "5")
                showAllQusetionnaire6.element = showAllQusetionnaire6.element + "    5. ออกกำลังกาย (ทุกวัน ครั้งละ 30 นาที)\n"
        }

        // Question 7 knows four codes. With "2,3" the section holds the second and third labels on
        // separate lines.
        for (item in showQuestionnaoir7.element.split(",")) {
            if(item == "1")
                showAllQusetionnaire7.element = "    1. หวาน\n"
            else if(item == "2")
                showAllQusetionnaire7.element = showAllQusetionnaire7.element + "    2. เค็ม\n"
            else if(item == "3")
                showAllQusetionnaire7.element = showAllQusetionnaire7.element + "    3. มัน\n"
            else if(item == "4")
                showAllQusetionnaire7.element = showAllQusetionnaire7.element + "    4. ไม่ชอบทุกข้อ\n"
        }

        // Every answer line already ends in "\n", and each later heading starts with another "\n",
        // so a blank line separates the sections. For an empty section, its heading is followed
        // directly by the blank line before the next heading.
        val stringMessage = "1. ข้อมูลครอบครัว\n" +
                "    1.1 บิดา/มารดา ของท่านมีประวัติเจ็บป่วยด้วยโรคใดบ้าง?\n" +
                showAllQusetionnaire11.element +
                "\n    1.2 พี่น้อง ของท่านมีประวัติเจ็บป่วยด้วยโรคใดบ้าง?\n" +
                showAllQusetionnaire12.element +
                "\n2. ท่านมีประวัติเจ็บป่วย หรือต้องพบแพทย์ด้วยโรคหรืออาการใดบ้าง?\n" +
                showAllQusetionnaire2.element +
                "\n3. กรณีที่ท่านมีประวัติเจ็บป่วย (ตามข้อ 2.) ท่านปฏิบัตตนอย่างไร?\n" +
                showAllQusetionnaire3.element +
                "\n4. ท่านสูบบุหรี่หรือไม่?\n" +
                showAllQusetionnaire4.element +
                "\n5. ท่านเคยดื่มเครื่องดื่มแอลกดฮอร์หรือไม่?\n" +
                showAllQusetionnaire5.element +
                "\n6. ท่านออกกำลังกาย หรือเล่นกีฬาหรือไม่?\n" +
                showAllQusetionnaire6.element +
                "\n7. ท่านชอบอาหารรสชาติใด?\n" +
                showAllQusetionnaire7.element + "\n"

        // This is the support-library AlertDialog, built against the activity passed in at
        // construction.
        val aad = AlertDialog.Builder(this.activity)

        aad.setTitle("แบบคัดกรองความเสี่ยง")
        // The message is the single plain string built above, so its newlines and leading spaces
        // provide all of the layout.
        aad.setMessage(stringMessage)

        // The only button closes the summary. Its handling is delegated to DialogOkListener
        // rather than done here.
        aad.setPositiveButton("ปิด", DialogOkListener)
        // show() creates and displays the dialog in one call. No reference to it is kept here, so
        // it is closed through its button or by the platform's normal dismissal.
        aad.show()
    }

}
