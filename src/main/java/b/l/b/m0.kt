package b.l.b

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory as s
import androidx.lifecycle.ViewModelProvider.Factory as w
import java.util.WeakHashMap

// The fragment's members under the names this copy of Fragment.getDefaultViewModelProviderFactory
// uses: its manager, its activity, its arguments and the factory cache T.
@Suppress("DEPRECATION")
private val Fragment.s_2 get() = fragmentManager
private fun Fragment.k0() = requireActivity()
private val Fragment.g_2 get() = arguments
private val factories = WeakHashMap<Fragment, w>()
private var Fragment.T: w?
    get() = factories[this]
    set(value) {
        factories[this] = value
    }

class m0(
    @JvmField val c_4: Fragment
) : () -> w {
    override fun invoke(): w {
        // Fails fast when the fragment is detached.
        if (c_4.s_2 == null) {
            throw IllegalStateException("Can't access ViewModels from detached fragment")
        }
        // Built on first call and cached in T, so later calls reuse it.
        if (c_4.T == null) {
            c_4.T = s(
                    c_4.k0().application, c_4, c_4.g_2)
        }
        return c_4.T!!
    }
}
