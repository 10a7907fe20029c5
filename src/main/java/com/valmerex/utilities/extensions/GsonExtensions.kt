/*
 * Thin helpers over Gson for typed parsing, serializing, and wrapping strings as JsonObjects.
 */
package com.valmerex.utilities.extensions

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import timber.log.Timber

/**
 * Reified T lets the TypeToken keep generic arguments such as List<String>.
 */
inline fun <reified T> Gson.fromJson(json: String): T =
    fromJson(json, object : TypeToken<T>() {}.type)

fun Any.toJson(): String = Gson().toJson(this)

fun String.getAsJsonObject(): JsonObject? {
    return try {
        JsonParser.parseString(this).asJsonObject
    } catch (e: Exception) {
        // Malformed text and valid JSON that is not an object both yield null; any other exception
        // propagates.
        if (e is JsonSyntaxException || e is IllegalStateException) {
            Timber.e(e, "error parsing string as json object")
            return null
        } else {
            throw e
        }
    }
}

val String.asJsonObject: JsonObject?
    @JvmName("toJsonObjectOrNull")
    get() = getAsJsonObject()

fun String.toJsonObject(key: String): JsonObject {
    val jsonObject = JsonObject()
    jsonObject.addProperty(key, this)
    return jsonObject
}
