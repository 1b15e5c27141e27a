/*
 * Runs an Android camera2 device as a preview that turns each frame into NV21 bytes instead of
 * drawing it on a display surface. setUpCamera finds a camera ID for the current facing, loads its
 * characteristics and opens it. The device callback then creates an ImageReader sized by
 * chooseOptimalSize and starts a capture session whose only target is that reader. Once the
 * session is configured, one shared preview request builder is created, and zoom, flash, exposure
 * and focus calls all edit that builder and resend it, so their settings build up. releaseCamera
 * tears everything down and runs before each new setup.
 */
package com.zaltabex.lutfilter.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.lutfilter.camera.ui.model.FlashState;
import com.zaltabex.lutfilter.camera.utils.DeviceInfoUtils;
import com.zaltabex.lutfilter.camera.utils.ImageUtils;

import java.util.Arrays;

public class Camera2Loader extends CameraLoader {

    private static final String TAG = "Camera2Loader";

    private CameraManager mCameraManager;
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    /**
     * Shared request builder, null until a capture session is configured; every setting change is
     * written into it and resent, so earlier changes stay in effect.
     */
    private CaptureRequest.Builder mPreviewBuilder;
    private CameraCharacteristics mCharacteristics;

    /**
     * Only output target of the session; its YUV frames are converted and handed to the preview
     * frame listener.
     */
    private ImageReader mImageReader;

    // 摄像头朝向
    private int mCameraFacing = CameraCharacteristics.LENS_FACING_BACK;
    private String mCameraId;

    /**
     * View size from onStart, zero until then; while either is zero, chooseOptimalSize returns a
     * 0x0 size without reading the camera's sizes.
     */
    private int mViewWidth;
    private int mViewHeight;

    // 预览尺寸宽高比
    private float mAspectRatio = 3 / 4F;

    private Activity mActivity;

    private OpenCallback mOpenCallback;

    // degrees
    private int degrees = 0;

