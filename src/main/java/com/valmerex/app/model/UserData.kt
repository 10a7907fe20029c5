/*
 * Gson-mapped user profile pairing the bearer token and session id and name with desktop, mobile
 * and moderator flags, while rating and status are kept as raw strings.
 */
package com.valmerex.app.model

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("bearer_token")
    val bearerToken: String,

    @SerializedName("desktop")
    val isDesktop: Boolean,

    @SerializedName("id")
    val id: Int,

    @SerializedName("mail")
    val email: String,

    @SerializedName("mobile")
    val isMobile: Boolean,

    @SerializedName("moderator")
    val isModerator: Boolean,

    @SerializedName("rating")
    val rating: String,

    @SerializedName("session_id")
    val sessionId: String,

    @SerializedName("session_name")
    val sessionName: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("uid")
    val uid: Int
)
