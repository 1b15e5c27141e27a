/*
 * Calls MinePictureModel directly. Saving a water picture copies the shot into a new row, a
 * missing shot adds nothing, and deleting a row whose file is gone still removes the row.
 * Pictures.add and Pictures.file supply the rows and files.
 */
package com.example.module_hzd_host

import com.example.module_hzd_host.model.MinePictureModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MinePictureModelTest {
    /** Other tests expect the shared database empty, as a fresh install has it. */
    @Before @After
    fun clear() = Pictures.clear()

    @Test
    fun savedWaterPictureIsCopiedAndReturnedAsTheNewestRow() {
        // The older row has the largest possible date, yet the new row is still returned as the
        // latest, so "latest" follows the id and not the date.
        val older = Pictures.add("older.jpg", date = Long.MAX_VALUE)
        val shot = Pictures.file("shot.jpg")
        val saved = runBlocking { MinePictureModel().saveWaterPicture(shot.path, "工程记录").first() }!!
        assertTrue(saved.id > older.id)
        assertEquals(88, saved.type)
        // The name starts with the given title and an underscore, and the copy's bytes equal the
        // shot's bytes.
        assertTrue(saved.name.startsWith("工程记录_") && File(saved.absolutPath).readBytes().contentEquals(shot.readBytes()))
        assertEquals(saved, runBlocking { MinePictureModel().getLatelyWaterPic().first() })
    }

    @Test
    fun waterPictureWhoseShotIsMissingAddsNoRow() {
        assertNull(runBlocking { MinePictureModel().saveWaterPicture("/nowhere/shot.jpg", "工程记录").first() })
        assertEquals(0, Pictures.db { Pictures.dao.queryAll() }.size)
    }

    @Test
    fun deletingAPictureWhoseFileIsGoneStillRemovesItsRow() {
        val info = Pictures.add("lost.jpg")
        File(info.absolutPath).delete()
        val model = MinePictureModel()
        model.deletePicture(info)
        // pictures is updated by background work, so the test waits until it is empty.
        Pictures.waitUntil { model.pictures.value?.isEmpty() == true }
    }
}
