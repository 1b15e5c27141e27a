/*
 * Shows a picture whose path arrives in the intent and lets the user apply lookup-table colour
 * filters to it, with an intensity slider and export to the gallery. Categories come from
 * RequestModel, with a local "常用" history entry added in front. Picking a category calls
 * getFilterData, which either shows the saved history list or queries that category's filters;
 * picking a filter calls useFilterBitmap, which reads or downloads a PNG lookup table and installs
 * it through switchFilterTo. categoryIndex, filterIndex, showHistory and historyFilter are shared
 * by the adapters and callbacks. History is loaded from MMKV in onCreate and written back only in
 * onDestroy.
 */
package com.zaltabex.lutfilter.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.api.CategoryInfo
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.api.RequestModel
import com.zaltabex.lutfilter.databinding.ModuleLutFilterCategoryBinding
import com.zaltabex.lutfilter.databinding.ModuleLutImageFilterAcitivityBinding
import com.zaltabex.lutfilter.databinding.ModulePictureEditorItemPhotoframeBinding
import com.zaltabex.lutfilter.download.DownloadManager
import com.zaltabex.lutfilter.extension.dp2px
import com.zaltabex.lutfilter.extension.globalFilterList
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools.FilterAdjuster
import com.zaltabex.lutfilter.recycler.bindAdapter
import com.fwlst.lib_base.utils.MmkvUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.norrora.tookit.file.IFileUtils
import com.norrora.tookit.file.IImageType
import com.jtkj.common.mvvm.base.BaseActivity
import com.jtkj.common.mvvm.utils.BaseConfigFileProvider
import com.sy.lib_secretkey.BaseCallBackListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

/**
 * Screen state lives in fields that the asynchronous RequestModel callbacks and the adapter
 * listeners change, so all view updates are expected on the main thread.
 */
class LutImageFilterActivity : BaseActivity() {

    /**
     * Intent keys used by the three start helpers; the category and filter id keys are also read
     * back from the filter store's result.
     */
    companion object {
        const val PICTURE_PATH = "picture_path" //图片路径

        const val FILTER_USE_CATEGORY_ID = "category_id" //外部调用使用的分类id
        const val FILTER_USE_FILTER_ID = "filter_id" //外部调用使用的滤镜id
        const val FILTER_ITEM = "filter_item" //滤镜
        const val IS_COMMON_FILTER = "is_common_filter"

        /**
         * 跳转
         * @param activity 上下文
         * @param picturePath 图片路径
         */
        fun startLutFilterActivity(
            activity: FragmentActivity,
            picturePath: String
        ) {
            // Only the path is passed, so onCreate takes the category branch with no preselected
            // category or filter.
            val intent = Intent(activity, LutImageFilterActivity::class.java)
                .apply {
                    putExtra(PICTURE_PATH, picturePath)
                }
            activity.startActivity(intent)
        }

        /**
         * 使用指定滤镜
         * @param context 上下文
         * @param imgPath 图片路径
         * @param categoryId 滤镜分类Id
         * @param filterId 滤镜Id
         */
        fun useFilterStart(
            context: Context,
            imgPath: String,
            categoryId: String,
            filterId: String? = null,
        ) {
            // The filter id extra is added only when non-null; getInitFilterInfo then reads null
            // for it and no filter is preselected.
            val intent = Intent(context, LutImageFilterActivity::class.java).apply {
                putExtra(PICTURE_PATH, imgPath)
                putExtra(FILTER_USE_CATEGORY_ID, categoryId)
                filterId?.let {
                    putExtra(FILTER_USE_FILTER_ID, filterId)
                }
            }
            context.startActivity(intent)
        }

        /**
         * 通用滤镜
         * @param activity 上下文
         * @param picturePath 图片路径
         */
        fun startCommonFilterActivity(
            activity: FragmentActivity,
            picturePath: String
        ) {
            // With IS_COMMON_FILTER set, onCreate hides the category bar and store button and
            // loads a single fixed category.
            val intent = Intent(activity, LutImageFilterActivity::class.java)
                .apply {
                    putExtra(PICTURE_PATH, picturePath)
                    putExtra(IS_COMMON_FILTER, true)
                }
            activity.startActivity(intent)
        }
    }

