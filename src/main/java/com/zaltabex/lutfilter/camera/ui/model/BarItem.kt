/*
 * A bar entry: an option value of any type, two resource ids, and a mutable selected flag.
 */
package com.zaltabex.lutfilter.camera.ui.model

data class BarItem(val typeMode: Any, val cover_def: Int, val cover_sel: Int, var selected: Boolean)
