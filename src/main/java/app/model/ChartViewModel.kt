/*
 * Builds a chart query from a named time span and a symbol, sends it through the shared request
 * queue, and leaves the result in LiveData. loadChartData picks a range and interval preset,
 * formats the URL and enqueues a request whose listener writes parsed entries into chartData.
 * Observers of chartData see the update asynchronously.
 */
package app.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import app.data.InstrumentQuote
import app.instrument.fetch.ChartErrorListener
import app.instrument.fetch.ChartListener
import app.instrument.fetch.ChartParser
import app.instrument.fetch.FinanceRequestQueue
import app.instrument.fetch.InstrumentDetailsRequest
import com.android.volley.Request

class ChartViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each span key maps to the range and sampling interval sent to the server; the inner maps are
     * mutable because loadChartData writes the symbol into them.
     */
    val presets = mapOf(
        "1d" to mutableMapOf("range" to "2d", "interval" to "5m"),
        "1w" to mutableMapOf("range" to "5d", "interval" to "15m"),
        "1m" to mutableMapOf("range" to "1mo", "interval" to "90m"),
        "6m" to mutableMapOf("range" to "6mo", "interval" to "1d"),
        "1y" to mutableMapOf("range" to "1y", "interval" to "1wk"),
        "5y" to mutableMapOf("range" to "5y", "interval" to "1mo"),
        "max" to mutableMapOf("range" to "max", "interval" to "1mo")
    )

    val chartData by lazy(ChartDataSupplier)
    private val chartInfoData by lazy(ChartInfoSupplier)

    fun loadChartData(
        selectedRange: String,
        symbol: String
    ) {
        // An unknown span, such as "2w", throws instead of falling back to a default.
        val values = presets[selectedRange] ?: throw IllegalStateException("no value map at $selectedRange")
        values["symbol"] = symbol

        val interval = values["interval"]

        val range = values["range"] ?: throw IllegalStateException("InstrumentDataFetcher.loadChartData(): range is not provided")
        // For span "1w" and symbol "XYZ" this yields .../chart/XYZ?interval=15m&range=5d.
        val url =
            "https://query1.finance.yahoo.com/v8/finance/chart/${values["symbol"]}" + "?interval=$interval&range=$range"
        val request = InstrumentDetailsRequest(
            ChartParser,
            url,
            chartData,
            Request.Method.GET,
            url,
            ChartListener(chartData),
            ChartErrorListener
        )

        FinanceRequestQueue.of(getApplication()).add(request)
    }

    /**
     * chartInfoData is created empty on first access, and nothing in this class assigns it.
     */
    fun getChartInfo(): MutableLiveData<InstrumentQuote> {
        return chartInfoData
    }

    private object ChartDataSupplier : () -> MutableLiveData<List<Entry>> {
        override fun invoke(): MutableLiveData<List<Entry>> =
            MutableLiveData()
    }

    private object ChartInfoSupplier : () -> MutableLiveData<InstrumentQuote> {
        override fun invoke(): MutableLiveData<InstrumentQuote> = MutableLiveData()
    }
}
