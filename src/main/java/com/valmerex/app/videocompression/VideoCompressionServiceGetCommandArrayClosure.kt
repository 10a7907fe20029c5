package com.valmerex.app.videocompression

import java.util.regex.Matcher

/**
 * Adds the first group of each match, with quotes stripped, to the list.
 */
internal class VideoCompressionServiceGetCommandArrayClosure(
    private val list: MutableList<String>
) : (Matcher) -> Unit {

    override fun invoke(it: Matcher) {
        // The pattern must define capture group 1. Quotes are removed, so "a b" becomes one entry
        // a b.
        list.add(it.group(1).replace("\"", ""))
    }
}
