/*
 * Creates the camera filter class named by the cameraFilter attribute through reflection, and
 * falls back to DefaultFilter when the name is missing, the class cannot be loaded or created, or
 * it is not Scalable.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.R;

public class CameraFilterLoader {

    public Scalable filter = null;

    public CameraFilterLoader(@NonNull TypedArray a) {
        String ffmpeg = a.getString(R.styleable.CameraView_cameraFilter);
        try {
            filter = (Scalable) Class.forName(ffmpeg).newInstance();
        } catch (Exception e) {
            filter = new DefaultFilter();
        }
    }

    @NonNull
    public Scalable getFilter() {
        return filter;
    }

}
