/*
 * Player actions that carry their creation time; each Replay stamps System.currentTimeMillis()
 * when it is constructed.
 */
package com.valmerex.feature.instructions.impl.domain

sealed class PlayerAction(val timestamp: Long) {

    class Replay : PlayerAction(System.currentTimeMillis())
}
