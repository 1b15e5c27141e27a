// Stand-in for the maker's private library com.fwlst.lib_base (not published): a data-binding
// fragment whose view model type comes from the subclass's type arguments.
package com.fwlst.lib_base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fwlst.lib_base.activity.viewModelClassOf

abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {
    /** Public: helper classes outside the subclass read it (fragment.mContext). Set in onAttach. */
    lateinit var mContext: Context
    protected lateinit var binding: VB
    protected lateinit var viewModel: VM

    protected abstract fun initLayout(): Int
    protected abstract fun initBR(): Int
    protected abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[viewModelClassOf(javaClass, BaseMvvmFragment::class.java) as Class<VM>]
        binding.setVariable(initBR(), viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

}
