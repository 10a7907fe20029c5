/*
 * Removes or replaces fragments, tagging each replacement with its class's simple name so
 * removeFragment can find it by that name; commits allow state loss, so late calls do not throw.
 */
@file:JvmName("FragmentUtils")

package com.valmerex.utilities.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.removeFragment(fragmentTag: String) {
    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
    fragment?.let {
        supportFragmentManager
            .beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}

fun AppCompatActivity.replaceFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, fragment.javaClass.simpleName)
        .commitAllowingStateLoss()
}
