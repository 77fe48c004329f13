/*
 * Starts the exam-related screens, putting each screen's arguments into intent extras under string
 * keys that the target activities read back. Screens that return a result are started with
 * startActivityForResult, so they need an Activity. Some of the other methods accept any Context
 * and add the new-task flag when that Context is not an Activity. All entry points are static
 * except startOnlineClassExam, which is called through the INSTANCE singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalrotia.onlinesdk.examinfo.activity.CredentialsSearchActivity;
import com.dalrotia.onlinesdk.examinfo.activity.EducationExperienceActivity;
import com.dalrotia.onlinesdk.examinfo.activity.InputValueActivity;
import com.dalrotia.onlinesdk.examinfo.activity.MajorsSearchActivity;
import com.dalrotia.onlinesdk.examinfo.activity.OnlineClassExamInfoActivity;
import com.dalrotia.onlinesdk.examinfo.activity.SchoolSearchActivity;
import com.dalrotia.onlinesdk.examinfo.bean.EduExpBean;
import com.dalrotia.onlinesdk.examinfo.bean.ExamInfoPageArgument;
import com.dalrotia.onlinesdk.mine.exam_manager.bean.ExamListBean;
import com.dalrotia.onlinesdk.mock.ClassMockListActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigator
 */
public final class ExamNavigator {

    /**
     * Shared instance, used to call the non-static startOnlineClassExam.
     */
    @NotNull
    public static final ExamNavigator INSTANCE = new ExamNavigator();

    /**
     * 启动班级模考列表页面
     */
    public static void openExamCenter(@NotNull Context mContext) {
        mContext.startActivity(new Intent(mContext, ClassMockListActivity.class));
    }

    /**
     * 启动考试信息页面
     * @param examListBean 考试数据
     */
    public void startOnlineClassExam(@NotNull Context mContext, @NotNull ExamListBean examListBean) {
        Intent intent = new Intent(mContext, OnlineClassExamInfoActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity, such as the application context.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("exam_single", examListBean);
        mContext.startActivity(intent);
    }

    /**
     * 启动搜索学校页面
     */
    public static void startSchoolSearch(@NotNull Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, SchoolSearchActivity.class);
        // The caller's requestCode comes back in its onActivityResult, which lets it identify the
        // result of this search.
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动搜索资格条件页面
     * @param argument 考试项目类型数据
     * @param list 资格条件数据
     */
    public static void startCredentialsSearch(@NotNull Context mContext, @NotNull ExamInfoPageArgument argument, @NotNull ArrayList<String> list) {
        Intent intent = new Intent(mContext, CredentialsSearchActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("exam_item", argument);
        // The credentials list key comes from ExtraKeys rather than a string literal, unlike the
        // exam_item key next to it.
        intent.putExtra(ExtraKeys.CREDENTIALS_LIST.getKey(), list);
        mContext.startActivity(intent);
    }

    /**
     * 启动搜索专业页面
     */
    public static void startMajorsSearch(@NotNull Activity mContext, int requestCode) {
        Intent intent = new Intent(mContext, MajorsSearchActivity.class);
        // Like the school search, this needs an Activity because it waits for a result.
        mContext.startActivityForResult(intent,requestCode);
    }

    public static void startEducationExperience(@NotNull Context mContext, @NotNull ExamInfoPageArgument mExamItem, @Nullable EduExpBean eduExpBean) {
        Intent intent = new Intent(mContext, EducationExperienceActivity.class);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // eduExpBean may be null, in which case the edu_experience extra holds null.
        intent.putExtra("edu_experience", eduExpBean);
        intent.putExtra("exam_item", mExamItem);
        mContext.startActivity(intent);
    }

    /**
     * Passes every input setting to the input screen; editTextType also serves as the request
     * code, so the caller's onActivityResult can tell which field the returned value belongs to.
     */
    public static void startInputValue(@NotNull String paramsName, @NotNull String uploadType, @Nullable String pageTitle, @Nullable String contentValue, int totalNum, int editTextType, int updateType, int inputType, @NotNull Activity activity, @NotNull ExamInfoPageArgument examItem) {
        Intent intent = new Intent(activity, InputValueActivity.class);
        intent.putExtra("params_name", paramsName);
        intent.putExtra("upload_type", uploadType);
        intent.putExtra("page_title", pageTitle);
        intent.putExtra("content_value", contentValue);
        intent.putExtra("update_type", updateType);
        intent.putExtra("input_type", inputType);
        intent.putExtra("total_num", totalNum);
        intent.putExtra("edit_text_type", editTextType);
        intent.putExtra("exam_item", examItem);

        activity.startActivityForResult(intent, editTextType);
    }

    /**
     * Sends the same extras as startInputValue, plus grades_id, which may be null.
     */
    public static void startInputValueWithGrades(@NotNull String paramsName, @NotNull String uploadType, @Nullable String pageTitle, @Nullable String contentValue, int totalNum, int editTextType, int updateType, int inputType, @NotNull Activity activity, @NotNull ExamInfoPageArgument examItem, @Nullable String gradesId) {
        Intent intent = new Intent(activity, InputValueActivity.class);
        intent.putExtra("params_name", paramsName);
        intent.putExtra("upload_type", uploadType);
        intent.putExtra("page_title", pageTitle);
        intent.putExtra("content_value", contentValue);
        intent.putExtra("update_type", updateType);
        intent.putExtra("input_type", inputType);
        intent.putExtra("total_num", totalNum);
        intent.putExtra("edit_text_type", editTextType);
        intent.putExtra("exam_item", examItem);
        intent.putExtra("grades_id", gradesId);

        activity.startActivityForResult(intent, editTextType);
    }
}
