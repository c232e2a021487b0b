/*
 * Binding adapter that fills a RecyclerView from a list of RecyclerItem, reusing the
 * InstrumentAdapter already attached or attaching a new one.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.data.RecyclerItem

object BindingAdapters {
    /**
     * Replaces the recycler's items with the given ones (none for null); the InstrumentAdapter is
     * made on first use.
     */
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<RecyclerItem>?) {
        // An adapter of any other type is replaced by a new InstrumentAdapter, not reused.
        val adapter = recyclerView.adapter as? InstrumentAdapter
            ?: InstrumentAdapter().also { recyclerView.adapter = it }
        // Clearing before adding makes each call a full replacement, and notifyDataSetChanged
        // redraws every row.
        adapter.items.clear()
        adapter.items.addAll(items.orEmpty())
        adapter.notifyDataSetChanged()
    }
}
