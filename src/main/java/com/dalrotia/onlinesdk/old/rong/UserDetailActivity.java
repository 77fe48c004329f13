/*
 * Shows a teacher contact's profile and lets the user edit the contact's remark. attachContentView
 * looks up the record by the user and group ids from the Intent, binds the views and the note-name
 * click, then renders the record with showTeacherInfo. Tapping the note row opens
 * SetDisPlayNameActivity for a result. onActivityResult writes the returned name into the record
 * and the labels, then posts a sticky RemarkChangedEvent. A chat button, shown only when the
 * contact is not the logged-in user, opens a private chat.
 */
package com.dalrotia.onlinesdk.old.rong;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvavex.live.imcskit.view.CircleImageView;
import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseSimpleToolBarActivity;
import com.dalrotia.view.widget.ShapeTextView;
import com.pelvavex.live.imcs.OIMCSSDK;
import com.pelvavex.live.imcs.bean.OIMSendTypeEnum;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

import unnamed.ImUserManager;
import unnamed.RemarkChangedEvent;

public class UserDetailActivity extends BaseSimpleToolBarActivity {

    /**
     * Read in init and used together with EXTRA_GROUP_ID to find the contact in the local store.
     */
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_GROUP_ID = "group_id";

    /**
     * Shared with SetDisPlayNameActivity: EXTRA_USER carries the record there, and EXTRA_NAME
     * carries the edited name back.
     */
    public static final String EXTRA_USER = "user";
    public static final String EXTRA_NAME = "name";
    /**
     * Matched in onActivityResult to recognise results from the remark editor.
     */
    public static final int REQUEST_CODE_EDIT_NAME = 17;


    public CircleImageView avatarView;
    public TextView nameText;
    public TextView nickNameText;
    public RelativeLayout noteNameLayout;
    /**
     * Null when the lookup finds nothing. The note click, onActivityResult and loadUserInfo each
     * check for that.
     */
    public TeacherInfoItemDB teacherInfo;



    private void init() {
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        String group_id = getIntent().getStringExtra(EXTRA_GROUP_ID);
        // May return null; nothing further is rendered in that case.
        teacherInfo = unnamed.ImUserManager.getInstance().findUserFromDb(userId, group_id);
    }

    private void initViews() {
        toolBar.showCenterTitleWithBack(getString(R.string.user_info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        avatarView = findViewById(R.id.rc_portrait);
        nameText = findViewById(R.id.contact_username);
        noteNameLayout = findViewById(R.id.ac_ll_note_name);
        nickNameText = findViewById(R.id.contact_nick_name);

    }

    private void bindNoteNameClick() {
        noteNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no record, tapping the row does nothing.
                if (teacherInfo != null) {
                    Intent intent = new Intent(UserDetailActivity.this, SetDisPlayNameActivity.class);
                    intent.putExtra(EXTRA_USER, teacherInfo);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_NAME);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor returns RESULT_OK only with an Intent carrying EXTRA_NAME, so data is
        // non-null here. Cancelled results leave the labels unchanged.
        if (requestCode == REQUEST_CODE_EDIT_NAME && resultCode == RESULT_OK) {
            if (TextUtils.isEmpty(data.getStringExtra(EXTRA_NAME))) {//修改后的备注名为空时，显示默认名称
                if (teacherInfo != null){
                    teacherInfo.setRemark(null);
                    nameText.setText(teacherInfo.getName());
                }
                nickNameText.setVisibility(View.GONE);
            } else {
                if (teacherInfo != null) {
                    teacherInfo.setRemark(data.getStringExtra(EXTRA_NAME));
                    nickNameText.setVisibility(View.VISIBLE);
                    nickNameText.setText(MessageFormat.format("{0}{1}", getText(R.string.nick_name), teacherInfo.getName()));
                }
                nameText.setText(data.getStringExtra(EXTRA_NAME));
            }
            // Sticky, so a subscriber that registers after this post still receives the latest
            // event.
            EventBus.getDefault().postSticky(new RemarkChangedEvent());
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_user_detail;
    }

    public void loadUserInfo() {
        if (teacherInfo != null) {
            showTeacherInfo(teacherInfo);
        }
    }

    @Override
    public void attachContentView(View contentView, Bundle savedInstanceState, int contentLayoutId) {
        // init must run before loadUserInfo, and initViews before rendering, because
        // showTeacherInfo writes into the views found there.
        init();
        initViews();
        bindNoteNameClick();
        loadUserInfo();
    }

    /**
     * 显示老师信息
     */
    @SuppressLint("CheckResult")
    public void showTeacherInfo(TeacherInfoItemDB teacherItemDB) {

        if (teacherItemDB == null) {
            return;
        }

        // Adopts the passed record only when none is held, so the chat click and later edits work
        // on the same object.
        if (teacherInfo == null) {
            this.teacherInfo = teacherItemDB;
        }

        // A non-empty remark becomes the main label and shows the nickname row; otherwise the row
        // is hidden and getName's fallback is shown.
        if (!TextUtils.isEmpty(teacherItemDB.getRemark())) {
            nameText.setText(teacherItemDB.getRemark());
            nickNameText.setVisibility(View.VISIBLE);
            nickNameText.setText(MessageFormat.format("{0}{1}", getText(R.string.nick_name), teacherItemDB.getName()));
        } else {
            nickNameText.setVisibility(View.GONE);
            nameText.setText(teacherItemDB.getName());
        }

        // The same icon is used as both the placeholder and the error image; DiskCacheStrategy.ALL
        // caches both the source and the transformed images.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_teacher).error(R.drawable.icon_teacher);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // Avatars starting with "file" are parsed into a Uri before loading; any other value is
        // passed to Glide as a string.
        if (teacherItemDB.getAvatar().startsWith("file")){
            Uri uri = Uri.parse(teacherItemDB.getAvatar());
            Glide.with(this)
                    .load(uri)
                    .apply(options)
                    .into(avatarView);
        }else {
            Glide.with(this)
                    .load(teacherItemDB.getAvatar())
                    .apply(options)
                    .into(avatarView);
        }

        // For the logged-in user the button keeps its layout default visibility and gets no
        // listener.
        if (!unnamed.ImUserManager.getInstance().isLoginUser(teacherItemDB.getUser_id())) {
            ShapeTextView startChatBtn = findViewById(R.id.btn_start_Chat);
            startChatBtn.setVisibility(View.VISIBLE);
            startChatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses teacherInfo, which is non-null here because showTeacherInfo returned
                    // early on null and adopts its argument otherwise. The group id is turned into
                    // a string by concatenation.
                    OIMCSSDK.getInstance().startChat(context, OIMSendTypeEnum.PRIVATE, teacherInfo.getUser_id(), "" + teacherInfo.getIm_group_id(), teacherInfo.getName(), 0L);
                }
            });
        }
    }
}
