/*
 * Exercises the home tab's picture list against real files and database rows made by Pictures: the
 * empty state, the per-row option sheet (rename, share, delete, puzzle), recreation of the
 * activity, and the feature tiles gated by MemberUtils.member. Each test starts and ends with an
 * empty database, and the member flag is set back to false afterwards, so the next test starts as
 * a non-member. The list is filled by background work, so results are awaited with
 * Pictures.waitUntil instead of being asserted at once.
 */
package com.example.module_hzd_host

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.module_hzd_host.activity.ljq.MyLiangJiaoQiActivity
import androidx.test.core.app.ApplicationProvider
import com.example.module_hzd_host.activity.xcamera.CameraWaterActivity
import com.example.module_hzd_host.activity.xcamera.WorkPuzzleActivity
import com.norrora.module_measure.CameraActivity
import com.fwlst.lib_base.member.MemberUtils
import com.zaltabex.module_host.dialog.PictureOptionDialog
import com.example.module_hzd_host.dialog.InputDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePicturesTest {
    @Before
    fun clear() = Pictures.clear()

    @After
    fun notMember() {
        MemberUtils.member = false
        Pictures.clear()
    }

    /**
     * The names in the adapter's current data, which is what the rows show.
     */
    private fun names(home: HeightMeasureHomeFragment) = home.adapterPictures.data.map { it.name }

    /** Taps the more button of the row and then the option's row in the sheet. */
    private fun option(home: HeightMeasureHomeFragment, row: Int, option: Int) {
        Pictures.row(home, row).requireViewById<View>(R.id.ivMore).performClick()
        // The sheet appears through the child fragment manager after the click, so the helper
        // waits for it; if more than one sheet is listed, the newest is taken.
        Pictures.waitUntil { home.childFragmentManager.fragments.any { it is PictureOptionDialog } }
        val sheet = home.childFragmentManager.fragments.filterIsInstance<PictureOptionDialog>().last()
        sheet.requireView().requireViewById<TextView>(option).performClick()
    }

    @Test
    fun homeTabListsStoredPicturesOrShowsTheEmptyState() {
        val empty = Pictures.home()
        // With an empty database, the ivNoting placeholder becomes visible.
        Pictures.waitUntil { empty.requireView().requireViewById<View>(R.id.ivNoting).visibility == View.VISIBLE }
        Pictures.add("first.jpg")
        Pictures.add("second.jpg")
        // A fresh launch lists both rows in the order they were added.
        val home = Pictures.home()
        Pictures.waitUntil { names(home).size == 2 }
        assertEquals(listOf("first.jpg", "second.jpg"), names(home))
        assertEquals(View.GONE, home.requireView().requireViewById<View>(R.id.ivNoting).visibility)
        val row = Pictures.row(home, 1)
        assertEquals("second.jpg", row.requireViewById<TextView>(R.id.tvFileName).text.toString())
    }

    @Test
    fun optionsRenameShareAndDeleteTheRowsPicture() {
        val info = Pictures.add("old.jpg")
        val home = Pictures.home()
        Pictures.waitUntil { names(home).size == 1 }
        option(home, 0, R.id.tvRename)
        // An empty name is refused with a toast, and the list stays as it was.
        Pictures.input(home.childFragmentManager, "")
        assertEquals("请输入名字", Pictures.toast())
        assertEquals(listOf("old.jpg"), names(home))
        option(home, 0, R.id.tvRename)
        Pictures.input(home.childFragmentManager, "bridge")
        // The new name is stored exactly as typed, with no extension added.
        Pictures.waitUntil { Pictures.db { Pictures.dao.queryAll() }.single().name == "bridge" }
        assertEquals(listOf("bridge"), names(home))

        option(home, 0, R.id.tvShare)
        // Sharing starts a chooser whose wrapped intent is ACTION_SEND.
        val chooser = shadowOf(home.requireActivity()).nextStartedActivity
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        option(home, 0, R.id.tvDelete)
        Pictures.waitUntil { names(home).isEmpty() && home.requireView().requireViewById<View>(R.id.ivNoting).visibility == View.VISIBLE }
        // Deleting removes the file from disk as well as the row.
        assertFalse(File(info.absolutPath).exists())
    }

    @Test
    fun sheetsOpenWhenTheScreenIsRecreatedCloseInsteadOfCrashing() {
        Pictures.add("old.jpg")
        val screen = Robolectric.buildActivity(HeightMeasureMainActivity::class.java).setup()
        // A local function, because each recreate replaces the activity and its tab fragment, so
        // the fragment must be looked up again on every call.
        fun home() = screen.get().supportFragmentManager.findFragmentByTag("tab0") as HeightMeasureHomeFragment
        Pictures.waitUntil { names(home()).size == 1 }
        Pictures.row(home(), 0).requireViewById<View>(R.id.ivMore).performClick()
        Pictures.waitUntil { home().childFragmentManager.fragments.any { it is PictureOptionDialog } }
        // Recreating while the option sheet is up must leave the list reloaded and no sheet
        // restored.
        screen.recreate()
        Pictures.waitUntil { names(home()).size == 1 && home().childFragmentManager.fragments.none { it is PictureOptionDialog } }
        option(home(), 0, R.id.tvRename)
        // The same must hold while the rename dialog is showing.
        screen.recreate()
        Pictures.waitUntil { home().childFragmentManager.fragments.none { it is InputDialog } }
    }

    @Test
    fun puzzleOptionIsForMembersOnly() {
        val info = Pictures.add("wall.jpg")
        val home = Pictures.home()
        Pictures.waitUntil { names(home).size == 1 }
        option(home, 0, R.id.tvPuzzle)
        // A non-member gets the toast, and no activity is started.
        assertEquals("该功能需要开通会员后使用", Pictures.toast())
        assertNull(shadowOf(home.requireActivity()).nextStartedActivity)
        MemberUtils.member = true
        option(home, 0, R.id.tvPuzzle)
        val intent = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(WorkPuzzleActivity::class.java.name, intent.component!!.className)
        // The picture's path goes to the puzzle screen under key_picPath.
        assertEquals(info.absolutPath, intent.getStringExtra("key_picPath"))
    }

    @Test
    fun tilesOpenTheirScreensBehindTheMemberCheck() {
        // Both location permissions are granted before any tile is tapped.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val home = Pictures.home()
        // Returns the intent that the tap started, or null when it started none.
        fun tap(id: Int): Intent? {
            home.requireView().requireViewById<View>(id).performClick()
            return shadowOf(home.requireActivity()).nextStartedActivity
        }
        assertNull(tap(R.id.ivTab1))
        assertEquals("该功能需要开通会员后使用", Pictures.toast())
        // The tvTab4 tile opens MyLiangJiaoQiActivity even for a non-member.
        assertEquals(MyLiangJiaoQiActivity::class.java.name, tap(R.id.tvTab4)!!.component!!.className)
        MemberUtils.member = true
        for ((tile, type) in listOf(R.id.ivTopBg to CameraActivity.MEASURE_HEIGHT, R.id.ivTab1 to CameraActivity.MEASURE_HEIGHT,
                R.id.ivTab2 to CameraActivity.MEASURE_AREA)) {
            val intent = tap(tile)!!
            assertEquals(CameraActivity::class.java.name, intent.component!!.className)
            // The camera intent carries exactly one extra, an int holding the measure type;
            // single() fails if there are more.
            assertEquals(type, intent.extras!!.getInt(intent.extras!!.keySet().single()))
        }
        assertEquals(CameraWaterActivity::class.java.name, tap(R.id.ivTab3)!!.component!!.className)
    }
}
