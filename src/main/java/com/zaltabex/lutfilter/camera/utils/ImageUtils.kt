/*
 * Converts camera frames to NV21 bytes and scales bitmaps, as stateless static helpers.
 */
package com.zaltabex.lutfilter.camera.utils

import android.graphics.Bitmap
import android.media.Image

object ImageUtils {
    /** A YUV_420_888 camera image as NV21 bytes: the Y plane, then V and U interleaved. */
    @JvmStatic
    fun generateNV21Data(image: Image): ByteArray {
        val w = image.width
        val h = image.height
        // A full-size Y plane plus quarter-size V and U: 640x480 gives 307200 + 153600 = 460800
        // bytes.
        val out = ByteArray(w * h * 3 / 2)
        val (yPlane, uPlane, vPlane) = image.planes
        var pos = 0
        for (row in 0 until h) for (col in 0 until w) {
            // Indexes through rowStride and pixelStride, so padded rows and interleaved planes
            // still come out packed.
            out[pos++] = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride)
        }
        // Chroma is sampled once per 2x2 block, so only half the rows and columns are read.
        for (row in 0 until h / 2) for (col in 0 until w / 2) {
            out[pos++] = vPlane.buffer.get(row * vPlane.rowStride + col * vPlane.pixelStride)
            out[pos++] = uPlane.buffer.get(row * uPlane.rowStride + col * uPlane.pixelStride)
        }
        return out
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)
}
