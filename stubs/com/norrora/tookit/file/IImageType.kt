// Stand-in for the maker's private library com.norrora.tookit (not published): image formats for
// IFileUtils.saveBitmap2Gallery.
package com.norrora.tookit.file

enum class IImageType(val extension: String) {
    PNG("png"),
    JPG("jpg")
}
