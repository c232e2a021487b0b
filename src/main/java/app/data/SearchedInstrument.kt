/*
 * Holds one search result's name, symbol, exchange and type as Java-visible fields.
 */
package app.data

data class SearchedInstrument(
    @JvmField val name: String,
    @JvmField val symbol: String,
    @JvmField val exchange: String,
    @JvmField val type: String
)
