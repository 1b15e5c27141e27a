// Stand-in for the maker's private library com.sy.lib_secretkey (not published): its nonce
// generator.
package com.sy.lib_secretkey

import java.security.SecureRandom

object GeneratorUtil {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /** A random string of letters and digits with the given length. */
    @JvmStatic
    fun randomSequence(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(CHARS[random.nextInt(CHARS.length)]) }
        return sb.toString()
    }
}
