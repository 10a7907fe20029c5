/*
 * Builds a display label for one language code and checks whether other codes or locales refer to
 * the same language. The init block resolves the code to a Locale through LanguageUtils, keeps
 * that locale's three-letter ISO code, and fills a string resource with capitalized display names.
 * If the code resolves to no locale, the label stays "error" and languageISO stays null. Both
 * isTheSameLanguage overloads then compare against the raw code or that ISO code.
 */
package com.valmerex.app.model

import android.content.Context
import com.valmerex.app.R
import com.valmerex.utilities.LanguageUtils
import java.util.Locale

/**
 * Model that represents a language item from the Languages Spinner.
 */
class LanguageModel(context: Context, val languageCode: String)  {
    var languageISO: String? = null
        private set
    val languageName: String

    init {
        // Stays "error" when LanguageUtils finds no locale for the code.
        var languageName: String? = "error"
        val locale = LanguageUtils.getLocaleFromLanguageISOCode(languageCode)
        if (locale != null) {
            languageISO = locale.isO3Language
            when {
                // English gets only its English name, while other codes get the native name
                // followed by the English one.
                languageCode == "en" -> {
                    languageName = context.getString(
                        R.string.login_activity_app_language_spinner_language_title,
                        getCapitalizedString(locale.getDisplayLanguage(LanguageUtils.getLocaleFromLanguageISOCode("en")))
                    )
                }
                // Codes with a region part, such as "pt-BR", also show the country name in
                // English.
                languageCode.contains("-") || languageCode.contains("_") -> {
                    languageName = context.getString(
                        R.string.login_activity_app_language_spinner_language_with_description_and_country_name_title,
                        getCapitalizedString(locale.getDisplayLanguage(locale)),
                        getCapitalizedString(locale.getDisplayLanguage(LanguageUtils.getLocaleFromLanguageISOCode("en"))),
                        getCapitalizedString(locale.getDisplayCountry(LanguageUtils.getLocaleFromLanguageISOCode("en")))
                    )
                }
                else -> {
                    languageName = context.getString(
                        R.string.login_activity_app_language_spinner_language_with_description_title,
                        getCapitalizedString(locale.getDisplayLanguage(locale)),
                        getCapitalizedString(locale.getDisplayLanguage(LanguageUtils.getLocaleFromLanguageISOCode("en")))
                    )
                }
            }
        }
        this.languageName = languageName ?: "error"
    }

    /**
     * Either the raw code or the three-letter ISO code counts as a match, so "en" and "eng" both
     * match an English model.
     */
    fun isTheSameLanguage(languageCode: String): Boolean {
        return this.languageCode == languageCode || languageCode == languageISO
    }

    fun isTheSameLanguage(locale: Locale?): Boolean {
        // A missing ISO code never matches
        return locale?.toLanguageTag() == languageCode || (languageISO != null && locale?.isO3Language == languageISO)
    }

    /**
     * Uppercases only the first character and returns empty input unchanged.
     */
    private fun getCapitalizedString(input: String): String {
        var output = input
        if (input.isNotEmpty()) {
            output = (input.substring(0, 1).uppercase() + input.substring(1))
        }
        return output
    }
}
