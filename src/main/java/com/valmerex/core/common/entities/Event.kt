package com.valmerex.core.common.entities

fun <T> T?.asEvent(): Event<T> = Event(this)
