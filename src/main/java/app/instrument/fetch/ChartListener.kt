package app.instrument.fetch

import com.android.volley.Response.Listener as b_2
import a.c.a.a.d.f
import androidx.lifecycle.MutableLiveData as n
import org.json.JSONObject

class ChartListener(
    private val callback: n<in List<f>>
) : b_2<String> {

    /**
     * Builds one f per timestamp from the first chart result and always passes the list to
     * callback.i, even when it is empty.
     */
    override fun onResponse(instrumentDetails: String) {
        val ohlcData = mutableListOf<f>()

        JSONObject(instrumentDetails).getJSONObject("chart")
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

                // The OHLC arrays are read at every timestamp index, so they must be at least as
                // long as "timestamp".
                repeat(timestampArray.length()) { index ->
                    if (closeArray.get(index).toString() != "null") {
                        ohlcData.add(
                            f(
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
