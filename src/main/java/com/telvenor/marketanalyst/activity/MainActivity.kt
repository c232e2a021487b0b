/*
 * Hosts the navigation host fragment and ties the app toolbar to its NavController. onCreate
 * installs the toolbar as the support action bar before handing it to NavigationUI, so the title
 * and Up arrow follow the current destination. onSupportNavigateUp sends Up presses to the same
 * controller.
 */
package com.telvenor.marketanalyst.activity

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.telvenor.marketanalyst.R

/**
 * Main activity for Market Analyst.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val appToolbar: Toolbar = findViewById(R.id.toolbar)
        // Must come before setupActionBarWithNavController, which updates the support action bar.
        setSupportActionBar(appToolbar)
        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        // Treats the graph's start destination as top-level, where no Up arrow is shown.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph).build()
        // Notifies the action bar listener of the current destination and registers it
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_actions, menu)
        // Returning true makes the inflated toolbar actions visible.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController: NavController =
            Navigation.findNavController(this, R.id.nav_host_fragment)

        // Default Up handling runs only when the back stack has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
