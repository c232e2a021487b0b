/*
 * Navigation direction from the popular instruments screen to instrument details. It puts the
 * symbol in a Bundle under the "symbol" key, which InstrumentDetailsFragmentArgs reads back.
 */
package app.instrument.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telvenor.marketanalyst.R

@Suppress("ClassName")
data class ActionPopularInstrumentsFragmentToInstrumentDetailsFragment(
    public val symbol: String,
) : NavDirections {
    public override fun getActionId(): Int = R.id.action_popularInstrumentsFragment_to_instrumentDetailsFragment

    public override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("symbol", this.symbol)
            return result
        }
}
