/*
 * Maps filter names to bundled cover images. generateResId picks the image whose filter name
 * appears anywhere in a given alias. getCoverByPosition cycles through the same fifteen images by
 * list position. The two functions share no state. covers lists the images in the same order as
 * the constants, so covers[0] and FILTER_01 both lead to img_jjfl_01.
 */
package com.zaltabex.lutfilter.camera.utils

import com.zaltabex.lutfilter.R

object FilterAliasToResUtils {
    private const val FILTER_01 = "800T Night"
    private const val FILTER_02 = "800T Indoor"
    private const val FILTER_03 = "800T Day"
    private const val FILTER_04 = "50D"
    private const val FILTER_05 = "Yardmaster"
    private const val FILTER_06 = "Freight"
    private const val FILTER_07 = "Caboose"
    private const val FILTER_08 = "Boilermaker"
    private const val FILTER_09 = "Uprising"
    private const val FILTER_10 = "Real"
    private const val FILTER_11 = "Overcome"
    private const val FILTER_12 = "Collective"
    private const val FILTER_13 = "Cupcake"
    private const val FILTER_14 = "Horizon"
    private const val FILTER_15 = "Flight"

    /**
     * Order matters: getCoverByPosition indexes straight into this list, with index 0 being
     * img_jjfl_01.
     */
    private val covers = listOf(
        R.mipmap.img_jjfl_01,
        R.mipmap.img_jjfl_02,
        R.mipmap.img_jjfl_03,
        R.mipmap.img_jjfl_04,
        R.mipmap.img_jjfl_05,
        R.mipmap.img_jjfl_06,
        R.mipmap.img_jjfl_07,
        R.mipmap.img_jjfl_08,
        R.mipmap.img_jjfl_09,
        R.mipmap.img_jjfl_10,
        R.mipmap.img_jjfl_11,
        R.mipmap.img_jjfl_12,
        R.mipmap.img_jjfl_13,
        R.mipmap.img_jjfl_14,
        R.mipmap.img_jjfl_15,
    )

    /**
     * Matching is a case-sensitive substring test checked from top to bottom, so the first name
     * found wins. For example, "Film 800T Day" returns img_jjfl_03. An alias containing none of
     * the names returns -1, which callers must treat as having no image.
     */
    fun generateResId(aliasValue: String) = when {
        aliasValue.contains(FILTER_01) -> {
            R.mipmap.img_jjfl_01
        }
        aliasValue.contains(FILTER_02) -> {
            R.mipmap.img_jjfl_02
        }
        aliasValue.contains(FILTER_03) -> {
            R.mipmap.img_jjfl_03
        }
        aliasValue.contains(FILTER_04) -> {
            R.mipmap.img_jjfl_04
        }
        aliasValue.contains(FILTER_05) -> {
            R.mipmap.img_jjfl_05
        }
        aliasValue.contains(FILTER_06) -> {
            R.mipmap.img_jjfl_06
        }
        aliasValue.contains(FILTER_07) -> {
            R.mipmap.img_jjfl_07
        }
        aliasValue.contains(FILTER_08) -> {
            R.mipmap.img_jjfl_08
        }
        aliasValue.contains(FILTER_09) -> {
            R.mipmap.img_jjfl_09
        }
        aliasValue.contains(FILTER_10) -> {
            R.mipmap.img_jjfl_10
        }
        aliasValue.contains(FILTER_11) -> {
            R.mipmap.img_jjfl_11
        }
        aliasValue.contains(FILTER_12) -> {
            R.mipmap.img_jjfl_12
        }
        aliasValue.contains(FILTER_13) -> {
            R.mipmap.img_jjfl_13
        }
        aliasValue.contains(FILTER_14) -> {
            R.mipmap.img_jjfl_14
        }
        aliasValue.contains(FILTER_15) -> {
            R.mipmap.img_jjfl_15
        }
        else -> {
            -1
        }
    }

    fun getCoverByPosition(position: Int): Int {
        // The remainder wraps positions past the end: position 17 gives 17 % 15 = 2, which is
        // img_jjfl_03. A negative position gives a negative remainder and throws, so positions
        // must be zero or more.
        return covers[position % covers.size]
    }
}
