/*
 * Turns a chart JSON body into candlestick entries and posts them to a LiveData. onResponse reads
 * the timestamp array from chart.result[0], and the close, high, low and open arrays from its
 * first quote object, pairing them by position. A parse or number error throws before postValue
 * runs, so nothing is posted then.
 */
package app.instrument.fetch

import com.android.volley.Response.Listener
import com.github.mikephil.charting.data.CandleEntry
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/**
 * The in-projection lets a LiveData holding any supertype of List<CandleEntry> receive the posted
 * list.
 */
class ChartListener(
    private val callback: MutableLiveData<in List<CandleEntry>>
) : Listener<String> {

    /**
     * Builds one CandleEntry per timestamp from the first chart result and always passes the list
     * to callback.postValue, even when it is empty.
     */
    override fun onResponse(chart: String) {
        val ohlcData = mutableListOf<CandleEntry>()

        JSONObject(chart).getJSONObject("chart")
            .getJSONArray("result")
            .getJSONObject(0)
            .run {

                val timestampArray =
                    getJSONArray("timestamp")

                val dataArray =
                    getJSONObject("indicators")
                        .getJSONArray("quote")
                        .getJSONObject(0)

                val closeArray = dataArray.getJSONArray("close")
                val highArray = dataArray.getJSONArray("high")
                val lowArray = dataArray.getJSONArray("low")
                val openArray = dataArray.getJSONArray("open")

                // Only close is checked for JSON null, and such indices are skipped while the
                // others keep their own index as x, so closes [1.0, null, 2.0] give entries at x 0
                // and 2. A null high, low or open next to a non-null close makes toFloat throw.
                repeat(timestampArray.length()) { index ->
                    if (closeArray.get(index).toString() != "null") {
                        ohlcData.add(
                            CandleEntry(
                                index,
                                highArray.get(index).toString().toFloat(),
                                lowArray.get(index).toString().toFloat(),
                                openArray.get(index).toString().toFloat(),
                                closeArray.get(index).toString().toFloat(),
                                timestampArray.get(index).toString()
                            )
                        )
                    }
                }
            }

        callback.postValue(ohlcData)
    }

}
