package com.zaltabex.libbasecoreui.baseswitch.data

/** One custom switch: its name and its value as text. */
data class CustomDataEntity(val title: String, val content: String)
