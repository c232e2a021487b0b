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

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    val results by lazy(SearchResultsSupplier)

    fun searchInstruments(userInput: String) {
        val ctx = getApplication<Application>()
        // Every search posts into the one results LiveData, so a later response replaces an
        // earlier one.
        val liveData = results
        val parser = SearchParser
        // Uri.encode escapes spaces and characters like &, ? and # so the input stays one query
        // value. Empty input still sends a request.
        val url = "https://mobile-query.finance.yahoo.com/v7/finance/autocomplete?region=us&lang=en&query=${Uri.encode(userInput)}"
        val request = SearchInstrumentsRequest(
            parser,
            url,
            liveData,
            0,
            url,
            SearchInstrumentsListener(liveData),
            SearchInstrumentsErrorListener
        )
        val ctxRequestQueue = FinanceRequestQueue.of(ctx)
        ctxRequestQueue.add(request)
    }

    private object SearchResultsSupplier : () -> MutableLiveData<List<RecyclerItem>> {
        override fun invoke(): MutableLiveData<List<RecyclerItem>> =
            MutableLiveData()
    }

}
