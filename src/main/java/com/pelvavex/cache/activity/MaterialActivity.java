/*
 * Shows one course material file for download. On creation it rebuilds the course sample and
 * course item from intent extras, asks the server for the file's name and size, and looks up any
 * stored download record for it. Download and cancel clicks are posted as events on the default
 * EventBus, and progress comes back as DownEntityInsertEvent while this screen is registered. When
 * the download is done, the open button either opens the file in another app, or extracts a rar or
 * zip archive on a worker thread and hands the extracted folder to WenjianmuluActivity through the
 * main-thread handler.
 */
package com.pelvavex.cache.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.pelvavex.cache.R;
import com.pelvavex.cache.R2;
import com.pelvavex.cache.bean.MaterialLessonInfoBean;
import com.pelvavex.cache.callback.ResultCallback;
import com.pelvavex.cache.file.FileOpener;
import com.pelvavex.cache.file.ResourceUtils;
import com.pelvavex.cache.request.ApiRequest;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.event.CourseSampleItemEvent;
import com.pelvavex.downloadvideo.event.DownEntityEvent;
import com.pelvavex.downloadvideo.event.DownEntityInsertEvent;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityComponent;
import unnamed.ToastHelper;

/**
 * 资料章节下载activity
 */

@Route(name = "资料学习，下载页面", path = "/course_cache/MaterialActivity")
public class MaterialActivity extends BaseActivity implements ResultCallback {

    /**
     * ButterKnife.bind in onCreate fills these fields; the ids come from R2 so the annotations can
     * be used inside a library module.
     */
    @BindView(R2.id.iv_head_back)
    public ImageView iv_head_back;
    @BindView(R2.id.cache_tv_head_title)
    public TextView tv_head_title;
    @BindView(R2.id.module_cache_material_type_img)
    public ImageView material_type_img;
    @BindView(R2.id.module_cache_material_title)
    public TextView material_title;
    @BindView(R2.id.module_cache_material_size)
    public TextView material_size;
    @BindView(R2.id.module_cache_btn_cancle)
    public ImageButton btn_cancle;
    @BindView(R2.id.module_cache_btn_download)
    public Button btn_download;
    @BindView(R2.id.module_cache_jindutiao)
    public ProgressBar jindutiao;
    @BindView(R2.id.module_cache_jinduxianshi_tv)
    public TextView jinduxianshi_tv;
    @BindView(R2.id.module_cache_jindutiaolinearlayout)
    public LinearLayout jindutiaolinearlayout;
    @BindView(R2.id.module_cache_cannotopen_online)
    public LinearLayout cannotopen_online;
    @BindView(R2.id.module_cache_zaixianyulan)
    public TextView zaixianyulan;
    @BindView(R2.id.module_cache_webview)
    public WebView webview;
    @BindView(R2.id.module_cache_btn_openwithotherapp)
    public Button btn_openwithotherapp;

