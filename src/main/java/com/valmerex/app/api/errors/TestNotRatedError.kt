/*
 * Defines a throwable with a fixed message about an unrated test and the number 1008.
 */
package com.valmerex.app.api.errors

class TestNotRatedError() : BaseThrowable("test has not been rated yet", 1008)
