/*
 * Shows a bottom-anchored popup that lists a sectioned catalog with download, delete and
 * select-all controls. The constructor sets the content view before initView, which finds the
 * views, attaches a LearnPackageDownloadAdapter to the catalogs list and wires the click handlers.
 * Each click is forwarded to the PopupListener set by setPopupListener, if there is one; the popup
 * itself only refreshes the list. setCatalogs refills the same list the adapter holds, and
 * setSelectAllImage lets the caller show the select-all state.
 */
package com.dalrotia.tikulib.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.adapters.LearnPackageDownloadAdapter;
import com.dalrotia.tikulib.learningpackage.beans.ComponentModel;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LearnPackagePopup extends BasePopupWindow {
    /**
     * The popup owns this list and shares it by reference with catalogAdapter. It is only cleared
     * and refilled, never replaced, so the adapter keeps seeing the current data after a notify.
     */
    public ArrayList<SectionEntity> catalogs = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView tvDelete;
    public TextView tvDownload;
    public TextView tvTitle;
    public RelativeLayout rlSelectAll;
    public ImageView dialogSelectAll;
    public LearnPackageDownloadAdapter catalogAdapter;
    public LearnPackagePopup.PopupListener popupListener;

    public LearnPackagePopup(Context context) {
        super(context);
        // The content must be set before initView, because each findViewById there searches this
        // content view.
        setContentView(onCreateContentView());
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvDownload = (TextView) findViewById(R.id.tv_download);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        dialogSelectAll = findViewById(R.id.iv_dialog_select_all);
        rlSelectAll = findViewById(R.id.rl_select_all);

        catalogAdapter = new LearnPackageDownloadAdapter(R.layout.learn_package_download_item_layout, R.layout.nwn_learn_layout_learnpackage_detail_catalog_header, catalogs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerView.setAdapter(catalogAdapter);

        // Needs catalogAdapter and every view assigned above, since the handlers are attached to
        // them.
        listener();
    }

    private void listener() {
        catalogAdapter.setListener(new LearnPackageDownloadAdapter.OnClickListener() {
            @Override
            public void onDownloadClick(ComponentModel o) {
                // Listener calls are null-checked throughout, so clicks before setPopupListener
                // are ignored. The list is refreshed either way, so any change the listener made
                // to the item shows at once.
                if (popupListener != null) {
                    popupListener.onAdapterItemClick(o);
                }
                catalogAdapter.notifyDataSetChanged();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupListener != null) {
                    popupListener.onDeleteClick();
                }
            }
        });
        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupListener != null) {
                    popupListener.onDownloadClick();
                }
            }
        });

        dialogSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupListener != null) {
                    popupListener.onDialogSelectAll();
                }
            }
        });

        // Tapping the whole select-all row raises the same onDialogSelectAll callback as tapping
        // its icon.
        rlSelectAll.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               if (popupListener != null) {
                                                   popupListener.onDialogSelectAll();
                                               }
                                           }
                                       }
        );

    }

    public void notifyDataSetChanged() {
        catalogAdapter.notifyDataSetChanged();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Offsets are fractions of the popup's own height. At 1f the popup starts one full height
        // below its resting place and slides up into view over 500 ms; dismissal runs the reverse.
        return getTranslateVerticalAnimation(1f, 0f, 500);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0f, 1f, 500);
    }

    private Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.learn_package_download_popup);
    }


    /**
     * The title is set first. The list is then emptied and refilled from the given one, so passing
     * 3 entries replaces whatever was shown with exactly those 3.
     */
    public void setCatalogs(List<? extends SectionEntity> catalogs, String title) {
        tvTitle.setText(title);
        this.catalogs.clear();
        this.catalogs.addAll(catalogs);
        catalogAdapter.notifyDataSetChanged();
    }

    public void setPopupListener(PopupListener popupListener) {
        this.popupListener = popupListener;
    }


    public interface PopupListener {
        void onDownloadClick();

        void onAdapterItemClick(ComponentModel o);

        void onDeleteClick();

        void onDialogSelectAll();
    }

    /**
     * Takes a drawable resource id. The popup never changes this icon itself, so callers update it
     * after handling onDialogSelectAll.
     */
    public void setSelectAllImage(int drawableId) {
        dialogSelectAll.setImageResource(drawableId);
    }
}
