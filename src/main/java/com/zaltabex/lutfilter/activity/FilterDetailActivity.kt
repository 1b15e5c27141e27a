/*
 * Shows one filter category (title, description, cover and a paged list of its filters) and lets
 * the user preview each filter and pick one. onCreate reads the launch extras, places the title
 * bar below a transparent status bar and calls initCategoryData. initCategoryData reads the shared
 * categoryInfo, fetches the category's filters and hands them to renderPage. renderPage moves up
 * to pageSize more items from allData into renderData, binding the adapter on page one and
 * refreshing it after that; the scroll listener drives both the title bar fade and the next page.
 * The Use button either returns the chosen filter to the caller or picks an image through
 * FilterUseUtils and opens LutImageFilterActivity.
 */
package com.zaltabex.lutfilter.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.api.CategoryInfo
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.api.RequestModel
import com.zaltabex.lutfilter.databinding.ModuleFilterDetailAcitivityBinding
import com.zaltabex.lutfilter.databinding.ModuleFilterDetailItemBinding
import com.zaltabex.lutfilter.recycler.bindAdapter
import com.zaltabex.lutfilter.util.FilterUseUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jtkj.common.mvvm.base.BaseActivity
import com.sy.lib_secretkey.BaseCallBackListener

class FilterDetailActivity : BaseActivity() {
    private val binding by ActivityViewBinding(ModuleFilterDetailAcitivityBinding::class.java, this)
    /**
     * Every filter fetched for the category; renderData holds the prefix of it that is shown so
     * far.
     */
    private val allData: ArrayList<FilterInfo> = ArrayList()
    private val renderData: ArrayList<FilterInfo> = ArrayList()
    private val pageSize = 5
    /**
     * One-based page counter, so renderPage shows up to pageIndex * pageSize items.
     */
    private var pageIndex = 1
    /**
     * Set before a page is requested so repeated scroll events do not request the same page twice;
     * renderPage clears it after appending.
     */
    private var isLoadingNext = false
    /**
     * Set once renderData already holds everything in allData, which stops any further page
     * requests.
     */
    private var isShowAll = false
    /**
     * Milliseconds a press must last before the cover image is shown; a release inside this window
     * counts as a tap.
     */
    private val TOUCH_DURATION = 50L
    /**
     * 1 returns the chosen filter to the caller; 2, the default, opens the editor through
     * FilterUseUtils.
     */
    private var showType = 2
    private var useCamera = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBar()
        showType =
            intent.getIntExtra("key_show_type", 2)
        useCamera = intent.getBooleanExtra("key_use_camera", false)
        // Only show type 2 gets a FilterUseUtils; for any other value filterUseUtils stays null,
        // so the Use button's else branch does nothing.
        if (showType == 2) {
            filterUseUtils = FilterUseUtils(this)
        }
        // The window lays out under the status bar, so the title bar is pushed down by the bar's
        // height.
        binding.rlTitleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = BarUtils.getStatusBarHeight()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        initCategoryData()

