/*
 * Supplies a fragment's default ViewModel factory. The factory is a SavedStateViewModelFactory
 * built from the activity's application, the fragment and its arguments, and it is stored in the
 * fragment's mDefaultFactory field. Each call checks that the fragment is attached before anything
 * else, so once the fragment manager is gone even an already cached factory is refused.
 */
package androidx.fragment.app

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(
    @JvmField val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Fails fast when the fragment is detached.
        if (fragment.mFragmentManager == null) {
            throw IllegalStateException("Can't access ViewModels from detached fragment")
        }
        // Built on first call and cached in mDefaultFactory, so later calls reuse it.
        if (fragment.mDefaultFactory == null) {
            fragment.mDefaultFactory = SavedStateViewModelFactory(
                    fragment.requireActivity().application, fragment, fragment.arguments)
        }
        return fragment.mDefaultFactory
    }
}
