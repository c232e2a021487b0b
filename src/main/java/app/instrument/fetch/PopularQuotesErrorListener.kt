package app.instrument.fetch

import android.util.Log
import com.android.volley.Response.ErrorListener
import com.android.volley.VolleyError

/**
 * Logs a failed response, so that it is reported without crashing the app.
 */
object PopularQuotesErrorListener : ErrorListener {

    /**
     * The logged text carries responseError.message.
     */
    override fun onErrorResponse(responseError: VolleyError) {
        Log.e("InstrumentDataFetcher", """InstrumentDataFetcher.getPopularInstrumentsData(): error response: ${responseError.message}""", responseError)
    }

}
