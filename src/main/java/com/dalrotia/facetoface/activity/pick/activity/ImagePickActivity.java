/*
 * onCreate reads the cap from the intent, builds a grid adapter over the images list, and starts a
 * loader whose callback refills images from every directory it delivers. A tap toggles that image
 * in selected, matching by path through indexOfSelected, then redraws the cell and calls showCount
 * to refresh the done button. The done button puts selected into the result intent with RESULT_OK.
 * The back button finishes without setting a result.
 */
package com.dalrotia.facetoface.activity.pick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotia.facetoface.activity.pick.DividerGridItemDecoration;
import com.dalrotia.facetoface.activity.pick.FileLoaderCallbacks;
import com.dalrotia.facetoface.activity.pick.bean.Directory;
import com.dalrotia.facetoface.activity.pick.bean.ImageFile;
import com.dalrotia.onlinesdk.R;

import java.util.ArrayList;
import java.util.List;

import androidx.loader.app.LoaderManager;

/**
 * 从相册选图：最多选 MaxNumber 张，点“完成”以 ResultPickImage（ImageFile 列表）返回
 */
public class ImagePickActivity extends AppCompatActivity {
    public static final String MAX_NUMBER = "MaxNumber";
    public static final String RESULT_PICK_IMAGE = "ResultPickImage";

    private final List<ImageFile> images = new ArrayList<>();
    /**
     * Kept in tap order. It is an ArrayList because putParcelableArrayListExtra takes one.
     */
    private final ArrayList<ImageFile> selected = new ArrayList<>();
    private int maxNumber;
    private TextView doneView;
    private BaseQuickAdapter<ImageFile, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pick);
        // Falls back to 9 when the caller passes no MAX_NUMBER.
        maxNumber = getIntent().getIntExtra(MAX_NUMBER, 9);
        doneView = findViewById(R.id.tv_pick_done);
        findViewById(R.id.iv_pick_back).setOnClickListener(v -> finish());
        doneView.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PICK_IMAGE, selected));
            finish();
        });
        adapter = new BaseQuickAdapter<ImageFile, BaseViewHolder>(R.layout.item_image_pick, images) {
            @Override
            protected void convert(BaseViewHolder helper, ImageFile item) {
                Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_pick_image));
                // The check mark follows the path, not object identity, so a reloaded ImageFile
                // with the same path still shows as selected.
                helper.setVisible(R.id.iv_pick_selected, indexOfSelected(item) >= 0);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            ImageFile file = images.get(position);
            int index = indexOfSelected(file);
            if (index >= 0) {
                selected.remove(index);
            } else if (selected.size() < maxNumber) {
                selected.add(file);
            }
            adapter.notifyItemChanged(position);
            showCount();
        });
        RecyclerView list = findViewById(R.id.rv_pick_image);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.addItemDecoration(new DividerGridItemDecoration(this));
        list.setAdapter(adapter);
        showCount();
        // Each delivery clears images before adding, so a later delivery replaces the grid rather
        // than duplicating it.
        LoaderManager.getInstance(this).initLoader(0, null, new FileLoaderCallbacks(this, directories -> {
            images.clear();
            for (Object directory : directories) {
                images.addAll(((Directory<ImageFile>) directory).getFiles());
            }
            adapter.notifyDataSetChanged();
        }, FileLoaderCallbacks.TYPE_IMAGE));
    }

    /**
     * Linear scan over selected. It returns -1 when no path matches, and TextUtils.equals treats
     * two null paths as equal.
     */
    private int indexOfSelected(ImageFile file) {
        for (int i = 0; i < selected.size(); i++) {
            if (TextUtils.equals(selected.get(i).getPath(), file.getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void showCount() {
        // With 2 of 9 chosen the label reads 完成(2/9). The button is disabled at 0, so an empty
        // selection is never returned.
        doneView.setText("完成(" + selected.size() + "/" + maxNumber + ")");
        doneView.setEnabled(!selected.isEmpty());
    }
}
