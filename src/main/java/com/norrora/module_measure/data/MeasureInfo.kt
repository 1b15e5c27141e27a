package com.norrora.module_measure.data

import java.io.Serializable

/**
 * One measuring run, handed from the camera screen to the area and result screens.
 */
class MeasureInfo : Serializable {
    /** CameraActivity.MEASURE_HEIGHT or MEASURE_AREA. */
    var measureType: Int = 1

    /** CameraActivity.MEASURE_PLACE (three shots) or MEASURE_HANG (four shots). */
    var objType: Int = 1

    /** The user's height in cm; the phone is taken to be held 15 cm below it. */
    var bodyHeight: Float = 170f

    /** The first shot, upright, as a JPG. */
    var imagePath: String = ""

    /**
     * Height run: the object's height in cm. Area run: the length in cm that the photo's short side
     * spans at the object.
     */
    var objHeight: Float = 0f

    /** The photo with the measured outline drawn on it. */
    var areaImgPath: String = ""

    /** The measured area as shown and copied, e.g. "1234.56cm²". */
    var areaResult: String = ""
}
