// Stand-in for the maker's private library com.norrora.tookit (not published): file types for
// IFileUtils.createFile.
package com.norrora.tookit.file

enum class IFileType(val extension: String) {
    PNG("png")
}
