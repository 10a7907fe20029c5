/*
 * Generic Gson envelope: a status flag, a responded_in string and a typed data payload.
 */
package com.valmerex.app.model

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
	@SerializedName("status") val status: Boolean,
	@SerializedName("responded_in") val respondedIn: String,
	@SerializedName("data") val data: T
)
