/*
 * Loads the parts of a lesson replay (m3u8 index and key, command, PPT and IM JSON, playback info)
 * over the network or from files saved on the device, as picked by the online flag set at
 * construction. Results reach the caller through PlaybackCallback2 or through EventBus:
 * BooleanHolder tells whether playback info was obtained, and M3u8DownloadedEvent says the index
 * is ready. loadPlaybackData must come first, because it stores roomData, whose sdPath the offline
 * loaders read, and online it fills the PlayLineUtils host map that download URLs are built from.
 * Local file reads and OkHttp downloads call back on worker threads.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.kernel_course.db.GreenDaoManager;
import com.pelvavex.kernel_course.db.entity.DownEntityGen;
import com.pelvavex.kernel_course.db.greendao.DownEntityGenDao;
import com.pelvavex.module_playback.bean.AllOrderBean;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.KaiXueBean;
import com.pelvavex.module_playback.bean.PPtDataBean;
import com.pelvavex.module_playback.bean.PlayBackRootBean;
import com.pelvavex.module_playback.bean.PlayLineBean;
import com.pelvavex.module_playback.bean.PlayLineUtils;
import com.pelvavex.module_playback.bean.RoomData;
import com.pelvavex.router.bean.ReplayBackTransmitBean;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class PlaybackLoader implements PlaybackSourceLoader {
    /**
     * Fixed at construction; every load method branches on it between a network download and
     * reading saved files.
     */
    public boolean online;
    public Activity activity;
    /**
     * Stored by loadPlaybackData, and offline it receives sdPath and m3u8Path from the database
     * row; the offline loaders read sdPath, so if they are called before it is set they only print
     * an exception and never call back.
     */
    public RoomData roomData;
    /**
     * Hosts from each playback response are appended here and never cleared; they are also
     * registered in the PlayLineUtils map.
     */
    public List<PlayLineBean> playLines = new ArrayList();


    public PlaybackLoader(Activity activity, boolean online) {
        this.activity = activity;
        this.online = online;
    }

    @Override
    public void loadPlayback(String path, String zgKeys) {
        // Offline the m3u8 is already on disk, so readiness is announced at once without a
        // download.
        if (online) {
            downloadM3u8(path, zgKeys);
        } else {
            EventBus.getDefault().post(new M3u8DownloadedEvent());
        }

    }

    @Override
    public void loadOrder(String url, PlaybackCallback2 playbackCallback2) {
        if (online) {
            // 回放需要下载cmd.json
            downloadOrderData(url, playbackCallback2);
        } else {
            loadOrderData(playbackCallback2);
        }
    }

    @Override
    public void loadPlaybackData(PlaybackCallback2 playbackCallback2, RoomData roomData, String cid) {
        // Saved before either branch, because loadFromDatabase writes sdPath into it and the
        // offline loaders read it later.
        this.roomData = roomData;
        if (online) {
            requestPlayback(playbackCallback2, roomData.getReplayBackTransmitBean());
        } else {
            // 数据库里面只有一条相关的数据
            loadFromDatabase(playbackCallback2, cid);
        }
    }

    @Override
    public void loadPptDocument(String cid, PlaybackCallback2 playbackCallback2) {
        if (online) {
            fetchPptData(cid, playbackCallback2);
        } else {
            loadPptData(playbackCallback2);
        }
    }

    @Override
    public void loadImDataFor(String cid, PlaybackCallback2 playbackCallback2) {
        if (online) {
            downloadImData(cid, playbackCallback2);
        } else {
            loadImData(playbackCallback2);
        }
    }

    /**
     * Download targets sit in the app's internal files directory under fixed names, so each new
     * replay overwrites the files of the previous one.
     */
    private String getImJsonPath() {
        return activity.getFilesDir().getAbsolutePath() + "/playbackim.json";
    }

    private String getM3u8Path() {
        return activity.getFilesDir().getAbsolutePath() + "/playback.m3u8";
    }

    private String getCmdJsonPath() {
        return activity.getFilesDir().getAbsolutePath() + "/playbackcmd.json";
    }

    private String getKeyFilePath() {
        return activity.getFilesDir().getAbsolutePath() + "/playbackkey";
    }

    // 下载m3u8索引文件
    private void downloadM3u8(String path, final String zgKeys) {
        // The host comes from the PlayLineUtils map entry for the current route name, so that map
        // must already be filled, as requestPlayback's response does.
        String disUrl = "http://" + PlayLineUtils.getPlayLineMaps().get(PlayLineUtils.getPlayRouteName()) + "/" + path;

        File m3u8 = new File(getM3u8Path());
        // The old index is removed first so that a stale index from an earlier replay is not left
        // in place.
        if (m3u8.exists()) m3u8.delete();

        new FileDownloader2().download(disUrl, getM3u8Path(), new DownloadListener2() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed download is reported as BooleanHolder(false), the same signal a failed
                // playback info request sends.
                EventBus.getDefault().post(new BooleanHolder(false));
            }

            @Override
            public void onSuccess(Call call, Response response, File file) {
                try {
                    // 从索引文件里取出key地址再下载key
                    downloadKeyFile(parseKeyUri(file, zgKeys), zgKeys);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 重写m3u8文件
    private void rewriteM3u8(String path, String zgKeys) throws IOException {
        // 重写m3u8数据
        String IV = "";
        // Builds the whole rewritten text in memory: key lines are changed to point at the local
        // key file, lines ending in .zg are replaced by a URL on the chosen play line, and all
        // other lines are kept as they are.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader keyReader = new BufferedReader(new FileReader(path));
        try {
        String clipTemp;
        while ((clipTemp = keyReader.readLine()) != null) {
            // For a key line #EXT-X-KEY:METHOD=AES-128,URI="k?t=1",IV=0xAB the result is
            // #EXT-X-KEY:METHOD=AES-128,URI="<files dir>/playbackkey",IV=0xAB: everything before
            // the first =" is kept, the local key path is quoted, and the IV part, taken from "IV"
            // to the end of the line, is appended after a comma.
            if (clipTemp.contains("URI")) {
                // 获取key前要补上key参数
                if (clipTemp.contains("IV")) {
                    // IV is declared outside the loop, so once found it is also added to any later
                    // key line.
                    IV = clipTemp.substring(clipTemp.indexOf("IV"), clipTemp.length());
                }

                String uri = clipTemp.substring(0, clipTemp.lastIndexOf("\""));
                String keyUri = uri + "&zgKeys=" + URLEncoder.encode(zgKeys, "UTF-8");
                clipTemp.replace(uri, keyUri);
                // key地址换成本地的key文件
                uri = keyUri.split("=\"")[0] + "=\"" + getKeyFilePath() + "\"";

                if (!TextUtils.isEmpty(IV)) {
                    uri = uri + "," + IV;
                }

                clipTemp = uri;

            } else if (clipTemp.endsWith(".zg")) {
                // 解析真正的播放url
                clipTemp = resolveZgUrl(clipTemp);
            }

            // Each line is rejoined with a newline, which keeps the index one entry per line.
            stringBuilder.append(clipTemp + "\n");
        }
        } finally {
            keyReader.close();
        }

        // 正式写入数据
        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(path));
        // The file is overwritten only after the reader is closed and every line has been
        // collected, because input and output share the same path.
        try {
            bufferedWriter.write(stringBuilder.toString());
            bufferedWriter.flush();
        } finally {
            bufferedWriter.close();
        }

    }

    /**
     * Returns the first key URI in the index with the URL-encoded zgKeys appended as a query
     * parameter; downloadKeyFile then fetches that URI.
     */
    private String parseKeyUri(File m3u8, String zgKeys) throws IOException {
        BufferedReader keyReader = new BufferedReader(new FileReader(m3u8));
        try {
        String clipTemp;
        String uri = null;
        while ((clipTemp = keyReader.readLine()) != null) {
            if (clipTemp.contains("URI")) {
                // The +5 skips the four characters of URI= plus the opening quote, and the end is
                // the line's last quote, so URI="k?t=1" gives k?t=1; &zgKeys=... is then joined on
                // with & rather than ?.
                uri = clipTemp.substring(clipTemp.indexOf("URI=") + 5, clipTemp.lastIndexOf("\""));
                uri = uri + "&zgKeys=" + URLEncoder.encode(zgKeys, "UTF-8");
                break;
            }
        }

        // Stays null when no line contains URI, and the caller passes that value on to
        // downloadKeyFile unchanged.
        return uri;
        } finally {
            keyReader.close();
        }
    }

    /**
     * The file must exist, because opening it throws otherwise; read errors after that are only
     * printed, and whatever was read so far is returned.
     */
    private String readFileContent(String path) throws Exception {
        FileInputStream inputStream = new FileInputStream(path);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder builder = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator and the result is trimmed, which suits the
                // JSON read here but drops line breaks.
                builder.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        reader.close();
        return builder.toString().trim();
    }

    /**
     * Replaces any earlier key file and saves the key at the fixed path that rewriteM3u8 writes
     * into the index.
     */
    private void downloadKeyFile(String uri, final String zgkey) {
        File key = new File(getKeyFilePath());
        if (key.exists()) key.delete();

        new FileDownloader2().download(uri, getKeyFilePath(), new DownloadListener2() {
            @Override
            public void onFailure(Call call, Exception e) {
                EventBus.getDefault().post(new BooleanHolder(false));
            }

            @Override
            public void onSuccess(Call call, Response response, File file) {
                try {
                    // The rewrite happens only after the key is on disk, and M3u8DownloadedEvent
                    // is posted only if the rewrite succeeds; an IOException is printed and
                    // nothing is posted.
                    rewriteM3u8(m3u8PathOf(PlaybackLoader.this), zgkey);
                    EventBus.getDefault().post(new M3u8DownloadedEvent());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Offline counterpart of downloadOrderData: it reads cmdsdata.json from the saved replay
     * folder on a new thread, so onOrderLoaded runs off the calling thread; a missing file or bad
     * JSON is printed and no callback follows.
     */
    private void loadOrderData(final PlaybackCallback2 playbackCallback2) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String cmdJsonStr = readFileContent(getRoomData(PlaybackLoader.this).getSdPath() + "/cmdsdata.json");
                    AllOrderBean allOrderBean = new Gson().fromJson(cmdJsonStr, AllOrderBean.class);
                    playbackCallback2.onOrderLoaded(allOrderBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Asks the server for playback info with a form built from the transmit bean, then registers
     * the play lines and hands a wrapped root bean to the callback.
     */
    private void requestPlayback(final PlaybackCallback2 playbackCallback2, ReplayBackTransmitBean taskBean) {
        final FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("client_type", "android");
        formBody.add("in_pack", taskBean.getInPack());

        final NetObserver netObserver = new NetObserver<PlayBackRootBean.DataBean>() {
            @Override
            public void onResponse(String token, final PlayBackRootBean.DataBean bean) {
                super.onResponse(token, bean);

                // The server's default route becomes the selected route index, which resolveZgUrl
                // later matches against positions in the host map.
                PlayLineUtils.setPlayRoute(bean.getDefault_route());

                // 线路处理
                if (bean.getHost_list() != null && bean.getHost_list().size() > 0) {

                    // Each host is stored twice, under its name plus "1" and plus "2": a line
                    // named A with host h gives A1=h and A2=h, and resolveHost later rewrites an
                    // x2 entry with an IP resolved from the matching x1 host.
                    playLines.addAll(bean.getHost_list());
                    for (int i = 0; i < playLines.size(); i++) {
                        PlayLineUtils.getPlayLineMaps().put(playLines.get(i).getName() + "1", playLines.get(i).getHost());
                    }
                    for (int i = 0; i < playLines.size(); i++) {
                        PlayLineUtils.getPlayLineMaps().put(playLines.get(i).getName() + "2", playLines.get(i).getHost());
                    }
                }

                final PlayBackRootBean rootBean = new PlayBackRootBean();
                rootBean.setData(bean);
                // Flag and infos are set only here; the offline bean built in loadFromDatabase
                // leaves both unset.
                rootBean.setFlag("1");
                rootBean.setInfos(token);
                playbackCallback2.onPlayBackRootReceived(rootBean);
                // The callback runs before success is posted; the two error paths post false and
                // do not call the callback.
                EventBus.getDefault().post(new BooleanHolder(true));
            }

            @Override
            public void onError(final int code, final String msg) {
                super.onError(code, msg);
                EventBus.getDefault().post(new BooleanHolder(false));
            }

            @Override
            public void onNetError() {
                super.onNetError();
                EventBus.getDefault().post(new BooleanHolder(false));
            }
        };

        // There are three request shapes: for from id "8" the ids come from JSON held in the video
        // id; otherwise isFrom19 picks either a lesson and course request to the course endpoint
        // or a video id plus realkey request.
        if (TextUtils.equals(ConfigUtils.getFromId(), "8")) {
            KaiXueBean kaiXueBean = GsonUtils.fromJson(taskBean.getVideoId(), KaiXueBean.class); // 解析数据

            // Each id defaults to an empty string when missing, so all six fields are always sent.
            String clazz = TextUtils.isEmpty(kaiXueBean.getClass_id()) ? "" : kaiXueBean.getClass_id();
            formBody.add("class_id", clazz);

            String id = TextUtils.isEmpty(kaiXueBean.getId()) ? "" : kaiXueBean.getId();
            formBody.add("id", id);

            String courseId = TextUtils.isEmpty(kaiXueBean.getCourse_id()) ? "" : kaiXueBean.getCourse_id();
            formBody.add("course_id", courseId);

            String curriculumId = TextUtils.isEmpty(kaiXueBean.getCurriculum_id()) ? "" : kaiXueBean.getCurriculum_id();
            formBody.add("curriculum_id", curriculumId);

            String knobbleId = TextUtils.isEmpty(kaiXueBean.getKnobble_id()) ? "" : kaiXueBean.getKnobble_id();
            formBody.add("knobble_id", knobbleId);

            String lessonId = TextUtils.isEmpty(kaiXueBean.getLesson_id()) ? "" : kaiXueBean.getLesson_id();
            formBody.add("lesson_id", lessonId);

            // The activity is cast to LifecycleHost to tie the request to its lifecycle, so it
            // must implement that type or the cast throws.
            PlaybackApi.getReplayInfo(activity, formBody)
                    .compose(LifecycleBinder.bind((LifecycleHost) activity))
                    .subscribe(netObserver);
        } else {
            if (taskBean.isFrom19()) {
                formBody.add("lesson_id", taskBean.getLessonId());
                formBody.add("course_id", taskBean.getCourseId());
                PlaybackApi.getCourseReplayInfo(activity, formBody)
                        .compose(LifecycleBinder.bind((LifecycleHost) activity))
                        .subscribe(netObserver);
            } else {
                formBody.add("video_id", taskBean.getVideoId());
                formBody.add("realkey", taskBean.getRealKey());
                PlaybackApi.getReplayInfo(activity, formBody)
                        .compose(LifecycleBinder.bind((LifecycleHost) activity))
                        .subscribe(netObserver);
            }
        }
    }

    /**
     * Gets the PPT document data for a channel id directly with OkHttp, sending the user agent and
     * session id headers.
     */
    private void fetchPptData(String cid, final PlaybackCallback2 playbackCallback2) {
        // The "Local" server mode uses the configured base URL; every other mode uses the fixed
        // playback host.
        String host = "Local".equals(AppDomainConfig.getServerMode()) ? AppDomainConfig.getBaseUrl() : "https://live.playback.example/";
        String url = host + "channel/getappdocument/cid/" + cid;
        OkHttpClient mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .addHeader("OCC-USER-AGENT", PlaybackConfig.USER_AGENT)
                .addHeader("SID", AccountUtil.getSid())
                .url(url).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged, and the callback is not called.
                LogUtils.e("111111111" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full as text; a JSON error is printed and nothing is
                // delivered, and onPptDataReceived runs on OkHttp's callback thread.
                String PPTJson = response.body().string();
                LogUtils.e("111111111" + PPTJson);
                try {
                    PPtDataBean pPtDataBean = new Gson().fromJson(PPTJson, PPtDataBean.class);
                    playbackCallback2.onPptDataReceived(pPtDataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Offline source of the playback info: it takes the saved download row for the cid, copies its
     * paths into roomData and builds a root bean that holds only the title and the qr code path.
     */
    private void loadFromDatabase(final PlaybackCallback2 playbackCallback2, String cid) {

        try {
            // unique() expects at most one row for the cid; if there is no row, the null makes the
            // next line throw, and the catch below posts false.
            DownEntityGen entity = GreenDaoManager.getDataDaoSession().getDownEntityGenDao().
                    queryBuilder()
                    .where(DownEntityGenDao.Properties.Cid_id.eq(cid))
                    .unique();

            roomData.setSdPath(entity.getSdPath());
            roomData.setM3u8Path(entity.getM3u8Path());

            PlayBackRootBean playBackRootBean = new PlayBackRootBean();
            PlayBackRootBean.DataBean dataBean = new PlayBackRootBean.DataBean();
            dataBean.setLesson_title(entity.getTitle());
            // The qr code file is named "qrcode" plus its stored extension, so a stored value
            // ending in abc.png becomes sdPath + "/qrcode.png"; a value with no dot makes
            // substring throw, which also ends in false.
            final String qrcodeName = "qrcode" + entity.getQrCode().substring(entity.getQrCode().lastIndexOf("."));
            dataBean.setQr_code(entity.getSdPath() + "/" + qrcodeName);
            playBackRootBean.setData(dataBean);

            // Here success is posted before the callback, the reverse of the order on the online
            // path.
            EventBus.getDefault().post(new BooleanHolder(true));
            playbackCallback2.onPlayBackRootReceived(playBackRootBean);

        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new BooleanHolder(false));
        }

    }

    /**
     * Same worker-thread pattern as loadOrderData: it reads pptdata.json from roomData's sdPath
     * and delivers the result through onPptDataReceived.
     */
    private void loadPptData(final PlaybackCallback2 playbackCallback2) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = readFileContent(roomData.getSdPath() + "/pptdata.json");
                    PPtDataBean pPtDataBean = new Gson().fromJson(json, PPtDataBean.class);
                    playbackCallback2.onPptDataReceived(pPtDataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads imdata.json from the saved folder on a new thread; exceptions are printed and no
     * callback follows.
     */
    private void loadImData(final PlaybackCallback2 playbackCallback2) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String json = readFileContent(roomData.getSdPath() + "/imdata.json");
                    IMDataBean imDataBean = new Gson().fromJson(json, IMDataBean.class);
                    playbackCallback2.onImDataReceived(imDataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The url argument, which loadImDataFor passes as its cid, is used as the path under the
     * current route host.
     */
    private void downloadImData(String url, final PlaybackCallback2 playbackCallback2) {
        String disUrl = "http://" + PlayLineUtils.getPlayLineMaps().get(PlayLineUtils.getPlayRouteName()) + "/" + url;

        File imJsonFile = new File(getImJsonPath());
        if (imJsonFile.exists()) imJsonFile.delete();

        downloadFile(disUrl, getImJsonPath(), new FileSaveCallback() {
            @Override
            public void onSuccess() {
                try {
                    IMDataBean imDataBean = new Gson().fromJson(readFileContent(imJsonPathOf(PlaybackLoader.this)), IMDataBean.class);
                    playbackCallback2.onImDataReceived(imDataBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Same flow as downloadImData but for the command JSON: delete the old copy, download to
     * playbackcmd.json, then parse it into AllOrderBean.
     */
    private void downloadOrderData(String url, final PlaybackCallback2 playbackCallback2) {
        // 判断当前是主线，还是备用线
        String disUrl = "http://" + PlayLineUtils.getPlayLineMaps().get(PlayLineUtils.getPlayRouteName()) + "/" + url;

        File cmdJsonFile = new File(getCmdJsonPath());
        if (cmdJsonFile.exists()) cmdJsonFile.delete();

        downloadFile(disUrl, getCmdJsonPath(), new FileSaveCallback() {
            @Override
            public void onSuccess() {
                try {
                    AllOrderBean allOrderBean = new Gson().fromJson(readFileContent(cmdJsonPathOf(PlaybackLoader.this)), AllOrderBean.class);
                    playbackCallback2.onOrderLoaded(allOrderBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure is dropped without notifying the callback.
            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Replaces the host under key s with an IP address: for s = "A2" it resolves the host stored
     * under "A1" and stores the first address under "A2".
     */
    public void resolveHost(String s) {
        String temp = s.substring(0, s.length() - 1) + "1";
        try {
            // Only the first address is kept; an UnknownHostException is printed and leaves the
            // entry unchanged.
            List<InetAddress> lookup = HostResolver.getInstance(Utils.getApp()).lookup(PlayLineUtils.getPlayLineMaps().get(temp));
            PlayLineUtils.getPlayLineMaps().put(s, lookup.get(0).getHostAddress());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a .zg segment line to a URL on the selected play line and records that line's name as
     * the current route.
     */
    private String resolveZgUrl(String clipTemp) {
        // 播放线路的解析
        String real = "";
        List<String> list = new ArrayList();
        // Keys are copied in the map's own iteration order, and the selected route is a position
        // in that order, so the result depends on how the PlayLineUtils map orders its keys.
        Iterator<String> iterator = PlayLineUtils.getPlayLineMaps().keySet().iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        for (int i = 0; i < list.size(); i++) {
            String temp = list.get(i);
            // The route is compared as a position string, "" + i, so route "1" picks the second
            // key.
            if (PlayLineUtils.getPlayRoute().equals("" + i)) {     //取当前选中的线路
                // A key containing "2" whose host is empty is resolved to an IP before use.
                if (temp.contains("2")) {
                    if (TextUtils.isEmpty(PlayLineUtils.getPlayLineMaps().get(temp))) {
                       resolveHost(temp);
                    }
                }
                //记录当前使用的线路
                PlayLineUtils.setPlayRouteName(temp);
                real = "http://" + PlayLineUtils.getPlayLineMaps().get(temp) + "/" + clipTemp.split("com/")[1];
                break;
            }
        }

        // Empty when no key position matches the route, and that empty string then replaces the
        // segment line.
        return real;
    }

    /**
     * Streams the response body to path with OkHttp and reports the outcome through
     * FileSaveCallback on OkHttp's thread.
     */
    private void downloadFile(String url, final String path, final FileSaveCallback callback) {
        //准备
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-2xx response is closed and reported as a failure before any file is
                    // touched.
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.onFailure();
                        return;
                    }
                    is = response.body().byteStream();

                    File file = new File(path);
                    // The target is deleted and recreated so that no bytes from an older file
                    // remain.
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file);
                    // Copied in 2048-byte chunks until read returns -1.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Success is signaled after the flush but before the streams close in the
                    // finally block; any exception, including one thrown from the success
                    // callback, reports failure.
                    callback.onSuccess();
                } catch (Exception e) {
                    callback.onFailure();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Static accessors that take the instance expose its private helpers and fields; the anonymous
     * callbacks above use m3u8PathOf, imJsonPathOf, cmdJsonPathOf and getRoomData.
     */
    public static String keyUriOf(PlaybackLoader playbackLoader, File m3u8, String zgKeys) throws IOException {
        return playbackLoader.parseKeyUri(m3u8, zgKeys);
    }

    public static List getPlayLines(PlaybackLoader playbackLoader) {
        return playbackLoader.playLines;
    }

    public static RoomData getRoomData(PlaybackLoader playbackLoader) {
        return playbackLoader.roomData;
    }
    public static String loadFileContent(PlaybackLoader playbackLoader, String path) throws Exception {
        return playbackLoader.readFileContent(path);
    }
    public static String m3u8PathOf(PlaybackLoader playbackLoader) {
        return playbackLoader.getM3u8Path();
    }

    public static String imJsonPathOf(PlaybackLoader playbackLoader) {
        return playbackLoader.getImJsonPath();
    }

    public static String cmdJsonPathOf(PlaybackLoader playbackLoader) {
        return playbackLoader.getCmdJsonPath();
    }

    public static void downloadKey(PlaybackLoader playbackLoader, String uri, String zgkey) {
        playbackLoader.downloadKeyFile(uri, zgkey);
    }

    public static void rewriteM3u8Of(PlaybackLoader playbackLoader, String path, String zgKeys) throws IOException {
        playbackLoader.rewriteM3u8(path, zgKeys);
    }

}
