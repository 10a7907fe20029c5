/*
 * Room entity with a single column, the token string, which is also the non-generated primary key.
 */
package com.valmerex.app.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valmerex.app.database.RoomConstants

@Entity(tableName = RoomConstants.TEMPORARY_TEST_TOKEN_TABLE_NAME)
data class TemporaryTestToken(@PrimaryKey(autoGenerate = false) val token: String)
