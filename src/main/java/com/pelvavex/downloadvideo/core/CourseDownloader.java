/*
 * Turns download requests from EventBus into download records and local files. init creates the
 * single instance and registers it. The item handler runs on a background thread, saves a waiting
 * record, asks the server for the lesson's info, and hands off to download for a material or
 * downloadVideo for a video. The calls map is shared with the cancel handlers, which run on their
 * own threads: an entry keyed by lesson id means a download is live, and a missing entry is how a
 * cancel is seen. Every status change goes through save.
 */
package com.pelvavex.downloadvideo.core;

import android.content.Context;

import com.google.gson.Gson;
import com.pelvavex.cache.api.CourseRequest;
import com.pelvavex.cache.bean.MaterialLessonInfoBean;
import com.pelvavex.cache.file.ResourceUtils;
import com.pelvavex.downloadvideo.bean.CourseSample;
import com.pelvavex.downloadvideo.event.CourseSampleItemEvent;
import com.pelvavex.downloadvideo.event.DownAllEvent;
import com.pelvavex.downloadvideo.event.DownEntityEvent;
import com.pelvavex.downloadvideo.event.DownEntityInsertEvent;
import com.pelvavex.downloadvideo.event.DownEntityListEvent;
import com.pelvavex.downloadvideo.event.DownEntityPauseEvent;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.CourseItemBeanGen;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import unnamed.AesFileCipher;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Downloads a course's materials (lesson type 9) and videos (lesson type 1) for offline use: the
 * record goes into the download table (status wait, downing, complete; progress in 1/1000) and
 * every change is posted as DownEntityInsertEvent (as DownEntityPauseEvent too when it ends). A
 * material's path is kept in m3u8Path. A video goes where the offline player looks
 * (files/user/DownLoad/id+classId): its playlist test.m3u8 naming the local segments and key, the
 * key zipped into keys.zip encrypted with pwd. A DownEntityEvent cancels a material, a DownEntityListEvent
 * deletes its downloads. The cache dialog's DownAllEvent downloads each lesson picked.
 */
public class CourseDownloader {

    /**
     * Null until init runs; no handler receives events before then, since only init registers the
     * instance.
     */
    public static CourseDownloader instance;
    public Context context;
    public OkHttpClient client = new OkHttpClient();
    /**
     * Maps each lesson id to its running call. The cancel handlers remove and cancel the entry,
     * and the download code treats a missing entry as cancelled, so an entry must be put before
     * the first request and removed on every exit.
     */
    public Map<String, Call> calls = new ConcurrentHashMap<>();

