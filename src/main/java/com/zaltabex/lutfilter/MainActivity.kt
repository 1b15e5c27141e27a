/*
 * Lets the user pick a gallery image or take a camera photo, keeps it as a timestamped PNG in the
 * app cache folder, previews it with Glide, and passes that file's path to LutImageFilterActivity.
 * The fields cacheFile and uri are shared by the click handlers and both result callbacks: they
 * name the current picture, and getUri() replaces both at once. Every action first requests
 * permissions chosen by API level and does nothing unless all are granted. The current cache file
 * is deleted in onDestroy.
 */
package com.zaltabex.lutfilter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.activity.LutImageFilterActivity
import com.zaltabex.lutfilter.activity.PictureEditorViewModel2
import com.zaltabex.lutfilter.databinding.ModulePictureEditorMainActivityBinding
import com.zaltabex.lutfilter.extension.copyFileToCacheDir
import com.zaltabex.lutfilter.extension.dp2px
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show
import com.zaltabex.lutfilter.util.PermissionUtil
import com.hi.dhl.binding.viewbind
import com.jtkj.common.mvvm.base.BaseActivity
import com.jtkj.common.mvvm.utils.BaseConfigFileProvider
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class MainActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key; when true, the filter button opens the common filter screen instead of
         * the LUT filter screen.
         */
        const val IS_COMMON_TYPE = "is_common_type"
    }
    private val binding by viewbind<ModulePictureEditorMainActivityBinding>()
    /**
     * Read once from the launching intent in onCreate, defaulting to false.
     */
    private var isCommonType: Boolean = false
    private val model by viewModel<PictureEditorViewModel2>()
    private val mainViewModel by viewModel<MainViewModel>()
    /**
     * Set by getUri() in onCreate before any click can happen; the callbacks, openActivity and
     * onDestroy all read it, so that call must come first.
     */
    private lateinit var cacheFile: File
    /**
     * Starts as the file-provider URI of cacheFile; a gallery pick replaces it with the picked
     * content URI while cacheFile receives a copy of that image.
     */
    private var uri: Uri? = null
    // The picture shown before a capture starts, kept again when the capture is cancelled.
    private var shownFile: File? = null
    private var shownUri: Uri? = null
    /**
     * TakePicture writes into the URI passed to launch() and reports true only when a photo was
     * saved.
     */
    private val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { result: Boolean ->
        if (!result) shownFile?.let { cacheFile = it; uri = shownUri }
        // The tip stays visible while cacheFile has no readable content, for example a cancelled
        // first capture, because a File that was never written cannot be read.
        if (cacheFile.canRead())
            binding.tvTip.hide() else binding.tvTip.show()
        if (result){
            Glide.with(this).load(uri).into(binding.ivImage)
            updateImage()
        }
    }

    // Shrinks the preview so it fits the screen width and the space below the settings button.
    private fun updateImage() {
        val layoutParams = binding.ivImage.layoutParams!!
        val location = IntArray(2)
        binding.ivSetting.getLocationInWindow(location)
        // Space left below the settings button, e.g. 2400 screen height − 400 button top − 100 nav
        // bar − 492 (164dp at 3x) = 1408.
        val maxHeight = resources.displayMetrics.heightPixels -  location[1] -  BarUtils.getNavBarHeight()- dp2px(164)
        // Too wide only: width becomes the screen width and height keeps the ratio, e.g. 2160×1000
        // on a 1080 screen gives 1080×500. Multiplying before dividing limits the truncation loss.
        if (layoutParams.width>resources.displayMetrics.widthPixels&& layoutParams.height<=maxHeight){
            layoutParams.height =  layoutParams.height*resources.displayMetrics.widthPixels/layoutParams.width
            layoutParams.width = resources.displayMetrics.widthPixels
            LogUtils.d("><=result:${ layoutParams.width}--${ layoutParams.height}")
        }else if (layoutParams.width<=resources.displayMetrics.widthPixels && layoutParams.height>maxHeight){
            // Too tall only, e.g. 800×2000 with maxHeight 1408 gives 563×1408.
            layoutParams.width = layoutParams.width * maxHeight/layoutParams.height
            layoutParams.height = maxHeight
            LogUtils.d("<=>result:${ layoutParams.width}--${ layoutParams.height}")
        }else if (layoutParams.width>resources.displayMetrics.widthPixels && layoutParams.height>maxHeight){
            // Both sides are too large; an image relatively wider than the space is fitted to the
            // screen width, otherwise to maxHeight.
            if (layoutParams.width.toLong()*maxHeight>layoutParams.height.toLong()*resources.displayMetrics.widthPixels){
                // E.g. 3000×2000 against 1080 and 1408: 3000·1408 > 2000·1080, so it becomes
                // 1080×720. The Long products in the test cannot overflow Int.
                layoutParams.height =  layoutParams.height*resources.displayMetrics.widthPixels/layoutParams.width
                layoutParams.width = resources.displayMetrics.widthPixels
                LogUtils.d(">>result:${ layoutParams.width}--${ layoutParams.height}")
            }else{
                layoutParams.width = layoutParams.width * maxHeight/layoutParams.height
                layoutParams.height = maxHeight
                LogUtils.d(">>result:${ layoutParams.width}--${ layoutParams.height}")
            }
        }else{
            // Sizes within both limits are kept, and so are the negative MATCH_PARENT and
            // WRAP_CONTENT values, which pass both checks.
            LogUtils.d("result:${ layoutParams.width}--${ layoutParams.height}")
        }
        // Assigning the params back makes the view request a new layout.
        binding.ivImage.layoutParams = layoutParams
    }

    /**
     * A gallery result copies the chosen image into the current cacheFile, overwriting whatever
     * picture it held.
     */
    private val pickPictureLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (cacheFile.canRead())
                    binding.tvTip.hide() else binding.tvTip.show()
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.also {
                        uri = it.data
                    }
                    Glide.with(this).load(uri).into(binding.ivImage)
                    updateImage()
                    uri!!.apply {
                        this@MainActivity.copyFileToCacheDir(cacheFile,this)
                        // Checked again because the copy has just filled cacheFile.
                        if (cacheFile.canRead())
                            binding.tvTip.hide() else binding.tvTip.show()
                    }
                }
            }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel.clearCacheFolder(cacheDir,System.currentTimeMillis())
        isCommonType = intent.getBooleanExtra(IS_COMMON_TYPE, false)
        model.queryAlbums()
        // Creates this session's first cache file name and URI; nothing is written to it yet.
        uri =getUri()
        binding.ivAlbum.setOnClickListener {
            // API 33 and up needs READ_MEDIA_IMAGES; older versions ask for storage read and
            // write.
            val  permissions =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PermissionUtil.requestPermissions(this, permissions) { allGranted, grantedList, deniedList ->
                if (allGranted){
                    // Runs only when every permission is granted; a denial leaves the screen
                    // unchanged.
                    pickPictureLauncher.launch(getPickImageIntent())
                }
            }
        }

        binding.ivCamera.setOnClickListener {
            val  permissions =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.CAMERA)
                else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
            PermissionUtil.requestPermissions(this, permissions) { allGranted, grantedList, deniedList ->
                if (allGranted){
                    // Each capture gets a fresh file; uri and cacheFile now both refer to it until
                    // a cancelled capture restores the shown ones.
                    shownFile = cacheFile
                    shownUri = uri
                    // getUri() also points cacheFile at the new file, so the camera writes where
                    // openActivity later reads.
                    val newUri = getUri()
                    uri = newUri
                    takePictureLauncher.launch(newUri)
                }
            }
        }

        binding.ivFiltter.setOnClickListener {
            // The filter icon and the filter label both call openActivity with type 1.
            openActivity(1)
        }
        binding.tvFilter.setOnClickListener {
            openActivity(1)
        }
    }
    private fun newCacheFile() = File(cacheDir, "${System.currentTimeMillis()}.png")

    private fun getUri(): Uri {
        cacheFile = newCacheFile()
        // The content URI is built with the authority packageName + ".fileProvider", which lets
        // the camera app write into this private cache file.
        return   BaseConfigFileProvider.getUriForFile(this, applicationContext.packageName + ".fileProvider",
                cacheFile)
    }

    private fun getPickImageIntent(): Intent {
        val intent = Intent(Intent.ACTION_PICK)
        // Asks for read access to the returned content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        return intent
    }

    fun openActivity(type: Int = 0, tool: Int = 0) {
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Permissions are checked again because this can be reached without going through the
        // album button.
        PermissionUtil.requestPermissions(this, permissions) { allGranted, grantedList, deniedList ->
            if (allGranted) {
                // With no readable picture, only a short toast is shown and no screen opens.
                if (!cacheFile.canRead()) {
                    ToastUtils.showShort("请选取图片")
                    return@requestPermissions
                }
                if (isCommonType) LutImageFilterActivity.startCommonFilterActivity(this@MainActivity, cacheFile.absolutePath)
                else LutImageFilterActivity.startLutFilterActivity(this@MainActivity, cacheFile.absolutePath)
            }
        }
    }

    override fun onDestroy() {
        // Only the current cacheFile is removed; files left from earlier picks or replaced
        // captures stay in the cache folder.
        if (cacheFile.canRead()){
            cacheFile.delete()
        }
        super.onDestroy()
    }
}
