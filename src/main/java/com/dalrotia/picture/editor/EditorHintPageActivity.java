/*
 * Shows a hint screen before the editor's main page, taking its title and save flag from the
 * launching intent. initView binds the view fields that initData, initListener and initStatusBar
 * then dereference. initData fills the header and picks one of two hint texts. The skip button
 * opens the main page with the same title and save flag, then finishes this screen. If the user
 * has toggled showNext off, skipping first writes false to DoodleSpUtil under a key built from the
 * page title.
 */
package com.dalrotia.picture.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrotia.picture.editor.activity.BaseEditorActivity;
import com.dalrotia.picture.util.DoodleSpUtil;
import com.dalrotia.picture.widget.EditorHeadListView;
import com.dalrotia.picture.widget.EditorHeadTitleView;
import com.dalrotia.picture_editor.R;
import com.dalrotia.view.widget.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import unnamed.EditorAction;

public final class EditorHintPageActivity extends BaseEditorActivity {
    public ImageView ivShowNext;
    public ShapeTextView skipView;
    public EditorHeadTitleView headTitle;
    public EditorHeadListView headList;
    public TextView tvShowHint;
    /**
     * Defaults to empty and stays empty when the intent has no extras; it is also the suffix of
     * the preference key written on skip.
     */
    @NotNull
    public String title = "";
    public boolean showSave = true;
    public boolean showNext = true;
    @Override
    public int getLayout() {
        return R.layout.activity_edit_hit_page;
    }

    @NotNull
    public final String getPageTitle() {
        return this.title;
    }

    /**
     * An overload taking String, separate from Activity.setTitle(CharSequence): it only stores the
     * field and does not change the window title.
     */
    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    public final boolean getShowSave() {
        return this.showSave;
    }

    public final void setShowSave(boolean showSave) {
        this.showSave = showSave;
    }

    @Override
    public void initData() {
        headList.loadData();
        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // Without extras the header and hint text are left untouched, title stays empty and
        // showSave stays true, which matches the page_show_save default.
        if(extras != null) {
            String pageTitle = extras.getString("page_title", "");
            this.title = pageTitle;
            this.showSave = extras.getBoolean("page_show_save", true);
            this.headTitle.setEditTitle(this.title, this.showSave, true);
            if(this.showSave) {
                this.tvShowHint.setText(this.getString(R.string.in_hint_page1));
            } else {
                this.tvShowHint.setText(this.getString(R.string.in_hint_page2));
            }
        }

    }

    @Override
    public void initListener() {
        this.ivShowNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // showNext starts true, and each tap flips it and swaps the icon, so
                // ic_hint_select is shown while the hint is switched off.
                EditorHintPageActivity.this.showNext = !EditorHintPageActivity.this.showNext;
                if(EditorHintPageActivity.this.showNext) {
                    EditorHintPageActivity.this.ivShowNext.setImageResource(R.mipmap.ic_hint_unselect);
                } else {
                    EditorHintPageActivity.this.ivShowNext.setImageResource(R.mipmap.ic_hint_select);
                }
            }
        });
        this.skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Writes only when the hint is switched off: a title of Sketch gives the key
                // doodle_hintSketch set to false; otherwise nothing is written and any earlier
                // value is kept.
                if(!EditorHintPageActivity.this.showNext) {
                    DoodleSpUtil.INSTANCE.putBoolean("doodle_hint" + EditorHintPageActivity.this.getPageTitle(), false);
                }

                EditorAction.INSTANCE.openMainPage(EditorHintPageActivity.this, EditorHintPageActivity.this.getPageTitle(), EditorHintPageActivity.this.getShowSave());

                // finish runs after the main page is opened, so this hint screen does not stay in
                // the back stack.
                EditorHintPageActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        // Each view field stays null until this runs, and the other init methods dereference them.
        View view = this.findViewById(R.id.iv_select_normal);
        this.ivShowNext = (ImageView)view;
        view = this.findViewById(R.id.shape_view_skip);
        this.skipView = (ShapeTextView)view;
        view = this.findViewById(R.id.edit_head_title);
        this.headTitle = (EditorHeadTitleView)view;
        view = this.findViewById(R.id.head_list_view);
        this.headList = (EditorHeadListView)view;
        view = this.findViewById(R.id.tv_show_hint);
        this.tvShowHint = (TextView)view;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        EditorHeadTitleView titleView = this.headTitle;

        // ImmersionBar's titleBar offsets the header view by the status bar height before init
        // applies the bar settings.
        immersionBar.titleBar(titleView).init();
    }

    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View target = (View) viewCache.get(viewId);
        // A null result is cached too but still counts as a miss, so an id missing from the layout
        // is looked up on every call.
        if (target == null) {
            target = findViewById(viewId);
            viewCache.put(viewId, target);
        }
        return target;
    }
}