    /**
     * Parsed from the courseSample JSON extra; its id keys the server request, the download-table
     * lookup and the matching of progress events.
     */
    public CourseSample courseSample;
    /**
     * Filled from the intent extras in onCreate and sent with courseSample in each
     * CourseSampleItemEvent.
     */
    public final CourseItemBeanGen courseItem = new CourseItemBeanGen();
    /**
     * Download record for this material, or null when none is stored; replaced by each matching
     * insert event and read for the stored file path.
     */
    public DownEntityGen downEntity;
    public MyProgressDialog unzipDialog;
    public MyProgressDialog loadingDialog;
    /**
     * Set only in onResult; the online preview reads its URI, so it is null until the server
     * answers.
     */
    public MaterialLessonInfoBean lessonInfo;
    public static final int MSG_RAR = 0;//表示是rar文件解压的消息
    public static final int MSG_ZIP = 1;//表示是zip文件解压的消息
    /**
     * Created while the activity is built on the main thread, so extraction threads post here to
     * dismiss the dialog and open the folder on the UI thread. Both message kinds carry the target
     * directory in msg.obj and are handled the same way; returning false lets Handler's own
     * handleMessage run afterward.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String TargetPath = (String) msg.obj;
            switch (msg.what) {
                case MSG_RAR:
                    unzipDialog.dismissDialog();
                    WenjianmuluActivity.start(MaterialActivity.this, TargetPath);
                    break;
                case MSG_ZIP:
                    unzipDialog.dismissDialog();
                    WenjianmuluActivity.start(MaterialActivity.this, TargetPath);
                    break;
            }
            return false;
        }

    });

    /**
     * Returns 0; the layout is instead set directly in onCreate, just before the view binding.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_cache_activity_material);
        // Must come after setContentView so the views exist; until it runs every @BindView field
        // is null.
        ButterKnife.bind(this);
        BarUtils.setStatusBarVisibility(this, true);
        BarUtils.setStatusBarLightMode(this, true);
        // The guard avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String string = getIntent().getStringExtra("courseSample");
        courseSample = GsonUtils.fromJson(string, CourseSample.class);
        String course_id = getIntent().getStringExtra("course_id");
        String title = getIntent().getStringExtra("title");
        String price = getIntent().getStringExtra("price");
        String image = getIntent().getStringExtra("image");

        courseItem.setId(course_id);
        courseItem.setTitle(title);
        courseItem.setPrice(price);
        courseItem.setImage(image);
        unzipDialog = new MyProgressDialog(this, "正在解压...");
        loadingDialog = new MyProgressDialog(this);
        // Stays up until onResult or onFinish dismisses it.
        loadingDialog.showDialog();
        // The request object is not kept; this activity is passed as the ResultCallback. A
        // course_id that is not an integer makes parseInt throw before any request is sent.
        new ApiRequest<MaterialLessonInfoBean>(this, this, courseSample.getId(), Integer.parseInt(course_id), "0", "android", MaterialLessonInfoBean.class);
        tv_head_title.setText("资料缓存");
        // unique() returns null when no record has this material id and throws if more than one
        // matches.
        downEntity = GreenDaoManager.getDataDaoSession().getDownEntityGenDao().queryBuilder()
                .where(DownEntityGenDao.Properties.Id.eq(courseSample.getId()))
                .unique();

        // A finished download hides the download, progress and online-preview controls and leaves
        // only the open button; any other state keeps the layout's default visibility.
        if (downEntity != null && "complete".equals(downEntity.getDownload_status())) {//下载完成后的状态
            btn_download.setVisibility(View.GONE);
            jindutiaolinearlayout.setVisibility(View.GONE);
            zaixianyulan.setVisibility(View.GONE);
            btn_openwithotherapp.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy() {
        // Unregistering here stops EventBus from delivering progress events to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so views are updated directly. Events for other materials are
     * skipped by comparing ids. The label shows the progress value divided by 10, so a stored
     * progress of 500 reads as 50 percent. Connecting and waiting show the same waiting text, and
     * an unknown status changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownEntityInsertEvent event) {
        DownEntityGen entity = event.getEntity();
        if (courseSample.getId().equals(entity.getId())) {
            // Keeps the latest record so that cancel and open use the current state and file path.
            downEntity = entity;
            if ("complete".equals(entity.getDownload_status())) {
                jindutiaolinearlayout.setVisibility(View.GONE);
                btn_openwithotherapp.setVisibility(View.VISIBLE);
            } else if ("downing".equals(entity.getDownload_status())) {
                jindutiao.setProgress((int) downEntity.getProgress_Size());
                jinduxianshi_tv.setText("下载中......" + downEntity.getProgress_Size() / 10 + "%");
            } else if ("wait".equals(entity.getDownload_status())) {
                //现在是等待
                jindutiao.setProgress((int) downEntity.getProgress_Size());
                jinduxianshi_tv.setText("等待缓存......" + downEntity.getProgress_Size() / 10 + "%");

            } else if ("connect".equals(entity.getDownload_status())) {
                //现在是连接中
                jindutiao.setProgress((int) downEntity.getProgress_Size());
                jinduxianshi_tv.setText("等待缓存......" + downEntity.getProgress_Size() / 10 + "%");
            } else if ("pause".equals(entity.getDownload_status())) {
                //暂停
                jindutiaolinearlayout.setVisibility(View.GONE);//进度条消失
                // A paused download brings back the download button labelled with the reached
                // percentage; clicking it posts a new CourseSampleItemEvent.
                btn_download.setVisibility(View.VISIBLE);//显示继续
                btn_download.setText("继续下载（" + downEntity.getProgress_Size() / 10 + "%）");
            }

        }
    }

    /**
     * Flag "1" means the lesson info is usable. Download is then enabled and the icon, the name
     * with the material type as extension (name "notes", type "pdf" gives "notes.pdf") and the
     * formatted size are shown. Any other flag disables download and leaves the fields untouched.
     */
    @Override
    public void onResult(Object object) {
        lessonInfo = (MaterialLessonInfoBean) object;
        loadingDialog.dismissDialog();
        if (TextUtils.equals("1", lessonInfo.getFlag())) {
            btn_download.setClickable(true);

            material_type_img.setImageResource(ResourceUtils.getFileIconRes(courseSample.getMaterial_type()));
            material_title.setText(lessonInfo.getData().getName() + "." + courseSample.getMaterial_type());
            material_size.setText(formatSize(lessonInfo.getData().getSize()));

        } else {
            btn_download.setClickable(false);
        }
    }

