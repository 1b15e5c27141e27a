/*
 * Displays one image from a path passed as an intent extra: startShowImage stores the path under
 * KEY_IMG_PATH, and onCreate reads it back and has Glide load it into the bound image view.
 */
package com.zaltabex.lutfilter.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.databinding.ModuleLutImageShowAcitivityBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jtkj.common.mvvm.base.BaseActivity

class ImageShowActivity : BaseActivity() {

    private val binding: ModuleLutImageShowAcitivityBinding by ActivityViewBinding(ModuleLutImageShowAcitivityBinding::class.java, this)

    companion object {
        // The launcher and onCreate must use this same key, or the path is lost.
        const val KEY_IMG_PATH: String = "key_img_path"

        fun startShowImage(context: Context, imgPath: String) {
            val intent = Intent(context, ImageShowActivity::class.java)
            intent.putExtra(KEY_IMG_PATH, imgPath)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imgPath = intent.getStringExtra(KEY_IMG_PATH)
        // If the extra is absent, nothing is loaded and the view stays empty.
        imgPath?.let {
            Glide.with(this)
                .load(it)
                .into(binding.ivPhotoView)
        }
    }

}
