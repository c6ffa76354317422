/*
 * Sets up the main screen in order: the bottom navigation view is bound to the NavHostFragment's
 * controller, MainResultHandler is registered for every config state the view model publishes, and
 * getMainData is started once per creation. The handler sets isActive and isReady from that
 * config, and showUrlDialog opens a player from a link the user types.
 */
package com.jalrara.india.ui.activities

import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.listeners.DialogDismissListener
import app.listeners.InjectableMainActivity
import app.listeners.MainResultHandler
import app.listeners.VideoUrlDialogListener
import app.listeners.getMainData
import com.ghdlive.app.R
import com.ghdlive.app.databinding.ActivityMainBinding
import com.jalrara.india.data.models.BaseUrlHolder
import com.jalrara.india.ui.viewmodels.MainViewModel
import kotlinx.coroutines.launch

/**
 * Hosts the live, highlight and category screens under the bottom navigation, and the drawer.
 */
class MainActivity : InjectableMainActivity() {
    lateinit var baseUrlHolder: BaseUrlHolder
    val viewModel: MainViewModel by viewModels()
    val viewBinding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    // Set from the config by MainResultHandler: Unity interstitials and the start ad.
    var isActive = false
    var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated on this first access. setContentView must run before the lookup
        // below, because the NavHostFragment lives inside this layout.
        setContentView(viewBinding.root)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        viewBinding.navView.setupWithNavController(navHost.navController)
        viewModel.configState.observe(this, Observer(MainResultHandler(this)))
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { getMainData(this@MainActivity) }
    }

    /** Asks for a stream link and opens it in the player. */
    fun showUrlDialog() {
        // A new input is made on each call, so earlier text never carries over.
        // VideoUrlDialogListener keeps it so it can read the typed link when Play is pressed.
        val urlInput = EditText(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.stream_url)
            .setView(urlInput)
            .setPositiveButton(R.string.play, VideoUrlDialogListener(urlInput, this))
            .setNegativeButton(android.R.string.cancel, DialogDismissListener())
            .show()
    }
}
