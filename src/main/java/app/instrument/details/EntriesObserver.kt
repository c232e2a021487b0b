/*
 * Observer that stores each new entry list on the fragment, where later toggles restyle from it,
 * then redraws the line chart with the fragment's current time range.
 */
package app.instrument.details

import com.github.mikephil.charting.data.Entry
import androidx.lifecycle.Observer
import app.chart.ChartRangeHelper
import app.ui.binding.AbstractChartDetailBinding
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment

class EntriesObserver<T : List<Entry>>(
    private val fragment: InstrumentDetailsFragment,
    private val binding: AbstractChartDetailBinding
) : Observer<T> {
    override fun onChanged(entries: T) {
        fragment.entries = entries
        ChartRangeHelper.applyChartStyle(entries, binding.lineChart, fragment.timeRange)
    }
}
