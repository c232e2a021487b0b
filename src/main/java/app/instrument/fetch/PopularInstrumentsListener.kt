package app.instrument.fetch

import com.android.volley.Response.Listener
import app.data.RecyclerItem
import app.instrument.fetch.InstrumentParser.parseQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.MutableLiveData

class PopularInstrumentsListener(
    private val callback: MutableLiveData<List<RecyclerItem>>
) : Listener<String> {

    /**
     * Parses the quoteResponse body, maps each instrument, and passes the list to
     * callback.postValue; parse errors propagate out of onResponse.
     */
    override fun onResponse(instruments: String) {
        instruments.parseQuotes()
            .map { it.map() }
            .let {
                callback.postValue(it)
            }
    }

}
