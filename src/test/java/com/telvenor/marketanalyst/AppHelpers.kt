/*
 * Test helpers shared by the Robolectric screen tests. They start the app, pump the main looper
 * while HTTP replies arrive from background threads, find the shown fragment through the
 * navigation host, and read the rows of visible lists through their bindings.
 */
package com.telvenor.marketanalyst

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.AbstractHeaderBinding
import com.telvenor.marketanalyst.activity.MainActivity
import finance.FinanceRedirect
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as the launcher does, against the finance stand-in. */
fun launchApp(): MainActivity {
    // Installed before the activity is built, so it is in place before setup triggers the first
    // requests.
    FinanceRedirect.install()
    // setup() takes the activity through create, start and resume, and makes it visible.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper until the condition holds: HTTP replies arrive from Volley's threads. */
fun waitFor(what: String, condition: () -> Boolean) {
    // At most 300 rounds with a 20 ms sleep each, about six seconds of sleeping before the test
    // fails. Each round runs queued main-looper work before checking, so a reply posted from a
    // Volley thread is seen in the first round after it lands.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("Timed out waiting for $what")
}

/**
 * Throws if the host fragment is missing or is of another type.
 */
val AppCompatActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The fragment the navigation host shows now. */
val AppCompatActivity.shown: Fragment
    get() = navHost.childFragmentManager.primaryNavigationFragment!!

/**
 * Children in index order.
 */
fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }

/** The popular screen's current page's visible lists: the pager makes page i under the tag "f" + i. */
fun popularLists(activity: MainActivity): List<RecyclerView> {
    val pager = activity.findViewById<ViewPager2>(R.id.pager)
    val page = activity.shown.childFragmentManager.findFragmentByTag("f${pager.currentItem}")
    // If the page has no fragment yet, or the fragment has no view, the result is an empty list
    // rather than a failure.
    return page?.view?.let { visibleRecyclers(it) }.orEmpty()
}

/** The rows of those lists, each as (title, price, change, exchange). */
fun popularRows(activity: MainActivity): List<List<String>> =
    popularLists(activity).flatMap { recycler ->
        recycler.children().map { row ->
            val binding = DataBindingUtil.getBinding<AbstractHeaderBinding>(row)!!
            // Each row view must carry a binding; a row without one fails at the !! above.
            listOf(binding.titleText, binding.priceText, binding.changeText, binding.closeText).map { it.text.toString() }
        }
    }

/**
 * isShown is false when the view or any ancestor is hidden, so hidden subtrees are skipped whole.
 * A RecyclerView that is found is not searched further, so lists nested inside it are not
 * collected.
 */
private fun visibleRecyclers(view: View): List<RecyclerView> = when {
    !view.isShown -> emptyList()
    view is RecyclerView -> listOf(view)
    view is ViewGroup -> view.children().flatMap { visibleRecyclers(it) }
    else -> emptyList()
}
