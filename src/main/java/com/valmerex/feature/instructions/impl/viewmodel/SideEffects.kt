/*
 * Marker type for one-off events the view model sends to the screen.
 */
package com.valmerex.feature.instructions.impl.viewmodel

internal interface SideEffects
