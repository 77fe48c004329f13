/*
 * Hosts a freehand draft sheet. The constructor inflates a layout holding a toolbar and a
 * DraftPaperContent drawing area, looks up the child views, wires the toolbar clicks, then adds
 * the inflated tree as its child. Clear, undo and redo taps go to the content. Each draw callback
 * from the content re-runs updateNavBtnStatus, so the toolbar's enabled states follow canUndo and
 * canRedo. The first touch on the content hides the guide text, the exit button reports to a
 * DraftListener set by the host, and path lists pass straight to the content through setPaths and
 * setUndoPaths.
 */
package com.ui.libui.draftpaper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalrotia.exercise.R;

import java.util.ArrayList;

public class DraftPaperView extends LinearLayout {
    public View exit;
    public ImageView cleanIcon, undoIcon, redoIcon;
    public TextView cleanText, undoText, redoText, guideText;
    public LinearLayout navBar, cleanll, undoll, redoll;
    public View devideLine;
    /**
     * Drawing area; every toolbar action and both path setters go through it.
     */
    public DraftPaperContent content;
    /**
     * Receives finishPage when exit is tapped; it may stay null, and then a tap on exit does
     * nothing.
     */
    public DraftListener mListener;

    public DraftPaperView(Context context) {
        this(context, null);
    }

    public DraftPaperView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DraftPaperView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null root, so the layout's own root layout params are dropped and
        // addView gives the tree default params.
        View view = LayoutInflater.from(context).inflate(R.layout.exercise_draft_paper, null);
        // initView must run first, because initListener dereferences the views it looks up.
        initView(view);
        initListener();
        addView(view);
    }

    private void initView(View view) {
        guideText = view.findViewById(R.id.guideText);
        navBar = view.findViewById(R.id.nav_bar);
        exit = view.findViewById(R.id.exit_draft_ll);
        cleanll = view.findViewById(R.id.clean_draft_ll);
        cleanIcon = view.findViewById(R.id.clean_draft_icon);
        cleanText = view.findViewById(R.id.clean_draft_text);
        undoll = view.findViewById(R.id.undo_ll);
        undoIcon = view.findViewById(R.id.undo_icon);
        undoText = view.findViewById(R.id.undo_text);
        redoll = view.findViewById(R.id.redo_ll);
        redoIcon = view.findViewById(R.id.redo_icon);
        redoText = view.findViewById(R.id.redo_text);
        devideLine = view.findViewById(R.id.devide_line);
        content = view.findViewById(R.id.content);
        // Needs every icon, text and content field above to be assigned already; it sets the
        // toolbar's starting enabled state from the content.
        updateNavBtnStatus();
        // let the drawing area extend well beyond the visible bounds
        int margin = -1000;
        // The cast requires the content to sit directly in a RelativeLayout in the inflated
        // layout; any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams pr = (RelativeLayout.LayoutParams) content.getLayoutParams();
        pr.leftMargin = margin;
        pr.topMargin = margin;
        pr.rightMargin = margin;
        pr.bottomMargin = margin;
        content.setLayoutParams(pr);
    }

    private void initListener() {
        // consume clicks so they do not reach the drawing area
        navBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.finishPage();
                }
            }
        });
        cleanll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No direct updateNavBtnStatus call follows; the toolbar refreshes when the
                // content reports a draw.
                clearContent();
            }
        });
        undoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.undo();
            }
        });
        redoll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.redo();
            }
        });
        // consume clicks so they do not reach the drawing area
        devideLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Every touch hides the guide; showGuideTextWhenFirstOpen is the only place that shows it
        // again.
        content.setOnTouchListener(new DraftPaperContent.OnTouchListener() {
            @Override
            public void onTouch() {
                if (guideText != null) {
                    guideText.setVisibility(GONE);
                }
            }
        });
        // Keeps the toolbar in step with the content's history after each draw.
        content.setOnDrawListener(new DraftPaperContent.OnDrawListener() {
            @Override
            public void onDraw() {
                updateNavBtnStatus();
            }
        });
    }

    /**
     * Clean is enabled when either history has entries. For example, with canUndo false and
     * canRedo true, clean and redo are enabled and undo is disabled.
     */
    private void updateNavBtnStatus() {
        cleanIcon.setEnabled(content.canUndo() || content.canRedo());
        cleanText.setEnabled(content.canUndo() || content.canRedo());
        undoIcon.setEnabled(content.canUndo());
        undoText.setEnabled(content.canUndo());
        redoIcon.setEnabled(content.canRedo());
        redoText.setEnabled(content.canRedo());
    }

    public void clearContent() {
        content.clear();
    }

    public void doInvalidate() {
        content.invalidate();
    }

    public void setListener(DraftListener listener) {
        mListener = listener;
    }

    /**
     * Hands the list to the content as is; the toolbar state is not recomputed here.
     */
    public void setPaths(ArrayList<Pair<Path, Paint>> paths) {
        content.setPaths(paths);
    }

    public void setUndoPaths(ArrayList<Pair<Path, Paint>> paths) {
        content.setUndoPaths(paths);
    }

    /**
     * Only makes the guide visible; the next touch on the content hides it again.
     */
    public void showGuideTextWhenFirstOpen() {
        guideText.setVisibility(VISIBLE);
    }

    public interface DraftListener {
        void finishPage();
    }
}
