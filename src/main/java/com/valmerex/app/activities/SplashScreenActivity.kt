/*
 * Opens the splash flow in a navigation host, keeping text at a font scale of 1 and passing any
 * data URI from the launch intent to the splash fragment. onCreate sends Chrome OS devices to a
 * dialog, stops AppRestartViewService if it runs, then inflates the layout and sets up the graph
 * on a fresh start. navFragment and navController read binding, so they must not be touched before
 * the layout is set.
 */
package com.valmerex.app.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.valmerex.app.R
import com.valmerex.app.databinding.ActivitySplashScreenBinding
import com.valmerex.app.dialogs.AlertDialogManager
import com.valmerex.app.fragments.SplashScreenFragmentArgs
import com.valmerex.app.services.AppRestartViewService
import com.valmerex.app.utils.SkipNewIntent
import com.valmerex.utilities.DeviceUtils
import com.valmerex.utilities.ServiceUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    private lateinit var binding: ActivitySplashScreenBinding

    /**
     * Looked up on every access; the cast throws if the container holds another fragment type.
     */
    private val navFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(binding.enrollmentContent.id) as NavHostFragment

    private val navController by lazy { navFragment.navController }

    override fun attachBaseContext(newBase: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A copy is changed so the incoming configuration is left alone; on N and later the
            // activity then ignores the system font size.
            val configuration = Configuration(newBase.resources.configuration)
            configuration.fontScale = 1f
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (DeviceUtils.isChromeOSDevice(this)) {
            Timber.d("detected Chrome OS device, showing proper dialog")

            AlertDialogManager.showIsChromeOsAlert(this) {
                finishAffinity()
            }

            // Returns before the layout is set, so on Chrome OS nothing below runs.
            return
        }

        if (ServiceUtils.isServiceRunning(this, AppRestartViewService::class.java)) {
            Timber.d("AppRestartViewService is running, stopping it")

            stopService(Intent(this, AppRestartViewService::class.java))
        }

        binding = setDataBindingContentView(R.layout.activity_splash_screen)

        if (savedInstanceState == null) {
            setupNavigationComponent()
        }

        if (resources.configuration.fontScale != 1f) {
            Timber.d("font scale is different to desired one, adjusting font size")

            val configuration = resources.configuration
            configuration.fontScale = 1f

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createConfigurationContext(configuration)
            } else {
                val m = resources.displayMetrics
                val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(m)
                m.scaledDensity = configuration.fontScale * m.density
                baseContext.resources.updateConfiguration(configuration, m)
            }

            // Restarts the activity so the adjusted configuration applies; the zero transitions
            // hide the restart.
            recreate()
            overridePendingTransition(0, 0)
        }
    }

    override fun onSupportNavigateUp() =
        navController.navigateUp()

    override fun onSaveInstanceState(outState: Bundle) {
        // no state is saved
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.getBundle("nav_state")?.let {
            Timber.d("restoring navigation controller state")

            navController.restoreState(it)
        } ?: Timber.wtf("navigation controller has not been saved")

        super.onRestoreInstanceState(savedInstanceState)
    }

    private fun setupNavigationComponent(intentData: Uri? = intent.data) {
        Timber.d("setting up navigation component")

        // With no URI the bundle is null: the graph is reset without start arguments and no extra
        // navigation follows.
        val bundle = intentData?.let {
            SplashScreenFragmentArgs(
                intentData
            ).toBundle()
        }

        navController.setGraph((navController.graph), bundle)

        bundle?.let {
            // Example: an intent carrying a URI gives a bundle holding it, which is used both as
            // the graph's start arguments and to push the splash fragment.
            navController.navigate(R.id.splashScreenFragment, bundle)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val fragments = navFragment.childFragmentManager.fragments

        // Only the first child fragment is checked; with no fragments, a SkipNewIntent fragment or
        // an intent without data, nothing changes.
        fragments.firstOrNull()?.let { currentFragment ->
            if (currentFragment !is SkipNewIntent) {
                intent?.data?.let {
                    // Passed explicitly, since the default parameter reads the activity's intent
                    // property.
                    setupNavigationComponent(it)
                }
            }
        }
    }
}
