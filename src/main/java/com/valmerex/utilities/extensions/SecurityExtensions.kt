/*
 * Computes a keyed HMAC-SHA1 of a string and returns it as lowercase hex. The extension does the
 * work, and the two-argument function hands its call to it. A missing algorithm or a rejected key
 * is logged and gives null rather than an exception.
 */
package com.valmerex.utilities.extensions

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Formatter

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import timber.log.Timber

object SecurityExtensions {

    /**
     * The same name selects the key type and the Mac engine.
     */
    private const val hmacAlgorithm = "HmacSHA1"

    @JvmStatic
    fun String.calculateHmac(keyWord: String): String? {
        try {
            val signingKey = SecretKeySpec(keyWord.toByteArray(Charsets.UTF_8), hmacAlgorithm)
            val mac = Mac.getInstance(hmacAlgorithm)
            mac.init(signingKey)
            val hmac = Formatter()
            // Each MAC byte becomes two hex digits, so the 20-byte SHA-1 result gives a
            // 40-character string.
            for (b in mac.doFinal(this.toByteArray(Charsets.UTF_8))) {
                hmac.format("%02x", b)
            }
            return hmac.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            Timber.e("Generating HMAC, ${e.message}")
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
            Timber.e("Generating HMAC, ${e.message}")
        }
        // Only reached through one of the two catch blocks above.
        return null
    }

    /**
     * Java callers see this as calculateHmacOf.
     */
    @JvmStatic
    @JvmName("calculateHmacOf")
    fun calculateHmac(input: String, keyWord: String): String? = input.calculateHmac(keyWord)
}
