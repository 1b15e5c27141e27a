package com.example.module_hzd_host.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.example.module_hzd_host.entity.PictureInfo

/**
 * queryLately treats the row with the largest id as the most recent one, and gives null while the
 * table is empty.
 */
@Dao
interface PictureInfoDao {
    // 插入新数据
    @Insert
    fun insert(bean: PictureInfo)

    //更新数据
    @Update
    fun update(bean: PictureInfo)

    //删除
    @Delete
    fun delete(bean: PictureInfo)

    //查询所有的数据
    @Query("SELECT * FROM PictureInfo")
    fun queryAll(): List<PictureInfo>

    //查询最近的数据
    @Query("SELECT * FROM PictureInfo ORDER BY id DESC LIMIT 1")
    fun queryLately(): PictureInfo?
}
