package com.valmerex.app.utils

/**
 * A singleton object, so every caller shares one no-op instance.
 */
object FragmentPermissionExtensionsRequestPermissionClosure3 : (String) -> Unit {
    // Default callback: ignores the permission result
    override fun invoke(it: String) {
    }
}
