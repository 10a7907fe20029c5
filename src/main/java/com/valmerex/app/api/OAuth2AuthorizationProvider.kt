/*
 * Supplies an optional header name and value for authorizing requests, or null.
 */
package com.valmerex.app.api

interface OAuth2AuthorizationProvider {
    fun getAuthorizationHeader(): Pair<String, String>?
}
