package com.valmerex.app.apptesting.screens.googleplay

enum class GooglePlayAppInstallationCheck(val id: Int) {
    NotInstalled(0),
    Installed(1),
    None(-1);
}
