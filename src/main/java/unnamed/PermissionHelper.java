/*
 * Checks and requests Android runtime permissions. The static checks test each permission with
 * ContextCompat.checkSelfPermission, and the rationale-based checks first unwrap the context to
 * its Activity through findActivity. A request is built with Options.runtime() and the Request
 * setters, then run with start(). start collects the permissions not yet granted and may show the
 * rationale, then ask adds a RequestFragment to the host FragmentActivity. That fragment asks the
 * system in onCreate and, once answered, removes itself and hands the denied list to
 * Request.deliver, which picks the granted or the denied callback. Setting opens the app's system
 * details page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permission requests: with(host).runtime().permission(...).rationale(...).onGranted(...)
 * .onDenied(...).start(). Missing permissions are asked through a headless fragment of the host
 * FragmentActivity; granted ones are reported at once. setting() opens the app's settings page.
 */
public class PermissionHelper {

    /**
     * Returns a fresh Options on each call, so nothing is shared between requests.
     */
    public static Options with(Context context) {
        return new Options(context);
    }

    /**
     * Uses the fragment's host activity as the context, so the fragment has to be attached when
     * this is called.
     */
    public static Options with(Fragment fragment) {
        return new Options(fragment.getActivity());
    }

    public static Options from(Context context) {
        return with(context);
    }

    public static Options from(Fragment fragment) {
        return with(fragment);
    }

