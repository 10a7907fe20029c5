/*
 * Runs the block on the matcher once for each successive match.
 */
package com.valmerex.utilities.extensions

import java.util.regex.Matcher

fun Matcher.find(block: Matcher.() -> Unit) {
    while (find()) {
        block()
    }
}
