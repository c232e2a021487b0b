package app.data

/**
 * As a data class, equality compares all four fields.
 */
data class SearchedInstrument(
    val shortName: String,
    val symbol: String,
    val exchangeName: String,
    val type: String
)
