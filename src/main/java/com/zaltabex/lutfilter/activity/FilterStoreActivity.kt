/*
 * The filter store screen. onCreate reads the show type and camera flag from the intent, loads the
 * category list and binds it to rvCategory; a category name opens FilterDetailActivity, and
 * whatever that page returns goes straight back to this screen's caller through detailLauncher.
 * The public getFilterList, initRclColorFilter and startMakeFilter load one category's filters,
 * bind them into a horizontal list and start the pick-a-picture path.
 */
package com.zaltabex.lutfilter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jtkj.common.mvvm.base.BaseActivity
import com.sy.lib_secretkey.BaseCallBackListener
import com.zaltabex.lutfilter.api.CategoryInfo
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.api.RequestModel
import com.zaltabex.lutfilter.databinding.ModuleFilterStoreAcitivityLayoutBinding
import com.zaltabex.lutfilter.databinding.ModuleFilterStoreCategoryLayoutBinding
import com.zaltabex.lutfilter.recycler.bindAdapter
import com.zaltabex.lutfilter.util.FilterUseUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * The filter store: every category with its filters. With key_show_type 1 Use returns the choice
 * to the caller (a FilterInfo when key_use_camera, else the category id); otherwise Use picks a
 * picture and opens the filter screen with the category. A category name opens its detail page.
 */
class FilterStoreActivity : BaseActivity() {
    private val binding by ActivityViewBinding(ModuleFilterStoreAcitivityLayoutBinding::class.java, this)
    /**
     * These start at the same defaults used when the intent lacks the extras, and openDetail
     * passes them on unchanged.
     */
    var showType = 2
    var useCamera = false
    /**
     * Set in onCreate; a call to startMakeFilter before that would throw.
     */
    private lateinit var filterUseUtils: FilterUseUtils

    // A detail page that returns a filter hands it on, with the category it belongs to.
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The detail page's result intent is forwarded as it is; any other result code leaves
            // the store open.
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showType = intent.getIntExtra("key_show_type", 2)
        useCamera = intent.getBooleanExtra("key_use_camera", false)
        filterUseUtils = FilterUseUtils(this)
        // The top margin equals the status bar's height, so the title bar starts just below it.
        binding.rlTitleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = BarUtils.getStatusBarHeight() }
        binding.ivBack.setOnClickListener { finish() }
        // A failed load is ignored, which leaves the category list empty with no retry.
        RequestModel.queryMaterialList(object : BaseCallBackListener<List<CategoryInfo>> {
            override fun onHandlerStart() {}

            override fun onSuccess(data: List<CategoryInfo>) {
                initCategory(data)
            }

            override fun onFailed(error: String?) {}
        })
    }

    private fun initCategory(list: List<CategoryInfo>) {
        val binder = CategoryItemBinder(this, HashMap())
        binding.rvCategory.bindAdapter<CategoryInfo> {
            setLayoutManager(LinearLayoutManager(this@FilterStoreActivity))
            setDataList(list)
            createViewHolder { parent, _ -> ModuleFilterStoreCategoryLayoutBinding.inflate(layoutInflater, parent, false) }
            // The listener is set again on every bind, so a recycled holder always opens the item
            // it now shows.
            onConvert { holder, item, position ->
                binder(holder, item, position)
                (holder.bindView as ModuleFilterStoreCategoryLayoutBinding).tvCategory.setOnClickListener { openDetail(item) }
            }
        }
    }

    private fun openDetail(item: CategoryInfo) {
        // These are set before the launch so they are in place when the detail page starts; they
        // travel outside the intent.
        FilterDetailActivity.categoryInfo = item
        FilterDetailActivity.filterStoreActivity = this
        detailLauncher.launch(Intent(this, FilterDetailActivity::class.java)
            .putExtra("key_show_type", showType).putExtra("key_use_camera", useCamera)
            .putExtra("category_id", item.id))
    }

    /** The filters of a category, or none when the service cannot be reached. */
    suspend fun getFilterList(categoryId: String): List<FilterInfo> = suspendCancellableCoroutine { cont ->
        RequestModel.queryMaterialList(categoryId, object : BaseCallBackListener<List<FilterInfo>> {
            override fun onHandlerStart() {}

            override fun onSuccess(data: List<FilterInfo>) {
                // The isActive check stops a late answer from resuming a coroutine that was
                // already cancelled; cancelling does not stop the request itself.
                if (cont.isActive) cont.resume(data)
            }

            override fun onFailed(error: String?) {
                if (cont.isActive) cont.resume(emptyList())
            }
        })
    }

    fun initRclColorFilter(rv: RecyclerView, list: List<FilterInfo>, categoryPosition: Int, onClick: (FilterInfo) -> Unit) {
        // One shared int box goes to both the item binder and the click handler, so a value one
        // writes is what the other reads; each call makes a new box, so lists never share one.
        val index = Ref.IntRef()
        rv.bindAdapter<FilterInfo> {
            setLayoutManager(LinearLayoutManager(this@FilterStoreActivity, LinearLayoutManager.HORIZONTAL, false))
            setDataList(list)
            createViewHolder(FilterItemInflater(this@FilterStoreActivity))
            onConvert(FilterItemBinder(categoryPosition, this@FilterStoreActivity, index))
            onItemClick(FilterItemClickHandler(index, rv, onClick))
        }
    }

    fun startMakeFilter(categoryId: String) {
        // The action is set before the picker dialog opens; a picked path starts the filter screen
        // with this category and then closes the store.
        filterUseUtils.action = { path ->
            LutImageFilterActivity.useFilterStart(this, path, categoryId)
            finish()
        }
        filterUseUtils.showPickPicDialog()
    }
}
