/*
 * Lists the outcomes a login attempt can report: two email-validation errors, plus success or
 * failure for token login and for password login.
 */
package com.valmerex.app.viewmodels

import com.valmerex.app.model.UserData

sealed class LoginResult {
    object EmptyEmailError : LoginResult()
    object InvalidEmailError : LoginResult()
    data class SuccessfullyLoggedInWithToken(val userData: UserData) : LoginResult()
    data class SuccessfullyLoggedInWithPassword(val userData: UserData) : LoginResult()
    data class ErrorLoggingInWithToken(val throwable: Throwable) : LoginResult()
    data class ErrorLoggingInWithPassword(val throwable: Throwable) : LoginResult()
}
