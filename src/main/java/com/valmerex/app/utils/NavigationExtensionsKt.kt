/*
 * Navigates only when the requested action resolves and leads to a destination other than the
 * current one, and logs instead of navigating otherwise.
 */
@file:JvmName("NavigationExtensionsKt")

package com.valmerex.app.utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import timber.log.Timber

fun NavController.navigateSafely(direction: NavDirections) {
    // The current destination's own actions are checked first, then the graph's, and a null
    // current destination falls through to the graph.
    val action = currentDestination?.getAction(direction.actionId) ?: graph.getAction(direction.actionId)
    if (action != null && currentDestination?.id != action.destinationId) {
        navigate(direction)
    } else {
        Timber.wtf("Navigation action not found: $direction")
    }
}

/**
 * Static form that Java callers see as navigateSafelyWith.
 */
@JvmName("navigateSafelyWith")
fun navigateSafely(navController: NavController, directions: NavDirections) = navController.navigateSafely(directions)
