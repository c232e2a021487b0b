/*
 * Keeps one lazily created Volley RequestQueue that the whole app shares.
 */
package app.instrument.fetch

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The one request queue of the app: made on first use, so its dispatcher threads start once and
 * serve every request, however often a screen is created.
 */
object FinanceRequestQueue {
    private var queue: RequestQueue? = null

    /**
     * Synchronized so that two first calls cannot both build a queue; only the first call's
     * context is used, and later contexts are ignored.
     */
    @Synchronized
    fun of(context: Context): RequestQueue =
        queue ?: Volley.newRequestQueue(context).also { queue = it }
}
