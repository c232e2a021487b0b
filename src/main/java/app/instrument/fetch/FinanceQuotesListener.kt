package app.instrument.fetch

import com.android.volley.Response.Listener as b_2
import app.data.RecyclerItem
import app.instrument.fetch.InstrumentParser.parseFinanceQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.MutableLiveData as n

class FinanceQuotesListener(private val callback: n<List<RecyclerItem>>) : b_2<String> {

    /**
     * Reads only the first finance result, maps each quote and passes the list to callback.i; an
     * empty quotes array yields an empty list.
     */
    override fun onResponse(instruments: String) {
        instruments
            .parseFinanceQuotes()
            .map { it.map() }
            .let {
                callback.postValue(it)
            }
    }

}
