package app.instrument.fetch

import com.android.volley.Response.ErrorListener as a_2
import com.android.volley.Response.Listener as b_2
import com.android.volley.toolbox.StringRequest as h
import androidx.lifecycle.MutableLiveData as n

/**
 * Forwards method, url1, listener and errorListener to h, in that order.
 */
class InstrumentDetailsRequest(
    parser:ChartParser,
    url: String,
    callback: n<*>,
    method: Int,
    url1: String,
    listener: b_2<String>,
    errorListener: a_2
) :
    h(method, url1, listener, errorListener) {

}
