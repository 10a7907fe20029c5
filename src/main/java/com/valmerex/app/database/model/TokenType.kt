/*
 * Gives each token kind its text prefix; the converter stores types by constant name.
 */
package com.valmerex.app.database.model

import androidx.room.TypeConverter
import com.valmerex.app.database.RoomTypeConverter

enum class TokenType(val typePrefix: String) {
    Bearer("Bearer "), SessionId(""), TemporaryToken("Bearer ");

    class RoomConverter : RoomTypeConverter {

        @TypeConverter
        fun convertTokenType(tokenType: TokenType) = tokenType.toString()

        /**
         * valueOf throws if a stored name matches no constant.
         */
        @TypeConverter
        fun convertToTokenType(tokenType: String) = TokenType.valueOf(tokenType)
    }
}
