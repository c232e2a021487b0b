package app.chart

import a.c.a.a.c.h
import a.c.a.a.d.g
import a.c.a.a.d.i
import a.c.a.a.d.j
import a.c.a.a.d.k
import a.c.a.a.j.f

import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.charts.LineChart
import com.telvenor.marketanalyst.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ChartRangeHelper {
    /**
     * Only CandleStickChart and LineChart get styled; any other chart is left untouched.
     */
    fun <T : g<out a.c.a.a.g.b.d_2<out i>>> applyChartStyle(
        values: List<i>,
        chart: a.c.a.a.b.b_2<T>,
        range: String
    ) {
        val xAxisPosition = h.a_2.BOTTOM

        when (chart) {
            is CandleStickChart -> {
                // The unchecked cast only satisfies the compiler; nothing here checks the entries
                // against this data set.
                @Suppress("UNCHECKED_CAST")
                val candleDataSet = a.c.a.a.d.e(values as MutableList<Nothing>, null).apply {
                    o0(Color.rgb(80, 80, 80))
                    F = Color.LTGRAY
                    x = f.d(0.8f)
                    E = Color.RED
                    B = Paint.Style.FILL
                    D = Color.GREEN
                    A = Paint.Style.FILL
                    C = Color.LTGRAY
                    j = false
                }

                // One label per entry in entry order, so label n belongs to entry n.
                val xLabels = gDateLabels(values, range)
                chart.xAxis.apply {
                    e_3 = Color.WHITE
                    C = xAxisPosition
                    f_3 = a.c.a.a.e.d_2(xLabels.toTypedArray())
                }

                chart.axisRight.e_3 = Color.WHITE
                chart.axisLeft.a_4 = false
                chart.legend.a_4 = false

                val data = a.c.a.a.d.d_2(candleDataSet).apply {
                    h(false)
                }

                chart.setBackgroundColor(ContextCompat.getColor(chart.context, R.color.chart_bg))
                chart.description.a_4 = false
                chart.data = data
                // Redraw so the new data and axis settings show.
                chart.invalidate()
            }

            is LineChart -> {
                val lineDataSet = k(values, null).apply {
                    H = false
                    o0(ContextCompat.getColor(chart.context, R.color.chart_data_set))
                    z = a.c.a.a.j.f.d(2f)
                }

                val xLabels = gDateLabels(values, range)
                chart.xAxis.apply {
                    e_3 = Color.WHITE
                    C = xAxisPosition
                    f_3 = a.c.a.a.e.d_2(xLabels.toTypedArray())
                }

                chart.axisRight.e_3 = Color.WHITE
                chart.axisLeft.a_4 = false
                chart.legend.a_4 = false

                val data = j(lineDataSet).apply {
                    h(false)
                }

                chart.setBackgroundColor(ContextCompat.getColor(chart.context, R.color.chart_bg))
                chart.description.a_4 = false
                chart.data = data
                chart.invalidate()
            }
        }
    }

    /**
     * Any range other than the five listed codes, including an empty one, falls back to year-only
     * labels.
     */
    fun gDateLabels(values: List<i>, range: String): List<String> {
        val xAxisDateFormat = when (range) {
            "1d" -> "HH:mm"
            "1w", "1m" -> "MMM dd"
            "6m", "1y" -> "MMM yyyy"
            else -> "yyyy"
        }

        val timestamp = values.map { it.d.toString() }

        // entry data holds a Unix timestamp in seconds
        val xLabels = timestamp.map {
            // Seconds become milliseconds, e.g. 90 becomes 90000; the device locale and default
            // time zone shape the text.
            SimpleDateFormat(xAxisDateFormat, Locale.getDefault())
                .format(Date(it.toLong() * 1000))
        }
        return xLabels
    }
}
