// Stand-in for the maker's private library com.fwlst.lib_base (not published): a data-binding
// activity whose view model type comes from the subclass's type arguments.
package com.fwlst.lib_base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * VM is bounded by ViewModel, so both BaseViewModel and plain view models (SleepFocusViewModel) fit.
 */
abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    /** lateinit fields are protected fields in Java too, so Java subclasses read them directly. */
    protected lateinit var binding: VB
    protected lateinit var viewModel: VM

    protected abstract fun initLayout(): Int
    protected abstract fun initBR(): Int
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, initLayout())
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[viewModelClassOf(javaClass, BaseMvvmActivity::class.java) as Class<VM>]
        binding.setVariable(initBR(), viewModel)
        binding.setLifecycleOwner(this)
        initView()
    }
}

/** The second type argument given to base by the first generic superclass of cls on the way up. */
internal fun viewModelClassOf(cls: Class<*>, base: Class<*>): Class<*> {
    var type = cls.genericSuperclass
    while (type !is ParameterizedType || type.rawType != base) {
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    val arg = type.actualTypeArguments[1]
    return (if (arg is ParameterizedType) arg.rawType else arg) as Class<*>
}
