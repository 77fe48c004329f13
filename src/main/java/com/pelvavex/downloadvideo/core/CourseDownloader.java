package com.pelvavex.downloadvideo.core;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvavex.cache.api.CourseRequest;
import com.pelvavex.cache.bean.MaterialLessonInfoBean;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.event.CourseSampleItemEvent;
import com.pelvavex.downloadvideo.event.DownEntityEvent;
import com.pelvavex.downloadvideo.event.DownEntityInsertEvent;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Downloads a course's materials (lesson type 9) for offline use: the record goes into the
 * download table (status wait, downing, complete; progress in 1/1000) and every change is posted
 * as DownEntityInsertEvent. The file's path is kept in m3u8Path. A DownEntityEvent cancels.
 */
public class CourseDownloader {

    public static CourseDownloader instance;
    public Context context;
    public OkHttpClient client = new OkHttpClient();
    public Map<String, Call> calls = new HashMap<>();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CourseDownloader();
            instance.context = context.getApplicationContext();
            EventBus.getDefault().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(CourseSampleItemEvent event) {
        CourseSample sample = event.getSample();
        if (!"9".equals(sample.lesson_type)) {
            return;
        }
        CourseItemBeanGen courseItem = event.getCourseItem();
        if (courseItem != null) {
            GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().insertOrReplace(courseItem);
        }
        DownEntityGen entity = new DownEntityGen();
        entity.setId(sample.getId());
        entity.setCid_id(sample.getId());
        entity.setClassId(courseItem != null ? courseItem.getId() : sample.course_id);
        entity.setCourseId(sample.course_id);
        entity.setTitle(sample.name);
        entity.setC_type(sample.lesson_type);
        entity.setSize(sample.material_size);
        entity.setDownload_status("wait");
        entity.setTimestamp(System.currentTimeMillis());
        save(entity);

        FormBody.Builder form = new FormBody.Builder()
                .add("lesson_id", sample.getId())
                .add("course_id", sample.course_id == null ? "" : sample.course_id)
                .add("in_pack", sample.inPack == null ? "0" : sample.inPack)
                .add("client_type", "android");
        try {
            String json = CourseRequest.getLessonInfo(context, form).blockingFirst().string();
            MaterialLessonInfoBean info = new Gson().fromJson(json, MaterialLessonInfoBean.class);
            if (info == null || !"1".equals(info.getFlag()) || info.getData() == null) {
                fail(entity);
                return;
            }
            File dir = new File(context.getExternalFilesDir(null), "course_material/" + entity.getClassId());
            dir.mkdirs();
            File file = new File(dir, info.getData().getName() + "." + sample.getMaterial_type());
            entity.setUrl(info.getData().getUri());
            entity.setSdPath(dir.getAbsolutePath());
            entity.setM3u8Path(file.getAbsolutePath());
            entity.setDownload_status("downing");
            save(entity);
            download(entity, file);
        } catch (Exception e) {
            e.printStackTrace();
            fail(entity);
        }
    }

    private void download(DownEntityGen entity, File file) throws Exception {
        Call call = client.newCall(new Request.Builder().url(entity.getUrl()).build());
        calls.put(entity.getId(), call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                fail(entity);
                return;
            }
            long total = response.body().contentLength();
            long done = 0;
            int lastPermille = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    int permille = total > 0 ? (int) (done * 1000 / total) : 0;
                    if (permille != lastPermille) {
                        lastPermille = permille;
                        entity.setDownSize(done);
                        entity.setProgress_Size(permille);
                        save(entity);
                    }
                }
            }
            entity.setDownSize(done);
            entity.setProgress_Size(1000);
            entity.setDownload_status("complete");
            save(entity);
        } finally {
            calls.remove(entity.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(DownEntityEvent event) {
        DownEntityGen entity = event.getEntity();
        if (entity == null || !"9".equals(entity.getC_type())) {
            return;
        }
        Call call = calls.remove(entity.getId());
        if (call != null) {
            call.cancel();
        }
        if (entity.getM3u8Path() != null) {
            new File(entity.getM3u8Path()).delete();
        }
        DownEntityGenDao dao = GreenDaoManager.getDataDaoSession().getDownEntityGenDao();
        dao.deleteByKey(entity.getId());
    }

    private void fail(DownEntityGen entity) {
        entity.setDownload_status("pause");
        save(entity);
    }

    private void save(DownEntityGen entity) {
        GreenDaoManager.getDataDaoSession().getDownEntityGenDao().insertOrReplace(entity);
        EventBus.getDefault().post(new DownEntityInsertEvent(entity));
    }
}
