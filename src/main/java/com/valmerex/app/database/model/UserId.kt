/*
 * A Room row keyed by a caller-supplied integer user id.
 */
package com.valmerex.app.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserId(@PrimaryKey(autoGenerate = false) val userId: Int)
