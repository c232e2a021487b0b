package app.instrument.fetch

import com.android.volley.Response.Listener as b_2
import app.data.RecyclerItem
import app.instrument.fetch.InstrumentParser.parseQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.MutableLiveData as n

class PopularInstrumentsListener(
    private val callback: n<List<RecyclerItem>>
) : b_2<String> {

    /**
     * Parses the quoteResponse body, maps each instrument, and passes the list to callback.i;
     * parse errors propagate out of a.
     */
    override fun onResponse(instruments: String) {
        instruments.parseQuotes()
            .map { it.map() }
            .let {
                callback.postValue(it)
            }
    }

}
