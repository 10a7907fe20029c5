package com.valmerex.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.valmerex.app.R
import com.valmerex.app.activities.SplashScreenActivity
import com.valmerex.app.awaitScreen
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Starts the app from its launcher icon, or from [link] as a tapped link does. */
internal fun startApp(link: String? = null): Activity =
    Robolectric.buildActivity(SplashScreenActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        .setup().get()

/** Starts the app with no user, types [mail] and [password] on the login screen and presses log in. */
internal fun logIn(mail: String, password: String): Activity = startApp().also { logIn(it, mail, password) }

/** Waits for the login screen of [activity], types [mail] and [password] (none: its field is hidden) and presses log in. */
internal fun logIn(activity: Activity, mail: String, password: String?) {
    awaitScreen(activity) { it == R.id.loginFragment }
    activity.findViewById<EditText>(R.id.emailInputEditText)!!.setText(mail)
    password?.let { activity.findViewById<EditText>(R.id.passwordInputEditText)!!.setText(it) }
    activity.findViewById<View>(R.id.logInButton)!!.performClick()
}

private fun SemanticsNode.showing(text: String): SemanticsNode? =
    if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
    else children.firstNotNullOfOrNull { it.showing(text) }

/** Taps the Compose element of [activity] that shows [text] (the nearest clickable one around it). */
internal fun tapText(activity: Activity, text: String) {
    fun find(view: View): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.showing(text)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var node = find(activity.window.decorView) ?: error("\"$text\" is not on the screen")
    while (SemanticsActions.OnClick !in node.config) node = node.parent ?: error("\"$text\" cannot be tapped")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Whether the dialog opened last is on the screen and shows [text]. */
internal fun dialogShows(text: String): Boolean {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return false
    return ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
