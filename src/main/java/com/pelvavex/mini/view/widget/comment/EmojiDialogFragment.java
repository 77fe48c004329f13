package com.pelvavex.mini.view.widget.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.pelvavex.mini.R;
import com.pelvavex.mini.view.widget.emoji.EmoJiFragment;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.EmotionInputDetector;
import com.pelvavex.live.util.ZGLSoftKeyBoardListener;

@Metadata(d1 = "\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\bJ\u000e\u0010\u0005\u001a\u00020\u00172\u0006\u0010\u0005\u001a\u00020\u0006J\u0012\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J&\u0010\u001d\u001a\u0004\u0018\u00010\b2\u0006\u0010\u001e\u001a\u00020\u001f2\b\u0010 \u001a\u0004\u0018\u00010!2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0016J\b\u0010\"\u001a\u00020\u0017H\u0016J\u000e\u0010#\u001a\u00020\u00172\u0006\u0010$\u001a\u00020\u0006J\u0006\u0010%\u001a\u00020\u0017J\u000e\u0010&\u001a\u00020\u00172\u0006\u0010\r\u001a\u00020\u0004R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000fX\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082.\u00a2\u0006\u0002\n\0\u00a8\u0006'", d2 = {"Lcom/pelvavex/mini/view/widget/comment/EmojiDialogFragment;", "Landroidx/fragment/app/DialogFragment;", "()V", "SOFT_DISPARITY", "", "isShowEmoji", "", "mContentView", "Landroid/view/View;", "mDetector", "Lcom/pelvavex/mini/view/widget/emoji/EmotionInputDetector;", "mEditText", "Landroid/widget/EditText;", "position", "rb_emoji", "Landroid/widget/RadioButton;", "rb_lanxiaohua", "rb_weibo_emoji", "spaceView", "Landroid/widget/Space;", "switchImg", "Landroid/widget/ImageView;", "initEmoji", "", "view", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onResume", "refreshSwitchImgRes", "isShowKeyBoard", "setListenSoftHeight", "switchEmoJiBg", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EmojiDialogFragment extends androidx.fragment.app.DialogFragment {
    private int position = 0;
    private android.widget.RadioButton rb_weibo_emoji;
    private android.widget.RadioButton rb_lanxiaohua;
    private android.widget.RadioButton rb_emoji;
    private EmotionInputDetector mDetector;
    private android.view.View mContentView;
    private android.widget.EditText mEditText;
    private android.widget.ImageView switchImg;
    private boolean isShowEmoji = false;
    private android.widget.Space spaceView;
    private final int SOFT_DISPARITY = 200;
    
    public EmojiDialogFragment() {
        super();
    }
    
    public final void isShowEmoji(boolean isShowEmoji) {
        this.isShowEmoji = isShowEmoji;
    }
    
    public final void refreshSwitchImgRes(boolean isShowKeyBoard) {
        // While the keyboard is up the button offers the keyboard icon, otherwise the face icon
        if (isShowKeyBoard) {
            switchImg.setImageResource(R.mipmap.ic_keyboard);
        } else {
            switchImg.setImageResource(R.mipmap.ic_face);
        }
    }
    
    public final void switchEmoJiBg(int position) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        EmoJiFragment fragment = new EmoJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EmoJiType", position);
        fragment.setArguments(bundle);
        fragment.setEditText(mEditText);
        transaction.replace(R.id.fl_emoji_contanier, fragment).commitAllowingStateLoss();
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.app.Dialog onCreateDialog(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        return new Dialog(activity, R.style.inputDialogStyle) {
            @Override
            public void dismiss() {
                mDetector.hideEmotionLayout();
                super.dismiss();
            }
        };
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setAttributes(attributes);
        getDialog().setCanceledOnTouchOutside(true);
        mContentView = inflater.inflate(R.layout.emoji_dialog_fragment, container, false);
        initEmoji(mContentView);
        setListenSoftHeight();
        return mContentView;
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        refreshSwitchImgRes(!isShowEmoji);
    }
    
    public final void setListenSoftHeight() {
        ZGLSoftKeyBoardListener.setListener(getActivity(), new ZGLSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                if (height < SOFT_DISPARITY) {
                    spaceView.getLayoutParams().height = 0;
                }
                refreshSwitchImgRes(true);
            }

            @Override
            public void keyBoardShow(int height) {
                if (height < SOFT_DISPARITY) {
                    spaceView.getLayoutParams().height = height;
                }
                refreshSwitchImgRes(false);
            }
        });
    }
    
    public final void initEmoji(@NotNull android.view.View view) {
        rb_weibo_emoji = (RadioButton) view.findViewById(R.id.rb_weibo_emoji);
        rb_lanxiaohua = (RadioButton) view.findViewById(R.id.rb_lanxiaohua);
        rb_emoji = (RadioButton) view.findViewById(R.id.rb_emoji);
        rb_weibo_emoji.setOnClickListener(v -> switchEmoJiBg(0));
        rb_lanxiaohua.setOnClickListener(v -> switchEmoJiBg(1));
        rb_emoji.setOnClickListener(v -> switchEmoJiBg(2));
        mEditText = (EditText) view.findViewById(com.pelvavex.mini.institution.R.id.emojiET);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_face_container);
        switchImg = (ImageView) view.findViewById(com.pelvavex.mini.institution.R.id.iv_face);
        spaceView = (Space) view.findViewById(R.id.spaceView);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        mDetector = EmotionInputDetector.with(getActivity())
                .bindSendButton((View) null)
                .bindToEditText(mEditText)
                .setEmotionView(layout);
        if (isShowEmoji) {
            mDetector.showEmotionLayout();
        }
        // Toggles between the emoji panel and the soft keyboard
        switchImg.setOnClickListener(v -> {
            isShowEmoji ^= true;
            refreshSwitchImgRes(!isShowEmoji);
            if (isShowEmoji) {
                mDetector.showEmotionLayout();
            } else {
                mDetector.hideEmotionLayout();
            }
        });
        switchEmoJiBg(0);
    }
}
