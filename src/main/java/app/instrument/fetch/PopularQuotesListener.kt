package app.instrument.fetch

import a.b.b.p.b_2
import app.instrument.fetch.InstrumentParser.parseQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.observable.n

class PopularQuotesListener(
    private val callback: n<Any>
) : b_2<String> {

    /**
     * Uses the quoteResponse layout, maps each instrument and passes the list to callback.i; parse
     * errors escape a.
     */
    override fun a(instruments: String) {
        instruments.parseQuotes()
            .map { it.map() }
            .let {
                callback.i(it)
            }
    }

}
