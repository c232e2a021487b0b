package app.instrument.fetch

import a.b.b.p.a_2
import a.b.b.t

/**
 * Throws so a failed details response surfaces as an exception.
 */
object InstrumentDetailsErrorListener : a_2 {

    /**
     * The exception text carries responseError.message.
     */
    override fun a(responseError: t) {
        throw IllegalStateException("""InstrumentDataFetcher.searchInstrumentDetails(): error response: ${responseError.message}""")
    }

}
