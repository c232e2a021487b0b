package app.instrument.fetch

import android.util.Log
import com.android.volley.Response.ErrorListener as a_2
import com.android.volley.VolleyError as t

/**
 * Logs a failed search response, so that it is reported without crashing the app.
 */
object SearchInstrumentsErrorListener : a_2 {

    /**
     * The logged text carries responseError.message.
     */
    override fun onErrorResponse(responseError: t) {
        Log.e("InstrumentDataFetcher", """InstrumentDataFetcher.searchInstruments(): error response: ${responseError.message}""", responseError)
    }

}
