/*
 * Describes a frame layout: outer size, the rect where the photo sits, the photo's size, and
 * resource ids for the frame and its thumbnail.
 */
package com.zaltabex.lutfilter.eitity

import android.graphics.RectF

data class PhotoFrame(val width:Float,
                      val height:Float,
                      // 图片应该显示的位置
                      val marginRect:RectF,
                      val photoWidth:Float,
                      val photoHeight:Float,
                      // 边框资源
                      val frameRes:Int,
                      // 边框缩略图资源
                      val frameThumbRes:Int)
