/*
 * Room database over the PictureInfo table, reached through one lazily built instance that the
 * whole process shares and queried through pictureInfoDao.
 */
package com.example.module_hzd_host.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.module_hzd_host.db.dao.PictureInfoDao
import com.example.module_hzd_host.entity.PictureInfo
import com.fwlst.lib_base.BaseApplication

/**
 * 应用程序数据库
 */
@Database(entities = [PictureInfo::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * Synchronized lazy init makes concurrent first callers wait on a single build instead of
         * each opening the file.
         */
        val instance: AppDatabase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {

            Room.databaseBuilder(
                BaseApplication.getApplication().applicationContext,
                AppDatabase::class.java, "photo_info.db"
            ).build()
        }
    }

    abstract fun pictureInfoDao(): PictureInfoDao
}
