package app.data

/**
 * quoteType is only a constructor parameter and is not kept as a property.
 */
class InstrumentQuote(
    quoteType: String,
    val shortName: String,
    val regularMarketPrice: String,
    val regularMarketChange: String,
    val regularMarketChangePercent: String,
    val currency: String,
    val regularMarketDayRange: String,
    val regularMarketOpen: String?,
    val regularMarketPreviousClose: String?,
    val fiftyTwoWeekRange: String,
    val regularMarketVolume: String,
    val marketCap: String?,
    val trailingPe: String?,
    val epsTrailingTwelveMonths: String?,
    val dividendYield: String?,
    val averageVolume: String?,
    val bid: String?,
    val ask: String?
)
