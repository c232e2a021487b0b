/*
 * Tests of instrument search. Typing into the toolbar's SearchView lists matches, an empty query
 * clears them, a result opens its details, and up returns to search. The reply parser needs every
 * field, and a failed search is only logged.
 */
package com.telvenor.marketanalyst

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import app.chart.SearchNavigator
import app.data.RecyclerItem
import app.data.SearchedInstrument
import app.instrument.fetch.SearchInstrumentsErrorListener
import app.instrument.fetch.SearchInstrumentsListener
import app.ui.binding.AbstractItemRowBinding
import app.ui.binding.AbstractRecyclerBinding
import com.android.volley.TimeoutError
import com.telvenor.marketanalyst.activity.MainActivity
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment
import com.telvenor.marketanalyst.fragment.SearchInstrumentFragment
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SearchInstrumentTest {

    /**
     * The results RecyclerView, found through the binding on the search fragment's view.
     */
    private fun results(activity: MainActivity) =
        DataBindingUtil.getBinding<AbstractRecyclerBinding>(activity.shown.requireView())!!.recyclerView

    /** The shown results, each as (name, symbol, detail). */
    private fun rows(activity: MainActivity) = results(activity).children().map { row ->
        val binding = DataBindingUtil.getBinding<AbstractItemRowBinding>(row)!!
        // Each row view must carry a binding; a row without one fails at the !! above.
        listOf(binding.titleText, binding.subtitleText, binding.detailText).map { it.text.toString() }
    }

    private fun type(activity: MainActivity, text: String) {
        // The SearchView is the action view of the toolbar's search item. Its text field is looked
        // up by the framework id name search_src_text, and setting that text drives the query
        // listener just as typing does.
        val searchView = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        searchView.findViewById<EditText>(searchView.context.resources.getIdentifier("search_src_text", "id", "android")).setText(text)
    }

    @Test
    fun typedQueriesListMatchesAndAResultOpensItsDetails() {
        val activity = launchApp()
        // The search button opens the search fragment.
        activity.findViewById<View>(R.id.btn_search).performClick()
        waitFor("search screen") { activity.shown is SearchInstrumentFragment }

        type(activity, "corp")
        waitFor("matches of corp") { rows(activity).size == 3 }
        // The detail column reads the type, then the exchange, and ends in " | " with nothing
        // after it here.
        assertEquals(listOf("Microsoft Corporation", "MSFT", "Equity - NasdaqGS | "), rows(activity)[0])
        assertEquals(listOf("NVIDIA Corporation", "Intel Corporation"), rows(activity).drop(1).map { it[0] })

        type(activity, "oil")
        // Waits on the symbols rather than only the row count, so the wait passes only once the
        // oil matches are listed.
        waitFor("matches of oil") { rows(activity).map { it[1] } == listOf("CL=F", "BZ=F") }
        assertEquals(listOf("Brent Crude Oil", "BZ=F", "Futures - NY Mercantile | "), rows(activity)[1])

        type(activity, "")
        // An empty query leaves the adapter with no items.
        waitFor("no matches") { results(activity).adapter!!.itemCount == 0 }

        type(activity, "oil")
        // The same query typed again after clearing lists its matches again.
        waitFor("matches of oil") { rows(activity).size == 2 }
        // Child 1 is the second result, BZ=F.
        results(activity).getChildAt(1).performClick()
        waitFor("details screen") { activity.shown is InstrumentDetailsFragment }
        assertEquals("BZ=F", activity.shown.requireArguments().getString("symbol"))
        // Up pops the details and shows the search screen again.
        assertTrue(activity.onSupportNavigateUp())
        waitFor("search screen again") { activity.shown is SearchInstrumentFragment }
    }

    /**
     * Feeds a reply straight to the listener and idles the main looper so its posted value
     * arrives; value!! fails if nothing was posted.
     */
    private fun parse(body: String): List<RecyclerItem> {
        val items = MutableLiveData<List<RecyclerItem>>()
        SearchInstrumentsListener(items).onResponse(body)
        shadowOf(Looper.getMainLooper()).idle()
        return items.value!!
    }

    @Test
    fun resultsAreReadFromTheResultSetAndNeedEveryField() {
        // name, symbol, exchDisp and typeDisp fill SearchedInstrument, which the next line
        // compares. Each item uses the search row layout and a SearchNavigator.
        val item = parse("""{"ResultSet":{"Result":[{"symbol":"KO","name":"Coca-Cola","exch":"NYQ","exchDisp":"NYSE","typeDisp":"Equity"}]}}""").single()
        assertEquals(SearchedInstrument("Coca-Cola", "KO", "NYSE", "Equity"), item.data)
        assertEquals(R.layout.item_view_instrument_search, item.layoutId)
        assertTrue(item.clickListener is SearchNavigator)
        // An empty result array gives an empty list.
        assertEquals(emptyList<RecyclerItem>(), parse("""{"ResultSet":{"Result":[]}}"""))
        assertThrows(JSONException::class.java) {
            // This entry lacks exch and typeDisp, and the whole parse throws.
            parse("""{"ResultSet":{"Result":[{"symbol":"KO","name":"Coca-Cola","exchDisp":"NYSE"}]}}""")
        }
    }

    @Test
    fun aFailedSearchIsLoggedNotThrown() {
        // One entry under the tag, and no exception.
        SearchInstrumentsErrorListener.onErrorResponse(TimeoutError())
        assertEquals(1, ShadowLog.getLogsForTag("InstrumentDataFetcher").size)
    }
}
