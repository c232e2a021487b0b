package com.telvenor.marketanalyst

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.telvenor.marketanalyst.activity.MainActivity
import finance.FinanceRedirect
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as the launcher does, against the finance stand-in. */
fun launchApp(): MainActivity {
    FinanceRedirect.install()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper until the condition holds: HTTP replies arrive from Volley's threads. */
fun waitFor(what: String, condition: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    fail("Timed out waiting for $what")
}

val AppCompatActivity.navHost: NavHostFragment
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The fragment the navigation host shows now. */
val AppCompatActivity.shown: Fragment
    get() = navHost.childFragmentManager.primaryNavigationFragment!!

fun ViewGroup.children(): List<View> = (0 until childCount).map { getChildAt(it) }