        binding.nsvContainer.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Integer division: scrollY 300 gives alpha 150 with the title hidden, and scrollY
                // 512 gives 256, which is capped to 255 and shows the title.
                var alpha = scrollY / 2
                binding.tvTitle.isVisible = false
                if (alpha > 255) {
                    alpha = 255
                    binding.tvTitle.isVisible = true
                }
                updateTitleBarAlpha(alpha)
                // Load the next page when scrolled close to the bottom
                if (scrollY > v.getChildAt(0).height - v.height - 100) {
                    if (!isShowAll&&!isLoadingNext) {
                        isLoadingNext = true
                        pageIndex += 1
                        renderPage()
                    }
                }

            }

        })
        // Starts fully transparent so the cover shows through until the user scrolls.
        updateTitleBarAlpha(0)
    }
    private fun transparentStatusBar() {
        transparentStatusBar(window)
    }
    private fun transparentStatusBar(window: Window) {
        // Clearing the translucent flag and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // statusBarColor take effect; the layout flags then extend content under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = decorView.systemUiVisibility or option
        window.statusBarColor = Color.TRANSPARENT
    }




    private fun renderPage(){
        val pageEnd = pageIndex*pageSize
        // With 7 filters, page 3 finds renderData at 7 and stops here; with an empty list this
        // happens on page 1, so no adapter is ever bound.
        if (renderData.size >= allData.size) {
            isShowAll = true
            return
        }
        // With pageIndex 2 and 5 items shown, indices 5 to 9 are tried and the bound check keeps
        // only those present in allData.
        for (i in renderData.size..<pageEnd) {
            if (i < allData.size) {
                renderData.add(allData[i])
            }
        }
        // Page 1 binds the adapter; later pages rely on that adapter already existing and only
        // refresh it.
        if (pageIndex == 1) {
            initRclColorFilter(renderData)
        } else {
            binding.rvFilterDetails.adapter!!.notifyDataSetChanged()
        }
        isLoadingNext = false
    }

    private fun updateTitleBarAlpha(alpha: Int) {
        binding.bgTitleView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
    }


    private fun initCategoryData() {
        // categoryInfo is set by whoever launches this screen; without it there is nothing to
        // show, so the screen closes.
        val category = categoryInfo
        if (category == null) {
            finish()
            return
        }

        binding.tvTitle.text = category.name
        binding.tvCategoryName.text = category.name
        binding.tvCategoryDes.text = category.des

        // Color.parseColor throws on a malformed string; the service gives no colour (""), which is skipped.
        if (category.bgColor.isNotEmpty()) binding.viewt.setBackgroundColor(Color.parseColor(category.bgColor))
        setDesBgColor(category.titleBgColor)

        Glide.with(this).load(category.cover).placeholder(R.drawable.module_filter_img_placeholder)
            .into(binding.ivFilterPreview)

        getFilterList(category.id) { list ->
            allData.clear()
            renderData.clear()
            allData.addAll(list)
            pageIndex = 1
            isShowAll = false
            renderPage()
        }
    }

    /**
     * Expects at least three comma-separated #RRGGBB entries; the middle one is not used.
     */
    private fun setDesBgColor(colors :String){
        if (TextUtils.isEmpty(colors)) {
            return
        }

        // Posted so the container has been measured and its width and height are non-zero when the
        // drawable is sized.
        binding.llDesContainer.post {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setShape(GradientDrawable.RECTANGLE)
            val color = IntArray(2)
            val colorList = colors.split(",")
            val colorEnd = colorList[0]
            val colorStart  = colorList[2]
            // The leading '#' is dropped so an alpha byte can be prefixed:
            // "#112233,#445566,#778899" gives #00112233 fading to #FF778899.
            val end = colorEnd.substring(1)
            val start = colorStart.substring(1)
            color[0] = Color.parseColor("#00$end")
            color[1] = Color.parseColor("#FF$start")
            gradientDrawable.colors = color
            // GradientDrawable's default orientation is top to bottom, so the colour goes from
            // transparent at the top to opaque at the bottom.
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.setSize(binding.llDesContainer.width, binding.llDesContainer.height)
            binding.llDesContainer.background = gradientDrawable
        }
    }

    /**
     * Non-null only for show type 2; it owns the pick-image dialog and calls back through its
     * action.
     */
    var filterUseUtils :FilterUseUtils? = null

    private fun initRclColorFilter(list: ArrayList<FilterInfo>) {
        binding.rvFilterDetails.bindAdapter<FilterInfo> {
            setLayoutManager(LinearLayoutManager(this@FilterDetailActivity, RecyclerView.VERTICAL, false))
            setDataList(list)
            createViewHolder { parent, _ ->
                return@createViewHolder ModuleFilterDetailItemBinding.inflate(layoutInflater, parent, false)
            }
            // Runs for each bound row; the click time, handler and runnable are created fresh per
            // bind and captured by that row's listeners.
            onConvert { holder, data, index ->
                val itemBinding = holder.bindView as ModuleFilterDetailItemBinding

                itemBinding.tvFilterName.text = data.alias
                Glide.with(this@FilterDetailActivity).load(data.preview)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(50))).into(itemBinding.ivFilterPreview)

                var isPreview = false
                itemBinding.ivSwitch.setOnClickListener {
                    isPreview = !isPreview
                    Glide.with(this@FilterDetailActivity).load(if (isPreview) data.cover else data.preview)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                        .into(itemBinding.ivFilterPreview)
                }

                var lastClickTime = 0L
                val handler = Handler(Looper.getMainLooper())
                // Delayed by TOUCH_DURATION on press, so only a press held that long swaps in the
                // cover image.
                val runnable: Runnable = Runnable {
                    Glide.with(this@FilterDetailActivity).load(data.cover)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                        .into(itemBinding.ivFilterPreview)
                }

                // Holding the switch shows the original image, releasing restores the preview
                itemBinding.ivSwitch.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                        lastClickTime = System.currentTimeMillis()
                        handler.postDelayed(runnable, TOUCH_DURATION)
                    }

                    if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                        // Cancels a pending cover load and always restores the preview on release
                        // or on a cancelled touch.
                        handler.removeCallbacks(runnable)
                        Glide.with(this@FilterDetailActivity).load(data.preview).apply(RequestOptions.bitmapTransform(
                            RoundedCorners(50))).into(itemBinding.ivFilterPreview)
                        // A release shorter than TOUCH_DURATION is treated as a tap and only shows
                        // a short hint toast.
                        if (motionEvent.action == MotionEvent.ACTION_UP && System.currentTimeMillis() - lastClickTime < TOUCH_DURATION) {
                            ToastUtils.showShort("长按切换原图")
                        }
                    }
                    // Returns true for every event so this listener handles the whole gesture
                    // itself.
                    true
                }


                itemBinding.tvUse.setOnClickListener { view ->
                    if (showType == 1) {
                        if (useCamera) {
                            // Camera callers receive the whole FilterInfo and other callers only
                            // its id, both added to the launching intent and returned as the
                            // result.
                            intent.putExtra("filter_item", data)
                            setResult(RESULT_OK, intent)
                            finish()
                        }else{
                            intent.putExtra("filter_id", data.id)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        filterUseUtils?.showPickPicDialog()
                        // The action runs only after the user has picked an image; it opens the
                        // editor and then closes both the store screen and this one.
                        filterUseUtils?.action = { imgPath: String ->
                            LutImageFilterActivity.useFilterStart(this@FilterDetailActivity, imgPath, categoryInfo!!.id, data.id)
                            filterStoreActivity?.finish()
                            finish()
                        }
                    }

                }
            }
        }
    }

    /**
     * Only onSuccess forwards data; on failure the callback is never called, so the list stays
     * empty.
     */
    private fun getFilterList(categoryId: String, callback: (List<FilterInfo>) -> Unit) {
        RequestModel.queryMaterialList(categoryId, object : BaseCallBackListener<List<FilterInfo>> {
            override fun onHandlerStart() {
            }

            override fun onSuccess(data: List<FilterInfo>) {
                callback(data)
            }

            override fun onFailed(error: String?) {
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleared so a later launch cannot reuse a stale category; kept for the recreated screen.
        if (!isChangingConfigurations) categoryInfo = null
    }
    companion object {
        /**
         * Shared state set before this activity starts and read in initCategoryData and again when
         * a filter is used.
         */
        var categoryInfo: CategoryInfo? = null
        var filterStoreActivity: BaseActivity? = null
    }
}
