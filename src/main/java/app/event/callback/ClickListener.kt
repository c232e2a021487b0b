/*
 * Adapts View.OnClickListener to ClickHandler: each click is forwarded with the sourceId fixed at
 * construction, so one handler can serve several views and tell them apart.
 */
package app.event.callback

import android.view.View

/**
 * Hands a click to the handler together with the id of the bound view it came from.
 */
class ClickListener(private val handler: ClickHandler, private val sourceId: Int) : View.OnClickListener {

    interface ClickHandler {
        fun onClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) = handler.onClick(sourceId, view)
}
