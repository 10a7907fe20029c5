/*
 * Groups string constants for the web API into nested objects: the base URL, field names sent in
 * request bodies, field names read from responses, and header names with their fixed values.
 */
package com.valmerex.app.api

object ApiConstants {

    object Common {
        const val BASE_URL = "https://www.valmerex.com/api/"
    }

    object RequestFields {
        const val MAIL = "mail"
        const val PASSWORD = "password"
        const val SIGNATURE = "signature"
        const val TOKEN = "token"
    }

    object ResponseFields {
        const val DATA = "data"
        const val DESKTOP = "desktop"
        const val DEVICE = "device"
        const val DURATION = "duration"

        /**
         * The constant name and its value differ: the error code is read from the key error.
         */
        const val ERROR_CODE = "error"
        const val ERROR_MESSAGE = "errorMessage"

        const val ID = "id"
        const val LABEL = "label"
        const val LANGUAGE = "language"
        const val MAIL = "mail"
        const val MOBILE = "mobile"
        const val OPTIONS = "options"
        const val OPTIONS_TYPE = "options_type"
        const val PAYMENT_AMOUNT = "payment_amount"
        const val RATING = "rating"
        const val RESPONDED_IN = "responded_in"
        const val SCREENER = "screener"

        const val SESSION_ID = "session_id"
        const val SESSION_NAME = "session_name"

        const val STATUS = "status"
        const val TEXT = "text"
        const val TITLE = "title"
        const val TYPE = "type"
        const val UID = "uid"

        const val VALUE = "value"


    }

    object Headers {
        const val APPLICATION_JSON = "application/json"
        const val CONTENT_TYPE = "Content-Type"
        const val DEVICE = "device"
        const val OS = "os"
        const val OS_ANDROID = "android"
        /**
         * The token is carried under the Cookie header name, not under an Authorization header.
         */
        const val TOKEN = "Cookie"
    }
}
