/*
 * Lists chosen files as rows of icon and name. Each row has a delete button that removes its entry
 * from the backing list and refreshes the whole list. The list passed in is held by reference, so
 * the caller and the adapter see the same entries.
 */
package com.dalrotia.practice.adapter.zuoye;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.exercise.R;
import com.dalrotia.picture.constant.DoodleFileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSubmitGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<FileItem> dataList = new ArrayList<>();
    public Activity activity;
    public FileSubmitGridAdapter(Activity activity, List<FileItem> items) {
        this.activity = activity;
        // The caller's list replaces the empty default; it must not be null, since getItemCount
        // reads its size.
        this.dataList = items;
    }

    /**
     * Sends no notify to the RecyclerView; the caller must refresh after adding.
     */
    public void addItem(FileItem item){
        dataList.add(item);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        FileItem item = dataList.get(i);
        VH vh = (VH) viewHolder;
        vh.icon.setImageResource(item.iconRes);
        vh.name.setText(item.name);
        vh.delete.setOnClickListener(v -> {
            // FileItem does not override equals, so this removes the exact instance bound to this
            // row, even if another entry has equal fields.
            dataList.remove(item);
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.exercise_itemview_file_submit_grid, null);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder{
        public ImageView icon;
        public TextView name;
        public ImageView delete;
        public VH(@NonNull View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.file_icon);
            name = (TextView) view.findViewById(R.id.file_name);
            delete = (ImageView) view.findViewById(R.id.delete);
        }
    }

    /**
     * Only name and iconRes are read by this adapter; the other fields are not used here.
     */
    public static class FileItem{
        public String name;
        public String path;
        public File file;
        public boolean selected;
        public DoodleFileType type;
        public int iconRes;
        public int typeCode;
        public boolean uploaded;
        public String fileUrl;
    }
}
