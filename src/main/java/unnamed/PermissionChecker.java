/*
 * Decides whether runtime permissions are actually usable by running a test object for each
 * permission, not just by asking the system. checkPermissions passes each requested name to
 * checkPermission, which maps the permission string to one of the static checks. Each check builds
 * a fresh test and returns its test() result. Some permission names, and any name not in the
 * switch, count as granted without a test. Any Throwable from a test turns into a denial, and
 * below API 21 every request counts as granted.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;

import java.util.List;

final public class PermissionChecker implements PermissionCheckerBase {
    
    // CALENDAR
    public static boolean checkWriteCalendar(Context context) throws Throwable {
        // Each static check builds a new test instance per call and lets any Throwable from test()
        // propagate; only checkPermission turns it into false.
        return new WriteCalendarTest(context).test();
    }
    
    public static boolean checkReadCalendar(Context context) throws Throwable {
        return new ReadCalendarTest(context).test();
    }
    
    // CAMERA
    public static boolean checkCamera(Context context) throws Throwable {
        return new CameraTest(context).test();
    }
    
    // CONTACTS
    public static boolean checkWriteContacts(Context context) throws Throwable {
        // The contacts write test is built from a ContentResolver rather than the Context, so the
        // resolver is fetched first.
        ContentResolver resolver = context.getContentResolver();
        return new WriteContactsTest(resolver).test();
    }
    
    public static boolean checkReadContacts(Context context) throws Throwable {
        return new ReadContactsTest(context).test();
    }
    
    
    // CALL_LOG
    public static boolean checkWriteCallLog(Context context) throws Throwable {
        return new WriteCallLogTest(context).test();
    }
    
    public static boolean checkReadCallLog(Context context) throws Throwable {
        return new ReadCallLogTest(context).test();
    }
    
    // LOCATION
    public static boolean checkCoarseLocation(Context context) throws Throwable {
        return new CoarseLocationTest(context).test();
    }
    
    public static boolean checkFineLocation(Context context) throws Throwable {
        return new FineLocationTest(context).test();
    }
    
    // MICROPHONE
    public static boolean checkRecordAudio(Context context) throws Throwable {
        return new RecordAudioTest(context).test();
    }
    
    // PHONE
    public static boolean checkReadPhoneState(Context context) throws Throwable {
        return new ReadPhoneStateTest(context).test();
    }
    
    public static boolean checkUseSip(Context context) throws Throwable {
        return new SipTest(context).test();
    }
    
    // SENSORS
    public static boolean checkActivityRecognition(Context context) throws Throwable {
        return new ActivityRecognitionTest(context).test();
    }
    
    public static boolean checkBodySensors(Context context) throws Throwable {
        return new BodySensorsTest(context).test();
    }
    
    // SMS
    public static boolean checkReadSms(Context context) throws Throwable {
        return new ReadSmsTest(context).test();
    }
    
    // STORAGE
    public static boolean checkReadExternalStorage() throws Throwable {
        // The storage tests take no Context, so these two checks need none.
        return new ReadStorageTest().test();
    }
    
    public static boolean checkWriteExternalStorage() throws Throwable {
        return new WriteStorageTest().test();
    }
    
    
    // Permission Check
    // =================================================================================================================
    
    /**
     * Return true the API level < 21
     */
    @Override
    public boolean checkPermissions(Context context, String... permissions) {
        
        // Before API 21 the method returns true without running any test, whatever permissions are
        // passed.
        if (Build.VERSION.SDK_INT < 21) return true;
        
        // Stops at the first denied permission, and an empty varargs array skips the loop and
        // yields true. For example, with READ_SMS then CAMERA, a failing SMS test returns false
        // and the camera test never runs.
        for (String permission : permissions) {
            boolean granted = checkPermission(context, permission);
            if (!granted) {
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    public boolean checkPermissions(Context context, List<String> permissions) {
        // Follows the same rules as the varargs overload, for a List: an API level below 21 or an
        // empty list gives true.
        if (Build.VERSION.SDK_INT < 21) return true;
        
        for (String permission : permissions) {
            boolean granted = checkPermission(context, permission);
            if (!granted) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Maps a permission string to its check. Accounts, phone calls, voicemail, outgoing calls, SMS
     * sending and receiving, MMS and WAP push have no test in this switch and return true straight
     * away.
     */
    private boolean checkPermission(Context context, String permission) {
        try {
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                    return checkReadCalendar(context);
                case "android.permission.WRITE_CALENDAR":
                    return checkWriteCalendar(context);
                case "android.permission.CAMERA":
                    return checkCamera(context);
                case "android.permission.READ_CONTACTS":
                    return checkReadContacts(context);
                case "android.permission.WRITE_CONTACTS":
                    return checkWriteContacts(context);
                case "android.permission.GET_ACCOUNTS":
                    return true;
                case "android.permission.ACCESS_COARSE_LOCATION":
                    return checkCoarseLocation(context);
                case "android.permission.ACCESS_FINE_LOCATION":
                    return checkFineLocation(context);
                case "android.permission.RECORD_AUDIO":
                    return checkRecordAudio(context);
                case "android.permission.READ_PHONE_STATE":
                    return checkReadPhoneState(context);
                case "android.permission.CALL_PHONE":
                    return true;
                case "android.permission.READ_CALL_LOG":
                    return checkReadCallLog(context);
                case "android.permission.WRITE_CALL_LOG":
                    return checkWriteCallLog(context);
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    return true;
                case "android.permission.USE_SIP":
                    return checkUseSip(context);
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    return true;
                case "android.permission.BODY_SENSORS":
                    return checkBodySensors(context);
                case "android.permission.ACTIVITY_RECOGNITION":
                    return checkActivityRecognition(context);
                case "android.permission.SEND_SMS":
                    return true;
                case "android.permission.RECEIVE_MMS":
                    return true;
                case "android.permission.READ_SMS":
                    return checkReadSms(context);
                case "android.permission.RECEIVE_WAP_PUSH":
                    return true;
                case "android.permission.RECEIVE_SMS":
                    return true;
                case "android.permission.READ_EXTERNAL_STORAGE":
                    return checkReadExternalStorage();
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    return checkWriteExternalStorage();
                // An unknown or misspelled permission falls through to here and counts as granted,
                // so it never blocks checkPermissions.
                default:
                    return true;
            }
        } catch (Throwable e) {
            // Any Throwable from a test, Errors included, counts as denied, so a test that throws
            // makes checkPermissions return false rather than propagate.
            return false;
        }
    }
}
