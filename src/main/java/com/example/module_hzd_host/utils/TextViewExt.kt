package com.example.module_hzd_host.utils

import android.widget.TextView

/** The view's text as a String. */
fun TextView.text(): String = text.toString()
