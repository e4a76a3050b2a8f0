/*
 * Shows a bar chart of five fixed counts, one bar per numbered attempt, on a whole-number scale
 * from 0 to 7, and offers a back button. onCreate loads the data from getBarData before it sets up
 * the axes, labels, legend and animation. The extras "vhvid", "status" and "patientid" that open
 * this screen are kept only to be sent on again when the back button opens detailPatientActivity.
 * No data comes from outside: every bar height is written into getBarData.
 */
package com.example.user.screenriskpingpong7color

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

class graph_twoActivity : AppCompatActivity() {
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graph_two)

        // extras!! throws if the screen was opened with no extras. A missing string key yields
        // null, and a missing "status" yields 0.
        val extras = intent.extras
        val id = extras!!.getString("vhvid")
        val status = extras!!.getInt("status")
        val patientId = extras!!.getString("patientid")
        val barChart = findViewById<BarChart>(com.belneza.screenpingpong7color.R.id.bar_chart)
        // BarData wraps the list from getBarData, which holds a single data set.
        val barDataSet = BarData(getBarData())
        barChart.setData(barDataSet)

        val axisLeft = barChart.axisLeft
        axisLeft.axisMinimum = 0f;
        axisLeft.axisMaximum = 7f;
        axisLeft.labelCount = 7;
        axisLeft.setDrawTopYLabelEntry(true)
        // Left-axis labels are cut to whole numbers, so a tick at 3.5 would read "3".
        axisLeft.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return ""+value.toInt() ;
            }
        }

        val axisRight = barChart.getAxisRight()
        // The right axis is kept but hidden, so only the left scale shows.
        axisRight.setDrawLabels(false)
        axisRight.setDrawGridLines(false)
        axisRight.setDrawZeroLine(false)
        axisRight.setDrawTopYLabelEntry(true)


        // แกน X
        val axisValue = arrayOf(
                "ครั้งที่ 1",
                "ครั้งที่ 2",
                "ครั้งที่ 3",
                "ครั้งที่ 4",
                "ครั้งที่ 5"
        )
        val xAxis = barChart.getXAxis()
        // The label for each bar is found by using its x value as an index into axisValue, so the
        // bar at x = 2 reads "ครั้งที่ 3".
        xAxis.setValueFormatter(IndexAxisValueFormatter(axisValue));
        xAxis.setLabelCount(3)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawLabels(true)
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)

        barChart.setDrawValueAboveBar(true)                                  //ค่าอยู่เหนือ bar


        barChart.getDescription().setEnabled(false);                        //ชื่อ chart
        barChart.setClickable(false)
        val legend = barChart.getLegend()
        legend.setEnabled(false)  //ปิด legend
        barChart.setScaleEnabled(false)

        // The bars grow up from zero over 1200 ms at a steady rate.
        barChart.animateY(1200, Easing.EasingOption.Linear)
        val buttonGrahpOne = findViewById<Button>(com.belneza.screenpingpong7color.R.id.backGTwobutton)
        buttonGrahpOne.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This opens a new detailPatientActivity instead of finishing this one, and passes
                // back the three extras exactly as they arrived, nulls included.
                val intent = Intent(this@graph_twoActivity, detailPatientActivity::class.java)
                intent.putExtra("vhvid", id)
                intent.putExtra("status", status)
                intent.putExtra("patientid", patientId)
                startActivity(intent)
            }
        });

    }



    /**
     * Builds the chart's only data set from five fixed entries. Values above the bars print as
     * whole numbers, and highlighting is off to match the chart being set not clickable.
     */
    private fun getBarData(): ArrayList<IBarDataSet> {
        val entries = ArrayList<BarEntry>()
        // Bar heights stay within the 0 to 7 axis range set in onCreate. A value above 7 would not
        // fit under the fixed maximum. Bar k stands at x = k, the index of its label.
        entries.add(BarEntry(0f, 2f))
        entries.add(BarEntry(1f, 3f))
        entries.add(BarEntry(2f, 5f))
        entries.add(BarEntry(3f, 4f))
        entries.add(BarEntry(4f, 2f))

        val barDataSet = BarDataSet(entries, "bar")

        barDataSet.valueFormatter = object : IValueFormatter {
            override fun getFormattedValue(
                    value: Float, entry: Entry?,
                    dataSetIndex: Int, viewPortHandler: ViewPortHandler?
            ): String {
                return "" + value.toInt()
            }
        }

        barDataSet.setHighlightEnabled(false)
        val dataSetBar = ArrayList<IBarDataSet>()
        dataSetBar.add(barDataSet)

        return dataSetBar
    }

}
