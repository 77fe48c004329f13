/*
 * Tests whether the camera can be opened and previewed. It passes at once when the device reports
 * no cameras; otherwise it opens the highest-indexed camera, writes its own parameters back and
 * starts a preview with a callback that ignores frames. If any step throws, the test passes only
 * when the package manager reports no camera feature. An opened camera is stopped, detached from
 * its callback and released before the result returns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

public class CameraFeatureCheck implements FeatureCheck {

    public Context context;

    public CameraFeatureCheck(Context mContext) {
        context = mContext;
    }

    @Override
    public boolean test() throws Throwable {
        boolean isCustomCompat = false;
        Camera mCamera = null;
        try {
            int cameraCont = Camera.getNumberOfCameras();
            if (cameraCont <= 0) {
                return true;
            }
            mCamera = Camera.open(cameraCont - 1);
            Camera.Parameters parameters = mCamera.getParameters();
            mCamera.setParameters(parameters);
            mCamera.setPreviewCallback(NOOP_PREVIEW_CALLBACK);
            mCamera.startPreview();
            isCustomCompat = true;
        } catch (Throwable e) {
            // 打开相机失败时，设备没有相机特性才算通过
            isCustomCompat = !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        } finally {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.setPreviewCallback(null);
                mCamera.release();
            }
        }
        return isCustomCompat;
    }


    public static final Camera.PreviewCallback NOOP_PREVIEW_CALLBACK = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    };

}
