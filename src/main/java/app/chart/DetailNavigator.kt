/*
 * Implements SymbolNavigator by moving from the popular instruments screen to the instrument
 * details screen, passing the symbol as the navigation argument.
 */
package app.chart

import android.view.View

import androidx.navigation.Navigation

import app.instrument.details.ActionPopularInstrumentsFragmentToInstrumentDetailsFragment

class DetailNavigator :  SymbolNavigator {
    override fun navigateToSymbol(view: View, symbol: String) {
        val action = ActionPopularInstrumentsFragmentToInstrumentDetailsFragment(symbol)
        Navigation.findNavController(view).navigate(action)
    }
}
