/*
 * Shares one image file with other apps. If the file exists, it is converted to a URI by UriUtils
 * and sent through an ACTION_SEND chooser; otherwise a toast asks the user to save first.
 */
package com.zaltabex.module_host.utils

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils

import java.io.File

object ShareUtil {
    @JvmStatic
    fun imageShare(context: Context,photoFile: File){
        if (!photoFile.exists()) {
            ToastUtils.showShort("请先保存图片！")
            return
        }
        //创建并设置您需要执行分享功能
        val intent = Intent()
        //设置执行动作-发送
        intent.action = Intent.ACTION_SEND
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(photoFile))// 设置分享内容（uri）
        //设置分享的内容类型分享图片
        intent.type = "image/*"
        //调用startActivity()并强制使用选择器
        context.startActivity(Intent.createChooser(intent, "分享"))
    }
}
