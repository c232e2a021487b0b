/*
 * Rebuilds the details screen's arguments from a navigation Bundle.
 */
package app.instrument.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstrumentDetailsFragmentArgs(
    public val symbol: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InstrumentDetailsFragmentArgs {
            // Sets the class loader so that the bundle unpacks its values with this app's classes.
            bundle.classLoader = InstrumentDetailsFragmentArgs::class.java.classLoader
            val __symbol : String?
            if (bundle.containsKey("symbol")) {
                __symbol = bundle.getString("symbol")
                if (__symbol == null) {
                    throw IllegalArgumentException("Argument \"symbol\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"symbol\" is missing and does not have an android:defaultValue")
            }
            return InstrumentDetailsFragmentArgs(__symbol)
        }
    }
}
