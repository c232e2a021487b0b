/*
 * A one-method contract for opening a symbol's screen from a view; each implementation chooses its
 * own navigation action.
 */
package app.chart

import android.view.View

interface SymbolNavigator {
    fun navigateToSymbol(view: View, symbol: String)
}
