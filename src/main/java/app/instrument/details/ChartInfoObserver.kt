/*
 * Observes quote updates for the details screen and puts each quote's name in the action bar. When
 * the fragment has no AppCompatActivity, or that activity has no support action bar, the update is
 * dropped without error.
 */
package app.instrument.details

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.data.InstrumentQuote
import com.telvenor.marketanalyst.fragment.InstrumentDetailsFragment

class ChartInfoObserver(
    private val fragment: InstrumentDetailsFragment
) : Observer<InstrumentQuote> {
    override fun onChanged(quote: InstrumentQuote) {
        // The quote's name becomes the screen's title.
        (fragment.activity as? AppCompatActivity)?.supportActionBar?.title = quote.name
    }
}
