/*
 * Tests of the popular-instruments screen and of the parsing behind its lists. They cover each
 * tab's rows as read through their bindings, a row click opening details, the plus sign on rises,
 * all-or-nothing parsing, reading only the finance reply's first result, and error logging.
 */
package com.telvenor.marketanalyst

import app.instrument.fetch.FinanceQuotesErrorListener
import app.instrument.fetch.InstrumentParser
import app.instrument.fetch.InstrumentParser.parseFinanceQuotes
import app.instrument.fetch.PopularInstrumentsErrorListener
import app.instrument.fetch.PopularQuotesErrorListener
import app.instrument.fetch.QuotesErrorListener
import com.android.volley.NoConnectionError
import com.google.android.material.tabs.TabLayout
import com.telvenor.marketanalyst.activity.MainActivity
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment
import org.json.JSONArray
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

// A tall screen, so that every row of a list is laid out at once.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class PopularInstrumentsTest {

    /**
     * Selecting a tab moves the pager, so popularLists then reads the new current page.
     */
    private fun select(activity: MainActivity, tab: Int) {
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
    }

    @Test
    fun tabsListTheirInstrumentsAndARowOpensItsDetails() {
        val activity = launchApp()
        // Rows are counted across every visible list on the page, and the wait ends at the index
        // tab's 10 rows.
        waitFor("index rows") { popularRows(activity).size == 10 }
        val indices = popularRows(activity)
        assertEquals(listOf("S&P 500", "Dow Jones Industrial Average", "NASDAQ Composite", "Russell 2000",
            "CBOE Volatility Index", "NYSE COMPOSITE (DJ)", "NYSE AMEX COMPOSITE INDEX", "Cboe UK 100", "FTSE 100",
            "DAX PERFORMANCE-INDEX"), indices.map { it[0] })
        // The row columns are title, price, change with percent, and exchange, in the order
        // popularRows reads them.
        assertEquals(listOf("S&P 500", "6,050.61", "-0.48 (-0.01%)", "SNP"), indices[0])
        assertEquals(listOf("NASDAQ Composite", "19,926.72", "+23.88 (+0.12%)", "Nasdaq GIDS"), indices[2])

        select(activity, 1)
        waitFor("gainers and losers") { popularRows(activity).size == 10 }
        // The first five rows and the last five are checked as separate groups, each in list
        // order.
        val stocks = popularRows(activity).map { it[0] }
        assertEquals(listOf("Tesla Inc.", "Alphabet Inc.", "Intel Corporation", "Amazon.com Inc.", "Apple Inc."), stocks.take(5))
        assertEquals(listOf("NVIDIA Corporation", "Meta Platforms Inc.", "Coca-Cola Company", "Walt Disney Company", "Microsoft Corporation"), stocks.drop(5))

        select(activity, 2)
        // The commodities page has 12 rows, with gold first.
        waitFor("futures") { popularRows(activity).size == 12 }
        assertEquals(listOf("Gold", "2,672.30", "-3.50 (-0.13%)", "COMEX"), popularRows(activity)[0])

        // Child 3 of the first list is its fourth row, which holds CL=F; the tall screen lays out
        // every row, so a child's index equals its list position.
        popularLists(activity)[0].getChildAt(3).performClick()
        waitFor("details screen") { activity.shown is InstrumentDetailsFragment }
        assertEquals("CL=F", activity.shown.requireArguments().getString("symbol"))
    }

    /**
     * A minimal quote entry with fmt values only; the change and percent are filled in per call.
     */
    private fun quote(change: String, percent: String) =
        """{"shortName":"A","symbol":"A","fullExchangeName":"X","regularMarketPrice":{"fmt":"1.00"},
            "regularMarketChange":{"fmt":"$change"},"regularMarketChangePercent":{"fmt":"$percent"}}"""

    @Test
    fun onlyAChangeAboveZeroIsSignedWithPlus() {
        // Three entries: a rise, a zero and a fall. Only the rise gains a plus, and the zero stays
        // unsigned.
        val parsed = InstrumentParser.parseInstruments(
            JSONArray("[${quote("1.25", "0.80%")},${quote("0.00", "0.00%")},${quote("-2.50", "-1.10%")}]"))
        assertEquals(listOf("+1.25", "0.00", "-2.50"), parsed.map { it.marketChange })
        assertEquals(listOf("+0.80%", "0.00%", "-1.10%"), parsed.map { it.marketChangePercent })
    }

    @Test
    fun anIncompleteEntryFailsTheWholeList() {
        // Removing the symbol makes the second entry incomplete, and the whole parse throws
        // instead of returning the first entry alone.
        val incomplete = quote("1.00", "1.00%").replace(""""symbol":"A",""", "")
        assertThrows(JSONException::class.java) {
            InstrumentParser.parseInstruments(JSONArray("[${quote("1.00", "1.00%")},$incomplete]"))
        }
    }

    @Test
    fun financeQuotesAreReadFromTheFirstResultOnly() {
        // There are two results, the second with two quotes, but only the first result's single
        // quote is read. An empty result array throws instead of giving an empty list.
        val body = """{"finance":{"result":[{"quotes":[${quote("1.00", "1.00%")}]},{"quotes":[${quote("2.00", "2.00%")},${quote("3.00", "3.00%")}]}]}}"""
        assertEquals(listOf("+1.00"), body.parseFinanceQuotes().map { it.marketChange })
        assertThrows(JSONException::class.java) { """{"finance":{"result":[]}}""".parseFinanceQuotes() }
    }

    @Test
    fun failedListsAreLoggedNotThrown() {
        // Each of the four error listeners logs one entry under the shared tag, and none of them
        // throws.
        listOf(PopularQuotesErrorListener, FinanceQuotesErrorListener, QuotesErrorListener, PopularInstrumentsErrorListener)
            .forEach { it.onErrorResponse(NoConnectionError()) }
        assertEquals(4, ShadowLog.getLogsForTag("InstrumentDataFetcher").size)
    }
}
