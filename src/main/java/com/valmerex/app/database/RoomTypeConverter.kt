package com.valmerex.app.database

sealed interface RoomTypeConverter
