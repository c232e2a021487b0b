/*
 * Supplies four market lists (futures, day gainers, day losers and indices), each as LiveData
 * filled by one network request. Each property is lazy, so the first read runs an
 * InstrumentLoader. The loader creates an empty LiveData, enqueues a request whose listener will
 * fill it, and returns it at once. Later reads get the same LiveData without refetching. All
 * requests share InstrumentParser and the application-wide request queue.
 */
package app.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.RecyclerItem
import app.instrument.fetch.FinanceQuotesErrorListener
import app.instrument.fetch.FinanceQuotesListener
import app.instrument.fetch.FinanceQuotesRequest
import app.instrument.fetch.FinanceRequestQueue
import app.instrument.fetch.InstrumentParser
import app.instrument.fetch.PopularInstrumentsErrorListener
import app.instrument.fetch.PopularInstrumentsListener
import app.instrument.fetch.PopularInstrumentsRequest
import app.instrument.fetch.PopularQuotesErrorListener
import app.instrument.fetch.PopularQuotesListener
import app.instrument.fetch.PopularQuotesRequest
import app.instrument.fetch.QuotesErrorListener
import app.instrument.fetch.QuotesListener
import app.instrument.fetch.QuotesRequest
import com.android.volley.Request

class InstrumentsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The integer passed to each loader selects the branch in invoke, so it must match the mapping
     * listed there.
     */
    val indices by lazy(InstrumentLoader(this, 3))
    val gainers by lazy(InstrumentLoader(this, 1))
    val losers by lazy(InstrumentLoader(this, 2))
    val futures by lazy(InstrumentLoader(this, 0))

    /**
     * Holds the owning view model only to reach the application context for the queue.
     */
    private class InstrumentLoader(
        private val viewModel: InstrumentsViewModel,
        private val type: Int
    ) : () -> MutableLiveData<List<RecyclerItem>> {
        override fun invoke(): MutableLiveData<List<RecyclerItem>> {
            val ctx = viewModel.getApplication<Application>()
            // Returned empty; it gets a value only when the enqueued request's listener runs.
            val liveData = MutableLiveData<List<RecyclerItem>>()

            val parser = InstrumentParser
            val url: String
            val ctxRequestQueue = FinanceRequestQueue.of(ctx)
            // 0: futures, 1: day gainers, 2: day losers, 3: indices
            when (type) {
                // Futures and indices ask for fixed symbol lists, while gainers and losers use
                // predefined screener ids capped at five results.
                0 -> {
                    val symbols = arrayOf(
                        "GC=F", "SI=F", "HG=F", "CL=F", "BZ=F", "NG=F",
                        "RB=F", "ZR=F", "PL=F", "ALI=F", "LE=F", "HE=F"
                    )
                    // Every symbol gets a trailing comma, so two symbols A and B become "A,B,"
                    // with a comma at the end of the list.
                    var symbolsString = ""
                    for (symbol in symbols) {
                        symbolsString += "$symbol,"
                    }
                    url =
                        "https://query1.finance.yahoo.com/v7/finance/quote?formatted=true&symbols=$symbolsString"
                    // The request carries the same LiveData its listener fills; each branch pairs
                    // a different request, listener and error listener class.
                    val request = PopularInstrumentsRequest(
                        parser,
                        url,
                        liveData,
                        Request.Method.GET,
                        url,
                        PopularInstrumentsListener(liveData),
                        PopularInstrumentsErrorListener
                    )
                    ctxRequestQueue.add(request)
                }
                1 -> {
                    url =
                        "https://query1.finance.yahoo.com/v1/finance/screener/predefined/saved?formatted=true&scrIds=day_gainers&count=5"
                    val request = FinanceQuotesRequest(
                        parser,
                        url,
                        liveData,
                        Request.Method.GET,
                        url,
                        FinanceQuotesListener(liveData),
                        FinanceQuotesErrorListener
                    )
                    ctxRequestQueue.add(request)
                }
                // Differs from the gainers branch only in scrIds and in the request and listener
                // classes used.
                2 -> {
                    url =
                        "https://query1.finance.yahoo.com/v1/finance/screener/predefined/saved?formatted=true&scrIds=day_losers&count=5"
                    val request = QuotesRequest(
                        parser,
                        url,
                        liveData,
                        Request.Method.GET,
                        url,
                        QuotesListener(liveData),
                        QuotesErrorListener
                    )
                    ctxRequestQueue.add(request)
                }
                // Builds the symbol list the same way as the futures branch, ending with a
                // trailing comma.
                3 -> {
                    val symbols = arrayOf(
                        "^GSPC", "^DJI", "^IXIC", "^RUT", "^VIX", "^NYA", "^XAX",
                        "^BUK100P", "^FTSE", "^GDAXI"
                    )
                    var symbolsString = ""
                    for (symbol in symbols) {
                        symbolsString += "$symbol,"
                    }
                    url =
                        "https://query1.finance.yahoo.com/v7/finance/quote?formatted=true&symbols=$symbolsString"
                    val request = PopularQuotesRequest(
                        parser,
                        url,
                        liveData,
                        Request.Method.GET,
                        url,
                        PopularQuotesListener(liveData),
                        PopularQuotesErrorListener
                    )
                    ctxRequestQueue.add(request)
                }
            }
            // A type outside 0 to 3 enqueues nothing, so the returned LiveData stays empty.
            return liveData
        }
    }
}
