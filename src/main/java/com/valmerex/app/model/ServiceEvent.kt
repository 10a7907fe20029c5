package com.valmerex.app.model

/**
 * Represents the possible events triggered when starting or ending a service.
 */
sealed class ServiceEvent {
    /** Indicates that the service has just started. */
    object START : ServiceEvent()

    /** Indicates that the service is ending. */
    object END : ServiceEvent()
}
