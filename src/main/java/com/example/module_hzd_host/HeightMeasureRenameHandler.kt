/*
 * Applies the name entered in the rename dialog to one picture. Blank input shows a toast and
 * changes nothing; otherwise the entry, its list row and the model are updated, in that order.
 */
package com.example.module_hzd_host

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.entity.PictureInfo

internal class HeightMeasureRenameHandler(
    private val itemData: PictureInfo,
    private val fragment: HeightMeasureHomeFragment,
    private val holder: RecyclerView.ViewHolder
) : Function1<String, Unit> {
    override fun invoke(name: String) {
        if (name.isBlank()) {
            ToastUtils.showShort("请输入名字")
            return
        }
        itemData.name = name
        // Refreshes the row at the holder's current position, so the shown name changes before the
        // model is told of the rename.
        fragment.adapterPictures.notifyItemChanged(holder.absoluteAdapterPosition)
        fragment.model.pictureRename(itemData)
    }
}
