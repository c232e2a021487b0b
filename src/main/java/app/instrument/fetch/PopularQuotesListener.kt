package app.instrument.fetch

import com.android.volley.Response.Listener
import app.data.RecyclerItem
import app.instrument.fetch.InstrumentParser.parseQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.MutableLiveData

class PopularQuotesListener(
    private val callback: MutableLiveData<List<RecyclerItem>>
) : Listener<String> {

    /**
     * Uses the quoteResponse layout, maps each instrument and passes the list to
     * callback.postValue; parse errors escape onResponse.
     */
    override fun onResponse(instruments: String) {
        instruments.parseQuotes()
            .map { it.map() }
            .let {
                callback.postValue(it)
            }
    }

}
