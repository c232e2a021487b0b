/*
 * Carries one instrument's quote as display strings for the details screen. @JvmField exposes each
 * stored value as a plain Java field, and several constructor parameters are copied into body
 * fields under shorter names, such as percentageChange becoming changePercent.
 */
package app.data

/**
 * type is only a constructor parameter and is not kept as a property. The fields are named as the
 * details binding reads them.
 */
class InstrumentQuote(
    type: String,
    @JvmField val name: String,
    latestPrice: String,
    @JvmField val change: String,
    percentageChange: String,
    @JvmField val currency: String,
    regularMarketDayRange: String,
    regularMarketOpen: String?,
    regularMarketPreviousClose: String?,
    fiftyTwoWeekRange: String,
    regularMarketVolume: String,
    averageDailyVolume3Month: String?,
    @JvmField val marketCap: String?,
    trailingPE: String?,
    trailingAnnualDividendRate: String?,
    trailingAnnualDividendYield: String?,
    epsTrailingTwelveMonths: String?,
    expirationDate: String?,
    @JvmField val bid: String?,
    @JvmField val ask: String?
) {
    @JvmField val changePercent = percentageChange
    @JvmField val dayRange = regularMarketDayRange
    /**
     * Each body field is assigned once from its parameter and keeps that parameter's nullability,
     * so open, previousClose, peRatio, dividend, dividendYield and exDividendDate may be null.
     */
    @JvmField val open = regularMarketOpen
    @JvmField val previousClose = regularMarketPreviousClose
    @JvmField val volume = regularMarketVolume
    @JvmField val peRatio = trailingPE
    @JvmField val dividend = trailingAnnualDividendRate
    @JvmField val dividendYield = trailingAnnualDividendYield
    @JvmField val exDividendDate = expirationDate
    @JvmField val targetPrice: String? = null
}
