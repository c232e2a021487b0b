/*
 * Runs an autocomplete search for user text and posts parsed results into one shared LiveData;
 * every call enqueues a new request whose listener writes into results.
 */
package app.model

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.RecyclerItem
import app.instrument.fetch.FinanceRequestQueue
import app.instrument.fetch.SearchInstrumentsErrorListener
import app.instrument.fetch.SearchInstrumentsListener
import app.instrument.fetch.SearchInstrumentsRequest
import app.instrument.fetch.SearchParser
import com.android.volley.Request

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created once on first access and reused by every search, so observers see each response in
     * turn.
     */
    val results by lazy(SearchResultsSupplier)

    fun searchInstruments(userInput: String) {
        // The input is percent-encoded before being appended, so "a b" is sent as query=a%20b.
        val url = "https://mobile-query.finance.yahoo.com/v7/finance/autocomplete?region=us&lang=en&query=${Uri.encode(userInput)}"
        val request = SearchInstrumentsRequest(
            SearchParser,
            url,
            results,
            Request.Method.GET,
            url,
            SearchInstrumentsListener(results),
            SearchInstrumentsErrorListener
        )
        FinanceRequestQueue.of(getApplication()).add(request)
    }

    private object SearchResultsSupplier : () -> MutableLiveData<List<RecyclerItem>> {
        override fun invoke(): MutableLiveData<List<RecyclerItem>> =
            MutableLiveData()
    }

}
