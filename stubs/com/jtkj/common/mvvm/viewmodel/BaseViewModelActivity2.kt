// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): an activity built
// from a view binding and a view model that the subclass creates.
package com.jtkj.common.mvvm.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.jtkj.common.mvvm.base.BaseActivity

abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : BaseActivity() {
    lateinit var binding: VB

    /** VM? so that overrides may declare either VM or VM?. */
    protected abstract fun createViewModel(): VM?
    protected abstract fun createViewBinding(): VB
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        // The created model goes into this activity's ViewModelStore, so it is cleared with it.
        createViewModel()?.let { created ->
            val factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = created as T
            }
            ViewModelProvider(this, factory)[created.javaClass]
        }
        initView()
    }
}
