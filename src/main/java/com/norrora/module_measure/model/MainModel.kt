package com.norrora.module_measure.model

import com.jtkj.common.mvvm.viewmodel.BaseViewModel2

/** The view model of the measuring screens; they keep their state themselves. */
class MainModel : BaseViewModel2()
