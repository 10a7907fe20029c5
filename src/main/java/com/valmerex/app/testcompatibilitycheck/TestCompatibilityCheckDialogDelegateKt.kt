/*
 * Holds the tag string for the denied-permission dialog.
 */
package com.valmerex.app.testcompatibilitycheck

internal const val USER_DENIED_RECORDING_PERMISSION_DIALOG_TAG = "user denied recording permission"
