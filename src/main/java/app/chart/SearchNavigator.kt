/*
 * Implements SymbolNavigator by moving from the search screen to the instrument details screen,
 * passing the symbol as the navigation argument.
 */
package app.chart

import android.view.View

import androidx.navigation.Navigation

import app.instrument.details.ActionSearchInstrumentFragmentToInstrumentDetailsFragment

class SearchNavigator : SymbolNavigator {
    override fun navigateToSymbol(view: View, symbol: String) {
        val action = ActionSearchInstrumentFragmentToInstrumentDetailsFragment(symbol)
        Navigation.findNavController(view).navigate(action)
    }
}
