/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.valmerex.app.usecases

abstract class BaseUseCase
