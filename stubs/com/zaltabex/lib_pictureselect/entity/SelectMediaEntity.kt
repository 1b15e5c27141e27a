// Stand-in for the maker's private library com.zaltabex.lib_pictureselect (not published): one
// picked item, as a file path.
package com.zaltabex.lib_pictureselect.entity

data class SelectMediaEntity(val path: String)
