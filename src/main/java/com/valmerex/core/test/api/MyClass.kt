/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.valmerex.core.test.api

class MyClass
