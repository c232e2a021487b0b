/*
 * Turns a quote-details JSON body into one InstrumentQuote and posts it to a LiveData. onResponse
 * takes quoteResponse.result[0] and reads each field's display string from its fmt member. It adds
 * a sign to positive changes, cuts the expiry timestamp down to a date and builds the quote inside
 * run, whose last expression becomes instrument.
 */
package app.instrument.fetch

import com.android.volley.Response.Listener
import app.data.InstrumentQuote
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class InstrumentDetailsListener(
    private val callback: MutableLiveData<InstrumentQuote>
) : Listener<String> {

    /**
     * Builds one InstrumentQuote from the first quoteResponse result and passes it to
     * callback.postValue.
     * Missing required fields throw JSONException.
     */
    override fun onResponse(instrumentDetails: String) {
        val instrument = JSONObject(instrumentDetails).run {

            val resultArray =
                getJSONObject("quoteResponse")
                    .getJSONArray("result")

            // Only the first result is used; an empty result array throws JSONException here.
            val instrumentObject = resultArray.getJSONObject(0)

            val name = instrumentObject.getString("shortName")
            val latestPrice =
                instrumentObject.getJSONObject("regularMarketPrice")
                    .getString("fmt")
            val change =
                instrumentObject.getJSONObject("regularMarketChange")
                    .getString("fmt")
            val percentageChange =
                instrumentObject.getJSONObject("regularMarketChangePercent")
                    .getString("fmt")

            val finalChange: String
            val finalPercentageChange: String
            // toFloat parses the formatted change, so text that is not a plain float throws
            // NumberFormatException. Only a value above zero gets a plus sign on both strings,
            // e.g. 1.25 and 0.50% become +1.25 and +0.50%; zero and negative values keep their own
            // text.
            if (change.toFloat() > 0) {
                finalChange = "+$change"
                finalPercentageChange = "+$percentageChange"
            } else {
                finalChange = change
                finalPercentageChange = percentageChange
            }

            val currency = instrumentObject.getString("currency")
            // optJSONObject yields null when the key is absent, which makes the field null; if the
            // object exists but lacks fmt, getString still throws.
            val open = instrumentObject.optJSONObject("regularMarketOpen")?.getString("fmt")
            val previousClose =
                instrumentObject.optJSONObject("regularMarketPreviousClose")?.getString("fmt")
            val regularMarketDayRange =
                instrumentObject.getJSONObject("regularMarketDayRange")
                    .getString("fmt")
            val bid = instrumentObject.optJSONObject("bid")?.getString("fmt")
            val ask = instrumentObject.optJSONObject("ask")?.getString("fmt")
            val fiftyTwoWeekRange =
                instrumentObject.getJSONObject("fiftyTwoWeekRange")
                    .getString("fmt")
            val volume =
                instrumentObject.getJSONObject("regularMarketVolume")
                    .getString("fmt")
            // From here optString is used, which gives an empty string instead of throwing when
            // fmt is missing from an object that is present.
            val avgVolume =
                instrumentObject.optJSONObject("averageDailyVolume3Month")?.optString("fmt")
            val marketCap =
                instrumentObject.optJSONObject("marketCap")?.optString("fmt")
            val trailingPE =
                instrumentObject.optJSONObject("trailingPE")?.optString("fmt")
            val dividendRate =
                instrumentObject.optJSONObject("trailingAnnualDividendRate")?.optString("fmt")
            val dividendYield =
                instrumentObject.optJSONObject("trailingAnnualDividendYield")?.optString("fmt")
            val eps =
                instrumentObject.optJSONObject("epsTrailingTwelveMonths")?.optString("fmt")
            val type = instrumentObject.getString("quoteType")
            var expirationDate =
                instrumentObject.optJSONObject("expireIsoDate")?.optString("raw")

            if(expirationDate != null){
                // The Z in the pattern is quoted, so it is matched as literal text and both
                // formats use the default time zone. The result is therefore the input's date part
                // unchanged, and Locale.US keeps the digits ASCII.
                val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                val localFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // Text that does not match the pattern, including an empty raw value from
                // optString, makes parse throw ParseException.
                expirationDate = localFormat.format(utcFormat.parse(expirationDate)!!)
            }


            InstrumentQuote(
                type = type,
                name = name,
                latestPrice = latestPrice,
                change = finalChange,
                percentageChange = finalPercentageChange,
                currency = currency,
                regularMarketDayRange = regularMarketDayRange,
                regularMarketOpen = open,
                regularMarketPreviousClose = previousClose,
                bid = bid,
                ask = ask,
                fiftyTwoWeekRange = fiftyTwoWeekRange,
                regularMarketVolume = volume,
                averageDailyVolume3Month = avgVolume,
                marketCap = marketCap,
                trailingPE = trailingPE,
                trailingAnnualDividendRate = dividendRate,
                trailingAnnualDividendYield = dividendYield,
                epsTrailingTwelveMonths = eps,
                expirationDate = expirationDate
            )
        }

        // Reached only when every step above succeeded; any exception means nothing is posted.
        callback.postValue(instrument)
    }

}
