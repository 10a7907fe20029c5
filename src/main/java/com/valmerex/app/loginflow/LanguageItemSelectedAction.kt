/*
 * Handles a language pick in the spinner by looking up the language model at that position and
 * returning early when it already matches the default locale. Otherwise it sets the new locale
 * through LocaleHelper with the fragment's analytics, then restarts the app with the spinner's
 * layout direction.
 */
package com.valmerex.app.loginflow

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.valmerex.app.controllers.LanguageSpinnerAdapter
import com.valmerex.app.helpers.LocaleHelper
import java.util.Locale
import timber.log.Timber

class LanguageItemSelectedAction(
    private val spinnerAdapter: LanguageSpinnerAdapter,
    private val fragment: LoginFragment,
    private val spinner: Spinner
) : (AdapterView<*>, View?, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        Timber.d("on language item selected, position: $position")
        val chosenLanguage = spinnerAdapter.getLanguageModel(position)

        // if this language is already applied, do nothing
        if (chosenLanguage?.isTheSameLanguage(Locale.getDefault()) == true) {
            Timber.d("chosen language is the same as currently selected language")
            return
        }

        // else we change the language
        Timber.d("selected item different to currently shown language, changing the locale")
        // The model is looked up again here, so a null model at this position passes a null
        // language code to setLocale; the early return above only fires for a non-null match.
        LocaleHelper.setLocale(fragment.requireContext(),
            spinnerAdapter.getLanguageModel(position)?.languageCode,
            fragment.analytics
        )

        Timber.d("restarting the app")
        fragment.restartApp(spinner.resources.configuration.layoutDirection)
    }
}
