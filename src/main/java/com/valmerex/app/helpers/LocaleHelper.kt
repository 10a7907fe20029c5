package com.valmerex.app.helpers

import android.content.Context
import android.content.res.Configuration
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.EventConstants
import com.valmerex.core.analytics.api.event.analyticsEvent
import com.valmerex.utilities.LanguageUtils
import java.util.Locale
import timber.log.Timber

/**
 * Applies the language the user chose in the app, which is kept across restarts,
 * to the contexts of the app, its activities and services.
 */
object LocaleHelper {

    private const val PREFERENCES_NAME = "locale_helper"
    private const val SELECTED_LANGUAGE_KEY = "selected_language"

    /**
     * @return [context] with the chosen language applied, the device language if none was chosen
     */
    fun onAttach(context: Context): Context {
        // updateLocale replaces Locale.getDefault(). After the first call, this fallback therefore
        // yields the last applied locale's language rather than the device's.
        val languageCode = getPersistedLanguage(context) ?: Locale.getDefault().language
        return updateLocale(context, languageCode)
    }

    /**
     * Keeps [languageCode] as the language of the app and applies it to [context]
     */
    fun setLocale(context: Context, languageCode: String?, analytics: Analytics): Context {
        if (languageCode == null) {
            Timber.w("no language code to set")
            return context
        }
        // Uses the same fallback as onAttach. The previous language is only reported to analytics.
        val previousLanguageCode = getPersistedLanguage(context) ?: Locale.getDefault().language
        Timber.d("changing language from $previousLanguageCode to $languageCode")
        analytics.trackEvent(
            analyticsEvent(
                EventConstants.languageChangeKey,
                mapOf(
                    EventConstants.fromLanguageParameter to previousLanguageCode,
                    EventConstants.toLanguageParameter to languageCode
                )
            )
        )
        // apply() writes to disk asynchronously. getPersistedLanguage still sees the new value at
        // once.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(SELECTED_LANGUAGE_KEY, languageCode)
            .apply()
        // the resources of [context] show the chosen language (and layout direction) until it is recreated
        return updateLocale(context, languageCode).also {
            @Suppress("DEPRECATION")
            context.resources.updateConfiguration(it.resources.configuration, context.resources.displayMetrics)
        }
    }

    private fun getPersistedLanguage(context: Context): String? =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(SELECTED_LANGUAGE_KEY, null)

    private fun updateLocale(context: Context, languageCode: String): Context {
        // For an unrecognised code, the context and the default locale stay unchanged. In
        // setLocale, that code has already been saved by this point.
        val locale = LanguageUtils.getLocaleFromLanguageISOCode(languageCode) ?: return context
        // Also switches Locale.getDefault()-based formatting in the whole process to the chosen
        // language.
        Locale.setDefault(locale)
        // Changes are made on a copy, so the configuration of the passed context is not mutated.
        val configuration = Configuration(context.resources.configuration).apply {
            setLocale(locale)
            setLayoutDirection(locale)
        }
        return context.createConfigurationContext(configuration)
    }
}
