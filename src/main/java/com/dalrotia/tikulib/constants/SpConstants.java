/*
 * Keys under which values are stored in SharedPreferences. Changing any key leaves values saved
 * under the old key unread. EVALUATE_CHOOSE_POSITION_SKIP, unlike the others, ends with an
 * underscore.
 */
package com.dalrotia.tikulib.constants;

/**
 * SharedPreferences keys (Sputils)
 */
public class SpConstants {
    public static final String SUBJECT_ID = "subject_id";
    public static final String MY_PAPER_SUBJECT_NAME = "my_paper_subject_name";
    public static final String HOME_NEED_SKIP = "home_need_skip";
    public static final String FIRST_SHARE_PDF = "first_share_pdf";
    public static final String PERMISSION_FIRST = "permission_first";
    public static final String EVALUATE_CHOOSE_POSITION_SKIP = "evaluate_choose_position_skip_";
}
