/*
 * Bundles one drawn Path with its HuahuaView.HuabiMode, two Paints and an isStroke flag.
 */
package com.zaltabex.lutfilter.eitity

import android.graphics.Paint
import android.graphics.Path
import com.zaltabex.lutfilter.view.HuahuaView

data class HuaHuaPath(var path: Path,var huabiMode:HuahuaView.HuabiMode, var huabiPaint:Paint, var huabiStrokePaint:Paint, var isStroke:Boolean)
