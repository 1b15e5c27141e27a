/*
 * Shows one stored picture passed in as a PictureInfo extra and lets the user share it, rename it,
 * delete it or open it in WorkPuzzleActivity. The caller uses start, initView reads the extra into
 * pictureInfo, and every listener works on that same object, so a rename changes it in place
 * before handing it to MinePictureModel.
 */
package com.example.module_hzd_host.activity.xcamera

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.module_hzd_host.databinding.ActivityPictureDetailBinding
import com.example.module_hzd_host.dialog.InputDialog
import com.example.module_hzd_host.entity.PictureInfo
import com.example.module_hzd_host.model.MinePictureModel
import com.zaltabex.module_host.utils.ShareUtil
import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import java.io.File
import kotlinx.coroutines.launch

class PictureDetailActivity : BaseViewModelActivity2<BaseViewModel2, ActivityPictureDetailBinding>() {
    private var pictureInfo: PictureInfo? = null
    /**
     * Activity-scoped model, created on first use, which is the first rename or delete click.
     */
    private val pictureModel by lazy { ViewModelProvider(this)[MinePictureModel::class.java] }


    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityPictureDetailBinding {
        return ActivityPictureDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // From API 33 the class-typed overload is used, and older releases use the untyped one.
        // The value is null when the activity was not started through start, and the !! on the
        // next line then throws.
        pictureInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(KEY_PICTURE_INFO, PictureInfo::class.java)
        } else {
            intent?.getParcelableExtra(KEY_PICTURE_INFO)
        }
        Glide.with(this).load(pictureInfo!!.absolutPath).into(binding.ivPicture)
        binding.tvTitle.text = pictureInfo!!.name
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvShare.setOnClickListener {
            // 分享
            ShareUtil.imageShare(this, File(pictureInfo!!.absolutPath))
        }
        binding.tvRename.setOnClickListener {
            InputDialog(pictureInfo!!.name, 50) {
                // Blank or whitespace-only input only shows a toast and leaves the name, title and
                // stored data unchanged.
                if (it.isBlank()) {
                    ToastUtils.showShort("请输入名字")
                    return@InputDialog
                }
                // The shared pictureInfo is changed first so later share, puzzle and rename
                // actions see the new name.
                pictureInfo!!.name = it
                binding.tvTitle.text = it
                pictureModel.pictureRename(pictureInfo!!)
            }.show(supportFragmentManager, "")
        }
        binding.tvDelete.setOnClickListener {
            // Runs in lifecycleScope, so collection stops if the activity is destroyed. Each value
            // the delete flow emits shows a toast and finishes the screen.
            lifecycleScope.launch {
                pictureModel.delete(pictureInfo!!).collect {
                    ToastUtils.showShort("照片已删除")
                    finish()
                }
            }
        }
        binding.tvPuzzle.setOnClickListener {
            WorkPuzzleActivity.start(this, pictureInfo!!.absolutPath)
        }
    }

    companion object {
        private const val KEY_PICTURE_INFO = "key_pictureInfo"

        @JvmStatic
        fun start(context: Context, pictureInfo: PictureInfo) {
            context.startActivity(
                Intent(context, PictureDetailActivity::class.java).apply {
                    putExtra(KEY_PICTURE_INFO, pictureInfo)
                }
            )
        }
    }
}
