package com.zaltabex.lutfilter.api

import java.io.Serializable

/** A filter of the materials service: its LUT zip, cover and preview. Mutable with defaults so fastjson can read it back. */
data class FilterInfo(
    var id: String = "",
    var name: String = "",
    var alias: String = "",
    var cover: String = "",
    var preview: String = "",
    var zip: String? = "",
) : Serializable
