/*
 * Closed set of app-test kinds: Play listing plus package name, APK file URL, plain URL, or
 * Unknown.
 */
package com.valmerex.app.testtasks

sealed class AppTestingTestType {
    data class GooglePlayTest(val googlePlayLink: String, val packageName: String) :
        AppTestingTestType()

    data class ApkTest(val apkFileUrl: String) : AppTestingTestType()
    data class UrlTest(val url: String) : AppTestingTestType()
    object Unknown : AppTestingTestType()
}
