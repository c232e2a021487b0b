package app.instrument.fetch

import com.android.volley.Response.ErrorListener as a_2
import com.android.volley.VolleyError as t

/**
 * Throws so a failed chart response surfaces as an exception.
 */
object ChartErrorListener : a_2 {

    /**
     * The exception text carries responseError.message.
     */
    override fun onErrorResponse(responseError: t) {
        throw IllegalStateException("""InstrumentDataFetcher.updateCharts(): error response: ${responseError.message}""")
    }

}
