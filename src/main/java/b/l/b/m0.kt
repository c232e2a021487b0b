package b.l.b

import androidx.fragment.app.Fragment
import androidx.lifecycle.observable.s
import androidx.lifecycle.observable.w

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
        return c_4.T
    }
}
