package app.instrument.details

import a.c.a.a.d.i
import androidx.lifecycle.Observer
import app.chart.ChartRangeHelper
import app.ui.binding.AbstractChartDetailBinding
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment

class EntriesObserver<T : List<i>>(
    private val fragment: InstrumentDetailsFragment,
    private val binding: AbstractChartDetailBinding
) : Observer<T> {
    override fun onChanged(dataSets: T) {
        // Entries are kept on the fragment so a chart toggle can restyle without reloading.
        fragment.entries = dataSets
        ChartRangeHelper.applyChartStyle(dataSets, binding.lineChart, fragment.timeRange)
    }
}
