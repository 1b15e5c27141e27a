package com.norrora.module_measure.data

import java.util.Locale

/** The value with two decimals, e.g. 90.8746 -> "90.87". */
fun toTwoNum(v: Float): String = String.format(Locale.ROOT, "%.2f", v)
