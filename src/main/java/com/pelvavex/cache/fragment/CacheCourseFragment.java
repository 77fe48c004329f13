/*
 * Lists one course's completed downloads in a RecyclerView and lets the user open them, delete one
 * by swiping, or delete several in a select mode. onCreateView binds the views, creates the
 * progress dialog and calls loadDownloads, which queries greenDAO and builds the adapter. A tap
 * either toggles an id in selectedIds or, outside select mode, opens a replay, an offline video,
 * or a material file. Archives are extracted on a worker thread and the Handler opens the result
 * on its Looper. downloadList, selectedIds and selectMode are shared by the adapter and the
 * buttons. The static helpers only forward to instance members, so they need an attached fragment.
 */
package com.pelvavex.cache.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.pelvavex.cache.R;
import com.pelvavex.cache.R2;
import com.pelvavex.cache.file.FileOpener;
import com.pelvavex.cache.file.ResourceUtils;
import com.pelvavex.downloadvideo.event.DownEntityListEvent;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.router.navigation.FileDirectoryNavigator;
import com.pelvavex.router.navigation.OffLineVideoNavigator;
import com.pelvavex.router.navigation.ReplayBackNavigator;
import com.pelvavex.router.bean.ReplayBackTransmitBean;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ToastHelper;

/**
 * 下载课程列表
 */
public class CacheCourseFragment extends Fragment {

    public  static final int SORT_BY_TIME = 0;

    public  static final int SORT_BY_NAME = 1;
    /*上下文对象*/
    public Context context;

    /*标识是否为选择模式*/
    public boolean selectMode = false;

    /*下载列表集合*/
    public List<DownEntityGen> downloadList = new ArrayList<>();

    /*存放选中删除课程的list(根据id)*/
    public ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * Assigned in loadDownloads; the swipe-delete listener uses it.
     */
    public DownEntityGenDao downEntityDao;

    /**
     * Stays null until loadDownloads runs, which is why setSelectMode catches
     * NullPointerException.
     */
    public CommonAdapter<DownEntityGen> adapter;

    @BindView(R2.id.xiazailiebiao)//下载列表
    public RecyclerView xiazailiebiao;

    @BindView(R2.id.all_select_button)//全选按钮
    public Button all_select_button;

    @BindView(R2.id.bottemlayout)//删除展示布局
    public LinearLayout bottemlayout;

    @BindView(R2.id.deletebutton)//删除按钮
    public Button deletebutton;

    /**
     * Created in onCreateView; extractArchive and the Handler both use it, so extraction must not
     * start before the view exists.
     */
    public MyProgressDialog progressDialog;

    /**解压完成的通知Handler*/
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obj carries the archive path, such as "/x/notes.zip".
            String filePath = (String) msg.obj;

