/*
 * Extensions derive time units from durationInMinutes and sort testUrl into link kinds, and
 * getAppTestingTestType combines them to choose an AppTestingTestType.
 */
@file:JvmName("TestDataKt")

package com.valmerex.app.testtasks

import androidx.core.net.toUri

/**
 * Длина теста в секундах
 */
val TestData.durationInSeconds
    get() = durationInMinutes * 60

/**
 * For example, 30 minutes gives 1800 seconds and then 1800000 milliseconds, computed as a Long.
 */
val TestData.durationInMillis
    get() = durationInSeconds * 1000L

val TestData.isGooglePlayLink
    get() = this.testUrl.startsWith("https://play.google.com/store/apps/")

/**
 * The check is case-sensitive, so ".APK" does not count.
 */
val TestData.isDownloadableLink
    get() = this.testUrl.endsWith(".apk")

val TestData.isRegularLink
    get() = !isDownloadableLink && !isGooglePlayLink

/**
 * The Play check comes before the apk check, so a Play URL ending in ".apk" becomes
 * GooglePlayTest.
 */
fun TestData.getAppTestingTestType(): AppTestingTestType {
        return when {
            !isApplicationTestingTest -> AppTestingTestType.Unknown
            isGooglePlayLink -> {
                val uri = testUrl.toUri()
                // A URL ending in "details?id=com.example.app" gives "com.example.app"; the result
                // is empty when there is no id.
                val packageName = uri.getQueryParameter("id").orEmpty()
                AppTestingTestType.GooglePlayTest(testUrl, packageName)
            }
            isDownloadableLink -> {
                AppTestingTestType.ApkTest(testUrl)
            }
            isRegularLink -> AppTestingTestType.UrlTest(testUrl)
            else -> AppTestingTestType.Unknown
        }
    }
