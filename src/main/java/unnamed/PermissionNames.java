/*
 * Maps permission strings to short display names and offers the same permission arrays under
 * several class names. Group, Groups and PermissionConstants hold the very same array objects, so
 * every alias is that one array and not a copy. getPermissionNames turns a permission list into
 * names through nameOf, folding permissions of one kind into a single name.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permission constants and groups, and the readable (Chinese) names shown to the user.
 */
public class PermissionNames {

    /**
     * Single permission strings taken from Manifest.permission.
     */
    public static final class Runtime {
        public static final String CAMERA = Manifest.permission.CAMERA;
        public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
        public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};
        /**
         * The same array object as AUDIO. The lowercase names below are further aliases of these
         * same arrays.
         */
        public static final String[] RECORD_AUDIO = AUDIO;
        /**
         * Storage asks for read and write together.
         */
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] camera = CAMERA;
        public static final String[] recordAudio = AUDIO;
        public static final String[] storage = STORAGE;
    }

    /**
     * Aliases of the Group arrays under other names.
     */
    public static final class Groups {
        public static final String[] CAMERA = Group.CAMERA;
        public static final String[] MICROPHONE = Group.AUDIO;
        public static final String[] STORAGE = Group.STORAGE;
    }

    public static final class PermissionConstants {
        public static final String[] CAMERA = Group.CAMERA;
        public static final String[] MICROPHONE = Group.AUDIO;
        public static final String[] STORAGE = Group.STORAGE;
        public static final String[] cameraPermission = Group.CAMERA;
        public static final String[] storagePermission = Group.STORAGE;
    }

    /** Readable names of the permissions, one per kind (storage read and write give one name). */
    public static List<String> getPermissionNames(Context context, List<String> permissions) {
        // Names follow the order of their first occurrence, and a repeated name is skipped.
        // Example: [READ_EXTERNAL_STORAGE, CAMERA, WRITE_EXTERNAL_STORAGE] gives [storage name,
        // camera name]. A null list gives an empty list.
        List<String> names = new ArrayList<>();
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            String name = nameOf(permission);
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    public static List<String> getPermissionNames(Context context, String... permissions) {
        return getPermissionNames(context, Arrays.asList(permissions));
    }

    /**
     * Read and write storage share one name, as do the two phone permissions and the two location
     * permissions. Any other permission comes back unchanged, so the user sees the raw string.
     */
    public static String nameOf(String permission) {
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.READ_PHONE_STATE:
            case Manifest.permission.CALL_PHONE:
                return "电话";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "位置";
            default:
                return permission;
        }
    }

    /**
     * An alias of getPermissionNames, like each of the methods below it.
     */
    public static List<String> toNames(Context context, List<String> permissions) {
        return getPermissionNames(context, permissions);
    }

    public static List<String> getNames(Context context, List<String> permissions) {
        return getPermissionNames(context, permissions);
    }

    public static List<String> toDisplayNames(Context context, List<String> permissions) {
        return getPermissionNames(context, permissions);
    }

    public static List<String> toPermissionNames(Context context, List<String> permissions) {
        return getPermissionNames(context, permissions);
    }

    public static List<String> getDeniedNames(Context context, List<String> permissions) {
        return getPermissionNames(context, permissions);
    }

    public static List<String> transformText(Context context, List<String> permissions) {
        return getPermissionNames(context, permissions);
    }

    public static List<String> transformText(Context context, String... permissions) {
        return getPermissionNames(context, permissions);
    }
}