    /**
     * Main-thread handler for session state callbacks and repeating request callbacks.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public Camera2Loader(Activity activity, OpenCallback openCallback) {
        this.mActivity = activity;
        this.mOpenCallback = openCallback;
        this.mCameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        // When this device check returns true, the loader starts on the front camera instead of
        // the back one.
        if (DeviceInfoUtils.INSTANCE.isMateOrP()) {
            mCameraFacing = CameraCharacteristics.LENS_FACING_FRONT;
        }
    }

    @Override
    public void onStart(int width, int height) {
        this.mViewWidth = width;
        this.mViewHeight = height;
        setUpCamera();
    }

    @Override
    public void onResume() {
        // Releasing first means a resume while a camera is still open does not leave the old
        // device and session behind.
        releaseCamera();
        setUpCamera();
    }

    @Override
    public void onPause() {
        releaseCamera();
    }

    @Override
    public void switchCamera() {
        // LENS_FACING_FRONT is 0 and LENS_FACING_BACK is 1, so XOR with 1 flips between them
        // before the camera is reopened.
        mCameraFacing ^= 1;
        releaseCamera();
        setUpCamera();
    }

    @Override
    public int getCameraOrientation() {
        int cameraOrientation = mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (mCameraFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            // mCharacteristics is only set by setUpCamera, so this needs the camera set up first.
            // For example, front sensor 270 with degrees 90 gives 360 % 360 = 0, back sensor 90
            // with degrees 0 gives 90, and back sensor 90 with degrees 180 gives 270.
            return (cameraOrientation + degrees) % 360;
        } else {
            return (cameraOrientation - degrees + 360) % 360;
        }
    }

    @Override
    public int getDegrees() {
        return degrees;
    }

    @Override
    public void setDegrees(int degrees) {
        // Stored only; it takes effect the next time getCameraOrientation runs, for example when
        // the next session picks its size.
        this.degrees = degrees;
    }

    @Override
    public boolean hasMultipleCamera() {
        // True only with more than one camera ID; a camera access failure counts as a single
        // camera.
        try {
            String[] cameraIds = mCameraManager.getCameraIdList();
            return cameraIds.length > 1;
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isFrontCamera() {
        return mCameraFacing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /**
     * 初始化摄像头
     */
    private void setUpCamera() {
        // openCamera returns at once and the device arrives later through mCameraDeviceCallback,
        // which starts the session. Zoom is rebuilt from the new characteristics on each setup and
        // keeps its old value if an earlier step throws.
        try {
            // 获取摄像头 ID
            mCameraId = getCameraId(mCameraFacing);
            // 获取摄像头特征
            mCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
            // 尝试打开
            mCameraManager.openCamera(mCameraId, mCameraDeviceCallback, null);
            // 初始化变焦
            zoom = new Zoom(mCharacteristics);
        } catch (CameraAccessException e) {
            Log.e(TAG, "Opening camera (ID: " + mCameraId + ") failed.");
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSupportZoom() {
        // zoom stays null until a setup gets past openCamera, so until then zoom reads as
        // unsupported and the maximum as 1.0.
        if (zoom == null) {
            return false;
        }
        return zoom.hasSupport;
    }

    @Override
    public float getMaxZoom() {
        if (zoom == null) {
            return 1.0f;
        }
        return zoom.maxZoom;
    }

    private Zoom zoom;

    // 变焦
    @Override
    public void setZoom(float rate) {
        if (zoom == null) {
            return;
        }
        // The zoom crop goes into the shared preview builder, so it stays in effect when flash,
        // exposure or focus later resend that builder.
        CaptureRequest.Builder builder = getBuilder();
        zoom.setZoom(builder, rate);
        sendRepeatingRequest(builder);
    }

    private void sendRepeatingRequest(final CaptureRequest.Builder builder) {
        try {
            // Because Throwable is caught, a missing or closed session or a null builder is only
            // logged and the call returns.
            mCaptureSession.setRepeatingRequest(builder.build(), null, mHandler);
        } catch (Throwable t) {
            Log.e(TAG, "send repeating request error:" + t.getMessage());
        }
    }

    private void releaseCamera() {
        // The session is closed before the device that owns it, and the reader last; each field is
        // nulled, so a second call does nothing.
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    /**
     * 获取摄像头 ID
     */
    private String getCameraId(int facing) throws CameraAccessException {
        // Returns the first ID, in the manager's list order, whose lens facing matches.
        String[] ids = mCameraManager.getCameraIdList();
        for (String id : ids) {
            CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
            int lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (lensFacing == facing) {
                return id;
            }
        }
        // 如果都没找到，直接用朝向值作为 ID
        return Integer.toString(facing);
    }

    /**
     * 获取 CameraDevice
     */
    private CameraDevice.StateCallback mCameraDeviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // The open callback fires before the device is stored and the session started, so a
            // listener hears of success before any frame arrives.
            if (mOpenCallback != null) {
                mOpenCallback.onOpen(true);
            }
            mCameraDevice = camera;
            startCaptureSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Disconnect and error are handled the same way: the device is closed and dropped, and
            // the listener is told the open failed.
            camera.close();
            mCameraDevice = null;
            if (mOpenCallback != null) {
                mOpenCallback.onOpen(false);
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
            if (mOpenCallback != null) {
                mOpenCallback.onOpen(false);
            }
        }
    };

    /**
     * 开始会话
     */
    private void startCaptureSession() {
        // The reader is sized from the current characteristics and view size; with a limit of 2
        // images, frames must be closed before more can be acquired.
        Size optimalSize = chooseOptimalSize();
        mImageReader = ImageReader.newInstance(optimalSize.getWidth(), optimalSize.getHeight(), ImageFormat.YUV_420_888, 2);
        // 设置图片监听
        mImageReader.setOnImageAvailableListener(reader -> {
            if (reader != null) {
                Image image = reader.acquireNextImage();
                if (image != null) {
                    if (mOnPreviewFrameListener != null) {
                        // The NV21 conversion runs only when a listener is set, so no copy is made
                        // otherwise.
                        byte[] data = ImageUtils.generateNV21Data(image);
                        mOnPreviewFrameListener.onPreviewFrame(data, image.getWidth(), image.getHeight());
                    }
                    // Closing returns the buffer to the reader even when no listener wants the
                    // frame; images left open would stall the reader once two are held.
                    image.close();
                }
            }
        }, null);

        // The session has one output, the reader surface, and its state callbacks run on the
        // main-thread handler.
        try {
            // 创建 session 会话
            mCameraDevice.createCaptureSession(Arrays.asList(mImageReader.getSurface()), mCaptureStateCallback, mHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to start camera session");
        }
    }

    /**
     * 获取会话状态回调
     */
    private CameraCaptureSession.StateCallback mCaptureStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The device may have been released or lost while the session was configuring; in that
            // case the new session is not kept.
            if (null == mCameraDevice) {
                return;
            }
            // 创建成功
            mCaptureSession = session;
            try {
                // A new builder replaces any earlier one, so settings written to a previous
                // session's builder are not carried over.
                mPreviewBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                mPreviewBuilder.addTarget(mImageReader.getSurface());
                // 自动对焦
                mPreviewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                // 自动闪光
                mPreviewBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                // 显示预览
                sendRepeatingRequest(mPreviewBuilder);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {

            // Only logged; mCaptureSession stays null, so later setting changes reach no session.
            Log.e(TAG, "Failed to configure capture session.");
        }
    };

    /**
     * 选择适合的预览尺寸
     */
    private Size chooseOptimalSize() {
        if (mViewWidth == 0 || mViewHeight == 0) {
            return new Size(0, 0);
        }
        StreamConfigurationMap map = mCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] supportedSizes = map.getOutputSizes(ImageFormat.YUV_420_888);
        // Sensor sizes are landscape, so at 90 or 270 degrees the view dimensions swap: a
        // 1080x1920 portrait view becomes a target width of 1920 and a height of 1080.
        int orientation = getCameraOrientation();
        boolean swapRotation = (orientation == 90) || (orientation == 270);
        return getSuitableSize(supportedSizes, swapRotation ? mViewHeight : mViewWidth, swapRotation ? mViewWidth : mViewHeight, mAspectRatio);
    }

    /**
     * 根据宽度查找尺寸
     */
    private Size getSuitableSize(Size[] preSizeList, int viewWidth, int viewHeight, float ratio) {
        int minDifWidth = Integer.MAX_VALUE;
        int index = 0;
        for (int i = 0; i < preSizeList.length; i++) {
            Size size = preSizeList[i];
            // Keeps only sizes whose height is exactly width times ratio; with 3/4, 1440x1080
            // passes because 1440 * 0.75 = 1080, while 1920x1080 does not.
            if (size.getWidth() * ratio == size.getHeight()) {
                int difWidth = Math.abs(viewWidth - size.getWidth());
                // An exact width match returns at once; otherwise the smallest width gap wins, so
                // a target of 1920 with 1440x1080 and 2048x1536 picks 2048 (gap 128 against 480).
                if (difWidth == 0) {
                    return preSizeList[i];
                } else if (minDifWidth > difWidth) {
                    index = i;
                    minDifWidth = difWidth;
                }
            }
        }
        // If no size has the ratio, index stays 0 and the first listed size is returned.
        return preSizeList[index];
    }

    /**
     * 设置闪光灯模式
     */
    @Override
    public void setFlashMode(FlashState flashState) {
        // Flash changes are skipped when the unit is absent or when no session and device are
        // open.
        if (!isFlashSupport()) {
            return;
        }
        if (mCaptureSession == null) {
            return;
        }
        if (mCameraManager == null) {
            return;
        }
        if (mCameraDevice == null) {
            return;
        }
        switch (flashState) {
            case AUTO:
                autoFlash();
                break;
            case ON:
                onFlash();
                break;
            case OFF:
                offFlash();
                break;
            default:
        }
    }

    private boolean isFlashSupport() {
        Boolean flashAvailable = mCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE entry counts as no flash.
        return flashAvailable == null ? false : flashAvailable;
    }

    /**
     * Returns the shared preview builder itself, so each caller's edits persist into later
     * requests.
     */
    private CaptureRequest.Builder getBuilder() {
        return mPreviewBuilder;
    }

    private void onFlash() {
        CaptureRequest.Builder builder = getBuilder();
        // AE mode ON with FLASH_MODE_TORCH keeps the flash lit continuously during preview.
        builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
        builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_TORCH);
        sendRepeatingRequest(builder);
    }

    private void autoFlash() {
        CaptureRequest.Builder builder = getBuilder();
        // Auto-flash AE mode leaves it to the exposure routine to decide when the flash fires.
        builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
        builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_SINGLE);
        sendRepeatingRequest(builder);
    }