    private val binding: ModuleLutImageFilterAcitivityBinding by ActivityViewBinding(
        ModuleLutImageFilterAcitivityBinding::class.java,
        this
    )
    /**
     * Throws if the extra is missing; the first read happens in updateGpuimage during onCreate, so
     * a launch without a path fails there.
     */
    private val picturePath by lazy { intent?.getStringExtra(PICTURE_PATH) ?: throw NullPointerException("picturePath is NULL") }

    private val sourceUri by lazy { getUri(File(picturePath)) }
    /**
     * Position in mCategoryList, where 0 is the local "常用" entry; the category adapter highlights
     * this position.
     */
    var categoryIndex = 0
    /**
     * Most recent first, capped at 10 by addToHistory, stored as a JSON array under keyHistory.
     */
    private val historyFilter = ArrayList<FilterInfo>()
    private val keyHistory = "history_filter" //历史记录
    /**
     * Id of the local history category; getFilterData checks it to show historyFilter instead of
     * querying the server.
     */
    private val idHistory = "history" //常用分类的id

    /**
     * Decoded once and never handed to GPUImage, so it stays unfiltered for the long press and the
     * "原图" button.
     */
    private var originalBitmap: Bitmap? = null
    private var isCommonFilter = false

    //当前滤镜的强度调节器
    private var filterAdjuster: FilterAdjuster? = null

    /**
     * Filter adapter position to highlight; -1 means none. Set by initRclFilter, item clicks and
     * updateFilterPosition.
     */
    var filterIndex = -1
    private var mFilterList: ArrayList<FilterInfo>? = null
    /**
     * Null until initCategory runs, so a store result that arrives before categories load is
     * ignored by updateFilterPosition.
     */
    private var mCategoryList: ArrayList<CategoryInfo>? = null
    private var inputCategoryId: String? = null
    private var inputFilterId: String? = null
    /**
     * Time of the last ACTION_DOWN on ivOrigin; ACTION_UP compares against it to tell a tap from a
     * long press.
     */
    private var lastTouchTime: Long = 0L
    private val TOUCH_DURATION = 500L //长按的持续时间（毫秒）
    /**
     * Main-looper handler, so the delayed runnable can set the ImageView bitmap directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable {
        //在这里显示原图
        binding.ivGpuimage.setImageBitmap(originalBitmap)
    }

    //历史记录是否正在显示
    private var showHistory = false
    /**
     * Stops a second export while a capture is running; cleared on the UI thread after saving.
     */
    private var isExporting = false
    /**
     * Resolved lazily through Koin on first use, which happens inside onCreate.
     */
    private val model: PictureEditorViewModel2 by lazy { getViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Moves the title bar below the status bar by adding the status bar height as a top
        // margin.
        binding.rlTitleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = BarUtils.getStatusBarHeight()
        }

