// The start command (see README): runs the app's MainActivity under Robolectric, its host here, against
// the finance stand-in, waits for the first answers and prints what the first screen shows.
package start

import com.google.android.material.tabs.TabLayout
import com.telvenor.marketanalyst.R
import com.telvenor.marketanalyst.launchApp
import com.telvenor.marketanalyst.popularRows
import com.telvenor.marketanalyst.waitFor
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.system.exitProcess

@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun showFirstScreen() {
        val activity = launchApp()
        waitFor("the first rows") { popularRows(activity).isNotEmpty() }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        println(activity.supportActionBar?.title)
        println((0 until tabs.tabCount).joinToString(" | ") {
            tabs.getTabAt(it)!!.let { tab -> if (tab.isSelected) "[${tab.text}]" else "${tab.text}" }
        })
        popularRows(activity).forEach { (name, price, change) -> println("%-30s %12s  %s".format(name, price, change)) }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
