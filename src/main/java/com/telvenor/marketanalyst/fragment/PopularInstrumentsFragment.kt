/*
 * Shows popular instruments in a tabbed pager and opens search from the toolbar. onCreateView
 * attaches InstrumentPagerAdapter to a ViewPager2 and links it to the TabLayout, naming each tab
 * from a fixed category list.
 */
package com.telvenor.marketanalyst.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.InstrumentPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.telvenor.marketanalyst.R

/**
 * Main fragment that shows popular instruments in several categories.
 */
class PopularInstrumentsFragment : Fragment() {

    /**
     * Tab labels are looked up by pager position, so this order must match the adapter's page
     * order.
     */
    private val categories = listOf("Indices", "Stocks", "Commodities")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_popular_instruments, container, false)

        // Needed for onOptionsItemSelected to receive toolbar clicks.
        setHasOptionsMenu(true)

        val adapter = InstrumentPagerAdapter(this)

        val viewPager: ViewPager2 = view.findViewById(R.id.pager)
        viewPager.adapter = adapter

        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)
        // attach() builds the tabs from the adapter and keeps tab selection and pager page in
        // sync.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = categories[position]
        }.attach()

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.btn_search) {
            NavHostFragment.findNavController(this).navigate(
                ActionOnlyNavDirections(R.id.action_popularInstrumentsFragment_to_searchInstrumentFragment))
        }
        // Returns false even after navigating, so the item still counts as unhandled for other
        // handlers.
        return false
    }
}