        // Registered in onCreate because result launchers must be registered before the activity
        // is started. The store returns category and filter ids, which updateFilterPosition uses
        // to select and apply them.
        val launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        updateFilterPosition(
                            it.getStringExtra(FILTER_USE_CATEGORY_ID),
                            it.getStringExtra(FILTER_USE_FILTER_ID)
                        )
                    }
                }
            }


        //获取传入的初始化滤镜
        getInitFilterInfo()

        binding.run {
            ivBack.setOnClickListener { finish() }
            ivExport.setOnClickListener { savePic() }
            //加载原图到GPUImageView
            updateGpuimage(this)
            // The plain original is shown first; the GPU view only changes it once a filter is
            // installed.
            ivGpuimage.setImageBitmap(originalBitmap)


            // Before any filter is chosen filterAdjuster is null and the safe call does nothing,
            // but the view is still re-rendered and passed to model.applyFilter.
            sbFilter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    filterAdjuster?.adjust(progress)
                    gpuimage.requestRender()

                    model.applyFilter(binding.ivGpuimage, binding.gpuimage)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            //使用滤镜后长按显示原图
            initOriginBtn()
            //滤镜商店
            clStore.setOnClickListener {
                // The same button is "原图" while history is shown and "滤镜库" otherwise (see
                // updateFirstIconView); in history mode it only shows the unfiltered bitmap.
                if (showHistory) {
                    binding.ivGpuimage.setImageBitmap(originalBitmap)
                } else {
                    Intent(this@LutImageFilterActivity, FilterStoreActivity::class.java).apply {
                        // Store opened with key_show_type 1; its OK result comes back through
                        // launcher above.
                        putExtra("key_show_type", 1)
                        launcher.launch(this)
                    }
                }
            }
            //历史的滤镜
            initHistoryFilter()

            if (isCommonFilter) {
                tvLutFilter.text = "通用滤镜"
                rvCategory.hide()
                clStore.hide()
                // A fixed category id is queried, so the history entry is never offered in this
                // mode.
                initCommonFilters("658685fa5617240052a02688")
            } else {
                initCategoryData(inputCategoryId, inputFilterId)
            }
        }
    }

    /**
     * Missing extras give null ids and false, which means default category selection and the
     * normal category mode.
     */
    private fun getInitFilterInfo() {
        inputCategoryId = intent.getStringExtra(FILTER_USE_CATEGORY_ID)
        inputFilterId = intent.getStringExtra(FILTER_USE_FILTER_ID)
        isCommonFilter = intent.getBooleanExtra(IS_COMMON_FILTER, false)
    }

    /**
     * 使用滤镜后可长按显示原图
     */
    private fun initOriginBtn() {
        // On ACTION_DOWN a runnable is posted to show the original after TOUCH_DURATION; ACTION_UP
        // cancels it and re-renders the filtered image. Returning true consumes every event on
        // ivOrigin.
        binding.ivOrigin.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // 开始记录触摸时间
                lastTouchTime = System.currentTimeMillis()
                // 添加Runnable到Handler中，经过持续时间后执行
                handler.postDelayed(runnable, TOUCH_DURATION)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                // 抬起手指时移除Runnable
                handler.removeCallbacks(runnable)

                binding.gpuimage.requestRender()


                            // 应用滤镜
                            model.applyFilter(binding.ivGpuimage, binding.gpuimage)


                // Example: down at t and up at t+300 gives 300 < 500, so the runnable was removed
                // before it ran and only the hint toast shows; at t+700 the original was already
                // shown and the re-render restores the filtered view.
                if (System.currentTimeMillis() - lastTouchTime < TOUCH_DURATION) {
                    // 短暂触摸，执行单击事件
                    ToastUtils.showShort("长按切换原图")
                }
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Needs mCategoryList non-empty, which holds because initCategory always receives at least the
     * history entry. If categoryId is not in the list, categoryIndex keeps its old value.
     */
    private fun updateFilterPosition(categoryId: String?, filterId: String?) {
        mCategoryList?.apply {
            //滤镜分类更新了
            if (this[categoryIndex].id != categoryId) {
                for (i in indices) {
                    if (this[i].id == categoryId) {
                        categoryIndex = i
                        break
                    }
                }
            }
            binding.rvCategory.adapter?.notifyDataSetChanged()
            binding.rvCategory.scrollToPosition(categoryIndex)
            // No filter id reloads the category with nothing selected; categoryId must be non-null
            // on this path and the one below.
            if (TextUtils.isEmpty(filterId)) {
                getFilterData(categoryId!!, null)
            } else {
                //判断当前是否存在
                val index = mFilterList?.indexOfFirst { it.id == filterId } ?: -1
                if (index != -1) {
                    filterIndex = index
                    binding.rvFilter.adapter?.notifyDataSetChanged()
                    binding.rvFilter.scrollToPosition(filterIndex)
                    useFilterBitmap(mFilterList!![filterIndex])
                } else {
                    //重新拉取数据
                    getFilterData(categoryId!!, filterId)

                }
            }
        }
    }

    /**
     * 初始化历史数据
     */
    private fun initHistoryFilter() {
        // Cleared first so a repeat call doesn't duplicate entries; the "" default means nothing
        // was saved yet.
        historyFilter.clear()
        val str = MmkvUtils.get(keyHistory, "")!!
        if (str.isEmpty()) {
            return
        }
        val filters = JSON.parseArray(str, FilterInfo::class.java)
        historyFilter.addAll(filters)
    }

    /**
     * Writes the whole list; called only from onDestroy, so history changes exist only in memory
     * until then.
     */
    private fun saveHistory() {
        val str = JSON.toJSONString(historyFilter)
        MmkvUtils.save(keyHistory, str)
    }

    override fun onDestroy() {
        super.onDestroy()
        saveHistory()
    }

    /**
     * Decodes the file only on the first call. If decoding returns null nothing is set and the GPU
     * view stays empty.
     */
    private fun updateGpuimage(viewBinding: ModuleLutImageFilterAcitivityBinding) {
        if (originalBitmap == null) {
            originalBitmap = BitmapFactory.decodeFile(picturePath)
        }
        originalBitmap?.apply {
            // originalBitmap stays as the original for the long press and the "原图" button. GPUImage
            // gets its own mutable ARGB_8888 copy.
            val copy = copy(Bitmap.Config.ARGB_8888, true)
            updateWH(copy.width, copy.height)
            viewBinding.gpuimage.gpuImage.deleteImage()
            viewBinding.gpuimage.setImage(copy)
            model.applyFilter(binding.ivGpuimage, binding.gpuimage)
        }
    }

    private fun updateWH(w: Int, h: Int) {
        // Sizes the GPU view to the bitmap's pixels, e.g. a 3000x4000 photo gives a 3000x4000 px
        // view, with a top margin of dp2px(500).
        val layoutParams = binding.gpuimage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.let { layoutP ->
            layoutP.width = w
            layoutP.height = h
            layoutP.topMargin = dp2px(500)
            binding.gpuimage.layoutParams = layoutP
        }
    }

    /**
     * 初始化通用滤镜
     */
    private fun initCommonFilters(commonFilterId: String) {
        // Same path as tapping a category, with no filter preselected.
        getFilterData(commonFilterId, null)
    }

    /**
     * 初始化分类数据
     */
    private fun initCategoryData(categoryId: String? = null, filterId: String? = null) {
        // Only the success path acts; failures and empty server lists leave the category bar
        // empty.
        RequestModel.queryMaterialList(object : BaseCallBackListener<List<CategoryInfo>> {
            override fun onHandlerStart() {
            }

            override fun onSuccess(categoryInfoList: List<CategoryInfo>) {
                if (categoryInfoList.isEmpty()) {
                    return
                }
                // The history category is always inserted at position 0, so server categories
                // start at 1.
                val categories = ArrayList<CategoryInfo>()
                categories.add(CategoryInfo(idHistory, "常用", "", "", "", "", ""))
                categories.addAll(categoryInfoList)
                //遵循如果有历史选历史，没有历史选第一个
                var id: String? = if (historyFilter.isEmpty()) {
                    categoryIndex = 1
                    categories[1].id
                } else {
                    categoryIndex = 0
                    categories[0].id
                }
                //如果是指定的分类，寻找指定分类的位置
                if (!TextUtils.isEmpty(categoryId)) {
                    for (i in categories.indices) {
                        if (categories[i].id == categoryId) {
                            categoryIndex = i
                            id = categoryId
                            break
                        }
                    }
                }
                // Filters are requested before the category adapter is bound; the history branch
                // of getFilterData renders immediately.
                getFilterData(id, filterId)
                initCategory(binding, categories)
            }

            override fun onFailed(error: String?) {}
        })
    }

    /**
     * 更新第一个按钮的图标和文字
     */
    private fun updateFirstIconView() {
        if (showHistory) {
            binding.ivFirstPic.setImageResource(R.mipmap.icon_notheme)
            binding.tvFirstName.text = "原图"
        } else {
            binding.ivFirstPic.setImageResource(R.mipmap.icon_dingpu)
            binding.tvFirstName.text = "滤镜库"
        }
    }

    /**
     * The history branch sets showHistory and renders the local list with nothing selected.
     * Network results set showHistory false only when non-empty; an empty result or a failure
     * leaves the current list and flag as they were.
     */
    private fun getFilterData(id: String?, filterId: String? = null) {
        if (id == idHistory) {
            showHistory = true
            renderFilterData(historyFilter)
            return
        }
        RequestModel.queryMaterialList(id, object : BaseCallBackListener<List<FilterInfo>> {
            override fun onHandlerStart() {
            }

            override fun onSuccess(filterList: List<FilterInfo>) {
                if (filterList.isEmpty()) {
                    return
                }
                showHistory = false
                // With no match, including a null filterId, index is -1, so nothing is highlighted
                // or applied.
                val index = filterList.indexOfFirst { it.id == filterId }
                renderFilterData(filterList, index)
                if (index != -1) {
                    binding.rvFilter.scrollToPosition(index)
                    useFilterBitmap(filterList[index])
                }
            }

            override fun onFailed(error: String?) {
            }
        })
    }

    /**
     * Copies the references into a new list, so later addToHistory reordering of historyFilter
     * doesn't change the list already shown.
     */
    private fun renderFilterData(filterList: List<FilterInfo>, index: Int = -1) {
        val list = ArrayList<FilterInfo>()
        list.addAll(filterList)
        initRclFilter(binding, list, index)
        updateFirstIconView()
    }


    /**
     * Binds a new adapter on every call; onConvert compares each position with filterIndex to
     * choose the highlighted or normal look.
     */
    private fun initRclFilter(
        viewBinding: ModuleLutImageFilterAcitivityBinding,
        filters: ArrayList<FilterInfo>, index: Int = -1
    ) {
        this.filterIndex = index
        viewBinding.rvFilter.bindAdapter<FilterInfo> {
            setLayoutManager(LinearLayoutManager(this@LutImageFilterActivity, LinearLayoutManager.HORIZONTAL, false))
            setDataList(filters)

            createViewHolder { parent, viewType ->
                ModulePictureEditorItemPhotoframeBinding.inflate(layoutInflater, parent, false)
            }

            onConvert { holder, data, position ->
                val binding = holder.bindView as ModulePictureEditorItemPhotoframeBinding
                binding.tvName.text = data.alias

                Glide.with(this@LutImageFilterActivity)
                    .load(data.preview)
                    .placeholder(R.drawable.module_filter_img_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                    .into(binding.ivPic)

                binding.tvName.show()
                if (filterIndex == position) {
                    binding.tvName.setTextColor(Color.parseColor("#ffffff"))
                    binding.ivPic.setBackgroundResource(R.drawable.module_picture_editor_border5_pink)
                } else {
                    binding.tvName.setTextColor(Color.parseColor("#666666"))
                    binding.ivPic.setBackgroundResource(R.drawable.module_picture_editor_border5_white_nor)
                }
            }
            // Only the old and new positions are redrawn, then the filter is applied and moved to
            // the front of the history.
            onItemClick { view, data, position ->
                val last = filterIndex
                filterIndex = position
                viewBinding.rvFilter.adapter?.notifyItemChanged(last)
                viewBinding.rvFilter.adapter?.notifyItemChanged(filterIndex)
                useFilterBitmap(data)
                addToHistory(data)

            }
        }
    }

    /**
     * 读取滤镜对应的png查找表，本地不存在时先下载
     */
    fun useFilterBitmap(filter: FilterInfo) {
        // A loading dialog is shown first and hidden on each exit path: an empty zip URL, a cached
        // PNG, or the download callback.
        showLoadingDialog()
        val zip = filter.zip
        if (TextUtils.isEmpty(zip)) {
            LogUtils.e("zip url is null")
            hideLoadingDialog()
            return
        }
        // substring keeps the leading "/", so it can be appended to appDir. Example:
        // ".../abc--v2.zip" gives "/abc--v2.zip" for the download and "/abc.png" for the table; a
        // name without "--" becomes "/abc.zip.png".
        val zipName = zip!!.substring(zip.lastIndexOf("/"))
        val zipFile = File(IFileUtils.getInstance().appDir + zipName)
        val path = zipName.split("--")[0] + ".png"
        val png = File(IFileUtils.getInstance().appDir + path)
        //先切换到默认滤镜
        switchFilterTo(
            GPUImageFilterTools
                .createFilterForType(this, globalFilterList.filters[0])
        )
        //如果存在直接读取
        if (png.exists()) {
            IFileUtils.getInstance().readBitmapByPath(png.absolutePath)!!.apply {
                setFilterBitmap(this)
                hideLoadingDialog()
            }
        } else {
            DownloadManager(this@LutImageFilterActivity)
                .downLoadFile(zip, zipFile) { isSuccess, filePath -> runOnUiThread {
                    hideLoadingDialog()
                    if (isSuccess) {
                        IFileUtils.getInstance().readBitmapByPath(filePath)!!.apply {
                            setFilterBitmap(this)
                        }
                    } else {
                        ToastUtils.showShort("滤镜加载失败")
                    }
                } }
                .start()
        }
    }

    private fun setFilterBitmap(bmp: Bitmap) {
        // The table bitmap becomes a lookup filter; everything else goes through switchFilterTo.
        switchFilterTo(GPUImageFilterTools.createLookupFilter(bmp))
    }


    /**
     * Skips a filter of the same class as the installed one. A new filter gets its own adjuster,
     * and the slider is reset to 100 with full intensity applied when the filter can be adjusted;
     * changing the progress value also fires the slider listener.
     */
    private fun switchFilterTo(filter: GPUImageFilter) {
        if (binding.gpuimage.filter == null || binding.gpuimage.filter.javaClass != filter.javaClass) {
            binding.gpuimage.setFilter(filter)
            filterAdjuster = FilterAdjuster(filter)
            if (filterAdjuster!!.canAdjust()) {
                binding.sbFilter.progress = 100
                filterAdjuster!!.adjust(binding.sbFilter.progress)
            }
            model.applyFilter(binding.ivGpuimage, binding.gpuimage)
        }
    }


    /**
     * Matching uses FilterInfo equality. A reused filter moves to the front. A new one goes to the
     * front too; at 10 the last (least recently used) is dropped first, so the size never exceeds 10.
     */
    fun addToHistory(filter: FilterInfo) {
        val index = historyFilter.indexOf(filter)
        if (index > -1) {
            //已经存在了需要置前
            historyFilter.remove(filter)
            historyFilter.add(0, filter)
        } else {
            if (historyFilter.size < 10) {
                historyFilter.add(0, filter)
            } else {
                historyFilter.removeAt(historyFilter.size - 1)
                historyFilter.add(0, filter)
            }
        }
    }

    /**
     * Keeps the list for updateFilterPosition and binds the category bar; each highlight is read
     * from categoryIndex.
     */
    private fun initCategory(
        viewBinding: ModuleLutImageFilterAcitivityBinding,
        categoryList: ArrayList<CategoryInfo>
    ) {
        mCategoryList = categoryList
        viewBinding.rvCategory.bindAdapter<CategoryInfo> {
            setLayoutManager(LinearLayoutManager(this@LutImageFilterActivity, LinearLayoutManager.HORIZONTAL, false))
            setDataList(categoryList)

            createViewHolder { parent, viewType ->
                ModuleLutFilterCategoryBinding.inflate(layoutInflater, parent, false)
            }

            onConvert { holder, data, position ->
                val binding = holder.bindView as ModuleLutFilterCategoryBinding
                binding.tvName.text = data.name
                if (categoryIndex == position) {
                    binding.tvName.setTextColor(Color.parseColor("#ffffff"))
                    binding.underLine.setBackgroundResource(R.drawable.shape_under_line_sel)
                } else {
                    binding.tvName.setTextColor(Color.parseColor("#666666"))
                    binding.underLine.setBackgroundResource(R.drawable.shape_under_line_nor)
                }
            }
            // The old position is redrawn before categoryIndex changes, then the new one. Choosing
            // "常用" reaches the history branch of getFilterData.
            onItemClick { view, data, position ->
                viewBinding.rvCategory.adapter?.notifyItemChanged(categoryIndex)
                categoryIndex = position
                viewBinding.rvCategory.adapter?.notifyItemChanged(categoryIndex)
                getFilterData(data.id, null)
            }
        }
    }

    private fun savePic() {
        // A tap during an export is ignored until the UI-thread callback clears isExporting.
        if (isExporting) {
            return
        }
        isExporting = true
        showLoadingDialog("正在导出...")
        // Capture and gallery save run on a worker thread, and the toast, dialog and flag are
        // handled back on the UI thread. The saved image is a PNG of what the GPU view currently
        // renders.
        Thread {
            val bm = binding.gpuimage.capture()
            IFileUtils.getInstance().saveBitmap2Gallery(bm!!, IImageType.PNG)
            runOnUiThread {
                ToastUtils.showShort("已保存到相册")
                hideLoadingDialog()
                isExporting = false
            }
        }.start()
    }

    private fun getUri(file: File): Uri {
        // Content Uri through the FileProvider whose authority is the package name plus
        // ".fileProvider".
        return BaseConfigFileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".fileProvider",
            file
        )
    }
}
