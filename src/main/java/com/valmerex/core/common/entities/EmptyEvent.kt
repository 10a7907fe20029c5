/*
 * An Event carrying Unit, for one-time signals that need no payload.
 */
package com.valmerex.core.common.entities

class EmptyEvent: Event<Unit>(Unit)
