/*
 * Stores a token keyed by its text, with its type.
 */
package com.valmerex.app.database.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlin.jvm.Transient

@Entity
data class UserToken(
    @PrimaryKey(autoGenerate = false)
    val token: String,
    val tokenType: TokenType,
) {

    /**
     * Kept out of the table; "abc" of type Bearer gives "Bearer abc", while SessionId leaves it
     * unchanged.
     */
    @Ignore
    @Transient
    val authorizationToken = tokenType.typePrefix + token
}