    /**
     * Turns a byte count string into whole megabytes above 1 MiB, otherwise whole kilobytes,
     * dropping any fraction. "2621440" gives 2M, exactly "1048576" gives 1024K, and "500" gives
     * 0K. Null or empty gives 0M, and non-numeric text makes parseInt throw.
     */
    private String formatSize(String filesize) {
        if (!TextUtils.isEmpty(filesize)) {
            if (Integer.parseInt(filesize) > 1024 * 1024) {
                return (Integer.parseInt(filesize) / 1024 / 1024) + "M";
            } else {
                return (Integer.parseInt(filesize) / 1024) + "K";
            }
        } else {
            return "0M";
        }

    }

    /**
     * Leaves download disabled; onResult is the only place that enables it.
     */
    @Override
    public void onFinish() {
        loadingDialog.dismissDialog();
        btn_download.setClickable(false);
    }

    /**
     * Packs the sample as JSON and the course fields as string extras under the keys that onCreate
     * reads back; course_id must parse as an integer there.
     */
    public static void start(Context context, CourseSample courseSample, String course_id, String title, String price, String image) {
        Intent intent = new Intent();
        intent.setClass(context, MaterialActivity.class);
        intent.putExtra("courseSample", GsonUtils.toJson(courseSample));
        intent.putExtra("course_id", course_id);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    /**
     * Shared by the five bound clickable views and dispatched by view id. The annotation uses R2
     * ids while the comparisons use R, and both hold the same values at runtime.
     */
    @OnClick({R2.id.module_cache_btn_download, R2.id.module_cache_btn_cancle, R2.id.iv_head_back, R2.id.module_cache_zaixianyulan, R2.id.module_cache_btn_openwithotherapp})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.module_cache_btn_download) {
            btn_download.setVisibility(View.GONE);
            jindutiaolinearlayout.setVisibility(View.VISIBLE);
            cannotopen_online.setVisibility(View.GONE);//不能打开消失
            courseItem.setFirst(true);
            // This screen does not start the download itself; the subscriber to
            // CourseSampleItemEvent does, and progress returns through DownEntityInsertEvent.
            EventBus.getDefault().post(new CourseSampleItemEvent(courseSample, courseItem));
        } else if (view.getId() == R.id.module_cache_btn_cancle) {//取消下载
            // Passes the current record, which is null if no stored record or insert event has
            // been seen. The UI goes back to the not-started state without waiting for a reply.
            EventBus.getDefault().post(new DownEntityEvent(downEntity));
            jindutiao.setProgress(0);
            jindutiaolinearlayout.setVisibility(View.GONE);
            btn_download.setVisibility(View.VISIBLE);
            btn_download.setText("下载");
        } else if (view.getId() == R.id.iv_head_back) {
            finish();
        } else if (view.getId() == R.id.module_cache_zaixianyulan) {
            webview.setVisibility(View.VISIBLE);
            // Loads the material's URI through an online document viewer in the embedded WebView.
            webview.loadUrl("https://docs.google.com/viewer?url=" + lessonInfo.getData().getUri());//在线预览
        } else if (view.getId() == R.id.module_cache_btn_openwithotherapp) {
            // The downloaded file's location is kept in the record's m3u8Path field.
            String path = downEntity.getM3u8Path();//文件存储路径
            File file = new File(path);
            try {
                // rar and zip files are extracted on a new thread so the UI stays responsive, with
                // the dialog shown until the handler dismisses it. Every other type goes to an
                // external app.
                switch (courseSample.getMaterial_type()) {
                    case "rar":
                        unzipDialog.showDialog();
                        new Thread() {
                            @Override
                            public void run() {
                                // The target directory is the path without its last extension, so
                                // /files/notes.rar extracts into /files/notes.
                                String TargetPath = path.substring(0, path.lastIndexOf("."));

                                ResourceUtils.extractRar(file, TargetPath);
                                // The handler receives this on the main thread, closes the dialog
                                // and opens the extracted folder.
                                Message message = Message.obtain();
                                message.what = MSG_RAR;
                                message.obj = TargetPath;
                                handler.sendMessage(message);
                            }
                        }.start();
                        break;
                    case "zip":
                        unzipDialog.showDialog();
                        new Thread() {
                            @Override
                            public void run() {
                                String TargetPath = path.substring(0, path.lastIndexOf("."));
                                ResourceUtils.unzipFile(file, TargetPath);
                                Message message = Message.obtain();
                                message.what = MSG_ZIP;
                                message.obj = TargetPath;
                                handler.sendMessage(message);
                            }
                        }.start();
                        break;
                    default:
                        try {
                            // If no installed app can handle the file, starting the intent fails
                            // and a toast asks the user to install one.
                            startActivity(FileOpener.getOpenIntent(path));
                        } catch (Exception e) {
                            ToastHelper.showCenteredShortToast("请安装相关软件");
                        }
                        break;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull ActivityComponent di) {

    }
}
