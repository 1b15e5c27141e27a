/*
 * Launches the height-measuring camera screen through the MemberUtils feature check with the
 * fragment's context; its body matches HeightMeasureHeightSecondAction line for line.
 */
package com.example.module_hzd_host

import com.fwlst.lib_base.member.MemberUtils
import com.norrora.module_measure.CameraActivity

internal class HeightMeasureHeightFirstAction(private val fragment: HeightMeasureHomeFragment) :
    Function0<Unit> {
    override fun invoke() {
        MemberUtils.checkFuncEnableV2(fragment.mContext, "moduleUserFunc1Activity") {
            CameraActivity.startMeasureHeight(fragment.requireContext())
        }
    }
}
