/*
 * Each getter returns a fresh mutable copy of one bar list, so a caller can add, drop or reorder
 * entries without changing the shared list.
 */
package com.zaltabex.lutfilter.camera.ui.model

// The bar lists as the screens take them; the items stay the shared objects of CameraBarState.kt.
fun getFlashes(): MutableList<BarItem> = flashes.toMutableList()
fun getRatios(): MutableList<BarItem> = ratios.toMutableList()
fun getCountTimes(): MutableList<BarItem> = countTimes.toMutableList()
fun getAuxiliaryLines(): MutableList<BarItem> = auxiliaryLines.toMutableList()
fun getWaters(): MutableList<BarItem> = waters.toMutableList()

/** A bar choice as the camera screen observes it. */
data class BarSelected(val mBarItem: BarItem?)
