package app.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.instrument.details.InstrumentPagerFragment

/**
 * Pages live under the given fragment's child fragment manager and lifecycle.
 */
class InstrumentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    /**
     * Page i shows the section named by its "type" argument, in the order of the tab titles.
     */
    override fun createFragment(position: Int): Fragment = InstrumentPagerFragment().apply {
        arguments = bundleOf("type" to listOf("indices", "stocks", "commodities")[position])
    }
}
