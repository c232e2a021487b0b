/*
 * Declares a singleton object that holds no members or state.
 */
package app.instrument.fetch

object ChartParser {


}
