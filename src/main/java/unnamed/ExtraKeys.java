/*
 * Holds the string field names and integer option codes used by the exam-profile forms, grouped by
 * section. It also has a few methods and nested holders that return the same kinds of values.
 * Several sections repeat one code set under different names: each group's option constants run 1
 * to 5. The strings exam_time, admission_number and province each appear under more than one
 * constant, so a rename must be made everywhere the string is used.
 */
package unnamed;

/**
 * 考试档案的字段名（ConfigBean.field_name，也是上传参数名）、填写选项（ConfigBean.option）与页面间传值的键。
 * 选项：1 必填 2 待完善 3 可编辑 4 只读 5 选填/隐藏。
 */
public final class ExtraKeys {
    // 个人信息
    public static final String PHONE = "phone", NAME = "realName", EMERGENCY_PHONE = "emergencyPhone", SEX = "sex",
            ID_CARD = "identityNumber", IDENTITY = "identity", WORK_PLACE = "workPlace", RETIRED = "retired",
            PROJECT_STUDENT = "projectStudent", BASIC_WORK_EXPERIENCE = "basicWorkExperience";
    /**
     * MALE/FEMALE and YES/NO share the values 1 and 2, so a stored 1 means male or yes depending
     * on which field it was read from.
     */
    public static final int MALE = 1, FEMALE = 2, YES = 1, NO = 2;
    public static final int OPTION_REQUIRED = 1, OPTION_TO_COMPLETE = 2, OPTION_EDITABLE = 3, OPTION_LOCKED = 4, OPTION_OPTIONAL = 5;
    // 报考岗位
    public static final String fieldProvince = "province", fieldExamination = "examination", fieldPosition = "position",
            fieldCode = "code", fieldEmployNumber = "employ_number", fieldAdmissionNumber = "admission_number",
            fieldInterviewAdmissionNumber = "interview_admission_number", fieldExamTime = "exam_time",
            fieldInterviewExamTime = "interview_exam_time";
    public static final int optionRequired = 1, optionToComplete = 2, optionNormal = 3, optionReadOnly = 4, optionHidden = 5;
    // 报考院校专业
    public static final String KEY_ADMISSION_NUMBER = "admission_number", KEY_ADMISSION_PASSWORD = "admission_password",
            KEY_MAJOR_NAME = "major_name", KEY_EDU_TYPE_NAME = "edu_type_name", KEY_PROVINCE_NAME = "province",
            KEY_COLLEGE_NAME = "college_name", KEY_COLLEGE_PROPERTY = "schoolProperty", KEY_EXAM_TIME = "exam_time",
            KEY_EXAM_REQUIRE = "exam_require", KEY_IS_ADD_EXAM = "isAddExam", KEY_RESIDENCE_PERMIT = "residencePermit";
    /**
     * These five codes take the same values 1 to 5 as the other option sets, so compare against
     * the set belonging to the section being read.
     */
    public static final int CONFIG_OPTION_NONE = 1, CONFIG_OPTION_PR = 2, CONFIG_OPTION_TV = 3, CONFIG_OPTION_RP = 4, CONFIG_OPTION_ED = 5;
    // 我的成绩
    public static final String examTime = "exam_time", lineMeasurement = "line_measurement", comment = "comment",
            professional = "professional", grades = "grades", ranking = "ranking", crossLine = "cross_line",
            interviewExamTime = "interview_exam_time", interviewIsPass = "interview_is_pass", admission = "admission";

    /**
     * examTimeField and scoreField return the same strings as the examTime and grades constants.
     * interviewPassField returns is_pass, which differs from the interviewIsPass constant
     * interview_is_pass.
     */
    public static String examTimeField() { return "exam_time"; }

    public static String interviewPassField() { return "is_pass"; }

    public static String scoreField() { return "grades"; }

    /** 报考意向的字段名与选项 */
    public static final FieldKeys fieldKeys = new FieldKeys();

    /**
     * The method names do not follow the values: optionTwo returns 3, optionThree returns 4 and
     * optionFour returns 5. Read these through the shared fieldKeys instance.
     */
    public static final class FieldKeys {
        public String areaKey() { return "province"; }
        public String timeKey() { return "exam_time"; }
        public String admissionKey() { return "admission_number"; }
        public int optionOne() { return 1; }
        public int optionIncomplete() { return 2; }
        public int optionTwo() { return 3; }
        public int optionThree() { return 4; }
        public int optionFour() { return 5; }
    }

    /** 已选资格证书列表的 Intent 键 */
    public static final Key CREDENTIALS_LIST = new Key("credentials_list");

    /**
     * Wraps an Intent key string. The package-private constructor means outside code uses
     * CREDENTIALS_LIST and reads the string through getKey().
     */
    public static final class Key {
        private final String key;
        Key(String key) { this.key = key; }
        public String getKey() { return key; }
    }
}
