/*
 * Lists UI actions that follow an HTTP unauthorised response; the only one is a login redirect.
 */
package com.valmerex.app.viewmodels

sealed class HttpUnauthorisedAction {

    object RedirectToLoginScreen : HttpUnauthorisedAction()
}