    private void offFlash() {
        CaptureRequest.Builder builder = getBuilder();
        // Plain AE mode ON with FLASH_MODE_OFF also turns off a torch that onFlash left lit.
        builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
        builder.set(CaptureRequest.FLASH_MODE, CameraMetadata.FLASH_MODE_OFF);
        sendRepeatingRequest(builder);
    }


    @Override
    public void setExposure(int targetValue) {
        CaptureRequest.Builder builder = getBuilder();
        // The value is in compensation steps; focusAtPoint reports the allowed range to its
        // callback.
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, targetValue);
        sendRepeatingRequest(builder);
    }

    @Override
    public void focusAtPoint(MeteringRectangle rectangle, FocusCallback callback) {
        handleFocus(rectangle, callback);
    }

    private void handleFocus(MeteringRectangle rectangle, FocusCallback callback) {
        try {
            CaptureRequest.Builder builder = getBuilder();
            // Asks for AUTO focus so the trigger below runs one scan on the given region, falling
            // back to the mode getValidAFMode finds.
            int afMode = getValidAFMode(CaptureRequest.CONTROL_AF_MODE_AUTO);
            builder.set(CaptureRequest.CONTROL_AF_MODE, afMode);
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            MeteringRectangle[] meteringRectangleArray = {rectangle};
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, meteringRectangleArray);
            // The repeating request carries the region with an idle trigger; START is then sent
            // once in a separate capture, so focus scans once and not on every frame.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            // 提交合焦信号
            sendRepeatingRequest(builder);
            // 提交合焦触发
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            mCaptureSession.capture(builder.build(), null, null);
            // The shared builder goes back to IDLE, so later repeating requests (exposure, zoom,
            // flash) do not trigger focus again.
            builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            // 获取曝光补偿范围
            Range<Integer> range = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
            // 最小曝光值
            int min = range.getLower();
            // The range bounds are reported after the trigger is sent, so the caller can size an
            // exposure control for setExposure.
            int max = range.getUpper();
            if (callback != null) {
                callback.onSuccess(min, max);
            }
        } catch (CameraAccessException | IllegalStateException e) {
            // On access or state errors the failure is logged and the callback is not invoked.
            LogUtils.e("handle focus error");
        }
    }

    /**
     * 获取兼容的 af 模式
     */
    private int getValidAFMode(int expected) {
        // Returns the expected mode if it is listed, otherwise the first listed one; modes {0, 1,
        // 3, 4} with expected 1 give 1, and modes {0} give 0.
        int[] modes = mCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        for (int mode : modes) {
            if (mode == expected) {
                return mode;
            }
        }
        return modes[0];
    }

}
