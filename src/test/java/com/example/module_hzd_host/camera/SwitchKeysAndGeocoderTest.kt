/*
 * Tests of the switch-key requests, the geocoder model and LocationUtils, run against the stub
 * servers that ProgramStart.servers starts. Answer records the listener callbacks. For each
 * request path, the answer must equal the matching object in switch_keys.json, after decryptECB
 * for the encrypted channel answers. await polls the main looper for results that arrive on other
 * threads.
 */
package com.example.module_hzd_host.camera

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.ProgramStart
import com.example.module_hzd_host.model.TianXingModel
import com.example.module_hzd_host.utils.LocationUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.SwitchRequest
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SwitchKeysAndGeocoderTest {
    companion object {
        @JvmStatic @BeforeClass
        fun servers() = ProgramStart.servers()

        /** Waits (up to 5 s) for an answer given on another thread or posted to the main looper. */
        fun <T> await(value: () -> T?): T? {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                value()?.let { return it }
                Thread.sleep(50)
            }
            return null
        }
    }

    /**
     * The stub file is read by a path relative to the test's working directory.
     */
    private val data = JSONObject(File("stubs/servers/switch_keys.json").readText())

    /**
     * A failure is stored in the same text field with a "failed: " prefix, so one field shows
     * either outcome.
     */
    private class Answer : BaseCallBackListener<String> {
        var started = false
        var text: String? = null
        override fun onHandlerStart() { started = true }
        override fun onSuccess(t: String) { text = t }
        override fun onFailed(msg: String) { text = "failed: $msg" }
    }

    @Test
    fun programStartFetchesTheSwitchKeysTheScreensRead() {
        // Waits until the fetched list is non-empty, then exactly one entry must be titled
        // locate_api.
        val list = await { SwitchKeyUtils.getCustomList().takeIf { it.isNotEmpty() } }!!
        assertEquals("1", list.single { it.title == "locate_api" }.content)
    }

    @Test
    fun eachSwitchRequestGivesTheServiceAnswerAndDecryptEcbReadsTheEncryptedOnes() {
        // APP_DEBUG picks between the test and release paths, and each map key is both the
        // expected path and the key into the stub data.
        for (debug in listOf(false, true)) {
            AppConfigInfo.APP_DEBUG = debug
            val calls = mapOf<String, (Answer) -> Unit>(
                (if (debug) "channel/test" else "channel/release") to { SwitchRequest.getSwitchKey(1L, "n", "app", "ch", it) },
                (if (debug) "login/test" else "login/release") to { SwitchRequest.getLoginSwitchKey(1L, "n", "app", it) },
                (if (debug) "ad/v3/test" else "ad/v3/release") to { SwitchRequest.getV3AdSwitch(1, 1L, "n", "app", "ch", it) },
                (if (debug) "api-test/ad/v4" else "api/ad/v4") to { SwitchRequest.getV4AdSwitch(1, 1L, "n", "app", "ch", it) },
                "ad/topon" to { SwitchRequest.getTopOnAdSwitch(1L, "n", "app", it) },
            )
            for ((path, call) in calls) {
                // The answer is read right after the call returns, with no wait.
                val answer = Answer().also(call)
                assertTrue(answer.started)
                // Only channel answers are decrypted before comparing; the other answers are
                // compared as they arrive.
                val text = if (path.startsWith("channel")) SwitchRequest.decryptECB(answer.text) else answer.text
                assertEquals(path, data.getJSONObject(path).toString(), text)
            }
        }
        // The flag is reset so later tests use the release paths.
        AppConfigInfo.APP_DEBUG = false
        assertEquals("", SwitchRequest.decryptECB(""))
    }

    @Test
    fun aSwitchRequestToAServiceThatIsDownReportsTheFailure() {
        // Points the switch base URL at port 9 on the loopback address, so the request must end in
        // onFailed.
        System.setProperty("lib_net.baseUrl.switch.example", "http://127.0.0.1:9/")
        try {
            val answer = Answer().also { SwitchRequest.getSwitchKey(1L, "n", "app", "ch", it) }
            assertTrue(answer.text!!.startsWith("failed: "))
        } finally {
            // The finally block runs ProgramStart.servers again, even if the assertion fails, so
            // later tests use the stubs.
            ProgramStart.servers()
        }
    }

    @Test
    fun theGeocoderNamesTheNearestPlaceAndIgnoresAnInvalidAnswer() {
        val model = TianXingModel()
        model.getLocation(30.28, 120.16)
        val place = await { model.location.value }!!
        assertEquals("杭州市上城区", place.city + place.district)
        val none = TianXingModel()
        // A NaN latitude must produce no place.
        none.getLocation(Double.NaN, 120.16)
        // Idles the full 5 s, so any late answer would already have been posted before the null
        // check.
        await { null }
        assertNull(none.location.value)
    }

    @Test
    fun locationUtilsReportsTheHostsFixUntilItsCallbackIsCleared() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val fixes = mutableListOf<Pair<Double, Double>>()
        // setAddressCallback returns the same LocationUtils instance, which is why the calls can
        // chain.
        val utils = LocationUtils.getInstance(app).setAddressCallback(object : LocationUtils.AddressCallback {
            override fun onGetAddress(address: android.location.Address?) {}
            override fun onGetLocation(lat: Double, lng: Double) { fixes += lat to lng }
        })
        utils.getLocation()
        // No fix has been simulated yet, so getLocation reports nothing.
        assertTrue(fixes.isEmpty())
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.23; longitude = 121.47 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(31.23 to 121.47), fixes)
        // Once the callback is cleared, the second fix is not reported and the list keeps its
        // single entry.
        utils.clearAddressCallback()
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, fixes.size)
    }
}
