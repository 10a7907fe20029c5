/*
 * Navigation side effects; StartTest is the only event, a singleton carrying no data.
 */
package com.valmerex.feature.instructions.impl.viewmodel

internal sealed class NavigationEvents : SideEffects {
    object StartTest : NavigationEvents()
}
