/*
 * Throwable subclass with no parameters and a fixed message.
 */
package com.valmerex.app.exceptions

class GenericException : Throwable("generic exception")
