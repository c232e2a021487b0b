package app.ui.recycler.binding

import app.chart.DetailNavigator
import app.data.PopularInstrument
import app.data.RecyclerItem
import com.telvenor.marketanalyst.R

/**
 * Wraps the instrument for the popular row layout: data variable 5, listener variable 1.
 */
fun PopularInstrument.map(): RecyclerItem =
    RecyclerItem(this, R.layout.item_view_popular_instrument, 5, 1, DetailNavigator())
