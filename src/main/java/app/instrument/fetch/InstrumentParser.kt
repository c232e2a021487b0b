/*
 * Turns quote JSON bodies into PopularInstrument lists. Two extension functions on String find the
 * instrument array in two layouts, quoteResponse.result or the quotes of finance.result[0]. Both
 * hand that array to parseInstruments, which builds the list.
 */
package app.instrument.fetch

import app.data.PopularInstrument
import org.json.JSONArray
import org.json.JSONObject

object InstrumentParser {

    /**
     * Extracts instruments from the "quoteResponse" result array of the json response
     */
    fun String.parseQuotes(): List<PopularInstrument> {
        return JSONObject(this).let { json ->
            val resultArray =
                json.getJSONObject("quoteResponse").getJSONArray("result")

            parseInstruments(resultArray)
        }
    }

    /**
     * Extracts instruments from the quotes of the first "finance" result of the json response
     */
    fun String.parseFinanceQuotes(): List<PopularInstrument> {
        // Only the first finance result is read; an empty result array throws JSONException.
        return JSONObject(this).let { json ->
            val resultArray =
                json.getJSONObject("finance")
                    .getJSONArray("result")
                    .getJSONObject(0)
                    .getJSONArray("quotes")

            parseInstruments(resultArray)
        }
    }

    /**
     * Every key is required, so one malformed entry throws and discards the whole list; an empty
     * array returns an empty list. The constructor takes symbol third and exchange last, which
     * differs from the reading order.
     */
    fun parseInstruments(resultArray:JSONArray): List<PopularInstrument> {
        val instruments = mutableListOf<PopularInstrument>()

        repeat(resultArray.length()) { index ->
            val instrument = resultArray.getJSONObject(index)
            val name = instrument.getString("shortName")
            val symbol = instrument.getString("symbol")
            val latestPrice = instrument.getJSONObject("regularMarketPrice").getString("fmt")
            val exchange = instrument.getString("fullExchangeName")
            val change = instrument.getJSONObject("regularMarketChange").getString("fmt")
            val percentageChange =
                instrument.getJSONObject("regularMarketChangePercent").getString("fmt")

            val finalChange: String
            val finalPercentageChange: String
            // A plus sign is added only when the change is above zero, e.g. 0.8 becomes +0.8;
            // change text that is not a number throws NumberFormatException.
            if (change.toFloat() > 0) {
                finalChange = "+$change"
                finalPercentageChange = "+$percentageChange"
            } else {
                finalChange = change
                finalPercentageChange = percentageChange
            }

            instruments.add(
                PopularInstrument(
                    name,
                    latestPrice,
                    symbol,
                    finalChange,
                    finalPercentageChange, exchange
                )
            )
        }

        return instruments
    }

}
