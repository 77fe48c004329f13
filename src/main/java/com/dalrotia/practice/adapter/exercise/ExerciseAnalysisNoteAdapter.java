/*
 * Shows a grid of note pictures loaded by URL with Glide, and opens a full-picture dialog when one
 * is tapped. The URL list can be swapped by reference with setData or refilled in place with
 * replaceData. Only replaceData refreshes the views.
 */
package com.dalrotia.practice.adapter.exercise;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalrotia.exercise.R;
import com.dalrotia.practice.widget.dialog.ExerciseShowPictureDialog;

import java.util.ArrayList;

/**
 * 我的笔记 - bitmap 列表 Adapter
 */
public class ExerciseAnalysisNoteAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity is used both as the Glide context and as the owner of the picture dialog.
     */
    public Activity activity;
    /**
     * The empty list is replaced by whatever list the constructor receives.
     */
    public ArrayList<String> pictureUrls = new ArrayList<>();

    public ExerciseAnalysisNoteAdapter(Activity activity, ArrayList pictureUrls) {
        this.activity = activity;
        this.pictureUrls = pictureUrls;
    }

    /**
     * Builds a new dialog on each tap, loads the picture, then shows it.
     */
    private void showPicture(String picture) {
        ExerciseShowPictureDialog dialog = new ExerciseShowPictureDialog(activity);
        dialog.loadPicture(picture);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return pictureUrls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The URL is read once here, so the click listener opens the same picture this row
        // displays.
        String url = pictureUrls.get(position);
        Glide.with(activity).load(url).into(((VH) holder).imageView);
        ((VH) holder).imageView.setOnClickListener(v -> showPicture(url));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exercise_itemview_analysis_note_grid, null));
    }

    /**
     * Swaps the list reference without notifying, so the grid changes only after the next notify
     * call.
     */
    public void setData(ArrayList<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    /**
     * Copies into the adapter's current list instead of adopting the caller's list. Clearing is
     * skipped when both are the same instance, because clearing first would empty the source
     * before addAll.
     */
    public void replaceData(ArrayList<String> pictureUrls) {
        if (this.pictureUrls != pictureUrls) {
            this.pictureUrls.clear();
            this.pictureUrls.addAll(pictureUrls);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the single image view of a grid cell.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public VH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.analysis_image_view);
        }
    }
}
