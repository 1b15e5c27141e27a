// Stand-in for the maker's private library com.zaltabex.lib_pictureselect (not published): the
// picker's settings.
package com.zaltabex.lib_pictureselect.config

object PhotoConfig {
    /** What the picker offers, as a MIME type filter. */
    enum class Mode(val mimeType: String) {
        PHOTO("image/*")
    }
}
