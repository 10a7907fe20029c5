package com.valmerex.app.model

/**
 * Common base of the API response bodies that carry no typed payload
 * (status change, release, finish, upload), and of [TestCardsData] and [TestRestoreResponse].
 */
open class BaseModel
