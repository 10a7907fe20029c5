package com.valmerex.utilities

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat

object StringUtils {

    /**
     * upper-cases the first character of [s]
     */
    @JvmStatic
    fun capitalize(s: String): String = s.replaceFirstChar { it.uppercaseChar() }

    /**
     * Legacy mode separates block elements such as paragraphs with two newlines.
     */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * dialog arguments hold either a text or a string resource id: returns the text of the id,
     * or the value itself
     */
    @JvmStatic
    fun getString(value: String, context: Context): String =
        value.toIntOrNull()?.let { context.getString(it) } ?: value
}
