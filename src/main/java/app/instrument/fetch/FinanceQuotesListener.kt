package app.instrument.fetch

import com.android.volley.Response.Listener
import app.data.RecyclerItem
import app.instrument.fetch.InstrumentParser.parseFinanceQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.MutableLiveData

class FinanceQuotesListener(private val callback: MutableLiveData<List<RecyclerItem>>) : Listener<String> {

    /**
     * Reads only the first finance result, maps each quote and passes the list to
     * callback.postValue; an empty quotes array yields an empty list.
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
