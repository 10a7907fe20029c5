/*
 * Under Robolectric, checks that the screen-recording permission group asks for RECORD_AUDIO
 * alone. It also checks that isAllGranted reports false until the shadow application grants that
 * permission, and true afterwards.
 */
package com.valmerex.utilities.permissions

import android.Manifest
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Naming Application here makes Robolectric create a plain Application instead of the class the
 * manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPermissionTest {

    @Test
    fun `recording waits until the microphone permission is granted`() {
        val application = RuntimeEnvironment.getApplication()
        val permissions = AppPermission.screenRecordingPermissionsGroup

        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), permissions.map { it.permissionName })
        assertFalse(AppPermission.isAllGranted(permissions, application))

        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)

        assertTrue(AppPermission.isAllGranted(permissions, application))
    }
}
