/*
 * Shows the outcome of one photo measurement passed in as a MeasureInfo extra: the height or area
 * result image in a locked horizontal pager, plus copy, save and share actions. initView reads the
 * extra first, and every later handler depends on it through measureInfo and its measureType. In
 * area mode, tab positions map one to one onto the adapter's two pages. Saving and height-mode
 * sharing first render the on-screen result area to a bitmap inside a coroutine, showing a loading
 * dialog until that work returns.
 */
package com.norrora.module_measure

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.lib_pictureselect.mimetype.MimeUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.fwlst.lib_base.BaseApplication
import com.google.android.material.tabs.TabLayout
import com.norrora.module_measure.data.MeasureInfo
import com.norrora.module_measure.data.toTwoNum
import com.norrora.module_measure.databinding.ActivityMeasureBinding
import com.norrora.module_measure.dialog.LoadingDialog
import com.norrora.module_measure.model.MainModel
import com.norrora.tookit.file.IFileUtils
import com.norrora.tookit.file.saveToAlbum
import com.jtkj.common.mvvm.utils.BaseConfigFileProvider
import com.jtkj.common.mvvm.utils.MyStatusBarUtils
import com.jtkj.common.mvvm.utils.TimeUtils
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.opencv.android.BaseLoaderCallback
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader

class MeasureResultActivity : BaseViewModelActivity2<MainModel,ActivityMeasureBinding>() {


    /**
     * Assigned only in initView from the intent extra, so any handler that runs before that would
     * throw on access.
     */
    private lateinit var measureInfo: MeasureInfo
    override fun createViewModel(): MainModel {
        return MainModel()
    }

    override fun createViewBinding(): ActivityMeasureBinding = ActivityMeasureBinding.inflate(layoutInflater)

    companion object {

        // Event code posted on the default EventBus together with the album Uri returned by
        // saveToAlbum after each successful save.
        const val BUS_CODE_IMAGE_SAVED = 2013
        const val EXTRA_DATA: String = "extra_data"
        // The receiving side reads the extra with getSerializableExtra, so MeasureInfo has to be
        // Serializable for this round trip to work.
        fun showMeasureResult(context: Context, data: MeasureInfo) {
            val starter = Intent(context, MeasureResultActivity::class.java)
            starter.putExtra(EXTRA_DATA, data)
            context.startActivity(starter)
        }

    }

