/*
 * Pairs a list row's data with its layout, binding variable ids and click listener.
 */
package app.data

import androidx.annotation.LayoutRes
import app.chart.SymbolNavigator

data class RecyclerItem(
    val data: Any,
    @LayoutRes val layoutId: Int,
    val dataVariableId: Int,
    val listenerId: Int,
    val clickListener: SymbolNavigator
)
