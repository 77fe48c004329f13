/*
 * Shows a popup in the top-right corner with a font entry, a flag toggle and a download entry for
 * a past-exam paper. getLayout, initView, initData and initListener override EBaseDialogFragment.
 * initView wires the clicks and sets the flag state. initData sets up the EDownLoadView from the
 * OldExamListItemBean. Clicks on font and flag are passed to the PopupActionListener. onStart
 * places the window using the "showYPosition" argument, onResume refreshes the download view, and
 * onDestroyView unregisters the download task in one status.
 */
package com.dalrotia.practice.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrotia.exercise.R;
import com.dalrotia.exercise.base.EBaseDialogFragment;
import com.dalrotia.exercise.constant.ClassOnlineEventType;
import com.dalrotia.practice.bean.Exercise;
import com.dalrotia.practice.bean.oldexambean.OldExamListItemBean;

import org.greenrobot.eventbus.EventBus;

import unnamed.PracticeRecordStore;
import unnamed.DownloadEvent;
import unnamed.ViewVisibilityUtils;
import unnamed.DensityUtils;

/**
 * 右上角弹框
 * 包含 更多字体 下载 标记
 */

public class PracticeMorePopupDialog extends EBaseDialogFragment implements View.OnClickListener {
    /**
     * Set through setActionListener; while it is null, font and flag clicks do nothing.
     */
    public PopupActionListener actionListener;
    public Exercise exercise;
    @BindView(3547)
    public TextView moreFont;
    @BindView(4128)
    public TextView tvFlagRl;
    @BindView(3730)
    public EDownLoadView eDownLoadView;
    @BindView(3273)
    public ImageView ivFlag;
    @BindView(3418)
    public LinearLayout llFlag;
    /**
     * The paper whose download is offered; a null value hides the download entry.
     */
    public OldExamListItemBean oldExamItem;

    /**
     * With this constructor exercise and oldExamItem stay null, so the download entry is hidden
     * and the flag starts inactive.
     */
    public PracticeMorePopupDialog() {
    }

    public PracticeMorePopupDialog(OldExamListItemBean oldExamItem, Exercise exercise) {
        this.oldExamItem = oldExamItem;
        this.exercise = exercise;
    }

    /**
     * The views must already be bound; passing null throws NullPointerException when the Boolean
     * is unboxed.
     */
    public void setFlagActivated(Boolean activated) {
        ivFlag.setActivated(activated);
    }

    @Override
    public int getLayout() {
        return R.layout.popupwindow_practice_title_more;
    }

    @Override
    public void initData() {
        setupDownload(oldExamItem);
    }


    // 参数为 true 时隐藏下载入口
    public void setDownloadVisible(boolean aBoolean) {
        if (aBoolean) {
            eDownLoadView.setVisibility(View.GONE);
        } else {
            eDownLoadView.setVisibility(View.VISIBLE);
        }
    }

