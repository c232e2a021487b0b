/*
 * Builds a styled candlestick or line data set from a list of entries, installs it on the given
 * chart, and labels the x axis with dates. applyChartStyle branches on the chart's concrete type.
 * Both branches build a data set, get labels from getDateLabels using the same entries and range
 * code, set up the axes, legend and background, assign the data and then invalidate. Any other
 * Chart subclass matches no branch and is left unchanged.
 */
package app.chart

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Utils

import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.charts.LineChart
import com.telvenor.marketanalyst.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ChartRangeHelper {
    /**
     * The generic bound accepts any chart, but only CandleStickChart and LineChart instances are
     * styled; values is shared by the data set and the axis labels.
     */
    fun <T : ChartData<out IDataSet<out Entry>>> applyChartStyle(
        values: List<Entry>,
        chart: Chart<T>,
        range: String
    ) {
        val xAxisPosition = XAxis.XAxisPosition.BOTTOM

        when (chart) {
            is CandleStickChart -> {
                // The unchecked cast passes the generic Entry list to CandleDataSet, so callers
                // must supply candle entries when the chart is a CandleStickChart.
                @Suppress("UNCHECKED_CAST")
                val candleDataSet = CandleDataSet(values as MutableList<Nothing>, null).apply {
                    setColor(Color.rgb(80, 80, 80))
                    shadowColor = Color.LTGRAY
                    shadowWidth = Utils.convertDpToPixel(0.8f)
                    decreasingColor = Color.RED
                    decreasingPaintStyle = Paint.Style.FILL
                    increasingColor = Color.GREEN
                    increasingPaintStyle = Paint.Style.FILL
                    neutralColor = Color.LTGRAY
                    setDrawValues(false)
                }

                // IndexAxisValueFormatter shows the label at the index given by an entry's x
                // value, so x values should be 0-based positions; for example, x = 2 shows
                // xLabels[2].
                val xLabels = getDateLabels(values, range)
                chart.xAxis.apply {
                    textColor = Color.WHITE
                    position = xAxisPosition
                    valueFormatter = IndexAxisValueFormatter(xLabels.toTypedArray())
                }

                chart.axisRight.textColor = Color.WHITE
                // The right axis carries the value scale in white; the left axis and the legend
                // are hidden.
                chart.axisLeft.isEnabled = false
                chart.legend.isEnabled = false

                val data = CandleData(candleDataSet).apply {
                    setDrawValues(false)
                }

                // The background colour is resolved from resources through the chart's own
                // context.
                chart.setBackgroundColor(ContextCompat.getColor(chart.context, R.color.chart_bg))
                chart.description.isEnabled = false
                chart.data = data
                // Invalidating after the data is assigned makes the chart redraw with the new data
                // set and styling.
                chart.invalidate()
            }

            is LineChart -> {
                // LineDataSet accepts plain Entry objects, so this branch needs no cast.
                val lineDataSet = LineDataSet(values, null).apply {
                    setDrawCircles(false)
                    setColor(ContextCompat.getColor(chart.context, R.color.chart_data_set))
                    lineWidth = Utils.convertDpToPixel(2f)
                }

                val xLabels = getDateLabels(values, range)
                chart.xAxis.apply {
                    textColor = Color.WHITE
                    position = xAxisPosition
                    valueFormatter = IndexAxisValueFormatter(xLabels.toTypedArray())
                }

                chart.axisRight.textColor = Color.WHITE
                chart.axisLeft.isEnabled = false
                chart.legend.isEnabled = false

                val data = LineData(lineDataSet).apply {
                    setDrawValues(false)
                }

                chart.setBackgroundColor(ContextCompat.getColor(chart.context, R.color.chart_bg))
                chart.description.isEnabled = false
                chart.data = data
                chart.invalidate()
            }
        }
    }

    fun getDateLabels(values: List<Entry>, range: String): List<String> {
        // The range code picks the label format: "1d" shows hour and minute, "1w" shows month and
        // day, and any unlisted code such as "5y" falls back to the year only.
        val xAxisDateFormat = when (range) {
            "1d" -> "HH:mm"
            "1w", "1m" -> "MMM dd"
            "6m", "1y" -> "MMM yyyy"
            else -> "yyyy"
        }

        // Each entry's data must print as a whole number; a null or non-numeric value makes toLong
        // throw.
        val timestamp = values.map { it.data.toString() }

        // entry data holds a Unix timestamp in seconds
        val xLabels = timestamp.map {
            // Seconds are multiplied by 1000 to get the milliseconds that Date expects, so 60
            // becomes 60000; formatting uses the device's default locale and time zone.
            SimpleDateFormat(xAxisDateFormat, Locale.getDefault())
                .format(Date(it.toLong() * 1000))
        }
        // The result has one label per entry in the same order, and an empty input gives an empty
        // list.
        return xLabels
    }
}
