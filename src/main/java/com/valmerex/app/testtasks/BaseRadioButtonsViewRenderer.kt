/*
 * Builds styled radio buttons for test-task options and restores a saved answer by checking the
 * button whose id matches it. Subclasses fill a RadioGroup with buildRadioButton and pass that
 * group to onTaskPreviouslyCompleted.
 */
package com.valmerex.app.testtasks

import android.content.Context
import android.view.Gravity
import android.widget.RadioGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.valmerex.app.R
import com.valmerex.utilities.extensions.ContextUtils
import timber.log.Timber

abstract class BaseRadioButtonsViewRenderer<T : ViewDataBinding, K : TestTask>(
  protected val binding: T,
  testTask: K
) : QuestionViewRenderer<K>(binding.root, testTask) {

  protected fun buildRadioButton(
    context: Context,
    option: TestTaskOption,
    textGravity: Int = Gravity.END
  ): AppCompatRadioButton {
    return AppCompatRadioButton(ContextThemeWrapper(context, R.style.TestTaskRadioButton)).apply {
      // The option id doubles as the view id, so checking a saved answer id finds this button.
      id = option.id
      text = option.label
      // Removes the default indicator, since the compound drawable set below draws it instead.
      buttonDrawable = null
      setGravity(Gravity.CENTER)
      background =
        ContextUtils.getDrawableCompat(context, R.drawable.background_transparent)
      setTextColor(ContextUtils.getColorCompat(context, R.color.generic_radiobutton_text_color))

      layoutParams = RadioGroup.LayoutParams(
        RadioGroup.LayoutParams.WRAP_CONTENT, // Width
        RadioGroup.LayoutParams.WRAP_CONTENT, // Height
        1f
      )

      // END places the indicator on the start side with the text after it, and any other gravity
      // places it above the text.
      if (textGravity == Gravity.END) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
          ContextCompat.getDrawable(context, R.drawable.bg_generic_radio_button), null, null, null
        )
      } else {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
          null,
          ContextCompat.getDrawable(context, R.drawable.bg_generic_radio_button),
          null,
          null
        )
      }
    }
  }

  protected fun onTaskPreviouslyCompleted(radioGroup: RadioGroup, result: String) {
    Timber.d("pre-selecting answer as this task was previously completed: $result")
    // A non-numeric result leaves the group unchanged, while "3" checks the view with id 3, which
    // also fires any change listener already attached.
    val selection = result.toIntOrNull()
    if (selection != null) {
      radioGroup.check(selection)
      Timber.d("successfully pre-selected answer")
    }
  }
}
