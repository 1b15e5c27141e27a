/*
 * Builds a vertical photo collage with a title, author, content and date header, and saves it as
 * one long image. Photos come from the launch extra and from gallery picks, and each batch is
 * appended to the adapter. A "key_workPuzzleDesc" EventBus message makes the screen read
 * description JSON from MMKV and refresh the header. Saving renders the content layout to a
 * bitmap, writes it to a file and the album, then records the file in the database. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.example.module_hzd_host.activity.xcamera

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.adapter.WorkPuzzleAdapter
import com.example.module_hzd_host.databinding.ActivityWorkPuzzleBinding
import com.example.module_hzd_host.db.AppDatabase
import com.example.module_hzd_host.entity.PictureInfo
import com.example.module_hzd_host.entity.WorkPuzzleBean
import com.example.module_hzd_host.entity.WorkPuzzleDesc
import com.example.module_hzd_host.utils.PhotoSaveUtil
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.fwlst.lib_base.utils.MmkvUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.norrora.tookit.file.saveToAlbum
import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class WorkPuzzleActivity : BaseViewModelActivity2<BaseViewModel2, ActivityWorkPuzzleBinding>() {
    companion object {
        private const val KEY_PIC_PATH = "key_picPath"

        @JvmStatic
        fun start(context: Context, picPath: String = "") {
            val intent = Intent(context, WorkPuzzleActivity::class.java)
            intent.putExtra(KEY_PIC_PATH, picPath)
            context.startActivity(intent)
        }
    }

    lateinit var adapterWorkPuzzle: WorkPuzzleAdapter
    /**
     * Stays null until the first description message, and is passed to WorkPuzzleDescActivity as
     * it stands, even when null.
     */
    private var descBean: WorkPuzzleDesc? = null
    private val pattern = "yyyy-MM-dd"

    /**
     * 默认图片路径
     */
    private var defaultPicturePath = ""

    /**
     * Runs on the main thread, so it can write to the bound views. Only the "key_workPuzzleDesc"
     * string is handled and any other message is ignored. If parsing yields null, the header keeps
     * its previous text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBus(msg: String) {
        when (msg) {
            "key_workPuzzleDesc" -> {
                descBean = GsonUtils.fromJson(
                    MmkvUtils.get("key_workPuzzleDesc", ""),
                    WorkPuzzleDesc::class.java
                )
                descBean?.let { bean ->
                    binding.tvTitle.text = bean.title
                    binding.tvAuthor.text = bean.author
                    binding.tvContent.text = "汇报内容：${bean.content}"
                    binding.tvDate.text = bean.date
                }
            }
        }
    }

    override fun createViewModel(): BaseViewModel2? {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityWorkPuzzleBinding {
        return ActivityWorkPuzzleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        EventBus.getDefault().register(this)
        // This must run before initAdapter, which reads defaultPicturePath to decide whether to
        // add the first row.
        defaultPicturePath = intent?.getStringExtra(KEY_PIC_PATH) ?: ""
        initAdapter()
        initListener()
        // Shows today's date as yyyy-MM-dd, which a later description message overwrites with
        // bean.date.
        binding.tvDate.text = TimeUtils.date2String(Date(), pattern)
    }

    private fun initAdapter() {
        adapterWorkPuzzle = WorkPuzzleAdapter(mutableListOf())
        binding.rvPuzzle.adapter = adapterWorkPuzzle
        binding.rvPuzzle.layoutManager = LinearLayoutManager(this)
        if (defaultPicturePath.isNotBlank()) {
            adapterWorkPuzzle.addData(mutableListOf(WorkPuzzleBean(defaultPicturePath)))
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvAdd.setOnClickListener {
            // Each pick allows 1 to 9 photos, and every pick is appended, so the list can grow
            // past 9 over several picks. With isCopyToPrivate(false), each bean keeps the path the
            // picker returns.
            AllowPermissionUseCase.useGallery(this, "", "") {
                PhotoSelectorBuilder.builder(this)
                    .mode(PhotoConfig.Mode.PHOTO)
                    .isCopyToPrivate(false)
                    .maxCount(9)
                    .minCount(1)
                    .listener { viewData ->
                        val dataList =
                            viewData.map { selectMediaEntity -> WorkPuzzleBean(selectMediaEntity.path) }
                        adapterWorkPuzzle.addData(dataList.toMutableList())
                    }
            }
        }
        binding.tvEdit.setOnClickListener {
            WorkPuzzleDescActivity.start(this, descBean)
        }
        binding.tvSave.setOnClickListener {
            saveLongPicture()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun saveLongPicture() {
        // post waits until queued layout work is done, so drawToBitmap captures the laid-out
        // content; drawToBitmap fails on a view that has not been laid out.
        binding.llContent.post {
            lifecycleScope.launch {
                showLoadingDialog()
                // The coroutine runs on the lifecycle scope's main dispatcher, and only the
                // database insert is moved to IO.
                val bitmap = binding.llContent.drawToBitmap()
                val newFile = PhotoSaveUtil.saveWorkPuzzlePhoto(bitmap)
                bitmap.saveToAlbum(this@WorkPuzzleActivity, newFile.name)
                // The record's date is the saved file's last-modified time in milliseconds, not
                // the header date text.
                val picInfo = PictureInfo(
                    absolutPath = newFile.absolutePath,
                    name = newFile.name,
                    date = newFile.lastModified()
                )
                withContext(Dispatchers.IO) {
                    AppDatabase.instance.pictureInfoDao().insert(picInfo)
                }
                hideLoadingDialog()
                ToastUtils.showShort("保存成功")
            }
        }
    }
}
