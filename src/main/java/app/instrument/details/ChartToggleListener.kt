/*
 * Click handler that swaps the details screen between its line chart and candlestick chart. The
 * candlestick chart's visibility decides the direction: if it is gone, it is shown and the line
 * chart hidden; otherwise the reverse happens. The newly shown chart is restyled from the
 * fragment's stored entries and time range. The toggle button's icon then changes to the chart
 * type the next click would switch to.
 */
package app.instrument.details

import android.view.View
import app.chart.ChartRangeHelper
import app.ui.binding.AbstractChartDetailBinding
import com.telvenor.marketanalyst.R
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment

class ChartToggleListener(
    private val binding: AbstractChartDetailBinding,
    private val fragment: InstrumentDetailsFragment,
    symbol: String,
    private val chartBinding: AbstractChartDetailBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Switches between the line chart and the candlestick chart
        if (View.GONE == chartBinding.candleStickChart.visibility) {
            binding.lineChart.visibility = View.GONE
            binding.candleStickChart.visibility = View.VISIBLE
            ChartRangeHelper.applyChartStyle(fragment.entries, chartBinding.candleStickChart, fragment.timeRange)
            binding.chartTypeButton.setImageResource(R.drawable.ic_line_chart)
        } else {
            binding.lineChart.visibility = View.VISIBLE
            binding.candleStickChart.visibility = View.GONE
            ChartRangeHelper.applyChartStyle(fragment.entries, chartBinding.lineChart, fragment.timeRange)
            binding.chartTypeButton.setImageResource(R.drawable.ic_candlestick_chart)
        }
    }
}
