package com.valmerex.app.utils

/**
 * Enum representing the result of a permission request.
 *
 * - `DENIED`: The permission has been denied by the user.
 * - `EXPLAINED`: The permission needs explanation, and the user should be informed accordingly.
 */
enum class PermissionResult {
    DENIED,
    EXPLAINED
}
