/*
 * A Room row keyed by the user email string itself.
 */
package com.valmerex.app.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEmail(@PrimaryKey(autoGenerate = false) val userEmail: String)
