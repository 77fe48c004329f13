/*
 * Builds a full-size list of lessons in code and keeps it hidden until setLessonsData fills it
 * with a copy of the given lessons and shows it. A tap on any row hides the view. The lesson
 * stored through setCurrentLesson decides whether the tap also posts a LessonEvent to the default
 * EventBus. setCurrentPlayingState only hands a download event on to the adapter.
 */
package com.dalrotia.onlinesdk.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.course.ui.adapter.LessonVideoListAdapter;
import com.dalrotia.onlinesdk.old.bean.Lesson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadManager2;
import unnamed.LessonEvent;

/**
 *
 * 全屏课程列表: setLessonsData shows it. Choosing another lesson hides the menu and posts a
 * LessonEvent of type 1, which leaves fullscreen and opens that lesson.
 */
public class LessonMenuListView extends LinearLayout {

    public RecyclerView recyclerView;
    public LessonVideoListAdapter adapter;
    public Lesson currentLesson;

    public LessonMenuListView(Context context) {
        super(context);
        initViews();
    }

    public LessonMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // 0xCC000000 is black at alpha 0xCC (204 of 255), so the player stays faintly visible
        // behind the list.
        setBackgroundColor(0xCC000000);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter = new LessonVideoListAdapter(new ArrayList<Lesson>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The row comes from the adapter's current data at the tapped position, so it reflects
            // the latest setLessonsData call.
            Lesson lesson = adapter.getData().get(position);
            hide();
            // This is a reference comparison: only the very object passed to setCurrentLesson
            // counts as current, and an equal but distinct Lesson instance still posts an event.
            if (lesson == currentLesson) {
                return;
            }
            LessonEvent event = new LessonEvent();
            event.setType(1);
            event.setLesson(lesson);
            EventBus.getDefault().post(event);
        });
        setVisibility(GONE);
    }

    public void setCurrentLesson(Lesson currentLesson) {
        this.currentLesson = currentLesson;
    }

    public void setLessonsData(List<Lesson> lessons) {
        // A null list becomes empty and a non-null one is copied, so later changes to the caller's
        // list do not reach the adapter.
        adapter.setNewData(lessons == null ? new ArrayList<Lesson>() : new ArrayList<>(lessons));
        setVisibility(VISIBLE);
    }

    public void setCurrentPlayingState(DownloadManager2.DownloadEvent event) {
        adapter.setPlayListener(event);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
