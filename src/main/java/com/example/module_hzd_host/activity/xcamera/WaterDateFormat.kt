/*
 * Each call returns a new formatter for year.month.day hour.minute stamps.
 */
package com.example.module_hzd_host.activity.xcamera

import java.text.SimpleDateFormat
import java.util.Locale

val WaterDateFormat = { SimpleDateFormat("yyyy.MM.dd HH.mm", Locale.CHINA) }
