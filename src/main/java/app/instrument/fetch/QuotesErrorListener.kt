package app.instrument.fetch

import a.b.b.p.a_2
import a.b.b.t

/**
 * Throws so a failed response surfaces as an exception.
 */
object QuotesErrorListener : a_2 {

    /**
     * The exception text carries responseError.message.
     */
    override fun a(responseError: t) {
        throw IllegalStateException("""InstrumentDataFetcher.getPopularInstrumentsData(): error response: ${responseError.message}""")
    }

}
