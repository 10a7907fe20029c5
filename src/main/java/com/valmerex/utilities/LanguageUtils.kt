package com.valmerex.utilities

import java.util.Locale

object LanguageUtils {

    /**
     * @return the locale of an ISO code such as "en", "zh-HK" or "pt_BR", or null for a blank or invalid code
     */
    fun getLocaleFromLanguageISOCode(languageCode: String): Locale? {
        val parts = languageCode.trim().split('-', '_')
        val language = parts[0]
        val country = parts.getOrNull(1).orEmpty()
        // At most a language and one region pass: "zh-HK" passes, while "zh-Hant-HK" and "e" give
        // null, and so does a blank code.
        if (parts.size > 2 || language.length !in 2..3 || !language.all { it.isLetter() } ||
            !country.all { it.isLetterOrDigit() }
        ) {
            return null
        }
        return Locale(language, country)
    }
}
