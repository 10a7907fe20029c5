package com.valmerex.app.model

import com.google.gson.annotations.SerializedName

/**
 * Model that represents the app version from which an update is forced.
 */
data class ForceAppUpdate(@SerializedName("force_update_version") val forceAppUpdateVersion: String)
