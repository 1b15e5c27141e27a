/*
 * Checks that the first LAUNCHER activity in the manifest is HeightMeasureMainActivity, that
 * ProgramStart.launch starts it, and that its visible texts include the three tab labels for home,
 * tools and calculator.
 */
package com.example.module_hzd_host

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeightMeasureMainActivityTest {

    @Test
    fun launcherStartsFromTheManifestWithThreeTabs() {
        assertEquals(HeightMeasureMainActivity::class.java.name, ProgramStart.launchers().first())
        val activity = ProgramStart.launch()
        assertTrue(activity is HeightMeasureMainActivity)
        val texts = ProgramStart.texts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf("首页", "工具", "计算器")))
    }
}
