package app.instrument.fetch

import a.b.b.p.a_2
import a.b.b.p.b_2
import a.b.b.v.h
import androidx.lifecycle.observable.n

/**
 * Forwards method, url1, listener and errorListener to h, in that order.
 */
class QuotesRequest(
    parser: InstrumentParser,
    url: String,
    callback: n<Any>,
    method: Int,
    url1: String,
    listener: b_2<String>,
    errorListener: a_2
) :
    h(method, url1, listener, errorListener) {

}
