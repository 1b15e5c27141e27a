/*
 * Drives the watermark camera screen with the switch-key data rewritten so that locate_api reads
 * 2, and checks how its location step ends. The class hooks swap the switch-key service's data
 * file before the app's servers start, and put the old file back afterwards. setUp gives the
 * emulated device a network fix and waits until the fetched keys include locate_api. Each test
 * reaches the camera the way a member would, through the home screen and the membership check. The
 * tests differ only in the location permission and in whether GPS is on.
 */
package com.example.module_hzd_host.camera

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.ProgramStart
import com.example.module_hzd_host.activity.xcamera.CameraWaterActivity
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.utils.MmkvUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.SwitchKeyServer
import java.io.File

/** The watermark's place when the switch-key service answers locate_api 2 (the LocationUtils and geocoder path). */
@RunWith(RobolectricTestRunner::class)
class WaterLocationTest {
    companion object {
        private val defaultData = SwitchKeyServer.dataFile

        @JvmStatic @BeforeClass
        fun servers() {
            val data = File.createTempFile("switch_keys", ".json")
            // Every "content": "1" in the copied data becomes "2", not only the locate_api entry,
            // so all switches that held that value change together.
            data.writeText(defaultData.readText().replace("\"content\": \"1\"", "\"content\": \"2\""))
            SwitchKeyServer.dataFile = data
            // This runs after the data file is swapped, so the servers started here serve the
            // rewritten copy.
            ProgramStart.servers()
        }

        @JvmStatic @AfterClass
        fun restore() {
            // The original file is put back after the class, so later test classes see the
            // unmodified switch keys.
            SwitchKeyServer.dataFile = defaultData
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locations = app.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        CameraWaterActivityTest.addCameras(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 30.28; longitude = 120.16; time = 1 })
        // The switch keys arrive asynchronously, and the assertion on the next line would fail if
        // it ran before they were loaded.
        CameraWaterActivityTest.until { SwitchKeyUtils.getCustomList().any { it.title == "locate_api" } }
        assertEquals("2", SwitchKeyUtils.getCustomList().single { it.title == "locate_api" }.content)
        // Membership is set so that checkFuncEnableV2 in open lets the camera start.
        MemberUtils.member = true
    }

    private fun open() = ProgramStart.launch().let { home ->
        MemberUtils.checkFuncEnableV2(home, "moduleUserFunc1Activity") { CameraWaterActivity.start(home) }
        // Robolectric does not launch started activities by itself, so the camera intent is taken
        // from the home activity's shadow and the screen is built from it here.
        Robolectric.buildActivity(CameraWaterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun theWatermarkShowsThePlaceTheGeocoderFindsForTheHostsFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = open()
        // Geocoding completes off the main thread, so the watermark texts are polled until the
        // address line appears.
        CameraWaterActivityTest.until { CameraWaterActivityTest.texts(activity.binding.flWaterContainer).contains("地址：浙江省杭州市上城区") }
    }

    @Test
    fun withThePermissionRefusedNothingIsSaved() {
        val activity = open()
        // No location permission is granted in this test, so the screen has asked for it; the
        // denial is answered with the same request code and permission list.
        val request = shadowOf(activity).lastRequestedPermission
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        CameraWaterActivityTest.idle(1000)
        assertEquals("", MmkvUtils.get("key_locationAddress", ""))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withGpsOffTheLocationSettingsOpen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Permission is granted here but GPS is off, so the first intent the screen starts must be
        // the system location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = open()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
