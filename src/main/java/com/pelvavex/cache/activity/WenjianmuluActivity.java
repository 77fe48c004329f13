/*
 * Browses a directory on the device, starting from the path passed as the "filepath" extra, and
 * lists its entry names in a RecyclerView. Tapping a directory descends into it on the same screen
 * by refilling fileNames, updating currentPath and resetting the adapter's base path; tapping a
 * file opens it through an intent from FileOpener. The layout is set and views bound by hand in
 * onCreate, since initView returns 0.
 */
package com.pelvavex.cache.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.pelvavex.cache.R;
import com.pelvavex.cache.adapter.FileCatalogAdapter;
import com.pelvavex.cache.file.FileOpener;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityComponent;
import unnamed.ToastHelper;

@Route(name = "资料学习，下载页面", path = "/course_cache/WenjianmuluActivity")
public class WenjianmuluActivity extends BaseActivity {

    @BindView(2131427485)
    public ImageView iv_back;
    @BindView(2131427418)
    public TextView mHeadTitle;
    @BindView(2131427536)
    public RecyclerView wenjianmul_recyclerview;
    /**
     * Names of entries in currentPath; the adapter item index doubles as an index into this list.
     */
    public ArrayList<String> fileNames = new ArrayList<String>();
    public String currentPath;

    /**
     * Stores the path under the "filepath" key that onCreate reads back.
     */
    public static void start(Context context, String filepath) {
        Intent intent = new Intent();
        intent.setClass(context, WenjianmuluActivity.class);
        Bundle b = new Bundle();
        b.putString("filepath", filepath);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @OnClick(2131427485)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_head_back) {
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns no layout id; onCreate sets the layout itself and binds views.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_cache_activity_wenjianmulu);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);

        Intent intent = null;
        Bundle bundle = null;// 声明一个Bundle对象
        intent = getIntent();
        bundle = intent.getExtras();
        currentPath = bundle.getString("filepath");
        File file = new File(currentPath);
        // The title is set from the path's last segment even when it does not exist; a missing
        // path leaves the list empty.
        mHeadTitle.setText(file.getName());
        if (file.exists()) {
            currentPath = file.getAbsolutePath();
            // File.list returns null for a non-directory or on I/O error, which the loop treats as
            // no entries.
            String[] names = file.list();
            for (String s : names != null ? names : new String[0]) {
                fileNames.add(s);
            }
        }

        wenjianmul_recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        FileCatalogAdapter fileCatalogAdapter = new FileCatalogAdapter(this, fileNames, currentPath);
        wenjianmul_recyclerview.setAdapter(fileCatalogAdapter);
        fileCatalogAdapter.setOnItemClickListener((path, id) -> openItem(fileCatalogAdapter, path, id));
    }

    /**
     * Builds the child path from currentPath, "/" and the name at position id.
     */
    private void openItem(FileCatalogAdapter fileCatalogAdapter, String path, int id) {
        File file = new File(currentPath + "/" + fileNames.get(id));
        if (file.isDirectory()) {
            // Updates currentPath before listing so the next tap resolves against the new
            // directory.
            currentPath = file.getAbsolutePath();
            fileCatalogAdapter.resetFilePath(currentPath);
            // Refills fileNames in place and then notifies the adapter to redraw the new
            // directory.
            fileNames.clear();
            String[] names = file.list();
            for (String s : names != null ? names : new String[0]) {
                fileNames.add(s);
            }
            mHeadTitle.setText(file.getName());
            fileCatalogAdapter.notifyDataSetChanged();
        } else {
            // Any exception while resolving or starting the intent, such as no app able to open
            // the file, shows a centered toast asking the user to install a suitable app.
            try {
                startActivity(FileOpener.getOpenIntent(currentPath + "/" + fileNames.get(id)));
            } catch (Exception e) {
                ToastHelper.showCenteredShortToast("请安装相关软件");
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
