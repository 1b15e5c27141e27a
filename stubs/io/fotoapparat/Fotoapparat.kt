// Stands in for io.fotoapparat.Fotoapparat, from a camera library not served on Maven Central.
// It works on android.hardware.Camera (Robolectric's ShadowCamera in tests): start opens the
// camera the lens selector picks and applies the configuration, the preview goes to the
// CameraView's surface, and takePicture returns the JPEG the camera delivers. Calls run on the
// caller's thread; results reach whenAvailable callbacks on the main thread.
package io.fotoapparat

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.WindowManager
import io.fotoapparat.capability.Capabilities
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.Zoom
import io.fotoapparat.preview.Frame
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.Photo
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView
import kotlin.math.abs

class Fotoapparat(
    private val context: Context,
    private val view: CameraView,
    focusView: FocusView?,
    private val lensPosition: LensPositionSelector,
    private val cameraConfiguration: CameraConfiguration,
    private val logger: Logger,
    private val cameraErrorCallback: (CameraException) -> Unit
) {
    private var camera: Camera? = null
    private var cameraInfo = Camera.CameraInfo()
    private val waitingCapabilities = mutableListOf<PendingResult<Capabilities>>()

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            camera?.let { guarded { it.setPreviewDisplay(holder) } }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {}
    }

    init {
        // A tap here asks for one focus of the whole frame with no focus point; the library's
        // FocusView focuses on the point that was tapped.
        focusView?.setOnClickListener { autoFocus() }
    }

    /** Opens and sets up the camera and starts its preview; failures go to cameraErrorCallback. */
    fun start() {
        // The library's start returns at once and opens the camera on its own thread; here the
        // camera is already open, or has failed, when start returns.
        if (camera != null) return
        guarded {
            val opened = openCamera()
                ?: throw CameraException("No camera matches the lens position selector")
            camera = opened
            configure(opened)
            val holder = view.surfaceView.holder
            holder.addCallback(surfaceCallback)
            if (holder.surface?.isValid == true) opened.setPreviewDisplay(holder)
            opened.startPreview()
            logger.log("Camera started")
        }
        val capabilities = camera?.let { capabilitiesOf(it) }
        waitingCapabilities.forEach { it.complete(capabilities) }
        waitingCapabilities.clear()
    }

    fun stop() {
        val opened = camera ?: return
        camera = null
        view.surfaceView.holder.removeCallback(surfaceCallback)
        opened.setPreviewCallback(null)
        opened.stopPreview()
        opened.release()
        logger.log("Camera stopped")
    }

    /** Asks the camera to focus once; cameras with fixed focus ignore it. */
    fun autoFocus(): Fotoapparat {
        try {
            camera?.autoFocus { success, _ -> logger.log("Auto focus: $success") }
        } catch (e: RuntimeException) {
            logger.log("Auto focus not possible: ${e.message}")
        }
        return this
    }

    /** Takes a picture; the result is null when no camera is open or the camera fails. */
    fun takePicture(): PhotoResult {
        val photo = PendingResult<Photo>()
        val opened = camera
        if (opened == null) {
            photo.complete(null)
            return PhotoResult(photo)
        }
        val rotation = photoRotationDegrees()
        try {
            opened.takePicture(null, null, Camera.PictureCallback { data, taken ->
                photo.complete(Photo(data ?: ByteArray(0), rotation))
                // Taking a picture stops the preview; start it again.
                try {
                    taken?.startPreview()
                } catch (e: RuntimeException) {
                    logger.log("Preview not restarted: ${e.message}")
                }
            })
        } catch (e: RuntimeException) {
            photo.complete(null)
            report(e)
        }
        return PhotoResult(photo)
    }

    /** What the camera can do, once it is started. */
    fun getCapabilities(): PendingResult<Capabilities> {
        val result = PendingResult<Capabilities>()
        val opened = camera
        if (opened == null) waitingCapabilities += result else result.complete(capabilitiesOf(opened))
        return result
    }

    private fun openCamera(): Camera? {
        val infos = (0 until Camera.getNumberOfCameras()).map { id ->
            Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }
        }
        val lenses = infos.map {
            if (it.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) LensPosition.Front
            else LensPosition.Back
        }
        val chosen = lensPosition(lenses)
        if (chosen != null) {
            val id = lenses.indexOf(chosen)
            cameraInfo = infos[id]
            return Camera.open(id)
        }
        // With no camera listed, the platform's default (first back) camera is tried, if wanted.
        if (infos.isEmpty() && lensPosition(listOf(LensPosition.Back)) != null) {
            cameraInfo = Camera.CameraInfo()
            return Camera.open()
        }
        return null
    }

    private fun configure(opened: Camera) {
        val params = opened.parameters
        val config = cameraConfiguration
        val flashModes = params.supportedFlashModes ?: listOf(Flash.Off.mode)
        // Only Flash.Off is offered to the flash selector, so a selector for on, auto or torch
        // finds nothing here, unlike the library, which offers every mode the camera supports.
        config.flashMode(listOf(Flash.Off).filter { it.mode in flashModes })
            ?.let { params.flashMode = it.mode }
        val focusModes = params.supportedFocusModes.orEmpty()
        config.focusMode(listOf(FocusMode.ContinuousFocusPicture, FocusMode.Auto)
            .filter { it.mode in focusModes })?.let { params.focusMode = it.mode }
        config.previewFpsRange(params.supportedPreviewFpsRange.orEmpty().map { FpsRange(it[0], it[1]) })
            ?.let { params.setPreviewFpsRange(it.min, it.max) }
        val picture = config.pictureResolution(
            params.supportedPictureSizes.orEmpty().map { Resolution(it.width, it.height) })
        if (picture != null) {
            params.setPictureSize(picture.width, picture.height)
            // The largest preview of the picture's shape, so the preview shows what is taken.
            params.supportedPreviewSizes.orEmpty().map { Resolution(it.width, it.height) }
                .sortedWith(compareBy<Resolution>({ abs(it.aspectRatio - picture.aspectRatio) }, { -it.area }))
                .firstOrNull()?.let { params.setPreviewSize(it.width, it.height) }
        }
        opened.parameters = params
        opened.setDisplayOrientation(previewRotationDegrees())
        val processor = config.frameProcessor
        if (processor != null) {
            val size = opened.parameters.previewSize
            val frameSize = Resolution(size?.width ?: 0, size?.height ?: 0)
            opened.setPreviewCallback { data, _ ->
                if (data != null) processor(Frame(frameSize, data, photoRotationDegrees()))
            }
        }
    }

    private fun capabilitiesOf(opened: Camera): Capabilities? = try {
        val params = opened.parameters
        val zoom = if (params.isZoomSupported) Zoom.VariableZoom(params.maxZoom, params.zoomRatios.orEmpty())
        else Zoom.FixedZoom
        Capabilities(zoom)
    } catch (e: RuntimeException) {
        null
    }

    private fun displayDegrees(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        return (windowManager?.defaultDisplay?.rotation ?: 0) * 90
    }

    private fun isFront() = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT

    /** The clockwise turn that makes the preview upright on screen. */
    private fun previewRotationDegrees(): Int =
        if (isFront()) (360 - (cameraInfo.orientation + displayDegrees()) % 360) % 360
        else (cameraInfo.orientation - displayDegrees() + 360) % 360

    /** The sensor's turn from upright, reported so that turning by -degrees rights the picture. */
    private fun photoRotationDegrees(): Int {
        val clockwise = if (isFront()) (cameraInfo.orientation + displayDegrees()) % 360
        else (cameraInfo.orientation - displayDegrees() + 360) % 360
        return (360 - clockwise) % 360
    }

    private inline fun guarded(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            report(e)
        }
    }

    private fun report(e: Exception) {
        logger.log("Camera error: $e")
        camera?.let {
            camera = null
            it.release()
        }
        cameraErrorCallback(e as? CameraException ?: CameraException(e.message ?: "Camera error", e))
    }
}
