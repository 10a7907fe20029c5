/*
 * Declares no members, so implementing it adds no behaviour by itself.
 */
package com.valmerex.app.database

interface RoomTypeConverter
