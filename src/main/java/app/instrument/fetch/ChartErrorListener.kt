package app.instrument.fetch

import a.b.b.p.a_2
import a.b.b.t

/**
 * Throws so a failed chart response surfaces as an exception.
 */
object ChartErrorListener : a_2 {

    /**
     * The exception text carries responseError.message.
     */
    override fun a(responseError: t) {
        throw IllegalStateException("""InstrumentDataFetcher.updateCharts(): error response: ${responseError.message}""")
    }

}
