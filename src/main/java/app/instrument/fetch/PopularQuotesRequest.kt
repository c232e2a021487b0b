package app.instrument.fetch

import com.android.volley.Response.ErrorListener
import com.android.volley.Response.Listener
import com.android.volley.toolbox.StringRequest
import androidx.lifecycle.MutableLiveData

/**
 * Forwards method, url1, listener and errorListener to StringRequest, in that order.
 */
class PopularQuotesRequest(
    parser: InstrumentParser,
    url: String,
    callback: MutableLiveData<*>,
    method: Int,
    url1: String,
    listener: Listener<String>,
    errorListener: ErrorListener
) :
    StringRequest(method, url1, listener, errorListener) {

}
