/*
 * View helpers for visibility, the keyboard Done action, window-inset padding, debounced clicks
 * and keyboard focus. doOnApplyWindowInsets captures the padding at call time, so every inset pass
 * can start from the original values instead of compounding them. The debounced click listener
 * builds one wrapper with debounce and reuses it. focusAndShowKeyboard waits for window focus
 * before asking the input method to show.
 */
package com.valmerex.utilities.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.inverseVisibility() {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE always becomes
    // GONE, never INVISIBLE.
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/**
 * whether the whole view is on the screen
 */
val View.isFullyVisible: Boolean
    get() {
        val visibleRect = Rect()
        // getGlobalVisibleRect returns false when no part is shown. A clipped view yields a
        // smaller rect: a view 100 px tall with 40 px off screen gives a height of 60, not 100, so
        // the result is false.
        return getGlobalVisibleRect(visibleRect) && visibleRect.width() == width && visibleRect.height() == height
    }

fun EditText.onImeActionDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            // Returning true consumes the Done action, while any other action returns false and
            // keeps the default handling.
            true
        } else {
            false
        }
    }
}

/**
 * the padding a view had before window insets were applied to it
 */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * calls [f] with the view's window insets and its initial padding each time insets are dispatched
 */
fun View.doOnApplyWindowInsets(f: (view: View, insets: WindowInsetsCompat, initialPadding: InitialPadding) -> Unit) {
    /**
     * Captured once, before the listener exists, so each later inset pass gets the padding from
     * before any insets were added.
     */
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        f(view, insets, initialPadding)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
    /**
     * A detached view cannot dispatch insets, so the request waits for attach. The listener then
     * removes itself so that it runs only once.
     */
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/**
 * runs [onClick] on a click, then ignores the clicks of the next [debouncePeriod] milliseconds
 */
fun View.setOnDebounceClickListener(debouncePeriod: Long = 300L, coroutineScope: CoroutineScope, onClick: (View) -> Unit) {
    // One debounced wrapper is made here and shared by every click on this view, rather than a new
    // one per click.
    val debouncedClick = debounce(debouncePeriod, coroutineScope, onClick)
    setOnClickListener { debouncedClick(it) }
}

/**
 * The named coroutineScope argument selects the CoroutineScope overload. Passed positionally, a
 * LifecycleCoroutineScope would match this overload again and recurse.
 */
fun View.setOnDebounceClickListener(debouncePeriod: Long = 300L, viewLifecycleScope: LifecycleCoroutineScope, onClick: (View) -> Unit) =
    setOnDebounceClickListener(debouncePeriod, coroutineScope = viewLifecycleScope, onClick = onClick)

object ViewUtilsK {

    /**
     * focuses [view] and shows the soft keyboard for it once its window has the focus
     */
    fun focusAndShowKeyboard(view: View) {
        fun showKeyboard() {
            // If the view did not get focus, or lost it before the window gained focus, no
            // keyboard is requested.
            if (view.isFocused) {
                // post runs showSoftInput later on the view's message queue instead of inside the
                // focus or window-focus callback.
                view.post {
                    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
        view.requestFocus()
        if (view.hasWindowFocus()) {
            showKeyboard()
        } else {
            view.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    if (hasFocus) {
                        showKeyboard()
                        // The listener is removed only after the window gains focus, so a focus
                        // loss leaves it waiting for the next gain.
                        view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            })
        }
    }
}
