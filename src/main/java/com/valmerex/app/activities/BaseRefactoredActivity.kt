/*
 * Wraps each subclass layout in a shared data-binding frame and applies app-wide behaviour:
 * portrait lock, screen kept on, locale from LocaleHelper, and a start of SocketConnectionService
 * on resume when it is not running. One KProgressHUD spinner is driven both by subclasses through
 * handleProgressBarEvent and by HttpUnauthorisedViewModel's loading state. That view model's event
 * flow is collected in lifecycleScope, and a RedirectToLoginScreen action sends the user back to
 * the navigation graph's start destination. Subclasses must call super.onCreate before
 * setDataBindingContentView, because the frame binding is created there.
 */
package com.valmerex.app.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.kaopiz.kprogresshud.KProgressHUD
import com.valmerex.app.R
import com.valmerex.app.databinding.ActivityBaseRefactoredBinding
import com.valmerex.app.fragments.SplashScreenFragmentArgs
import com.valmerex.app.helpers.LocaleHelper
import com.valmerex.app.model.BaseActivityViewData
import com.valmerex.app.model.user_actions.UserActionsCode
import com.valmerex.app.services.SocketConnectionService
import com.valmerex.app.utils.isAndroidOreoOrHigher
import com.valmerex.app.viewmodels.HttpUnauthorisedAction
import com.valmerex.app.viewmodels.HttpUnauthorisedViewModel
import com.valmerex.core.architecture.android.ProgressBarState
import com.valmerex.utilities.ServiceUtils
import com.valmerex.utilities.extensions.observe

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

abstract class BaseRefactoredActivity : AppCompatActivity() {

  /**
   * Assigned only in onCreate, so reading it earlier (for example from setDataBindingContentView
   * before super.onCreate) throws UninitializedPropertyAccessException.
   */
  private lateinit var baseBinding: ActivityBaseRefactoredBinding

  /**
   * Built on first use and not cancellable, so the user cannot dismiss it while a Show state is
   * active.
   */
  protected val progressBar: KProgressHUD by lazy {
    KProgressHUD.create(this, KProgressHUD.Style.SPIN_INDETERMINATE)
      .setDimAmount(0.5f)
      .setCancellable(false)
  }

  private val broadcastManager by lazy { LocalBroadcastManager.getInstance(applicationContext) }

  internal val httpUnauthorisedViewModel: HttpUnauthorisedViewModel by viewModels()

  /**
   * The context returned by LocaleHelper.onAttach becomes the base, so its locale applies to every
   * resource this activity resolves.
   */
  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(LocaleHelper.onAttach(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    baseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_refactored)
    baseBinding.viewData = BaseActivityViewData()
    baseBinding.lifecycleOwner = this

    subscribeToHttpUnauthenticatedEvents()
  }

  override fun onResume() {
    super.onResume()
    with(this) {
      // Checked on every resume, so the service is started only when ServiceUtils reports it
      // stopped. Oreo and later use startForegroundService to start it.
      if (!ServiceUtils.isServiceRunning(this, SocketConnectionService::class.java)) {
        if (isAndroidOreoOrHigher()) {
          startForegroundService(Intent(this, SocketConnectionService::class.java).apply {
            action = null
            flags = -1
          })
        } else {
          startService(Intent(this, SocketConnectionService::class.java).apply {
            action = null
            flags = -1
          })
        }
      }
    }
  }

  /**
   * Inflates into the shared content frame and attaches the result. T is taken from the caller's
   * expected type, so naming the wrong binding class fails with ClassCastException.
   */
  protected fun <T : ViewDataBinding> setDataBindingContentView(layoutResId: Int): T {
    Timber.d("setting data binding content view for $this")
    return DataBindingUtil.inflate(
      layoutInflater, layoutResId, baseBinding.baseActivityContentLayout, true
    )
  }

  fun handleProgressBarEvent(progressBarState: ProgressBarState) {
    timber.log.Timber.d("handing progress bar event: $progressBarState")
    when (progressBarState) {
      is ProgressBarState.Show -> {
        // A title of -1 clears the label to null. Any other value is resolved as a string
        // resource.
        progressBar.setLabel(progressBarState.progressBarTitle.takeIf { it != -1 }
          ?.let(::getString))
        // This guard means a repeated Show only updates the label of a spinner that is already
        // visible.
        if (progressBar.isShowing.not()) {
          progressBar.show()
        }
      }
      else -> progressBar.dismiss()
    }
  }

  /**
   * Only receivers registered through LocalBroadcastManager in this process for this action
   * receive it.
   */
  fun sendUserActionsBroadcast(@UserActionsCode actionCode: Int) {
    val intent = Intent("user_actions_intent_filter")
    intent.putExtra("user_action", actionCode)
    broadcastManager.sendBroadcast(intent)
  }

  private fun subscribeToHttpUnauthenticatedEvents() {
    observe(httpUnauthorisedViewModel.loadingState, ::handleProgressBarEvent)
    httpUnauthorisedViewModel
      .eventsFlow
      .onEach { action ->
        Timber.d("received http unauthorised event")
        if (action == HttpUnauthorisedAction.RedirectToLoginScreen) {
          Timber.d("http unauthenticated event is login screen redirection event, redirecting user to login screen")
          Navigation.findNavController(this, R.id.enrollmentContent)
            .let { navigation ->
              // the same graph set again resets nothing: start its first screen anew on an emptied back stack
              navigation.navigate(
                navigation.graph.startDestinationId,
                SplashScreenFragmentArgs(null, true).toBundle(),
                NavOptions.Builder().setPopUpTo(navigation.graph.id, true).build()
              )
            }
        }
      }
      .launchIn(lifecycleScope)
  }
}
