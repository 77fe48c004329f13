/*
 * A LinearLayout shell for the normal small-class mode. It inflates its layout and exposes the
 * teacher, student, PPT, action and input views, their containers and the top and bottom spacers
 * as public fields for other code to drive. It has no behaviour beyond these lookups, which every
 * constructor runs through init.
 */
package com.pelvavex.live.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.pelvavex.live.R;
import com.pelvavex.live.bean.ZGLSCEquipGetBean;

import java.util.ArrayList;
import java.util.List;

public class ZGLScModeNormalView extends LinearLayout {
    public static final String TAG = ZGLScModeNormalView.class.getSimpleName();

    public View mSpaceTop, mSpaceBottom;
    public RelativeLayout mContainerLeft;
    public RelativeLayout mContainerTeacher;
    public RelativeLayout mContainerStu;
    public ZGLSCTeacherView mTeacherView;
    public ZGLSCStuView mStuView;
    public ZGLSCActionView mActionView;
    public ZGLSCInputView mSCInputView;
    public RelativeLayout mContainerPpt;// ppt容器
    public ZGLSCPPTView mPptView;

    public ZGLScModeNormalView(Context context) {
        super(context);
        init(context);
    }

    public ZGLScModeNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZGLScModeNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ZGLScModeNormalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Field initializers run before the constructor calls init, so this list already exists,
     * empty, while init runs.
     */
    public List<ZGLSCEquipGetBean> mEquipBeanList = new ArrayList<>();

    /**
     * Inflating with a null root drops the XML root's layout_ attributes, so addView gives the
     * tree default LinearLayout params. Every field is null until this has run.
     */
    private void init(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.zgl_sc_mode_normal, null);
        addView(view);

        mTeacherView = view.findViewById(R.id.teacher_view);
        mStuView = view.findViewById(R.id.stu_vew);
        mPptView = view.findViewById(R.id.ppt_view);
        mActionView = view.findViewById(R.id.action_view);
        mContainerTeacher = view.findViewById(R.id.container_teacher);
        mContainerStu = view.findViewById(R.id.container_stu);
        mContainerPpt = view.findViewById(R.id.container_ppt);
        mSpaceTop = view.findViewById(R.id.space_top);
        mSpaceBottom = view.findViewById(R.id.space_bottom);
        mSCInputView = view.findViewById(R.id.sc_input_view);
    }
}
