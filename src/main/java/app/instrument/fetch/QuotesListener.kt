package app.instrument.fetch

import com.android.volley.Response.Listener
import app.data.RecyclerItem
import app.instrument.fetch.InstrumentParser.parseFinanceQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.MutableLiveData

class QuotesListener(private val callback: MutableLiveData<List<RecyclerItem>>) : Listener<String> {

    /**
     * Uses the finance layout, maps each quote and passes the list to
     * callback.postValue; parse errors escape onResponse.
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
