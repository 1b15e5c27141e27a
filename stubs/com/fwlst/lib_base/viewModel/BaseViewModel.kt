// Stand-in for the maker's private library com.fwlst.lib_base (not published): the plain view model
// used as the VM type argument of BaseMvvmActivity/BaseMvvmFragment.
package com.fwlst.lib_base.viewModel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
