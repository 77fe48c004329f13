/*
 * Shared string constants. The nine final ones cannot change; sdkKey and wechatAppIdKey are static
 * but not final, so any code can reassign them at runtime and every reader then sees the new
 * value.
 */
package unnamed;

public class AppConstants3 {
    public final static String examSubjectTypeKey="exam_subject_type";
    public final static String examSubjectTypeIdKey="exam_subject_type_id";
    public final static String examCityTypeKey="exam_city_type";
    public final static String examCityTypeIdKey="exam_city_type_id";
    public final static String intentPaperTypeKey="intent_papertype";
    public final static String intentParseFromKey="intent_parse_from";
    public final static String activityTitleKey="activity_title";
    public final static String excludeRoomNotificationKey="exlcude_room_notification";
    public final static String isOnlyTeacherKey="is_only_teacher";
    public static String sdkKey = "YOUR_SDK_KEY";
    public static String wechatAppIdKey = "wecahrtappid";
}
