/*
 * Checks the first screen after launch: the toolbar title, that the popular-instruments fragment
 * is shown, and three tabs backed by a pager of three pages.
 */
package com.telvenor.marketanalyst

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.telvenor.marketanalyst.fragment.PopularInstrumentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun firstScreenShowsPopularInstrumentsInThreeTabs() {
        val activity = launchApp()
        // The navigation graph's label reaches the toolbar only through the action bar.
        assertEquals("Market Analyst", activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        assertTrue(activity.shown is PopularInstrumentsFragment)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // Tab titles are read in tab order, and the pager's item count must equal the tab count,
        // one page per tab.
        assertEquals(listOf("Indices", "Stocks", "Commodities"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(3, activity.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
    }
}