            // what is 0 after a rar and 1 after a zip, but both cases run the same code.
            switch (msg.what) {
                /*解压成功打开文件夹*/
                case 0:
                case 1:
                    progressDialog.hideLoading();
                    // Opens the folder named after the archive with its last extension cut off, so
                    // "/x/notes.zip" opens "/x/notes". That is the same directory extractArchive
                    // wrote to.
                    FileDirectoryNavigator.openFileDirectory(filePath.substring(0,filePath.lastIndexOf(".")));
                    break;
            }
        }
    };


    //----------------------------------------------------------------------------------------------------------------------------------------

    /* 在子线程中解压文件，完成后通知handler */
    private void extractArchive(final String archiveType, final File archiveFile, final String filePath) {

        // The dialog is shown on the calling thread before the worker starts; only the Handler
        // hides it.
        progressDialog.showLoading();

            new Thread() {
                @Override
                public void run() {

                    // Message.obtain reuses a pooled Message instead of allocating one.
                    Message message = Message.obtain();
                    //解压rar格式的文件
                    if (archiveType.equals("rar")) {
                        // The target directory is the path minus its last extension, which must
                        // stay identical to the one computed in the Handler.
                        ResourceUtils.extractRar(archiveFile,filePath.substring(0,filePath.lastIndexOf(".")));
                        message.what = 0;
                    }
                    //解压zip格式的文件
                    else {
                        ResourceUtils.unzipFile(archiveFile,filePath.substring(0,filePath.lastIndexOf(".")));
                        message.what = 1;
                    }
                    message.obj = filePath; //传入文件的路径
                    // Posting to the Handler moves hiding the dialog and navigating off the worker
                    // thread.
                    handler.sendMessage(message);
                }
            }.start();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the adapter and getHostContext can reach it. It is cleared again in onDetach.
        this.context = context;
    }


    /**
     * 加载下载列表
     */
    public void loadDownloads() {

        downEntityDao =
                GreenDaoManager.getDataDaoSession().getDownEntityGenDao();

        // Requires arguments carrying "courseId"; a fragment created without arguments makes
        // getString fail with a NullPointerException.
        Bundle arguments = getArguments();
        String courseId = arguments.getString("courseId");

        //获取已经下载完成的列表
         downloadList = downEntityDao.queryBuilder()
                .where(DownEntityGenDao.Properties.Download_status.eq("complete"), DownEntityGenDao.Properties.ClassId.eq(courseId)).orderAsc(DownEntityGenDao.Properties.Timestamp).build()
                .list();

        xiazailiebiao.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        // The adapter is built over the downloadList instance that exists at this point. Later
        // code edits that list in place rather than replacing it.
        adapter = new CommonAdapter<DownEntityGen>(context, R.layout.
                module_cache_item_course_xiazaimulu, downloadList) {

            /**
             * item单击事件
             */
            private void onItemClick(DownEntityGen downEntityGen, View view) {
                //编辑状态下的点击
                if (isSelectMode(CacheCourseFragment.this)) {
                    // Finding the id means the tap deselects. Removing inside the for-each is
                    // allowed only because the method returns right after; continuing the loop
                    // would throw ConcurrentModificationException.
                    for (String id : selectedIds) {
                        //如果选中的表中包含当前课程，则移除
                        if (id.equals(downEntityGen.getId())) {
                            selectedIds.remove(id);

                            refreshDeleteButton(CacheCourseFragment.this, selectedIds);
                            refreshSelectAllButton(CacheCourseFragment.this);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }

                    /**将课程添加到选择列表中*/
                    selectedIds.add(downEntityGen.getId());

                    refreshDeleteButton(CacheCourseFragment.this, selectedIds);
                    refreshSelectAllButton(CacheCourseFragment.this);

                    adapter.notifyDataSetChanged();

                }else{

                    //回放
                    if (TextUtils.equals("2", downEntityGen.getIsRecorded())) {
                        ReplayBackTransmitBean bean = new  ReplayBackTransmitBean();
                        bean.setFrom19(true);
                        bean.setInPack("");
                        bean.setOnline(false);
                        bean.setCourseId(downEntityGen.getClassId());
                        bean.setLessonId(downEntityGen.getId());
                        ReplayBackNavigator.openReplayBack(GsonUtils.toJson(bean));
                        return;
                    }else if ("1".equals(downEntityGen.getC_type()) ||
                            TextUtils.equals("2", downEntityGen.getC_type())) {

                            // c_type "1" or "2" passes the entire entity as JSON to the offline
                            // video player.
                            OffLineVideoNavigator.openOffLineVideo(GsonUtils.toJson(downEntityGen), downEntityGen.getTitle(),downEntityGen.getClassId());
                            return;

                    } else if ("9".equals(downEntityGen.getC_type())) { //资料

                        // For materials, getM3u8Path holds the local file path.
                        String filePath = downEntityGen.getM3u8Path();

                        File  archiveFile = new  File(filePath);

                        //解压rar格式的文件
                        if (filePath.endsWith(".rar")) {
                            startExtract(CacheCourseFragment.this,"rar",archiveFile,filePath);
                        }
                        //解压zip格式的文件
                        else if(filePath.endsWith(".zip")){
                            startExtract(CacheCourseFragment.this,"zip",archiveFile,filePath);
                        }

                        //文件打开
                        else{

                            File file = new File(downEntityGen.getM3u8Path());
                            try {
                                if (file.exists()) {
                                    Intent intent = FileOpener.getOpenIntent(file.getAbsolutePath());
                                    // startActivity throws ActivityNotFoundException when no app
                                    // handles the intent. The catch turns that into a toast asking
                                    // the user to install a suitable app.
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                ToastHelper.showCenteredShortToast("请安装相关软件");
                            }
                        }
                    }
                }
            }

            @Override
            public void convert(ViewHolder holder, DownEntityGen downEntityGen) {

                // In select mode the indicator is shown, and it is marked selected when the row's
                // id is in selectedIds.
                if (isSelectMode(CacheCourseFragment.this)) {

                    holder.getView(R.id.select_img).setVisibility(View.VISIBLE);

                    // Linear scan, so each bind costs time proportional to the number of selected
                    // items.
                    boolean selectd = false;
                    //课程是否被选中
                    for (String id : selectedIds) {
                        if (id.equals(downEntityGen.getId())) {
                            selectd = true;
                        }
                    }

                    //如果选中(设为被选中状态)
                    if (selectd) {
                        holder.getView(R.id.select_img).setSelected(true);
                    } else {
                        holder.getView(R.id.select_img).setSelected(false);
                    }

                }else{ //界面处于非选择状态
                    /**隐藏选中标志*/
                    holder.getView(R.id.select_img).setVisibility(View.GONE);
                }


                // Every c_type other than "1" and "2" is labelled as material.
                String ktype = "资料";

                if ("1".equals(downEntityGen.getC_type())) {

                    ktype = "视频";

                } else if ("2".equals(downEntityGen.getC_type())) {

                    ktype = "回放";

                }

                holder.setText(R.id.kechengtype, ktype);

                // The size string is read as a byte count, which Formatter turns into a readable
                // size for the context's locale.
                String size = downEntityGen.getSize();

                // A null or non-numeric size makes parseLong throw. The size view is then
                // cleared.
                try {
                    /**********展示文件大小*******************/
                    String textContent = Formatter.formatFileSize(
                            getHostContext(CacheCourseFragment.this), Long.parseLong(size));
                    holder.setText(R.id.kechengsize, textContent);

                } catch (Exception e) {
                    e.printStackTrace();
                    holder.setText(R.id.kechengsize, "");
                }

                holder.setText(R.id.ziliaolist_item_name, downEntityGen.getTitle());

                //删除按钮删除资源
                holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {

                        ((SwipeMenuLayout) (holder.getView(R.id.swipeMenLayout))).quickClose();

                        //删除文件
                        for(DownEntityGen downEntity : downloadList)
                        {
                            // Matches on id, so the entity bound to this row is the one deleted.
                            if(downEntityGen.getId().equals(downEntity.getId()))
                            {
                                downEntityDao.delete(downEntity);

                                // Removes everything under the entity's sdPath. The m3u8Path used
                                // for opening is not touched separately.
                                ResourceUtils.deleteRecursively(downEntity.getSdPath());
                                break;
                            }
                        }

                        /**移除数据*/
                        for(DownEntityGen downEntity : downloadList)
                        {
                            if(downEntityGen.getId().equals(downEntity.getId()))
                            {
                                // Removing then breaking immediately keeps the for-each from
                                // hitting ConcurrentModificationException. The id also leaves
                                // selectedIds so the delete count stays correct.
                                downloadList.remove(downEntity);
                                selectedIds.remove(downEntity.getId());
                                break;
                            }
                        }
                        // Both buttons are refreshed because the list length and the selection may
                        // both have changed.
                        refreshDeleteButton(CacheCourseFragment.this, selectedIds);
                        refreshSelectAllButton(CacheCourseFragment.this);
                        adapter.notifyDataSetChanged();

                    }
                });
                // The whole row is the tap target; the swipe menu's delete view has its own
                // listener.
                holder.getView(R.id.ll_down_item).setOnClickListener(view -> {
                    onItemClick(downEntityGen, view);
                });
            }
        };
        xiazailiebiao.setAdapter(adapter);
    }

    /**
     * 设置是否为选择模式
     * @param mode
     */
    public void  setSelectMode(boolean mode) {

        // A call before onCreateView finds adapter or bottemlayout null; the NullPointerException
        // is caught and only selectMode is stored.
        try{
            this.selectMode = mode;

            // Rebinding every row shows or hides the selection indicators.
            adapter.notifyDataSetChanged();

            if (mode) {

                bottemlayout.setVisibility(View.VISIBLE);

            } else {

                bottemlayout.setVisibility(View.GONE);
            }

        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    public static boolean isSelectMode(CacheCourseFragment fragment){
        return fragment.selectMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null root means the layout's root parameters are not resolved against
        // the container.
        View service = inflater.inflate(R.layout.module_cache_fragment_downcourse, null);

        // Binding must precede loadDownloads, which uses xiazailiebiao.
        ButterKnife.bind(this, service);

        // Uses the context stored in onAttach, which runs before onCreateView.
        progressDialog = new MyProgressDialog(context,"正在解压...");

        loadDownloads();

        return service;
    }

    /**
     * 更新删除按钮显示
     */
    private void updateDeleteButton(ArrayList<String> mSelectedItems) {

        // A pale color when nothing is selected and a stronger one otherwise. The label shows the
        // count, for example "删除(3)".
        if (mSelectedItems.size() == 0) {
            deletebutton.setTextColor(context.getResources().getColor
                    (R.color.module_cache_color_ffa8a8));
        } else {
            deletebutton.setTextColor(context.getResources().getColor
                    (R.color.module_cache_color_ff5a5a));
        }

        deletebutton.setText("删除" + "(" + mSelectedItems.size() + ")");
    }


    public static void startExtract(final  CacheCourseFragment  cacheCourseFragment,final String archiveType, final File archiveFile, final String filePath){
        cacheCourseFragment.extractArchive(archiveType,archiveFile,filePath);
    }

    public static void refreshDeleteButton(CacheCourseFragment  cacheCourseFragment,ArrayList<String> check) {
        cacheCourseFragment.updateDeleteButton(check);
    }


    private void updateSelectAllButton() {

        // With 2 of 5 items selected the label reads "全选"; with 5 of 5 it reads "取消全选". An empty
        // list gives 0 < 0, which is false, so it shows "取消全选".
        if (selectedIds.size() < downloadList.size()) {
            all_select_button.setText("全选");
        } else {
            all_select_button.setText("取消全选");
        }

    }

    public static void refreshSelectAllButton(CacheCourseFragment  cacheCourseFragment) {
        cacheCourseFragment.updateSelectAllButton();
    }


    /**
     * Returns null after onDetach.
     */
    public static Context getHostContext(CacheCourseFragment activity) {
        return activity.context;
    }

    @OnClick({R2.id.deletebutton, R2.id.all_select_button})
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.deletebutton) {

                List<DownEntityGen>   deleteDatas = new ArrayList<DownEntityGen>();

                /**移除数据*/
                for (String downEntityId : selectedIds) {

                    // Removal followed by break is safe for the same reason as in the swipe
                    // listener. Ids with no matching entity are skipped.
                    for (DownEntityGen downEntityGen : downloadList)
                        if (downEntityId.equals(downEntityGen.getId())) {
                            downloadList.remove(downEntityGen);

                            deleteDatas.add(downEntityGen);
                            break;
                        }
                }

                // Only the removed entities are handed to DownEntityListEvent subscribers; this
                // method touches neither the database nor the files.
                EventBus.getDefault().post(new DownEntityListEvent(deleteDatas));
                selectedIds.clear();            // the deleted lessons are no longer picked
                updateDeleteButton(selectedIds);

                // Hides the bottom bar once the list is empty.
                updateBottomLayout();

                all_select_button.setText("全选");

        } else if (viewId == R.id.all_select_button) {

                //如果不是全选状态，设为全选
                if (selectedIds.size() < downloadList.size()) {

                    // Clearing first keeps any ids already selected from being added twice.
                    selectedIds.clear();

                    for (DownEntityGen downEntityGen : downloadList) {
                        selectedIds.add(downEntityGen.getId());
                    }

                    updateDeleteButton(selectedIds);

                    all_select_button.setText("取消全选");
                    //全选状态，设为取消全选
                } else {

                    selectedIds.clear();

                    updateDeleteButton(selectedIds);

                    all_select_button.setText("全选");
                }

        } else {
            // Returning here skips the adapter refresh for any other view id.
            return;
        }

        // Rebinding the rows updates every selection indicator after either action.
        adapter.notifyDataSetChanged();
    }

    private void  updateBottomLayout(){

        // Visible only while at least one download remains.
        bottemlayout.setVisibility( downloadList.size() >0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the loading dialog so it does not stay on screen after the view is gone. The
        // extraction thread can still post to the Handler afterwards.
        if (progressDialog != null){
            progressDialog.hideLoading();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, getHostContext and the adapter's size formatting see a null context.
        context = null;
    }
}
