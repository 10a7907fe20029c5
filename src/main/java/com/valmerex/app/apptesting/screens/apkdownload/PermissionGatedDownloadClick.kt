/*
 * Acts as a click callback that lets the download go ahead only once every requested permission is
 * granted. Until then, each click asks the user for the permissions instead.
 */
package com.valmerex.app.apptesting.screens.apkdownload

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
class PermissionGatedDownloadClick(
    private val externalPermissions: MultiplePermissionsState,
    private val onUserAgreedToDownloadFile: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // A click that starts the permission request does not also start the download, so the user
        // must click again once the permissions are granted.
        if(!externalPermissions.allPermissionsGranted) {
            externalPermissions.launchMultiplePermissionRequest()
        } else {
            onUserAgreedToDownloadFile()
        }
    }

}
