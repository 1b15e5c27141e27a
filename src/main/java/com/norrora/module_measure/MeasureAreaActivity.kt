/*
 * Screen where the user marks a saved photo and gets an area measurement. It reads a MeasureInfo
 * from its launching intent and shows the decoded image in the drawing view ivOriginPic. It wires
 * the delete, undo, redo and measure buttons to that view. The measure button stays dimmed and
 * disabled until the view's close action fires or undo/redo return true. Measuring runs off the
 * main thread and writes its outputs back into the same MeasureInfo, which is then handed to the
 * result screen before this one finishes.
 */
package com.norrora.module_measure

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.fwlst.lib_base.BaseApplication
import com.norrora.module_measure.data.MeasureInfo
import com.norrora.module_measure.databinding.ActivityMeasureAreaBinding
import com.norrora.module_measure.dialog.LoadingDialog
import com.norrora.module_measure.model.MainModel
import com.jtkj.common.mvvm.utils.MyStatusBarUtils
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.opencv.android.BaseLoaderCallback
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader

class MeasureAreaActivity : BaseViewModelActivity2<MainModel,ActivityMeasureAreaBinding>() {

    private lateinit var originBitmap:Bitmap

    override fun createViewModel(): MainModel {
        return MainModel()
    }

    override fun createViewBinding(): ActivityMeasureAreaBinding {
        return ActivityMeasureAreaBinding.inflate(layoutInflater)
    }

    companion object {

        const val EXTRA_DATA = "extra_data"

        /**
         * The data travels as a Serializable extra under EXTRA_DATA. initView reads it back and
         * throws if it is absent, on either SDK branch.
         */
        fun startMeasure(context: Context, data: MeasureInfo) {
            val intent = Intent(context, MeasureAreaActivity::class.java).apply {
                putExtra(EXTRA_DATA, data)
            }

            context.startActivity(intent)
        }

    }

    /**
     * This loader callback overrides nothing, so it only has BaseLoaderCallback's default
     * handling.
     */
    private val mLoaderCallback: BaseLoaderCallback =
        object : BaseLoaderCallback(BaseApplication.getApplication()) {

        }


    lateinit var measureInfo: MeasureInfo
    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00000000")
        measureInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_DATA, MeasureInfo::class.java)!!
        } else {
            intent.getSerializableExtra(EXTRA_DATA) as MeasureInfo
        }

        // initDebug tries the OpenCV libraries packaged with the app first. Only when that fails
        // does the async loader run; otherwise the callback is told of success directly.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback)
        } else {
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS)
        }

        binding.apply {
            ivBack.setOnClickListener { this@MeasureAreaActivity.finish() }
            ivCloseTip.setOnClickListener {
                topTip.visibility = View.INVISIBLE
            }

            originBitmap = BitmapFactory.decodeFile(measureInfo.imagePath)
            ivOriginPic.setImageBitmap(originBitmap)
            ivOriginPic.sideLength = measureInfo.objHeight
            // The bitmap is already set on the line above. Glide then loads the same bitmap into
            // the same view asynchronously.
            Glide.with(ivOriginPic).load(originBitmap).into(ivOriginPic)

            // After clear, the button is always disabled, whatever the view held before.
            tvDelete.setOnClickListener {
                binding.ivOriginPic.clear()
                measureEnabled(false)
            }

            // undo and redo each return a Boolean, and that value alone decides whether measuring
            // is enabled afterwards.
            tvUndo.setOnClickListener {
                measureEnabled(binding.ivOriginPic.undo())
            }
            tvRedo.setOnClickListener {
                measureEnabled(binding.ivOriginPic.redo())
            }


            binding.ivOriginPic.setCloseAction {
                measureEnabled(true)
            }

            // The coroutine starts on Main so the dialog is shown and dismissed on the UI thread.
            // withContext suspends until startMeasure returns, so the result screen always gets
            // the updated fields.
            tvMeasure.setOnClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    val dialog = LoadingDialog().also {
                        it.show(supportFragmentManager, "loading_dialog")
                    }
                    withContext(Dispatchers.Default) {
                        val paths = ivOriginPic.startMeasure()
                        // startMeasure returns a pair: first is stored as the area image path, and
                        // second as the area result.
                        measureInfo.areaImgPath = paths.first
                        measureInfo.areaResult = paths.second
                    }
                    dialog.dismiss()
                    MeasureResultActivity.showMeasureResult(this@MeasureAreaActivity, measureInfo)
                    this@MeasureAreaActivity.finish()
                }
            }
            // Measuring starts disabled. Apart from undo/redo, the view's close action is the only
            // place here that enables it.
            measureEnabled(false)
        }

    }

    /**
     * A disabled button is drawn at 70% opacity, and an enabled one at full opacity.
     */
    private fun measureEnabled(enable: Boolean) {
        binding.tvMeasure.isEnabled = enable
        if (!enable) {
            binding.tvMeasure.alpha = 0.7f
        } else {
            binding.tvMeasure.alpha = 1f
        }
    }
}
