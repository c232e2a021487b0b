/*
 * Robolectric tests of the instrument details screen. They cover the quote fields, the chart
 * across ranges and in line or candle form, the parsing of quote and chart replies, error logging,
 * date labels per range and argument checks. The screen tests navigate to the details fragment
 * through MainActivity's nav controller and wait for the network replies. The parser tests feed
 * JSON straight to the listeners and idle the main looper so that posted LiveData values arrive.
 */
package com.telvenor.marketanalyst

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import app.chart.ChartRangeHelper
import app.data.InstrumentQuote
import app.instrument.details.ActionPopularInstrumentsFragmentToInstrumentDetailsFragment
import app.instrument.details.InstrumentDetailsFragmentArgs
import app.instrument.fetch.ChartListener
import app.instrument.fetch.InstrumentDetailsErrorListener
import app.instrument.fetch.InstrumentDetailsListener
import app.model.ChartViewModel
import app.ui.binding.AbstractChartDetailBinding
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.android.volley.NetworkDispatcher
import com.android.volley.TimeoutError
import com.telvenor.marketanalyst.activity.MainActivity
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment
import finance.FinanceRedirect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class InstrumentDetailsTest {
    private val asOf = 1797368400L // the stand-in's last bar, 2026-12-15T21:00:00Z

    /**
     * Waits for both the name text and the line chart's data, because the quote and the chart
     * arrive in separate replies and either may land first.
     */
    private fun open(symbol: String): Pair<MainActivity, AbstractChartDetailBinding> {
        val activity = launchApp()
        activity.navHost.navController.navigate(ActionPopularInstrumentsFragmentToInstrumentDetailsFragment(symbol))
        waitFor("details screen") { activity.shown is InstrumentDetailsFragment }
        val binding = DataBindingUtil.getBinding<AbstractChartDetailBinding>(activity.shown.requireView())!!
        waitFor("quote and chart") { binding.nameText.text.isNotEmpty() && binding.lineChart.data != null }
        return activity to binding
    }

    /**
     * The entries of the first data set; each entry's data holds its bar's timestamp as a string.
     */
    private fun lineEntries(binding: AbstractChartDetailBinding) = (binding.lineChart.data!!.dataSets[0] as LineDataSet).values

    /**
     * Each detail text sits in its own row container, and the row's visibility is what shows or
     * hides a field.
     */
    private fun View.row() = (parent as View).visibility

    /** Volley's network threads now alive: each request queue starts four. */
    private fun requestThreads() = Thread.getAllStackTraces().keys.count { it is NetworkDispatcher }

    @Test
    fun showsTheQuoteAndItsChartAcrossRangesAndTypes() {
        val (activity, binding) = open("AAPL")
        // The toolbar title comes from ChartInfoObserver, which copies the quote's name.
        assertEquals("Apple Inc.", activity.findViewById<Toolbar>(R.id.toolbar).title)
        // Unlike the popular rows, the change here has no space before the bracket.
        assertEquals(
            listOf("Apple Inc.", "+2.91(+1.17%)", "Currency in USD", "247.95", "248.13", "247.65 - 251.38", "51,694,753",
                "250.98/251.09", "3.788T", "41.29", "0.99(0.40%)"),
            listOf(binding.nameText, binding.changeText, binding.currencyText, binding.openText, binding.previousCloseText,
                binding.dayRangeText, binding.volumeText, binding.bidAskText, binding.marketCapText, binding.peRatioText,
                binding.dividendText).map { it.text.toString() })
        // A rise is coloured green.
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_green_light), binding.changeText.currentTextColor)
        // For this equity the bid/ask row is shown, while the ex-dividend and target-price rows
        // are hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(binding.bidAskText.row(), binding.exDividendDateText.row(), binding.targetPriceText.row()))

        // Counted after the first details screen has loaded.
        val threads = requestThreads()
        // 1W: five days of 15 minute bars, labelled by date.
        assertEquals(480, lineEntries(binding).size)
        assertEquals("Dec 15", binding.lineChart.xAxis.valueFormatter.values.last())
        binding.oneMonthButton.performClick()
        // The wait ends only when the 1M reply has replaced the 1W data. The oldest of its 480
        // bars lies 479 steps of 5400 seconds (90 minutes) before asOf, about 30 days.
        waitFor("1M bars") { lineEntries(binding)[0].data == (asOf - 479 * 5400).toString() }
        val highlight = ContextCompat.getColor(activity, R.color.chart_data_set)
        // Only the selected range button takes the chart colour; the other five stay white.
        assertEquals(listOf(Color.WHITE, Color.WHITE, highlight, Color.WHITE, Color.WHITE, Color.WHITE),
            listOf(binding.oneDayButton, binding.oneWeekButton, binding.oneMonthButton, binding.oneYearButton,
                binding.fiveYearButton, binding.maxButton).map { it.currentTextColor })

        // Switching the type swaps which chart is visible and keeps the same entries; the button
        // then shows the icon of the type it would switch back to.
        binding.chartTypeButton.performClick()
        assertEquals(View.GONE, binding.lineChart.visibility)
        assertEquals(View.VISIBLE, binding.candleStickChart.visibility)
        assertEquals(lineEntries(binding), (binding.candleStickChart.data!!.dataSets[0] as CandleDataSet).values)
        assertEquals(R.drawable.ic_line_chart, shadowOf(binding.chartTypeButton.drawable).createdFromResId)
        binding.chartTypeButton.performClick()
        assertEquals(View.VISIBLE, binding.lineChart.visibility)
        assertEquals(R.drawable.ic_candlestick_chart, shadowOf(binding.chartTypeButton.drawable).createdFromResId)

        // Opened again, the details fetch through the same request threads.
        assertTrue(activity.onSupportNavigateUp())
        activity.navHost.navController.navigate(ActionPopularInstrumentsFragmentToInstrumentDetailsFragment("MSFT"))
        waitFor("details again") { activity.findViewById<Toolbar>(R.id.toolbar).title == "Microsoft Corporation" }
        // Equal counts mean the second screen started no new queue threads; FinanceRequestQueue.of
        // hands back the queue built on first use.
        assertEquals(threads, requestThreads())
    }

    @Test
    fun aFutureShowsItsExpirationDateAndHidesWhatItLacks() {
        val (activity, binding) = open("GC=F")
        // A fall keeps its minus sign and is coloured red.
        assertEquals("-3.50(-0.13%)", binding.changeText.text.toString())
        assertEquals(ContextCompat.getColor(activity, android.R.color.holo_red_dark), binding.changeText.currentTextColor)
        // For a future, the ex-dividend row holds the expiration date, and the rows it has no data
        // for are hidden.
        assertEquals("2027-02-25", binding.exDividendDateText.text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(binding.exDividendDateText, binding.bidAskText, binding.marketCapText, binding.peRatioText,
                binding.dividendText).map { it.row() })
    }

    /**
     * Builds the smallest quote reply the listener accepts, with every raw value 0. extra is
     * spliced in after the volume field, so it must start with a comma.
     */
    private fun detailsOf(change: String, extra: String = ""): InstrumentQuote {
        val value = { fmt: String -> """{"raw":0,"fmt":"$fmt"}""" }
        val json = """{"quoteResponse":{"result":[{"shortName":"A","quoteType":"FUTURE","currency":"USD",
            "regularMarketPrice":${value("1.00")},"regularMarketChange":${value(change)},
            "regularMarketChangePercent":${value("$change%")},"regularMarketDayRange":${value("1 - 2")},
            "fiftyTwoWeekRange":${value("1 - 3")},"regularMarketVolume":${value("5")}$extra}]}}"""
        val quote = MutableLiveData<InstrumentQuote>()
        InstrumentDetailsListener(quote).onResponse(json)
        // Idling lets a value posted by onResponse reach the LiveData before it is read; value!!
        // fails if nothing was posted.
        shadowOf(Looper.getMainLooper()).idle()
        return quote.value!!
    }

    @Test
    fun detailsSignOnlyARiseAndShowTheExpirationAsADate() {
        // Only a change above zero gets a plus, in both the change and its percent. The expiration
        // keeps just the date part before the T, and a quote without one has a null date.
        val rise = detailsOf("0.50", ""","expireIsoDate":{"raw":"2027-02-25T00:00:00Z"}""")
        assertEquals(listOf("+0.50", "+0.50%", "2027-02-25"), listOf(rise.change, rise.changePercent, rise.exDividendDate))
        val flat = detailsOf("0.00")
        assertEquals(listOf("0.00", "0.00%", null), listOf(flat.change, flat.changePercent, flat.exDividendDate))
        assertEquals("-0.25", detailsOf("-0.25").change)
    }

    @Test
    fun chartSkipsBarsWithoutAClose() {
        val entries = MutableLiveData<List<Entry>>()
        // Bar 20 has a null close, so of the timestamps 10, 20 and 30 only 10 and 30 become
        // entries.
        ChartListener(entries).onResponse("""{"chart":{"result":[{"timestamp":[10,20,30],"indicators":{"quote":[{
            "open":[1,2,3],"high":[2,3,4],"low":[0,1,2],"close":[1.5,null,2.5]}]}}]}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("10", "30"), entries.value!!.map { it.data })
    }

    @Test
    fun failedRequestsAreLoggedNotThrown() {
        FinanceRedirect.install()
        // The stand-in has no chart of an unknown symbol: it answers 404.
        ChartViewModel(RuntimeEnvironment.getApplication()).loadChartData("1w", "NONE")
        // The chart's 404 is logged from a Volley thread, so the test waits for it. The timeout is
        // then passed straight to the error listener. Exactly two entries under the tag mean one
        // per failure, and neither failure was thrown.
        waitFor("the chart's error") { ShadowLog.getLogsForTag("InstrumentDataFetcher").isNotEmpty() }
        InstrumentDetailsErrorListener.onErrorResponse(TimeoutError())
        assertEquals(2, ShadowLog.getLogsForTag("InstrumentDataFetcher").size)
    }

    @Test
    fun labelsFollowTheRange() {
        // The tests run in UTC (surefire's argLine).
        val bar = listOf(Entry(0f, asOf.toString()))
        assertEquals(
            listOf("21:00", "Dec 15", "Dec 15", "Dec 2026", "Dec 2026", "2026", "2026", "2026"),
            listOf("1d", "1w", "1m", "6m", "1y", "5y", "max", "").map { ChartRangeHelper.getDateLabels(bar, it)[0] })
    }

    @Test
    fun aMissingSymbolOrRangeIsRefused() {
        // fromBundle refuses both a bundle with no symbol key and one whose symbol is null.
        assertThrows(IllegalArgumentException::class.java) { InstrumentDetailsFragmentArgs.fromBundle(Bundle()) }
        assertThrows(IllegalArgumentException::class.java) {
            InstrumentDetailsFragmentArgs.fromBundle(Bundle().apply { putString("symbol", null) })
        }
        // An unsupported range such as 2w fails with IllegalStateException, while 1w loads.
        assertThrows(IllegalStateException::class.java) {
            ChartViewModel(RuntimeEnvironment.getApplication()).loadChartData("2w", "AAPL")
        }
    }
}
