/*
 * Launches share intents that hand a local file or a content URI to another app, in some cases
 * aimed at a hard-coded package and activity. shareToWeChat and shareToQQ first look for the
 * target package by scanning the installed-package list, and show a short toast instead of
 * launching when it is absent. File paths become content URIs through the app's FileProvider
 * authority (packageName plus ".fileProvider"), so that authority must match the provider declared
 * for the app. The constructor is private, so the class is used through the companion's lazily
 * created instance.
 */
package com.zaltabex.lutfilter.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.jtkj.common.mvvm.utils.BuildSdkUtils
import java.io.File
import kotlin.LazyThreadSafetyMode

class ExportModuleUtils private constructor() {

    fun shareToWeChat(context: Context, picFile: File?, currentVideoUri: String) {
        // Checking first avoids starting an explicit component that isn't installed, which
        // startActivity would reject with ActivityNotFoundException.
        if (this.isWeixinAvailable(context)) {
            this.shareWechatFriend(context, picFile, currentVideoUri)
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    /**
     * Linear scan over every installed package: returns true on the first exact package-name
     * match, and false when the list is empty or has no match.
     */
    fun isWeixinAvailable(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        val pinfo = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        val size = pinfo.size
        for (i in 0..<size) { // 循环遍历 pinfo(如果pinfo.get(i).packageName为微信包名,则说明已经安装微信)
            if (pinfo[i].packageName == "com.tencent.mm") {
                return true
            }
        }
        return false
    }

    /**
     * Same scan as isWeixinAvailable against a different package name; shareToQQ uses the result
     * to choose between launching and a toast.
     */
    fun isQQClientAvailable(context: Context): Boolean {
        val packageManager = context.packageManager // 获取packagemanager
        val pinfo = packageManager.getInstalledPackages(0) // 获取所有已安装程序的包信息
        val size = pinfo.size
        for (i in 0..<size) { // 循环遍历 pinfo(如果pinfo.get(i).packageName为QQ包名,则说明已经安装QQ)
            if (pinfo[i].packageName == "com.tencent.mobileqq") {
                return true
            }
        }
        return false
    }

    private fun shareWechatFriend(
        context: Context,
        picFile: File?,
        currentVideoUri: String,
    ) {
        val intent = Intent()
        // The explicit component restricts the send to one activity of the target package, and the
        // result is still wrapped in a chooser below.
        val cmp: ComponentName =
            ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        intent.setComponent(cmp)
        intent.setAction(Intent.ACTION_SEND)
        intent.setType("image/*")
        // A null, missing or non-regular file leaves EXTRA_STREAM unset, so the send still
        // launches, just with no attachment.
        if (picFile != null && picFile.isFile && picFile.exists()) {
            val uri =
                FileProvider.getUriForFile(context, context.packageName + ".fileProvider", picFile)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    fun shareToQQ(
        context: Context,
        videoPath: String,
        currentVideoUri: String,
    ) {
        if (!isQQClientAvailable(context)) {
            ToastUtils.showShort("未安装手机QQ")
            return
        }
        try {
            val file = File(videoPath)
            val intent = Intent(Intent.ACTION_SEND)
            // On Android Q and above, the caller's content URI string is used as is. Below Q, the
            // file at videoPath is wrapped through the FileProvider, which throws
            // IllegalArgumentException when the path lies outside the provider's configured roots;
            // the catch below handles that.
            val uri = if (BuildSdkUtils.isAndroidQ()) {
                Uri.parse(currentVideoUri)
            } else {
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileProvider",
                    file
                )
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //设置临时读写权限，保证接收方能够读取
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("video/mp4")    //设置分享文件类型
            val cmp = ComponentName(
                "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
            intent.setComponent(cmp)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败！")
        }
    }

    fun shareToMore(context: Context, videoPath: String, currentUri: String) {
        // Uses no target package, so the system chooser lists every matching app; when the file
        // doesn't exist, nothing is launched and nothing is shown.
        val shareIntent = Intent(Intent.ACTION_SEND)
        val file = File(videoPath)
        if (file.exists()) {
            shareIntent.setType("image/*")
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileProvider",
                    file
                )
            )
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //设置临时读写权限，保证接收方能够读取
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "发送文件...")
            shareIntent.putExtra(Intent.EXTRA_TEXT, "发送文件...")
            context.startActivity(Intent.createChooser(shareIntent, "Share File"))
        }
    }

    // 这个就是ExportModuleUtils的静态实例创建函数
    companion object {
        // JvmStatic是为了让Java用户更方便的调用
        // 构造函数是私有的，实例只能通过instance获取，所以ExportModuleUtils实例是一个单例
        @get:JvmStatic
        val instance: ExportModuleUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ ExportModuleUtils() }
    }
}
