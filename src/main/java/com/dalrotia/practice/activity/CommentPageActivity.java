/*
 * Fetches a teacher's correction for one record and shows its remark as rich text above a list of
 * attachments. initData reads a CommentArgument and an optional title from the intent extras, then
 * requests the correction; a successful reply is parsed into a TeacherCorrectBean and handed to
 * showCorrection. RichText gets its cache directory in initView and is recycled in onDestroy.
 */
package com.dalrotia.practice.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.R2;
import com.dalrotia.exercise.base.EBaseActivity;
import com.dalrotia.practice.bean.AccessoriesFileBean;
import com.dalrotia.practice.bean.CommentArgument;
import com.dalrotia.practice.bean.TeacherCorrectBean;
import com.dalrotia.practice.widget.ECommonTitleBar;
import com.dalrotia.practice.widget.accessoriesfile.AccessoriesFileLayout;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import retrofit2.Call;

import unnamed.ListUtils4;
import unnamed.DisplayUtils;
import unnamed.JsonResponseHandler;
import unnamed.JsonUtils;
import unnamed.RichTextHelper;

public class CommentPageActivity extends EBaseActivity {

    @BindView(R2.id.common_title)
    public ECommonTitleBar commonTitleBar;
    @BindView(R2.id.tv_correct_content)
    public TextView tvCorrectContent;
    @BindView(R2.id.ll_acc_file)
    public AccessoriesFileLayout llAccFile;
    public CommentArgument argument;
    public static final String TAG = "CommentPageActivity";


    private void loadTeacherCorrect() {
        // The request is keyed by the argument's origin, record id, level and level id.
        callEnqueue(getPelvavexApi().getTeacherCorrect(argument.getOrigin(), argument.getRecord_id(),
                argument.getLevel(), argument.getLevel_id()), new JsonResponseHandler() {
            @Override
            public void onFailed(int code, String errorMsg) {
                super.onFailed(code, errorMsg);
            }

            @Override
            public void onSuccess(Call<String> call, int i, String msg, String result) {
                Log.d(TAG, "onSuccess: " + result);
                // Only result code 0 with a non-empty body is displayed; other codes and failures
                // leave the screen unfilled.
                if (i == 0) {
                    if (!TextUtils.isEmpty(result))
                        parseResponseData(result);
                }
            }
        });
    }

    private void parseResponseData(String data) {
        TeacherCorrectBean teacherCorrectBean = JsonUtils.fromJson(data, TeacherCorrectBean.class);
        showCorrection(teacherCorrectBean);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_paper_comment_layout;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns without loading, and the screen stays empty with its
        // default title.
        if (bundle != null) {
            argument = (CommentArgument) bundle.getSerializable("comment_arguments");
            String comment_name = bundle.getString("comment_name");
            // The title is applied before the argument check, so a missing argument still finishes
            // the activity at once.
            if (!TextUtils.isEmpty(comment_name))
                commonTitleBar.setMiddleText(comment_name);
            if (argument == null) {
                finish();
                return;
            }

        } else {
            return;
        }

        //加载教师点评
        loadTeacherCorrect();

    }

    @Override
    public void initListener() {
        commonTitleBar.setLeftClick(view -> onBackPressedSupport());
    }

    @Override
    public void initView() {
        RichText.initCacheDir(getApplicationContext());
        commonTitleBar.setTypes(ECommonTitleBar.LeftType.ICON_BACK, ECommonTitleBar.MiddleType.TEXT,
                ECommonTitleBar.RightType.NONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.recycle();
    }

    private void showCorrection(TeacherCorrectBean teacherCorrectBean) {
        String remark = teacherCorrectBean.getRemark();//评语
        List<AccessoriesFileBean> files = teacherCorrectBean.getAppendant();
        if (!TextUtils.isEmpty(remark)) {
            // The remark goes through RichTextHelper with a 13 dp value converted to pixels; an
            // empty remark leaves the text view untouched.
            RichTextHelper.loadRichTextWithWidth(mActivity, remark, tvCorrectContent,
                    DisplayUtils.dpToPx(13.0f), null);
        }
        // The attachment layout only becomes visible when files exist, but setData still receives
        // the list even when it is empty or null.
        if (!ListUtils4.isEmpty(files)) {//附件不为空
            llAccFile.setVisibility(View.VISIBLE);
        }
        llAccFile.setData(files, mActivity);
    }

}
