package app.instrument.fetch

import com.android.volley.Response.ErrorListener as a_2
import com.android.volley.VolleyError as t

/**
 * Throws so a failed response surfaces as an exception.
 */
object QuotesErrorListener : a_2 {

    /**
     * The exception text carries responseError.message.
     */
    override fun onErrorResponse(responseError: t) {
        throw IllegalStateException("""InstrumentDataFetcher.getPopularInstrumentsData(): error response: ${responseError.message}""")
    }

}
