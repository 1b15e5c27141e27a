// Stand-in for the maker's private library com.fwlst.lib_base (not published): the membership
// (purchase) gate in front of the paid tools.
package com.fwlst.lib_base.member

import android.content.Context
import android.widget.Toast

object MemberUtils {
    /**
     * Whether the user is a member. There is no purchase here, so it stays false: gated actions do
     * not run. Only a test may set it, to start a job from behind the gate.
     */
    @JvmStatic
    var member = false

    /**
     * Runs onEnabled for a member; otherwise shows a short toast and does nothing else.
     * funcKey names the gated function; every function needs the same membership.
     */
    @JvmStatic
    fun checkFuncEnableV2(context: Context, funcKey: String, onEnabled: () -> Unit) {
        if (member) {
            onEnabled()
        } else {
            Toast.makeText(context, "该功能需要开通会员后使用", Toast.LENGTH_SHORT).show()
        }
    }
}
