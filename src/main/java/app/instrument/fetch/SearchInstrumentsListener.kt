/*
 * Turns a search JSON body into RecyclerItems and posts them to a LiveData. parseSearchResults
 * builds a SearchedInstrument from each element of ResultSet.Result, and onResponse wraps each one
 * in a RecyclerItem that uses the search item layout.
 */
package app.instrument.fetch

import com.android.volley.Response.Listener
import app.chart.SearchNavigator
import app.data.RecyclerItem
import app.data.SearchedInstrument
import androidx.lifecycle.MutableLiveData
import com.telvenor.marketanalyst.R
import org.json.JSONObject

class SearchInstrumentsListener(
    private val callback: MutableLiveData<List<RecyclerItem>>
) : Listener<String> {

    override fun onResponse(instruments: String) {
        instruments.parseSearchResults()
            .map {
                // Each item gets its own new SearchNavigator; the 5 and the 1 are passed through
                // unchanged.
                RecyclerItem(
                    it,
                    R.layout.item_view_instrument_search,
                    5,
                    1,
                    SearchNavigator()
                )
            }
            .let {
                callback.postValue(it)
            }
    }

    private fun String.parseSearchResults(): List<SearchedInstrument> {
        return JSONObject(this).run {

            val instruments = mutableListOf<SearchedInstrument>()

            val resultArray =
                getJSONObject("ResultSet").getJSONArray("Result")

            // Every element must carry name, symbol, typeDisp and exchDisp; one missing key throws
            // JSONException and nothing is posted, while an empty array posts an empty list.
            repeat(resultArray.length()) { index ->
                val instrumentObject = resultArray.getJSONObject(index)
                val name = instrumentObject.getString("name")
                val symbol = instrumentObject.getString("symbol")
                val type = instrumentObject.getString("typeDisp")
                val exchange = instrumentObject.getString("exchDisp")

                instruments.add(
                    SearchedInstrument(
                        name,
                        symbol,
                        exchange, type
                    )
                )
            }

            instruments
        }.toList()
    }

}