    /**
     * Walks down the ContextWrapper chain until it reaches an Activity. It returns null when the
     * chain ends at a base that is not a wrapper without passing an Activity, as with an
     * Application context.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Stops at the first permission that is not granted, and an empty argument list gives true.
     * Example: CAMERA granted and RECORD_AUDIO not gives false at the second check.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        // Copies the list into an array and applies the varargs check, so an empty list also gives
        // true.
        return hasPermissions(context, permissions.toArray(new String[0]));
    }

    /**
     * Every group has to be fully granted. Each group goes through the varargs overload, so no
     * groups, or only empty ones, give true.
     */
    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!hasPermissions(context, group)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /** True when some permission is denied and the system will no longer ask ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        // The rationale state can only be queried on an Activity, so without one the answer is
        // false.
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            // A permission counts only when it is not granted and the system would not show a
            // rationale for it. A denied permission that still has a rationale pending can be
            // asked again.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        return hasAlwaysDeniedPermission(context, Arrays.asList(permissions));
    }

    public static boolean hasAlwaysDenied(Context context, List<String> permissions) {
        return hasAlwaysDeniedPermission(context, permissions);
    }

    public static boolean isPermanentlyDenied(Context context, List<String> permissions) {
        return hasAlwaysDeniedPermission(context, permissions);
    }

    public static boolean hasPermanentlyDenied(Context context, List<String> permissions) {
        return hasAlwaysDeniedPermission(context, permissions);
    }

    public static boolean isDeniedForever(Context context, List<String> permissions) {
        return hasAlwaysDeniedPermission(context, permissions);
    }

    public static boolean somePermissionsPermanentlyDenied(Context context, List<String> permissions) {
        return hasAlwaysDeniedPermission(context, permissions);
    }

    /** True when the system would show a rationale for some of the permissions. */
    public static boolean shouldShowRationale(Context context, List<String> permissions) {
        // Needs an Activity for the rationale query, so without one the answer is false.
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            // Returns true as soon as one permission has a rationale pending, and an empty list
            // gives false.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The opposite of hasPermissions, so an empty list gives false.
     */
    public static boolean isDenied(Context context, List<String> permissions) {
        return !hasPermissions(context, permissions);
    }

    /**
     * True only when none of the permissions is granted. It stops at the first granted one, and an
     * empty list gives true.
     */
    public static boolean isAllDenied(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * First step of the chain. It holds the context that each Request it creates will use.
     */
    public static class Options {
        public Context context;

        public Options(Context context) {
            this.context = context;
        }

        /**
         * Each call starts a new, empty Request, and request(), create(), build() and builder()
         * all make this same call.
         */
        public Request runtime() {
            return new Request(context);
        }

        public Request request() {
            return runtime();
        }

        public Request create() {
            return runtime();
        }

        public Request build() {
            return runtime();
        }

        public Request builder() {
            return runtime();
        }
    }

    /**
     * Collects the permissions and callbacks for one request. Both start() and the fragment's
     * result end in deliver().
     */
    public static class Request {
        public Context context;
        /**
         * Grows with each permission call and keeps both order and duplicates. The granted
         * callback receives this whole list.
         */
        public List<String> permissions = new ArrayList<>();
        /**
         * Optional. Without it, start() asks the system straight away.
         */
        public RationaleHandler<List<String>> rationale;
        public PermissionCallback<List<String>> granted;
        public PermissionCallback<List<String>> denied;

        public Request(Context context) {
            this.context = context;
        }

        /**
         * Appends to the list and keeps earlier calls, so permission(A).permission(B) asks for
         * both.
         */
        public Request permission(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        /**
         * Flattens each group into the list, in order.
         */
        public Request permission(String[]... groups) {
            for (String[] group : groups) {
                permission(group);
            }
            return this;
        }

        public Request permissions(String... permissions) {
            return permission(permissions);
        }

        public Request permissions(String[]... groups) {
            return permission(groups);
        }

        public Request permissions(List<String> permissions) {
            this.permissions.addAll(permissions);
            return this;
        }

        public Request permissionGroups(String[]... groups) {
            return permission(groups);
        }

        public Request rationale(RationaleHandler<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        /**
         * Replaces any earlier granted callback, and callback() sets this same field.
         */
        public Request onGranted(PermissionCallback<List<String>> callback) {
            this.granted = callback;
            return this;
        }

        public Request callback(PermissionCallback<List<String>> callback) {
            return onGranted(callback);
        }

        public Request onDenied(PermissionCallback<List<String>> callback) {
            this.denied = callback;
            return this;
        }

        public Setting setting() {
            return new Setting(context);
        }

        public Setting settings() {
            return setting();
        }

        public Setting appSettings() {
            return setting();
        }

        public void start() {
            // Only permissions not yet granted are asked. Example: CAMERA and RECORD_AUDIO
            // requested with CAMERA already granted gives missing = [RECORD_AUDIO].
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // Nothing is left to ask. The empty list makes deliver call the granted callback at
            // once, with no fragment and no dialog.
            if (missing.isEmpty()) {
                deliver(Collections.<String>emptyList());
                return;
            }
            // The rationale is shown only when a handler is set and the system reports a rationale
            // for at least one missing permission. Otherwise the system is asked directly.
            if (rationale != null && shouldShowRationale(context, missing)) {
                rationale.showRationale(context, missing, new Executable() {
                    @Override
                    public void execute() {
                        // The user agreed, so the system request goes ahead for the same missing
                        // list.
                        ask(missing);
                    }

                    @Override
                    public void cancel() {
                        // The user declined, so every missing permission is reported as denied
                        // without asking the system.
                        deliver(missing);
                    }
                });
            } else {
                ask(missing);
            }
        }

        public void ask(final List<String> missing) {
            // Asking needs a FragmentActivity host. For any other context, including one with no
            // Activity, all missing permissions are reported as denied.
            Activity activity = findActivity(context);
            if (!(activity instanceof FragmentActivity)) {
                deliver(missing);
                return;
            }
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            // These fields are set before the fragment is added because its onCreate reads them.
            fragment.request = this;
            fragment.permissions = missing.toArray(new String[0]);
            // commitNow runs the fragment's onCreate, and with it the system request, before this
            // call returns. The state-loss variant lets the commit go through even after the host
            // has saved its state.
            fm.beginTransaction().add(fragment, "permission_request").commitNowAllowingStateLoss();
        }

        /** Reports granted when nothing is denied, else the denied permissions. */
        public void deliver(List<String> deniedList) {
            // An empty list means every missing permission ended up granted. The granted callback
            // gets the full requested list, the denied callback gets only the denied ones, and an
            // unset callback is skipped.
            if (deniedList.isEmpty()) {
                if (granted != null) {
                    granted.onAction(permissions);
                }
            } else if (denied != null) {
                denied.onAction(deniedList);
            }
        }
    }

    /** Headless fragment that asks the system and reports the result back to its Request. */
    public static class RequestFragment extends Fragment {
        public static final int CODE = 0x5e;
        /**
         * Set by Request.ask before the fragment is added. It is a plain field and is not part of
         * the saved state.
         */
        public Request request;
        public String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment re-created from saved state has no request because these fields are not
            // saved, so it removes itself without asking.
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            List<String> deniedList = new ArrayList<>();
            // An empty answer, as when the request was interrupted, counts every asked permission
            // as denied.
            if (perms.length == 0 && permissions != null) {
                deniedList.addAll(Arrays.asList(permissions));
            }
            for (int i = 0; i < perms.length; i++) {
                // A missing or non-granted result marks the permission as denied. Example: perms
                // [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] gives [RECORD_AUDIO].
                if (grantResults.length <= i || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(perms[i]);
                }
            }
            // The fragment removes itself before reporting, so a later ask adds a new one under
            // the same tag.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.deliver(deniedList);
        }
    }

    public static class Setting {
        public Context context;

        public Setting(Context context) {
            this.context = context;
        }

        public void start(int requestCode) {
            // The data URI "package" plus this app's package name points the details screen at
            // this app.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            Activity activity = findActivity(context);
            // With an Activity, the result comes back to it under requestCode. Otherwise starting
            // from a non-Activity context needs a new task, and requestCode is not used.
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        public void startForResult(int requestCode) {
            start(requestCode);
        }

        public void startSettingsForResult(int requestCode) {
            start(requestCode);
        }
    }
}