    private void setupDownload(final OldExamListItemBean item) {
        // With an item, the view shows the initial icon and state. Paper pattern 1 turns on the
        // download tip dialog. A non-empty download URL leaves visibility to ViewVisibilityUtils,
        // while an empty URL or a null item hides the entry.
        if (item != null) {
            setDownloadVisible(false);
            eDownLoadView.getmDownloadTip().setImageResource(R.mipmap.ic_download_824);
            eDownLoadView.setOldExamListItemBean(item);
            eDownLoadView.onStateChanged();
            eDownLoadView.updateDownloadState();
            if (item.getPaper_pattern() == 1) {
                eDownLoadView.setShowDownloadTipDialog(true);
            }
            if (!TextUtils.isEmpty(item.getDownload_url())) {
                ViewVisibilityUtils.updateVisibilityDefault(eDownLoadView);
            } else {
                setDownloadVisible(true);
            }
        } else {
            setDownloadVisible(true);
        }

        // The listener captures item and builds a DownloadEvent from its size and URL plus paper
        // details read from PracticeRecordStore. It then posts the event on the default EventBus.
        eDownLoadView.setOtherChannelDownLoad(new EDownLoadView.OtherChannelListener() {
            @Override
            public void onOtherChannelClick() {
                DownloadEvent event = new DownloadEvent();
                event.setPdfSize(item.getPdf_size());
                event.setDownloadUrl(item.getDownload_url());
                event.setPaperName(PracticeRecordStore.getInstance().getPaperName());
                event.setSubmitTime(PracticeRecordStore.getInstance().getSubmitTime());
                event.setAppShow(PracticeRecordStore.getInstance().getAppShow());
                // A non-empty version string is parsed as an integer, so "3" gives 3; an empty one
                // gives -1.
                event.setVersion(!TextUtils.isEmpty(PracticeRecordStore.getInstance().getVersion()) ? Integer.valueOf(PracticeRecordStore.getInstance().getVersion()).intValue() : -1);
                event.setEventType(ClassOnlineEventType.INNER_PAPER_DOWNLOAD.getValue());
                EventBus.getDefault().post(event);
            }
        });

        // The icon becomes ic_xia1 once the download finishes, and goes back to the initial
        // ic_download_824 on error or reset.
        eDownLoadView.setDownLoadStateListener(new EDownLoadView.DownloadStateListener() {
            @Override
            public void onDownloadFinished() {
                eDownLoadView.getmDownloadTip().setImageResource(R.mipmap.ic_xia1);
            }

            @Override
            public void onDownloadError() {
                eDownLoadView.getmDownloadTip().setImageResource(R.mipmap.ic_download_824);
            }

            @Override
            public void onDownloadReset() {
                eDownLoadView.getmDownloadTip().setImageResource(R.mipmap.ic_download_824);
            }
        });
    }


    @Override
    public void initView() {
        moreFont.setOnClickListener(this);
        llFlag.setOnClickListener(this);
        // The flag is active when the exercise's is_signed equals 1 or isFlagged is true; a null
        // exercise leaves it inactive.
        ivFlag.setActivated(exercise != null && (exercise.is_signed == 1 || exercise.isFlagged()));

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both entries share this one handler, which tells them apart by view id.
        if (id == R.id.more_font) {
            if (actionListener != null) {
                actionListener.onFontClick();
            }
        } else if (id == R.id.ll_flag) {
            if (actionListener != null) {
                actionListener.onFlagClick();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除监听
        if (eDownLoadView.getTask() != null && eDownLoadView.getTask().progress != null) {
            // The task is unregistered by its progress URL only when its progress status equals 5.
            if (eDownLoadView.getTask().progress != null && eDownLoadView.getTask().progress.status == 5) {
                eDownLoadView.getTask().unRegister(eDownLoadView.getTask().progress.url);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume so the shown download state catches up with changes made while
        // the popup was paused.
        eDownLoadView.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        // getArguments must be non-null here, or this throws. A missing "showYPosition" key gives
        // an offset of 0.
        int drawHeight = bundle.getInt("showYPosition", 0);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // With gravity TOP | RIGHT, x is measured in from the right edge and y down from the top.
        // The popup therefore sits 3 dp from the right, drawHeight pixels down.
        p.gravity = Gravity.TOP | Gravity.RIGHT;          //设置位置在右上角
        p.width = WindowManager.LayoutParams.WRAP_CONTENT;                       //宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;                       //高度
        p.x = DensityUtils.dp2px(getActivity().getApplicationContext(), 3);
        p.y = drawHeight;
        // Dims the screen behind the popup to 40%.
        p.dimAmount = 0.4f;                             //黑暗度
        dialogWindow.setAttributes(p);
        // A fully transparent background removes the default window frame, so only the layout's
        // own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
    }

    public void setActionListener(PopupActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks for the two clickable entries, called on the UI thread from onClick.
     */
    public interface PopupActionListener {

        //更多字体
        void onFontClick();

        void onFlagClick();
    }
}
