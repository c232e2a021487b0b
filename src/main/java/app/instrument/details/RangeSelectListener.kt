package app.instrument.details

import android.graphics.Color
import android.view.View
import android.widget.Button
import app.ui.binding.AbstractChartDetailBinding
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment

class RangeSelectListener(
    private val button: Button,
    private val color: Int,
    private val fragment: InstrumentDetailsFragment,
    private val symbol: String,
    viewDataBinding: AbstractChartDetailBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            // The lowercased label is stored first so loadChartData and later chart restyling use the
            // same time range.
            timeRange = button.text.toString().lowercase()
            viewModel.loadChartData(timeRange, symbol)
            // Reset the previously highlighted button before highlighting the clicked one
            activeBtn.setTextColor(Color.WHITE)
            button.setTextColor(color)
            activeBtn = button
        }
    }
}
