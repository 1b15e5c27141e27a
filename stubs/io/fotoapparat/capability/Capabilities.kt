// Stands in for part of Fotoapparat (io.fotoapparat), a camera library not served on Maven
// Central; the replacement works on android.hardware.Camera.
package io.fotoapparat.capability

import io.fotoapparat.parameter.Zoom

/** What the opened camera can do. */
class Capabilities(val zoom: Zoom)
