/*
 * Loads, renames, deletes and saves picture records held in a database table, along with their
 * files on disk, running each step on the IO dispatcher. The shared pictures LiveData receives the
 * whole table again after most writes, through postValue because the work runs off the main
 * thread. delete, saveWaterPicture and getLatelyWaterPic instead return cold flows that do nothing
 * until a caller collects them, and they leave pictures untouched.
 */
package com.example.module_hzd_host.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.example.module_hzd_host.db.AppDatabase
import com.example.module_hzd_host.db.dao.PictureInfoDao
import com.example.module_hzd_host.entity.PictureInfo
import com.example.module_hzd_host.utils.PhotoSaveUtil
import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MinePictureModel : BaseViewModel2() {
    /**
     * Lazy, so pictureInfoDao() is only called the first time any method touches dao.
     */
    internal val dao: PictureInfoDao by lazy {
        AppDatabase.instance.pictureInfoDao()
    }
    val pictures = MutableLiveData<List<PictureInfo>>()

    fun minePictures() = viewModelScope.launch(Dispatchers.IO) {
        pictures.postValue(dao.queryAll())
    }

    fun pictureRename(info: PictureInfo) = viewModelScope.launch(Dispatchers.IO) {
        dao.update(info)
        pictures.postValue(dao.queryAll())
        showToast("文件名已修改")
    }

    fun deletePicture(info: PictureInfo) = viewModelScope.launch(Dispatchers.IO) {
        dao.delete(info)
        // The row is removed before the file, so if the file cannot be deleted it stays on disk
        // with no record; delete()'s result is not checked.
        val file = File(info.absolutPath)
        if (file.exists()) {
            file.delete()
        }
        pictures.postValue(dao.queryAll())
        showToast("文件名已删除")
    }

    fun delete(info: PictureInfo) = flow {
        dao.delete(info)
        val file = File(info.absolutPath)
        if (file.exists()) {
            file.delete()
        }
        emit(true)
    }.flowOn(Dispatchers.IO)

    fun saveWaterPicture(savedPath: String, waterName: String) = flow {
        val file = PhotoSaveUtil.saveWaterPhoto(savedPath, waterName)
        if (file == null) {
            LogUtils.e("水印照片保存失败")
            // Collectors get null for a failed save rather than an exception.
            emit(null)
        } else {
            // Rows saved here are tagged type 88, while saveMeasurePicture tags its rows 85.
            dao.insert(
                PictureInfo(
                    absolutPath = file.absolutePath,
                    name = file.name,
                    date = System.currentTimeMillis(),
                    type = 88
                )
            )
            emit(dao.queryLately())
        }
    }.flowOn(Dispatchers.IO)

    /**
     * A failed save is only logged, and the pictures list is not refreshed.
     */
    fun saveMeasurePicture(photoFile: File) = viewModelScope.launch(Dispatchers.IO) {
        val file = PhotoSaveUtil.saveMeasurePhoto(photoFile)
        if (file == null) {
            LogUtils.e("测量照片保存失败")
        } else {
            dao.insert(
                PictureInfo(
                    absolutPath = file.absolutePath,
                    name = file.name,
                    date = System.currentTimeMillis(),
                    type = 85
                )
            )
            pictures.postValue(dao.queryAll())
        }
    }

    /**
     * Emits whatever queryLately returns, which may be null, after logging it.
     */
    fun getLatelyWaterPic() = flow {
        val p: PictureInfo? = dao.queryLately()
        LogUtils.d("p = $p")
        emit(p)
    }.flowOn(Dispatchers.IO)

}
