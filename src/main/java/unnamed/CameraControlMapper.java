/*
 * Translates the camera library's facing, white balance, HDR and flash settings to and from
 * Camera2 metadata constants. Facing, white balance and HDR use static maps filled once in the
 * static block. Each is looked up forward by key and backward by a linear scan over its entries.
 * Flash has no map and is handled by switches, because one flash setting corresponds to several
 * auto-exposure modes. A single shared mapper is created on the first getInstance call and
 * returned afterwards.
 */
package unnamed;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Build.VERSION_CODES;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RequiresApi(api = VERSION_CODES.LOLLIPOP)
public class CameraControlMapper {
    public static CameraControlMapper instance;
    public static final Map<Facing, Integer> facingCodes = new HashMap<>();
    public static final Map<WhiteBalance, Integer> whiteBalanceCodes = new HashMap<>();
    public static final Map<Hdr, Integer> hdrCodes = new HashMap<>();

    public static CameraControlMapper getInstance() {
        if (instance == null) {
            instance = new CameraControlMapper();
        }
        return instance;
    }

    static {
        // facing
        facingCodes.put(Facing.BACK, CameraMetadata.LENS_FACING_BACK);
        facingCodes.put(Facing.FRONT, CameraMetadata.LENS_FACING_FRONT);
        // whitebalance
        whiteBalanceCodes.put(WhiteBalance.AUTO, CameraMetadata.CONTROL_AWB_MODE_AUTO);
        whiteBalanceCodes.put(WhiteBalance.CLOUDY, CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT);
        whiteBalanceCodes.put(WhiteBalance.DAYLIGHT, CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT);
        whiteBalanceCodes.put(WhiteBalance.FLUORESCENT, CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT);
        whiteBalanceCodes.put(WhiteBalance.INCANDESCENT, CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT);
        // Hdr
        hdrCodes.put(Hdr.OFF, CameraMetadata.CONTROL_SCENE_MODE_DISABLED);
        hdrCodes.put(Hdr.ON, CameraMetadata.CONTROL_SCENE_MODE_HDR);
    }

    /**
     * Lists the flash settings an auto-exposure mode can represent; an unknown code yields an
     * empty set.
     */
    public @NonNull Set<Flash> flashModesForCode(int code) {
        Set<Flash> flashes = new HashSet<>();
        switch (code) {
            case CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH: {
                flashes.add(Flash.ON);
                break;
            }
            case CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE:
            case CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH: {
                flashes.add(Flash.AUTO);
                break;
            }
            // Plain AE on or off covers both OFF and TORCH, since torch is chosen by the flash
            // mode in flashToPairs rather than by the AE mode.
            case CameraMetadata.CONTROL_AE_MODE_ON:
            case CameraMetadata.CONTROL_AE_MODE_OFF: {
                flashes.add(Flash.OFF);
                flashes.add(Flash.TORCH);
                break;
            }
        }
        return flashes;
    }

    /**
     * Returns null when the code matches no entry in hdrCodes, for example an unrelated scene
     * mode.
     */
    @SuppressWarnings("ConstantConditions")
    public @Nullable Hdr hdrForCode(int code) {
        return findKeyByValue(hdrCodes, code);
    }

    @SuppressWarnings("ConstantConditions")
    public @Nullable WhiteBalance whiteBalanceForCode(int code) {
        return findKeyByValue(whiteBalanceCodes, code);
    }

    /**
     * Builds, in order, the AE mode and flash mode pairs that realize a flash setting; the second
     * value is 0 except for TORCH. TORCH and OFF share the same AE modes and differ only in the
     * flash mode.
     */
    public @NonNull List<Pair<Integer, Integer>> flashToPairs(@NonNull Flash flash) {
        List<Pair<Integer, Integer>> pairs = new ArrayList<>();
        switch (flash) {
            case ON: {
                pairs.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH, 0));
                break;
            }
            case TORCH: {
                pairs.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON, CaptureRequest.FLASH_MODE_TORCH));
                pairs.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_OFF, CaptureRequest.FLASH_MODE_TORCH));
                break;
            }
            case AUTO: {
                pairs.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH, 0));
                pairs.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH_REDEYE, 0));
                break;
            }
            case OFF: {
                pairs.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_ON, 0));
                pairs.add(new Pair<>(CameraMetadata.CONTROL_AE_MODE_OFF, 0));
                break;
            }
        }
        return pairs;
    }

    @SuppressWarnings("ConstantConditions")
    public @Nullable Facing facingForCode(int code) {
        return findKeyByValue(facingCodes, code);
    }

    public int facingCode(@NonNull Facing facing) {
        // Only keys put in the static block are present; for any other value get returns null and
        // the unboxing throws NullPointerException.
        return facingCodes.get(facing);
    }

    public int whiteBalanceCode(@NonNull WhiteBalance whiteBalance) {
        return whiteBalanceCodes.get(whiteBalance);
    }

    public int hdrCode(@NonNull Hdr hdr) {
        return hdrCodes.get(hdr);
    }

    @Nullable
    private <C extends CameraControl, T> C findKeyByValue(@NonNull Map<C, T> map, @NonNull T value) {
        for (C key : map.keySet()) {
            if (value.equals(map.get(key))) {
                return key;
            }
        }
        return null;
    }
}