    private val resultAdapter by lazy { ResultAdapter() }
    override fun initView() {
        // 透明状态栏
        MyStatusBarUtils.setStatusBar(this, "#00000000")

        // API 33 and later use the typed lookup; older versions cast the untyped result. A missing
        // extra throws on both paths.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            measureInfo = intent.getSerializableExtra(EXTRA_DATA, MeasureInfo::class.java)!!
        }else{
            @Suppress("DEPRECATION")
            measureInfo = intent.getSerializableExtra(EXTRA_DATA) as MeasureInfo
        }
        // initDebug tries to load the bundled native library; only when that fails does initAsync
        // go through the loader, otherwise the callback is told SUCCESS at once.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback)
        } else {
            // OpenCV is already available, report success directly
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS)
        }
        // Only a height run gets the height title; any other value gets the area title.
        val title = if(measureInfo.measureType == CameraActivity.MEASURE_HEIGHT){
            "拍照测高-"+TimeUtils.currentTimeString()
        }else{
            "拍照测面积-"+TimeUtils.currentTimeString()
        }
        binding.tvTitle.text = title
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 复制到剪切板
        binding.tvCopy.setOnClickListener {
            copyToClipboard()
        }
        // 保存到相册
        binding.tvSave.setOnClickListener {
            // The title doubles as the file name, so a saved picture is named after the title text
            // plus ".png".
            saveResultImageToLocal(binding.resultArea,title)
        }
        // 调用系统分享
        binding.tvShare.setOnClickListener {
            shareResultImage(this,binding.resultArea)
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.container.adapter = resultAdapter
        binding.container.layoutManager = layoutManager
        // Returning true consumes every touch, so the user cannot swipe the pager; pages change
        // only through tab selection.
        binding.container.setOnTouchListener { _, _ -> true }
        // The snap helper keeps each smooth scroll ending on exactly one full page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.container)

        // Tab order must match the image list below: tab 0 shows the area image and tab 1 shows
        // the original photo.
        if(measureInfo.measureType==CameraActivity.MEASURE_AREA){
            // 拍照测面积
            for(name in tabs){
                binding.indicator.addTab(binding.indicator.newTab().also {
                    it.text = name
                })
            }
            binding.indicator.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The selected tab's position is used directly as the adapter index, so
                        // selecting the second tab scrolls to the original image at index 1.
                        binding.container.smoothScrollToPosition(it.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
            // Area mode hides the text result and shows only images; height mode hides the tabs
            // instead and keeps a single page.
            binding.tvResult.visibility = View.GONE
            val areaImage = BitmapFactory.decodeFile(measureInfo.areaImgPath)
            val originImage = BitmapFactory.decodeFile(measureInfo.imagePath)
            resultAdapter.images = listOf(areaImage,originImage)
        }else{
            binding.indicator.visibility = View.INVISIBLE
            val bitmap = BitmapFactory.decodeFile(measureInfo.imagePath)
            // The height is passed through toTwoNum and given a "cm" suffix; the same text is
            // built in copyToClipboard.
            binding.tvResult.text = "测量高度：${toTwoNum(measureInfo.objHeight)}cm"
            resultAdapter.images = listOf(bitmap)
        }


    }

    private val tabs = listOf(
        "测量结果","原图"
    )


    /**
     * No methods are overridden, so loader results are handled by BaseLoaderCallback's default
     * behaviour, bound to the application context.
     */
    private val mLoaderCallback: BaseLoaderCallback = object : BaseLoaderCallback(BaseApplication.getApplication()) {
    }



    /**
     * Copies the area result string in area mode or the formatted height with "cm" otherwise; the
     * toast appears only when both the clipboard and the clip are non-null.
     */
    private fun copyToClipboard(){
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val resultStr = if(measureInfo.measureType == CameraActivity.MEASURE_AREA){
            measureInfo.areaResult
        }else{
            "${toTwoNum(measureInfo.objHeight)}cm"
        }
        val clip = ClipData.newPlainText("MeasureResult",resultStr)
        if(clipboard!=null&&clip!=null){
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShort("已复制到剪切板")
        }

    }

    private fun saveResultImageToLocal(view:View,filename:String){
        // The block starts on Main so that the dialog can be shown and dismissed around the
        // background work, and it is cancelled with the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            val dialog = LoadingDialog()
            dialog.show(supportFragmentManager,"loading_dialog")
            withContext(Dispatchers.Default) {
                val bitmap = view.drawToBitmap()
                val uri = bitmap.saveToAlbum(this@MeasureResultActivity,"${filename}.png")
                // The event carries whatever Uri saveToAlbum returned for the new album entry.
                EventBus.getDefault().post(EventEntity(BUS_CODE_IMAGE_SAVED,uri))
            }
            // The dialog is dismissed only after the background block has finished rendering,
            // saving and posting.
            dialog.dismiss()
            ToastUtils.showShort("已保存到相册")
        }
    }

    private fun shareResultImage(context: Context,view: View){
        // Area mode shares the stored area image file as is; height mode renders the on-screen
        // result area, writes it as a JPEG through IFileUtils, and shares that file.
        if(measureInfo.measureType == CameraActivity.MEASURE_AREA){
            share(File(measureInfo.areaImgPath),context)
        }else{
            lifecycleScope.launch(Dispatchers.Main) {
                val dialog = LoadingDialog()
                dialog.show(supportFragmentManager,"loading_dialog")
                var bitmap:Bitmap?=null
                withContext(Dispatchers.Default) {
                    bitmap = view.drawToBitmap()
                }
                dialog.dismiss()
                // The share is skipped when no bitmap was produced.
                bitmap?.let {
                    share(File(IFileUtils.getInstance().saveBitmap2Jpg(it)),context)
                }
            }
        }
    }


    private fun share(file: File, context: Context, packName: String? = null) {
        // The authority is the app's package name plus ".fileProvider", so it has to match the
        // provider declared for this app.
        val contentUri = BaseConfigFileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
        val mimeTypeFromExtension = MimeUtils.guessMimeTypeFromExtension(file.extension)
        val intent = Intent(Intent.ACTION_SEND).apply {
            packName?.let(::setPackage)
            type = mimeTypeFromExtension
            // Assigning flags replaces any earlier flags with the read grant, so the receiver can
            // open the content Uri; addFlags then adds NEW_TASK on top.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        // For a file such as "shot.jpg", the MIME type is guessed from "jpg" and the chooser title
        // is "shot".
        context.startActivity(Intent.createChooser(intent, file.nameWithoutExtension))
    }

    class ResultAdapter() :
        RecyclerView.Adapter<ResultAdapter.ViewHolder>() {

        /**
         * Assigning null is ignored and keeps the previous list; a non-null list replaces it and
         * refreshes positions 0 through size minus one.
         */
        var images: List<Bitmap>? = null
            set(value) {
                value?.let {
                    field = it
                    notifyItemRangeChanged(0, it.size)
                }
            }

        /**
         * Reports zero pages until a list has been assigned.
         */
        override fun getItemCount() = images?.size ?: 0

        class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        /**
         * Each page is a bare ImageView that fills the pager's width and takes its height from the
         * image.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): ViewHolder = ViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        })

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            images?.let {
                // Glide loads the in-memory bitmap at this position into the holder's view.
                Glide.with(holder.imageView).load(it[position]).into(holder.imageView)
            }
        }
    }
}
