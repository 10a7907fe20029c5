/*
 * Checks that LanguageUtils.getLocaleFromLanguageISOCode turns a language code, alone or with a
 * region after a hyphen or underscore, into a Locale, and gives null for codes it cannot read.
 */
package com.valmerex.utilities

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LanguageUtilsTest {

    @Test
    fun `the app's translation codes map to locales`() {
        assertEquals(Locale("en"), LanguageUtils.getLocaleFromLanguageISOCode("en"))
        // Either separator splits language from region: zh-HK becomes Locale(zh, HK) and pt_BR
        // becomes Locale(pt, BR).
        assertEquals(Locale("zh", "HK"), LanguageUtils.getLocaleFromLanguageISOCode("zh-HK"))
        assertEquals(Locale("pt", "BR"), LanguageUtils.getLocaleFromLanguageISOCode("pt_BR"))
    }

    @Test
    fun `a blank or malformed code has no locale`() {
        // An empty code, a word longer than a language code and a code in three parts all give
        // null.
        assertNull(LanguageUtils.getLocaleFromLanguageISOCode(""))
        assertNull(LanguageUtils.getLocaleFromLanguageISOCode("english"))
        assertNull(LanguageUtils.getLocaleFromLanguageISOCode("en-US-x"))
    }
}
