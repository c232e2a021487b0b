package app.instrument.details

import androidx.lifecycle.Observer
import app.chart.ChartRangeHelper
import app.ui.binding.AbstractChartDetailBinding
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment

class EntriesObserver<T>(
    private val fragment: InstrumentDetailsFragment,
    private val binding: AbstractChartDetailBinding
) : Observer<T> {
    override fun onChanged(dataSets: T) {
        // Entries are kept on the fragment so a chart toggle can restyle without reloading.
        fragment.entries = dataSets as List<*>
        ChartRangeHelper.applyChartStyle(dataSets, binding.lineChart, fragment.timeRange)
    }
}