    /**
     * Only the first call creates and registers the instance, so later contexts are ignored; the
     * application context is held so the singleton keeps no activity alive.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new CourseDownloader();
            instance.context = context.getApplicationContext();
            EventBus.getDefault().register(instance);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(DownAllEvent event) {
        // Calls the item handler directly on this thread, so the picked lessons download one after
        // another rather than in parallel.
        for (CourseSample sample : event.getDownList()) {
            onEvent(new CourseSampleItemEvent(sample, event.getMyCourseBean()));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(CourseSampleItemEvent event) {
        CourseSample sample = event.getSample();
        boolean video = "1".equals(sample.lesson_type);
        if (!video && !"9".equals(sample.lesson_type)) {
            return;
        }
        CourseItemBeanGen courseItem = event.getCourseItem();
        if (courseItem != null) {
            GreenDaoManager.getDataDaoSession().getCourseItemBeanGenDao().insertOrReplace(courseItem);
        }
        DownEntityGen entity = new DownEntityGen();
        entity.setId(sample.getId());
        // A video's cid_id joins course and lesson: course 12 with lesson 345 gives 12_345. A
        // material's cid_id is the lesson id alone.
        entity.setCid_id(video ? sample.course_id + "_" + sample.getId() : sample.getId());
        entity.setClassId(courseItem != null ? courseItem.getId() : sample.course_id);
        entity.setCourseId(sample.course_id);
        entity.setTitle(sample.name);
        entity.setC_type(sample.lesson_type);
        entity.setSize(video ? sample.videoSize : sample.material_size);
        entity.setDownload_status("wait");
        entity.setTimestamp(System.currentTimeMillis());
        save(entity);

        FormBody.Builder form = new FormBody.Builder()
                .add("lesson_id", sample.getId())
                .add("course_id", sample.course_id == null ? "" : sample.course_id)
                .add("in_pack", sample.inPack == null ? "0" : sample.inPack)
                .add("client_type", "android");
        try {
            // blockingFirst holds this background thread until the lesson info arrives; a request
            // error throws into the catch below.
            String json = CourseRequest.getLessonInfo(context, form).blockingFirst().string();
            if (video) {
                downloadVideo(entity, new Gson().fromJson(json, JsonObject.class));
                return;
            }
            MaterialLessonInfoBean info = new Gson().fromJson(json, MaterialLessonInfoBean.class);
            if (info == null || !"1".equals(info.getFlag()) || info.getData() == null) {
                fail(entity);
                return;
            }
            File dir = new File(context.getExternalFilesDir(null), "course_material/" + entity.getClassId());
            dir.mkdirs();
            // Only the last path part of the server's name is kept, plus material_type: name
            // docs/intro with type pdf gives intro.pdf in the class folder.
            File file = new File(dir, new File(info.getData().getName()).getName() + "." + sample.getMaterial_type());
            entity.setUrl(info.getData().getUri());
            entity.setSdPath(dir.getAbsolutePath());
            entity.setM3u8Path(file.getAbsolutePath());
            entity.setDownload_status("downing");
            save(entity);
            download(entity, file);
        } catch (Exception e) {
            e.printStackTrace();
            // A material is always marked failed. A video is marked failed when it broke before
            // its url was set, or when its entry was still in calls, which this remove also ends;
            // an entry already removed is left alone.
            if (!video || entity.getUrl() == null || calls.remove(entity.getId()) != null) {
                fail(entity);   // a video cancelled while it downloads stays deleted
            }
        }
    }

    private void download(DownEntityGen entity, File file) throws Exception {
        // The call is put in calls before it runs, so a cancel that arrives during the request can
        // find and stop it.
        Call call = client.newCall(new Request.Builder().url(entity.getUrl()).build());
        calls.put(entity.getId(), call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                fail(entity);
                return;
            }
            // contentLength is -1 when the length is unknown; progress then stays 0 until
            // completion sets 1000.
            long total = response.body().contentLength();
            long done = 0;
            int lastPermille = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    // Progress is in thousandths and is saved only when the value changes: 4096 of
                    // 10000 bytes gives 409, so a large file causes about a thousand saves, not
                    // one per buffer.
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
        } catch (Exception e) {
            // A cancel makes the read throw; returning quietly here keeps fail from saving the
            // record the cancel handler deleted. Other errors go up to the item handler.
            if (call.isCanceled()) {
                return;     // cancelled: its record and file are gone
            }
            throw e;
        } finally {
            // Runs on every exit, so a finished or failed material leaves no entry behind.
            calls.remove(entity.getId());
        }
    }

    private void downloadVideo(DownEntityGen entity, JsonObject info) throws Exception {
        // A missing flag field throws here and reaches the item handler's catch, while a flag
        // other than 1 marks the record failed.
        JsonObject data = info == null || !"1".equals(info.get("flag").getAsString()) ? null : info.getAsJsonObject("data");
        if (data == null) {
            fail(entity);
            return;
        }
        // The folder is the user name, then DownLoad, then id and classId run together: lesson 345
        // in class 12 gives 34512.
        File dir = new File(context.getFilesDir(), AccountUtil.getUserName() + "/DownLoad/" + entity.getId() + entity.getClassId());
        dir.mkdirs();
        File playlist = new File(dir, "test.m3u8");
        File keys = new File(dir, "1.keys");
        JsonArray lines = data.getAsJsonArray("host_list");
        // default_route is a string index into host_list: "1" picks the second entry's host, which
        // serves every segment.
        String host = lines.get(Integer.parseInt(data.get("default_route").getAsString())).getAsJsonObject().get("host").getAsString();
        entity.setUrl(data.get("url").getAsString());
        entity.setSdPath(playlist.getAbsolutePath());
        entity.setM3u8Path(playlist.getAbsolutePath());
        entity.setDownload_status("downing");
        save(entity);
        // This call never runs; it only gives fetch an entry to replace.
        calls.put(entity.getId(), client.newCall(new Request.Builder().url(entity.getUrl()).build())); // stands while the video downloads
        if (!fetch(entity, entity.getUrl(), playlist)) {
            fail(entity);
            return;
        }
        // the key and the segments are fetched as the online player fetches them (the key with zgKeys, the
        // segments from the chosen line); the playlist then names their local copies
        StringBuilder local = new StringBuilder();
        List<String> segments = new ArrayList<>();
        // The server playlist is read line by line, and a local copy is built in memory; the file
        // itself is overwritten only once every segment is in.
        for (String line : new String(java.nio.file.Files.readAllBytes(playlist.toPath()), "UTF-8").split("\n")) {
            if (line.contains("URI=\"")) {
                // The key URI is the text between the first URI=" and the last quote on the line;
                // every key line saves to the same 1.keys file and is rewritten to point at it.
                String uri = line.substring(line.indexOf("URI=\"") + 5, line.lastIndexOf('"'));
                if (!fetch(entity, uri + "&zgKeys=" + URLEncoder.encode(data.get("key").getAsString(), "UTF-8"), keys)) {
                    fail(entity);
                    return;
                }
                line = line.replace(uri, keys.getAbsolutePath());
            } else if (line.endsWith(".zg")) {
                segments.add("http://" + host + "/" + line.split("com/")[1]);
                // The local line and the file written below both use the last path segment, so the
                // playlist names the right file.
                line = new File(dir, line.substring(line.lastIndexOf('/') + 1)).getAbsolutePath();
            }
            local.append(line).append('\n');
        }
        long done = 0;
        for (int i = 0; i < segments.size(); i++) {
            File segment = new File(dir, segments.get(i).substring(segments.get(i).lastIndexOf('/') + 1));
            if (!fetch(entity, segments.get(i), segment)) {
                fail(entity);
                return;
            }
            done += segment.length();
            entity.setDownSize(done);
            // Progress counts segments, not bytes: after 3 of 8 segments it is 375.
            entity.setProgress_Size((i + 1) * 1000 / segments.size());
            // Checked after each segment: a missing entry means a cancel, and returning before
            // save keeps the deleted record from being written again.
            if (!calls.containsKey(entity.getId())) {
                return;
            }
            save(entity);
        }
        try (OutputStream out = new FileOutputStream(playlist)) {
            out.write(local.toString().getBytes("UTF-8"));
        }
        entity.setPwd(data.get("key").getAsString());
        // The key is zipped to a temporary file and encrypted into keys.zip; then the temporary
        // zip and the raw 1.keys are deleted.
        File zip = new File(dir, "keys.zip.plain");
        ZipUtils.zipFile(keys, zip);
        new AesFileCipher().encryptFile(entity.getPwd(), zip, new File(dir, "keys.zip"));
        zip.delete();
        keys.delete();
        // A cancel during packing leaves no entry, so completion is not saved; otherwise this
        // remove ends the live entry.
        if (calls.remove(entity.getId()) == null) {
            return;
        }
        entity.setDownSize(done);
        entity.setProgress_Size(1000);
        entity.setDownload_status("complete");
        save(entity);
    }

    /** A video's fetch: its call stands in calls, so that a cancel stops it. */
    private boolean fetch(DownEntityGen entity, String url, File file) throws Exception {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // replace succeeds only while an entry exists. A fetch after a cancel therefore throws,
        // and the item handler's catch, finding no entry, saves nothing. The new call also becomes
        // the one a cancel stops.
        if (calls.replace(entity.getId(), call) == null) {
            throw new IOException("Canceled");
        }
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DownEntityEvent event) {
        DownEntityGen entity = event.getEntity();
        // Only materials are handled here; the list event removes downloads of any type.
        if (entity == null || !"9".equals(entity.getC_type())) {
            return;
        }
        // The cancelled download's catch sees isCanceled and saves nothing, so deleting the file
        // and record below is final.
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

    /** The cached course's 删除 and a course taken off the cache: each download stops, its files and record go. */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(DownEntityListEvent event) {
        for (DownEntityGen entity : event.getEntities()) {
            Call call = calls.remove(entity.getId());
            if (call != null) {
                call.cancel();
            }
            if (entity.getM3u8Path() != null) {     // a video's folder, a material's file
                File file = new File(entity.getM3u8Path());
                ResourceUtils.deleteRecursively("1".equals(entity.getC_type()) ? file.getParent() : file.getPath());
            }
            GreenDaoManager.getDataDaoSession().getDownEntityGenDao().deleteByKey(entity.getId());
        }
    }

    private void fail(DownEntityGen entity) {
        // A failure is stored as pause, which save also reports with a DownEntityPauseEvent.
        entity.setDownload_status("pause");
        save(entity);
    }

    private void save(DownEntityGen entity) {
        // insertOrReplace lets the same entity be saved at every step; the insert event follows
        // the write, so a subscriber reading the table sees the new state.
        GreenDaoManager.getDataDaoSession().getDownEntityGenDao().insertOrReplace(entity);
        EventBus.getDefault().post(new DownEntityInsertEvent(entity));
        if ("complete".equals(entity.getDownload_status()) || "pause".equals(entity.getDownload_status())) {
            EventBus.getDefault().post(new DownEntityPauseEvent(entity)); // the cache lists refresh when one ends
        }
    }
}
