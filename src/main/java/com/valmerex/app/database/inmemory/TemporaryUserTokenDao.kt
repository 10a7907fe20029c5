/*
 * Exposes UserTokenDao's inherited members as a DAO of this database.
 */
package com.valmerex.app.database.inmemory

import androidx.room.Dao
import com.valmerex.app.database.dao.UserTokenDao

@Dao
abstract class TemporaryUserTokenDao : UserTokenDao()
