/*
 * Holds a single constant, None, and no other switch values.
 */
package com.zaltabex.lutfilter.camera.ui.model

enum class CSwitch {
    None
}
