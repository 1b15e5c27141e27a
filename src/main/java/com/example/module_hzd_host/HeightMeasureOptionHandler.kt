/*
 * Handles the option picked from a PictureOptionDialog for one picture in the fragment's list.
 * Rename opens an InputDialog whose result goes to HeightMeasureRenameHandler; puzzle passes
 * through the MemberUtils feature check before WorkPuzzleActivity opens; delete goes straight to
 * the fragment's model; share sends the picture file.
 */
package com.example.module_hzd_host

import androidx.recyclerview.widget.RecyclerView

import com.example.module_hzd_host.activity.xcamera.WorkPuzzleActivity
import com.example.module_hzd_host.dialog.InputDialog
import com.example.module_hzd_host.entity.PictureInfo
import com.zaltabex.module_host.dialog.PictureOptionDialog
import com.zaltabex.module_host.utils.ShareUtil
import com.fwlst.lib_base.member.MemberUtils

import java.io.File

internal class HeightMeasureOptionHandler(
    private val fragment: HeightMeasureHomeFragment,
    private val itemData: PictureInfo,
    private val holder: RecyclerView.ViewHolder
) : Function1<PictureOptionDialog.Option, Unit> {
    override fun invoke(option: PictureOptionDialog.Option) {
        when (option) {
            // The dialog is prefilled with the current name, and the holder travels with the
            // rename handler so that the edited row can be refreshed in place.
            PictureOptionDialog.Option.RENAME -> InputDialog(
                itemData.name,
                50,
                HeightMeasureRenameHandler(itemData, fragment, holder)
            ).show(fragment.childFragmentManager, "")
            PictureOptionDialog.Option.PUZZLE -> MemberUtils.checkFuncEnableV2(
                fragment.mContext,
                "moduleUserFunc1Activity"
            ) { WorkPuzzleActivity.start(fragment.requireContext(), itemData.absolutPath) }
            // The handler itself does not update the list here; removal is left to the model.
            PictureOptionDialog.Option.DELETE -> fragment.model.deletePicture(itemData)
            // The file is built from the stored absolute path.
            PictureOptionDialog.Option.SHARE -> ShareUtil.imageShare(
                fragment.requireContext(),
                File(itemData.absolutPath)
            )
        }
    }
}
