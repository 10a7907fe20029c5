/*
 * String checks for email format and for URLs that use https.
 */
package com.valmerex.utilities.extensions

import android.util.Patterns

import java.net.MalformedURLException
import java.net.URL

/**
 * An empty sequence fails at once, without running the pattern.
 */
fun CharSequence.isValidEmail() = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun CharSequence.isNotValidEmail() = !this.isValidEmail()

/**
 * Any text that URL cannot parse, including an unknown protocol, gives false.
 */
fun String.isSecuredWebsite() = try {
    var url = URL(this)
    url.protocol == "https"
} catch (e: MalformedURLException) {
    false
}
