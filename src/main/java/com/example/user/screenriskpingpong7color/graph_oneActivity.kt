/*
 * Shows one patient's stored health readings as two line charts: one for the fpg values, and one
 * that overlays the sumdbp and sumsbp values. onCreate reads the patient id from the launching
 * intent, points databaseRef at that patient's node under HealthInfo, and registers two
 * ValueEventListeners on it through listeners. Whenever a listener gets a snapshot, it rebuilds
 * its reading lists from the node's children and copies at most the first twelve readings into
 * fixed slots. It then replaces its chart's data and its red reference lines. The back button
 * opens one of two detail screens, chosen by the status extra, and passes the ids along.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import kotlinx.android.synthetic.main.activity_graph_one.*

class graph_oneActivity : AppCompatActivity() {

    // Assigned in onCreate before either listener is registered, and both listeners watch this
    // same node.
    lateinit var databaseRef : DatabaseReference
    // Holds the fpg value of every child, as strings. The first listener refills it on each
    // snapshot. It is a field, so it outlives a single callback, which is why the listener clears
    // it first. Without the clear, a second snapshot would append to the old readings, and the
    // first twelve slots would go on showing the old ones.
    var graphfpg: MutableList<String> = ArrayList()
    // The second listener refills this with each child's sumsbp string, after it has filled
    // graphsumdpb from the same snapshot.
    var graphsumsbp: MutableList<String> = ArrayList()
    // The second listener refills this with each child's sumdbp string, and reads it by index to
    // fill the green line.
    var graphsumdpb: MutableList<String> = ArrayList()
    var graphfpgSS: MutableList<String> = ArrayList()
    var graphfpgSSSS: MutableList<String> = ArrayList()
    // Both chart listeners are added through this object together with databaseRef. It is built
    // from the activity's lifecycle when the activity is constructed.
    val listeners = ValueListeners(lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graph_one)

        //ไว้อ้างid ของ vhv และ รับจาก intent มาส่งต่อ
        var id = intent.extras.getString("vhvid")
        // getInt gives 0 when the key is absent, so a launch without "status" takes the status 0
        // branch of the back button. intent.extras itself must be non-null for all three of these
        // reads.
        var status = intent.extras.getInt("status")
        // Needed to build the database path, and passed back when returning to either detail
        // screen.
        var patientid = intent.extras.getString("patientid")

        // Loop counters for the SBP, DBP and FPG readings. They live in onCreate and the listeners
        // capture them; each listener sets its own back to 0 before it counts.
        var m = 0
        // n counts dbp children and m counts sbp children. Both are filled from the same snapshot
        // in the second listener, so they always end a call with the same value.
        var n = 0
        var b = 0

        // Number of fpg slots to fill, capped at 12. The second listener also writes this variable
        // for its sbp count. Each callback assigns it before reading it, so the two uses never mix
        // within one call.
        var count = 0
        // Number of dbp slots to fill, capped at 12. Only the second listener uses it.
        var countDBP = 0


        // Builds the path HealthInfo/<patientid>. Each direct child of this node is read as one
        // record that holds fpg, sumsbp and sumdbp.
        databaseRef = FirebaseDatabase.getInstance().reference.child("HealthInfo").child(patientid)

        //----------------------------------------------------------------------------------------
        //กราฟน้ำตาลในเลือด
        listeners.add(databaseRef, object : ValueEventListener {
            // Firebase calls this once with the current data and again after every change under
            // the node while the screen shows. The call comes on the main thread, so the chart
            // views can be set here directly.
            override fun onDataChange(snapshot: DataSnapshot) {
                // The snapshot always holds the whole node, so the list is rebuilt from nothing
                // instead of being patched.
                graphfpg.clear()
                b = 0
                // Visits the children in the order the snapshot yields them. That order becomes
                // the left-to-right order of the points on the chart.
                for(h in snapshot.children){

                    // The !! requires each child to map to a HealthInfo. fpg is stored as a string
                    // and only becomes a number later, through toFloat.
                    val value = h.getValue(HealthInfo::class.java)
                    graphfpg.add(value!!.fpg)
                    // b ends at the full number of children, even when there are more than twelve;
                    // the cap is applied on the next line.
                    b = b + 1
                }
                //จำนวน file ในระบบ, at most the twelve slots
                count = minOf(b, 12)
                // Logs the capped value, so a node with 15 children logs 12.
                Log.w("#","Value is count count count: "+count)

                // Twelve fixed slots, one for each chart point from x=1 to x=12. A slot without a
                // reading stays 0 and is still drawn as a point at height 0.
                var fpg1: Float = 0F
                var fpg2: Float = 0F
                var fpg3: Float = 0F
                var fpg4: Float = 0F
                var fpg5: Float = 0F
                var fpg6: Float = 0F
                var fpg7: Float = 0F
                var fpg8: Float = 0F
                var fpg9: Float = 0F
                var fpg10: Float = 0F
                var fpg11: Float = 0F
                var fpg12: Float = 0F

                // Only counts 1 to 12 fill slots, and each branch copies the first count readings
                // in order. With 0 readings no branch matches and every slot stays 0; with more
                // than 12 the first 12 are shown. For example, 3 readings "90", "110" and "95" give fpg1=90, fpg2=110,
                // fpg3=95, and fpg4 to fpg12 stay 0.
                when(count){
                    // Each branch runs toFloat on the stored string, so a reading that is not a
                    // valid number makes onDataChange throw before the chart is updated.
                    1 -> {
                        fpg1 = graphfpg[0].toFloat()
                    }
                    2 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                    }
                    3 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                    }
                    4 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                    }
                    5 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                    }
                    6 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                        fpg6 = graphfpg[5].toFloat()
                    }
                    7 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                        fpg6 = graphfpg[5].toFloat()
                        fpg7 = graphfpg[6].toFloat()
                    }
                    8 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                        fpg6 = graphfpg[5].toFloat()
                        fpg7 = graphfpg[6].toFloat()
                        fpg8 = graphfpg[7].toFloat()
                    }
                    9 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                        fpg6 = graphfpg[5].toFloat()
                        fpg7 = graphfpg[6].toFloat()
                        fpg8 = graphfpg[7].toFloat()
                        fpg9 = graphfpg[8].toFloat()
                    }
                    10 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                        fpg6 = graphfpg[5].toFloat()
                        fpg7 = graphfpg[6].toFloat()
                        fpg8 = graphfpg[7].toFloat()
                        fpg9 = graphfpg[8].toFloat()
                        fpg10 = graphfpg[9].toFloat()
                    }
                    11 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                        fpg6 = graphfpg[5].toFloat()
                        fpg7 = graphfpg[6].toFloat()
                        fpg8 = graphfpg[7].toFloat()
                        fpg9 = graphfpg[8].toFloat()
                        fpg10 = graphfpg[9].toFloat()
                        fpg11 = graphfpg[10].toFloat()
                    }
                    12 -> {
                        fpg1 = graphfpg[0].toFloat()
                        fpg2 = graphfpg[1].toFloat()
                        fpg3 = graphfpg[2].toFloat()
                        fpg4 = graphfpg[3].toFloat()
                        fpg5 = graphfpg[4].toFloat()
                        fpg6 = graphfpg[5].toFloat()
                        fpg7 = graphfpg[6].toFloat()
                        fpg8 = graphfpg[7].toFloat()
                        fpg9 = graphfpg[8].toFloat()
                        fpg10 = graphfpg[9].toFloat()
                        fpg11 = graphfpg[10].toFloat()
                        fpg12 = graphfpg[11].toFloat()
                    }
                }

                // Always builds thirteen points: a fixed (0, 0) at x=0, then slot k at x=k. With
                // two readings, 90 and 110, the line goes 0, 90, 110 and then drops to 0 for x=3
                // through 12.
                val yValues = ArrayList<Entry>()

                // The third Entry argument is the entry's attached data object. Here it carries
                // the point's x position as text.
                yValues.add(Entry(0.toFloat(),0.toFloat(),"0"))
                yValues.add(Entry(1.toFloat(),fpg1,"1"))
                yValues.add(Entry(2.toFloat(),fpg2,"2"))
                yValues.add(Entry(3.toFloat(),fpg3,"3"))
                yValues.add(Entry(4.toFloat(),fpg4,"4"))
                yValues.add(Entry(5.toFloat(),fpg5,"5"))
                yValues.add(Entry(6.toFloat(),fpg6,"6"))
                yValues.add(Entry(7.toFloat(),fpg7,"7"))
                yValues.add(Entry(8.toFloat(),fpg8,"8"))
                yValues.add(Entry(9.toFloat(),fpg9,"9"))
                yValues.add(Entry(10.toFloat(),fpg10,"10"))
                yValues.add(Entry(11.toFloat(),fpg11,"11"))
                yValues.add(Entry(12.toFloat(),fpg12,"12"))

                // The label string is never displayed, because the legend is turned off further
                // down.
                val set1 = LineDataSet(yValues,"DataSet 1")

                //สีของเส้น
                set1.setColor(Color.GRAY)
                // Draws a grey line with small solid blue dots, prints each point's value in
                // 10-point text beside it, and leaves the area under the line unfilled.
                set1.setCircleColor(Color.BLUE)
                set1.setLineWidth(1f)
                set1.setCircleRadius(2f)
                set1.setDrawCircleHole(false)
                set1.setValueTextSize(10f)
                set1.setDrawFilled(false)
                // This chart has only one data set, so LineData wraps a one-element list.
                val dataSets = ArrayList<ILineDataSet>()
                dataSets.add(set1)
                val data = LineData(dataSets)
                //เส้นประเมินความเสี่ยง
                val ll1 = LimitLine(100f,"กลุ่มเสี่ยง")
                // The limit line sits at y = 100 on the right axis, and it and its Thai label are
                // drawn in red.
                ll1.lineColor = Color.RED
                ll1.lineWidth = 1f
                ll1.textColor = Color.RED
                ll1.textSize = 10f

                // Assigning data replaces the previous thirteen points instead of adding to them,
                // so each snapshot fully redraws the line.
                lineChart.data = data
                // Hides the description text and the legend, and allows pinch zoom on both axes
                // together.
                lineChart.description.isEnabled = false
                lineChart.legend.isEnabled = false
                lineChart.setPinchZoom(true)
                // Dash pattern of 2 px on and 10 px off with phase 0, applied to the grid lines of
                // the x axis and both y axes.
                lineChart.xAxis.enableGridDashedLine(2f,10f,0f)
                lineChart.axisRight.enableGridDashedLine(2f,10f,0f)
                lineChart.axisLeft.enableGridDashedLine(2f,10f,0f)

                // Cleared before adding because onDataChange runs again on every change. Without
                // this, each update would stack another copy of the 100 line.
                lineChart.axisRight.removeAllLimitLines()
                lineChart.axisRight.addLimitLine(ll1)

                // Requests eleven labels for the thirteen x positions from 0 to 12, so not every
                // point is guaranteed its own label.
                lineChart.xAxis.labelCount = 11

                // Moves the x labels below the plot. There is no explicit redraw call after these
                // settings.
                lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM


            }
            // Errors are ignored, and the chart keeps whatever it last showed, or stays empty if
            // no data has arrived yet.
            override fun onCancelled(error: DatabaseError) {

            }

        })
        //--------------------------------------------------------------------------------------------------------

        listeners.add(databaseRef, object : ValueEventListener {
            // Draws the second chart from one snapshot. It walks the children twice, first for
            // sumdbp and then for sumsbp, and puts both lines on lineDBP.
            override fun onDataChange(snapshot: DataSnapshot) {
                // Cleared for the same reason as graphfpg: the field outlives the callback and
                // would otherwise keep growing.
                graphsumdpb.clear()
                n = 0
                for(h in snapshot.children){

                    val value = h.getValue(HealthInfo::class.java)
                    graphsumdpb.add(value!!.sumdbp)
                    // The !! here means any child that does not map to a HealthInfo stops the
                    // whole callback, including the sbp line.
                    n = n + 1
                }

                // For example, 20 children give countDBP = 12, and only the first twelve dbp
                // readings are plotted.
                countDBP = minOf(n, 12)

                // Uses the same twelve-slot layout as the fpg chart, and unfilled slots plot at 0.
                var dbp1: Float = 0F
                var dbp2: Float = 0F
                var dbp3: Float = 0F
                var dbp4: Float = 0F
                var dbp5: Float = 0F
                var dbp6: Float = 0F
                var dbp7: Float = 0F
                var dbp8: Float = 0F
                var dbp9: Float = 0F
                var dbp10: Float = 0F
                var dbp11: Float = 0F
                var dbp12: Float = 0F

                // Same rule as the FPG chart: counts 1 to 12 fill that many slots in order, and
                // a count of 0 leaves all twelve at 0.
                when(countDBP){
                    1 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                    }
                    2 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                    }
                    3 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                    }
                    4 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                    }
                    5 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                    }
                    6 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                        dbp6 = graphsumdpb[5].toFloat()
                    }
                    7 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                        dbp6 = graphsumdpb[5].toFloat()
                        dbp7 = graphsumdpb[6].toFloat()
                    }
                    8 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                        dbp6 = graphsumdpb[5].toFloat()
                        dbp7 = graphsumdpb[6].toFloat()
                        dbp8 = graphsumdpb[7].toFloat()
                    }
                    9 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                        dbp6 = graphsumdpb[5].toFloat()
                        dbp7 = graphsumdpb[6].toFloat()
                        dbp8 = graphsumdpb[7].toFloat()
                        dbp9 = graphsumdpb[8].toFloat()
                    }
                    10 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                        dbp6 = graphsumdpb[5].toFloat()
                        dbp7 = graphsumdpb[6].toFloat()
                        dbp8 = graphsumdpb[7].toFloat()
                        dbp9 = graphsumdpb[8].toFloat()
                        dbp10 = graphsumdpb[9].toFloat()
                    }
                    11 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                        dbp6 = graphsumdpb[5].toFloat()
                        dbp7 = graphsumdpb[6].toFloat()
                        dbp8 = graphsumdpb[7].toFloat()
                        dbp9 = graphsumdpb[8].toFloat()
                        dbp10 = graphsumdpb[9].toFloat()
                        dbp11 = graphsumdpb[10].toFloat()
                    }
                    12 -> {
                        dbp1 = graphsumdpb[0].toFloat()
                        dbp2 = graphsumdpb[1].toFloat()
                        dbp3 = graphsumdpb[2].toFloat()
                        dbp4 = graphsumdpb[3].toFloat()
                        dbp5 = graphsumdpb[4].toFloat()
                        dbp6 = graphsumdpb[5].toFloat()
                        dbp7 = graphsumdpb[6].toFloat()
                        dbp8 = graphsumdpb[7].toFloat()
                        dbp9 = graphsumdpb[8].toFloat()
                        dbp10 = graphsumdpb[9].toFloat()
                        dbp11 = graphsumdpb[10].toFloat()
                        dbp12 = graphsumdpb[11].toFloat()
                    }
                }

                // Same thirteen-point shape as the fpg line: (0, 0) first, then dbp1 to dbp12 at
                // x=1 to 12.
                val yValues3 = ArrayList<Entry>()
                yValues3.add(Entry(0.toFloat(),0.toFloat(),"0"))
                yValues3.add(Entry(1.toFloat(),dbp1,"1"))
                yValues3.add(Entry(2.toFloat(),dbp2,"2"))
                yValues3.add(Entry(3.toFloat(),dbp3,"3"))
                yValues3.add(Entry(4.toFloat(),dbp4,"4"))
                yValues3.add(Entry(5.toFloat(),dbp5,"5"))
                yValues3.add(Entry(6.toFloat(),dbp6,"6"))
                yValues3.add(Entry(7.toFloat(),dbp7,"7"))
                yValues3.add(Entry(8.toFloat(),dbp8,"8"))
                yValues3.add(Entry(9.toFloat(),dbp9,"9"))
                yValues3.add(Entry(10.toFloat(),dbp10,"10"))
                yValues3.add(Entry(11.toFloat(),dbp11,"11"))
                yValues3.add(Entry(12.toFloat(),dbp12,"12"))

                // Built here but styled further down, in the same callback, before it is handed to
                // lineDBP through data1.
                val set3 = LineDataSet(yValues3,"DataSet 3")

                // Second pass over the same children, this time for sumsbp, so graphsumsbp ends
                // with the same length as graphsumdpb.
                graphsumsbp.clear()
                m = 0
                for(h in snapshot.children){
                    val value = h.getValue(HealthInfo::class.java)
                    graphsumsbp.add(value!!.sumsbp)
                    m = m + 1
                }

                // Reuses count, which the fpg listener also writes. Its earlier value is
                // overwritten here, and the fpg listener resets it again before its own when.
                count = minOf(m, 12)

                var sbp1: Float = 0F
                var sbp2: Float = 0F
                var sbp3: Float = 0F
                var sbp4: Float = 0F
                var sbp5: Float = 0F
                var sbp6: Float = 0F
                var sbp7: Float = 0F
                var sbp8: Float = 0F
                var sbp9: Float = 0F
                var sbp10: Float = 0F
                var sbp11: Float = 0F
                var sbp12: Float = 0F

                // Follows the same rule for sbp. For example, four readings "130", "125", "140"
                // and "118" fill sbp1 to sbp4 and leave sbp5 to sbp12 at 0. Zero readings match no
                // branch.
                when(count){
                    1 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                    }
                    2 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                    }
                    3 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                    }
                    4 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                    }
                    5 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                    }
                    6 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                        sbp6 = graphsumsbp[5].toFloat()
                    }
                    7 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                        sbp6 = graphsumsbp[5].toFloat()
                        sbp7 = graphsumsbp[6].toFloat()
                    }
                    8 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                        sbp6 = graphsumsbp[5].toFloat()
                        sbp7 = graphsumsbp[6].toFloat()
                        sbp8 = graphsumsbp[7].toFloat()
                    }
                    9 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                        sbp6 = graphsumsbp[5].toFloat()
                        sbp7 = graphsumsbp[6].toFloat()
                        sbp8 = graphsumsbp[7].toFloat()
                        sbp9 = graphsumsbp[8].toFloat()
                    }
                    10 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                        sbp6 = graphsumsbp[5].toFloat()
                        sbp7 = graphsumsbp[6].toFloat()
                        sbp8 = graphsumsbp[7].toFloat()
                        sbp9 = graphsumsbp[8].toFloat()
                        sbp10 = graphsumsbp[9].toFloat()
                    }
                    11 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                        sbp6 = graphsumsbp[5].toFloat()
                        sbp7 = graphsumsbp[6].toFloat()
                        sbp8 = graphsumsbp[7].toFloat()
                        sbp9 = graphsumsbp[8].toFloat()
                        sbp10 = graphsumsbp[9].toFloat()
                        sbp11 = graphsumsbp[10].toFloat()
                    }
                    12 -> {
                        sbp1 = graphsumsbp[0].toFloat()
                        sbp2 = graphsumsbp[1].toFloat()
                        sbp3 = graphsumsbp[2].toFloat()
                        sbp4 = graphsumsbp[3].toFloat()
                        sbp5 = graphsumsbp[4].toFloat()
                        sbp6 = graphsumsbp[5].toFloat()
                        sbp7 = graphsumsbp[6].toFloat()
                        sbp8 = graphsumsbp[7].toFloat()
                        sbp9 = graphsumsbp[8].toFloat()
                        sbp10 = graphsumsbp[9].toFloat()
                        sbp11 = graphsumsbp[10].toFloat()
                        sbp12 = graphsumsbp[11].toFloat()
                    }
                }

                // Point 1 carries the Thai label text as its data object, while every other point
                // carries its x position as text.
                val yValues2 = ArrayList<Entry>()
                yValues2.add(Entry(0.toFloat(),0.toFloat(),"0"))
                yValues2.add(Entry(1.toFloat(),sbp1,"ครั้งที่ 1"))
                yValues2.add(Entry(2.toFloat(),sbp2,"2"))
                yValues2.add(Entry(3.toFloat(),sbp3,"3"))
                yValues2.add(Entry(4.toFloat(),sbp4,"4"))
                yValues2.add(Entry(5.toFloat(),sbp5,"5"))
                yValues2.add(Entry(6.toFloat(),sbp6,"6"))
                yValues2.add(Entry(7.toFloat(),sbp7,"7"))
                yValues2.add(Entry(8.toFloat(),sbp8,"8"))
                yValues2.add(Entry(9.toFloat(),sbp9,"9"))
                yValues2.add(Entry(10.toFloat(),sbp10,"10"))
                yValues2.add(Entry(11.toFloat(),sbp11,"11"))
                yValues2.add(Entry(12.toFloat(),sbp12,"12"))

                val set2 = LineDataSet(yValues2,"DataSet 1")
                // set3 (dbp) is added before set2 (sbp), so the dbp line is drawn first and the
                // sbp line sits on top where they cross.
                val data1 = LineData(set3,set2)

                //เส้นกราฟ
                set2.setColor(Color.BLUE)
                // The sbp line is blue with solid blue dots of radius 3, a slightly larger radius
                // than the fpg chart uses.
                set2.setCircleColor(Color.BLUE)
                set2.setLineWidth(1f)
                set2.setCircleRadius(3f)
                set2.setDrawCircleHole(false)
                set2.setValueTextSize(10f)
                set2.setDrawFilled(false)
                //เส้นกราฟ2
                set3.setColor(Color.GREEN)
                // The dbp line matches the sbp line in width, dot size and text size, so the two
                // differ only by colour.
                set3.setCircleColor(Color.GREEN)
                set3.setLineWidth(1f)
                set3.setCircleRadius(3f)
                set3.setDrawCircleHole(false)
                set3.setValueTextSize(10f)
                set3.setDrawFilled(false)

                // Reference line at 120 for sbp, in red with its label.
                val ll1 = LimitLine(120f,"กลุ่มเสี่ยง-SBP")
                ll1.lineColor = Color.RED
                ll1.lineWidth = 1f
                ll1.textColor = Color.RED
                ll1.textSize = 10f


                // Reference line at 80 for dbp. Both lines go on the right axis of the same chart,
                // so the two series are judged against a shared scale.
                val ll2 = LimitLine(80f,"กลุ่มเสี่ยง-DBP")
                ll2.lineColor = Color.RED
                ll2.lineWidth = 1f
                ll2.textColor = Color.RED
                ll2.textSize = 10f



                // Both data sets replace whatever lineDBP showed before, on every callback.
                lineDBP.data = data1

                // Cleared first so that repeated callbacks keep exactly two limit lines, at 120
                // and 80.
                lineDBP.axisRight.removeAllLimitLines()
                lineDBP.axisRight.addLimitLine(ll1)
                lineDBP.axisRight.addLimitLine(ll2)

                lineDBP.description.isEnabled = false
                lineDBP.legend.isEnabled = false
                lineDBP.setPinchZoom(true)
                lineDBP.xAxis.enableGridDashedLine(2f,10f,0f)
                lineDBP.axisRight.enableGridDashedLine(2f,10f,0f)
                lineDBP.axisLeft.enableGridDashedLine(2f,10f,0f)

                // Same axis setup as the fpg chart: eleven x labels, dashed grids and the x axis
                // at the bottom.
                lineDBP.xAxis.labelCount = 11

                lineDBP.xAxis.position = XAxis.XAxisPosition.BOTTOM

            }

            // As with the fpg listener, a cancelled read leaves this chart unchanged.
            override fun onCancelled(error: DatabaseError) {

            }


        })

        // Picks the screen to return to from status. A status other than 0 or 1 makes the button
        // do nothing.
        backGOnebutton2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (status == 0) {
                    // Status 0 goes to PatientDetailPatient with vhvid, status and patientid
                    // exactly as they were received.
                    val intent = Intent(this@graph_oneActivity, PatientDetailPatient::class.java)
                    intent.putExtra("vhvid", id)
                    intent.putExtra("status", status)
                    intent.putExtra("patientid", patientid)
                    // This activity is not finished, so it stays on the back stack beneath the
                    // screen that was started.
                    startActivity(intent)

                }

                if (status == 1) {
                    // Status 1 goes to detailPatientActivity with status and patientid only. vhvid
                    // is not passed on this path.
                    val intent = Intent(this@graph_oneActivity, detailPatientActivity::class.java)
                    intent.putExtra("status", status)
                    intent.putExtra("patientid", patientid)
                    startActivity(intent)

                }

            }
        })

    }
}
