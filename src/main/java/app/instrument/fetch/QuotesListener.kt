package app.instrument.fetch

import a.b.b.p.b_2
import app.instrument.fetch.InstrumentParser.parseFinanceQuotes
import app.ui.recycler.binding.map
import androidx.lifecycle.observable.n

class QuotesListener(private val callback: n<Any>) : b_2<String> {

    /**
     * Uses the finance layout, maps each quote and passes the list to callback.i; parse errors
     * escape a.
     */
    override fun a(instruments: String) {
        instruments
            .parseFinanceQuotes()
            .map { it.map() }
            .let {
                callback.i(it)
            }
    }

}
