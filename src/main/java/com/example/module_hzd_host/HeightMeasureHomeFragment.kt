/*
 * Shows the measuring tiles, a banner ad and the saved pictures, which come from the pictures
 * LiveData of the shared model. Each tile click builds an action object around this fragment and
 * invokes it. The list is reloaded on every resume through model.minePictures, and the observer
 * replaces the whole list and toggles the empty-state image. The banner loaded in initView is
 * destroyed in onDestroy.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_hzd_host.activity.xcamera.PictureDetailActivity
import com.example.module_hzd_host.databinding.FragmentHeightMeasureHomeBinding
import com.example.module_hzd_host.databinding.ItemMyPhotosBinding
import com.example.module_hzd_host.entity.PictureInfo
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.viewModel.BaseViewModel
import com.zaltabex.module_host.dialog.PictureOptionDialog

/**
 * The home tab: the measuring tiles and the list of saved pictures. A row opens the picture, its
 * more button the option sheet.
 */
class HeightMeasureHomeFragment : BaseMvvmFragment<FragmentHeightMeasureHomeBinding, BaseViewModel>() {
    val model by lazy(HeightMeasureModelFactory)

    val adapterPictures: BaseQuickAdapter<PictureInfo, BaseViewHolder> =
        object : BaseQuickAdapter<PictureInfo, BaseViewHolder>(R.layout.item_my_photos) {
            override fun convert(holder: BaseViewHolder, item: PictureInfo) {
                // Rows are recycled, so convert binds the row's view again and sets every field
                // for the new item.
                val itemBinding = ItemMyPhotosBinding.bind(holder.itemView)
                Glide.with(itemBinding.ivPhoto).load(item.absolutPath).into(itemBinding.ivPhoto)
                itemBinding.tvFileName.text = item.name
                // item.date is read as epoch milliseconds and shown to the minute.
                itemBinding.tvDate.text = TimeUtils.millis2String(item.date, "yyyy-MM-dd HH:mm")
                // The listener is set again on each bind, so it always captures the row's current
                // item and holder rather than a recycled one.
                itemBinding.ivMore.setOnClickListener {
                    PictureOptionDialog(item.name, HeightMeasureOptionHandler(this@HeightMeasureHomeFragment, item, holder))
                        .show(childFragmentManager, "")
                }
            }
        }

    /**
     * 0 is BR._all in this module's BR.
     */
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
        return R.layout.fragment_height_measure_home
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)
        binding.ivTopBg.setOnClickListener { HeightMeasureHeightSecondAction(this).invoke() }
        binding.ivTab1.setOnClickListener { HeightMeasureHeightFirstAction(this).invoke() }
        binding.ivTab2.setOnClickListener { HeightMeasureAreaAction(this).invoke() }
        binding.ivTab3.setOnClickListener { HeightMeasureLocationPermissionAction(this).invoke() }
        binding.tvTab4.setOnClickListener { HeightMeasureLiangJiaoQiAction(this).invoke() }

        binding.rvList.layoutManager = LinearLayoutManager(mContext)
        binding.rvList.adapter = adapterPictures
        // position indexes adapterPictures.data, which is the list last passed to setList.
        adapterPictures.setOnItemClickListener { _, _, position ->
            PictureDetailActivity.start(mContext, adapterPictures.data[position])
        }
        // Tying the observer to viewLifecycleOwner means a recreated view registers a fresh
        // observer instead of stacking a second one.
        model.pictures.observe(viewLifecycleOwner, HeightMeasureObserverAdapter<List<PictureInfo>> { list ->
            adapterPictures.setList(list)
            // An empty list shows ivNoting, and any other list removes it from layout with GONE.
            binding.ivNoting.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    override fun onResume() {
        super.onResume()
        // Back from the detail, the collage or a camera, the list shows what they saved.
        model.minePictures()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with loadBannerAd in initView.
        AdUtils.getInstance().destroyBannerAd()
    }
}
