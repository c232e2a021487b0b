/*
 * Holds one popular instrument's listing values, all as display strings.
 */
package app.data

data class PopularInstrument(
    val shortName: String,
    val price: String,
    val symbol: String,
    val marketChange: String,
    val marketChangePercent: String,
    val fullExchangeName: String
)
