/*
 * Turns a play request into a local HLS playlist that is ready to play, in a chain of asynchronous
 * steps, each started from the previous step's success callback. First it posts the play-info
 * request. Then it downloads the .m3u8 and the key file it points to. A background thread then
 * rewrites the playlist, and the outcome is announced on EventBus. Every step reports progress
 * through postStatus as stage 0, 1 or 2, first with an empty message and then " OK" or " NO".
 * Route hosts and resolved IPs live in the shared PlayLineCache host map. The static methods later
 * use that map to swap segment hosts for IPs in the saved file and to construct a PlayerLauncher.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.pelvavex.itc_wx.core.account.AccountUtil;
import com.pelvavex.itc_wx.core.account.ConfigUtils;
import com.pelvavex.itc_wx.core.http.BaseResponse;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.module_playback.bean.KaiXueBean;
import com.pelvavex.video.bean.M3u8BeanData;
import com.pelvavex.video.bean.PlayLineBean;
import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class M3u8VideoLoader {
    public Activity activity;
    public M3u8BeanData m3u8Data;
    public VideoTransmitBean transmitBean;
    /**
     * Builds the status events that postStatus sends; the first argument is the step's stage
     * number.
     */
    public PlayStatusFactory statusFactory = new PlayStatusFactory();

    /**
     * Filled from the response's host_list; step four reads it to fill the shared host map.
     */
    public List<PlayLineBean> playLines = new ArrayList<>();
    public static String cachedHost;
    /**
     * Holds the response's size value; launchPlayer resolves it to an IP, and the mobile-data
     * branch sends it in a VideoEntry.
     */
    public String lastUrl;


    /**
     * All work starts here. PlayerInitEvent is posted before the request, and the request is sent
     * at once, so constructing the object begins the whole chain.
     */
    public M3u8VideoLoader(Activity activity, VideoTransmitBean transmitBean) {
        EventBus.getDefault().post(new PlayerInitEvent());
        this.transmitBean = transmitBean;
        this.activity = activity;
        requestPlayInfo();
    }

    //第一步
    private void requestPlayInfo() {
        // Stage 0 covers the play-info request; the empty message comes first, and " OK" or " NO"
        // follows.
        postStatus(0, "");
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("in_pack", transmitBean.getInPack());
        builder.add("client_type", "android");
        NetObserver<M3u8BeanData> observer = new NetObserver<M3u8BeanData>() {
            @Override
            public void onResponse(M3u8BeanData data) {
                // m3u8Data must be set before downloadVideo runs, because every later step reads
                // its url, key and default_route.
                setM3u8Data(data);
                setLastUrl(data.getSize());
                PlayLineCache.setDefaultRoute(data.getDefault_route());
                // A null or empty host_list leaves playLines empty, so step four then adds nothing
                // to the host map.
                if (data.getHost_list() != null && data.getHost_list().size() > 0) {
                    playLines.addAll(data.getHost_list());
                }
                postStatus(0, " OK");
                // With an empty url the chain stops after the " OK" status: nothing is downloaded
                // and no playback event is posted.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    downloadVideo();
                }
            }

            @Override
            public void onError(int code, String msg) {
                postStatus(0, " NO");
            }

            @Override
            public void onNetError() {
                postStatus(0, " NO");
            }
        };
        Observable<BaseResponse<M3u8BeanData>> observable;
        // With from id "8", the video id carries JSON parsed as KaiXueBean. Its six ids are sent,
        // and each null or empty id is sent as an empty string.
        if (TextUtils.equals(ConfigUtils.getFromId(), "8")) {
            KaiXueBean bean = GsonUtils.fromJson(transmitBean.getVideoId(), KaiXueBean.class);
            builder.add("class_id", TextUtils.isEmpty(bean.getClass_id()) ? "" : bean.getClass_id());
            builder.add("id", TextUtils.isEmpty(bean.getId()) ? "" : bean.getId());
            builder.add("course_id", TextUtils.isEmpty(bean.getCourse_id()) ? "" : bean.getCourse_id());
            builder.add("curriculum_id", TextUtils.isEmpty(bean.getCurriculum_id()) ? "" : bean.getCurriculum_id());
            builder.add("knobble_id", TextUtils.isEmpty(bean.getKnobble_id()) ? "" : bean.getKnobble_id());
            builder.add("lesson_id", TextUtils.isEmpty(bean.getLesson_id()) ? "" : bean.getLesson_id());
            observable = PlayInfoApi.requestPlayInfo(activity, builder);
        } else if (transmitBean.isFrom19()) {
            // The lesson route always sends lesson_id, adds course_id only when it is non-empty,
            // and uses the lesson endpoint.
            builder.add("lesson_id", transmitBean.getLessonId());
            String courseId = transmitBean.getCourseId();
            if (!TextUtils.isEmpty(courseId)) {
                builder.add("course_id", courseId);
            }
            observable = PlayInfoApi.requestLessonPlayInfo(activity, builder);
        } else {
            // The default route sends video_id and realkey to the same endpoint as the from id "8"
            // case.
            builder.add("video_id", transmitBean.getVideoId());
            builder.add("realkey", transmitBean.getRealKey());
            observable = PlayInfoApi.requestPlayInfo(activity, builder);
        }
        // The body is built before this point; subscribing sends the request, and the observer
        // above receives the result.
        observable.subscribe(observer);
    }

    //第二步
    public void downloadVideo() {
        postStatus(1, "");
        // Stage 1 spans both the playlist download and the key download, so it can get two " OK"
        // messages.
        postStatus(1, "\n1个…");
        FileDownloader opkFileDownloader = new FileDownloader();
        String url = m3u8Data.getUrl();
        File file = new File(buildM3u8Path());
        // Any earlier playlist at this path is removed first, so a failed download cannot leave an
        // old file to be read.
        if (file.exists()) file.delete();
        opkFileDownloader.download(url, buildM3u8Path(), new DownloadCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                postStatus(1, " NO");
            }

            @Override
            public void onResponse(Call call, Response response, File file) {
                // The local playlist path is stored only after a successful download; step four
                // rewrites the file at this path.
                m3u8Data.setM3u8Path(getM3u8Path());
                postStatus(1, " OK");
                try {
                    postStatus(1, "   2个…");
                    // The key URI from the playlist, with the encoded key appended, becomes the
                    // URL for step three. A read failure is reported as " NO" for stage 1.
                    downloadM3u8(readKeyUri(file, m3u8Data.getKey()));
                } catch (IOException e) {
                    postStatus(1, " NO");
                    e.printStackTrace();
                }
            }
        });
    }

      //第三步
    private void downloadM3u8(String url) {

        //新建文件前，删除原有的文件。
        File file = new File(buildPlayPath());
        // Any earlier key file is removed before the download writes a new one.
        if (file.exists()) file.delete();

        FileDownloader opkFileDownloader = new FileDownloader();
        // The key file is saved at buildPlayPath, the local path that rewriteKeys later writes
        // into the playlist's URI attribute.
        opkFileDownloader.download(url, buildPlayPath(), new DownloadCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                postStatus(1, " NO");
            }

            @Override
            public void onResponse(Call call, Response response, File file) {
                postStatus(1, " OK");
                // Playback setup starts only after the key file has been written.
                preparePlayback();
            }
        });
    }



    //第四步
    private void preparePlayback() {
        postStatus(2, "");
        // Map filling, file rewriting and the later event posting run on a new thread, and only
        // the final branch returns to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every play line is stored twice, under its name plus "1" and its name plus
                    // "2", both with the line's host. resolveHost later stores an IP under a "2"
                    // key.
                    for (int i = 0; i < getPlayLines().size(); i++) {
                        PlayLineCache.getHostMap().put(getPlayLines().get(i).getName() + "1", getPlayLines().get(i).getHost());
                    }
                    for (int i = 0; i < getPlayLines().size(); i++) {
                        PlayLineCache.getHostMap().put(getPlayLines().get(i).getName() + "2", getPlayLines().get(i).getHost());
                    }
                    // Rewriting reads the host map filled above, so these two loops must run
                    // before it.
                    rewriteKeys(getM3u8Path(), getM3u8Data().getKey());
                    //最后一步
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On Wi-Fi, or on mobile data when isSure4G is set, stage 2 reports "
                            // OK" and a LessonEvent2 carries the data with the lesson id or the
                            // video id.
                            if (NetworkUtils.isWifiConnected(getActivity())){
                                postStatus(2, " OK");
                                if (getTransmitBean().isFrom19()){
                                    EventBus.getDefault().post(new LessonEvent2(getM3u8Data(), getTransmitBean().getLessonId()));
                                } else {
                                    EventBus.getDefault().post(new LessonEvent2(getM3u8Data(), getTransmitBean().getVideoId()));
                                }
                            }else{
                                if (getTransmitBean().isSure4G()){
                                    postStatus(2, " OK");
                                    if (getTransmitBean().isFrom19()){
                                        EventBus.getDefault().post(new LessonEvent2(getM3u8Data(), getTransmitBean().getLessonId()));
                                    } else {
                                        EventBus.getDefault().post(new LessonEvent2(getM3u8Data(), getTransmitBean().getVideoId()));
                                    }
                                }else {
                                    // On mobile data without isSure4G, no " OK" is posted; a
                                    // VideoEntry with lastUrl is posted instead.
                                    EventBus.getDefault().post(new VideoEntry(lastUrl, getTransmitBean()));
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception from the map filling or the rewrite ends the thread with " NO"
                    // for stage 2, and no playback event is posted.
                    postStatus(2, " NO");
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //根据请求到的播放路线信息 轮询改写key文件
    private void rewriteKeys(String path, String key) throws IOException {
        // Builds the whole new playlist text in memory and only then overwrites the same file, so
        // a failed read leaves the file as it was.
        StringBuilder content = new StringBuilder();
        BufferedReader br = new BufferedReader(new FileReader(path));
        try {
        String line = "";
        String[] strings = new String[0];
        String iv = "";
        while ((line = br.readLine()) != null) {
            // A URI line keeps the text before its first =" and gets the local key path as its
            // URI. Whatever followed IV on the line is appended after the closing quote.
            if (line.contains("URI")) {
                if (line.contains("IV")) {
                    // IV is unquoted after the URI, so it runs from IV to the end of the line.
                    iv = line.substring(line.indexOf("IV"), line.length());
                }
                line = line.substring(0, line.lastIndexOf("\""));
                String replace = line+"&zgKeys="+URLEncoder.encode(key, "UTF-8");
                line.replace(line,replace);
                strings = replace.split("=\"");
                line = strings[0]+"=\""+buildPlayPath()+"\"," + iv;
            } else if (line.endsWith(".zg")) {
                // Segment lines ending in .zg are replaced by an http URL on the chosen route's
                // host or IP.
                line = resolveSegmentUrl(line);
            }
            content.append(line + "\n");
        }
        } finally {
            br.close();
        }
        // FileWriter without an append flag truncates, so the playlist holds only the rewritten
        // text.
        BufferedWriter writer = new BufferedWriter(new FileWriter(path));
        try {
            writer.write(content.toString());
            writer.flush();
        } finally {
            writer.close();
        }
    }


    //再把每个ip覆盖到文件
    public static void launchPlayer(Activity activity, String m3u8Path, String lastUrl, String videoTitle, String cover) {
        //缓存检测
        if (!TextUtils.isEmpty(PlayLineCache.getHostMap().get(PlayLineCache.getIpKey()))) {
            // When an IP is already cached, the host is replaced by it in the file on the calling
            // thread.
            replaceInFile(PlayLineCache.getHostMap().get(PlayLineCache.getHostKey()), PlayLineCache.getHostMap().get(PlayLineCache.getIpKey()), m3u8Path);
        } else {
            // Without a cached IP, the DNS lookup runs on a new thread because it can block.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<InetAddress> inetAddresses =  HostResolver.getInstance(Utils.getApp()).lookup(lastUrl);
                        // A null or empty lookup result returns without touching the file.
                        if (inetAddresses == null || inetAddresses.size() == 0) return;
                        InetAddress inetAddress = inetAddresses.get(0);
                        // The first resolved address is cached under the IP key, so later calls
                        // take the cached branch.
                        PlayLineCache.getHostMap().put(PlayLineCache.getIpKey(), inetAddress.getHostAddress());
                        replaceInFile(PlayLineCache.getHostMap().get(PlayLineCache.getHostKey()), PlayLineCache.getHostMap().get(PlayLineCache.getIpKey()), m3u8Path);
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                        // After a lookup failure the file is rewritten only if an IP entry is
                        // present.
                        String ip = PlayLineCache.getHostMap().get(PlayLineCache.getIpKey());
                        if (!TextUtils.isEmpty(ip)) {
                            replaceInFile(PlayLineCache.getHostMap().get(PlayLineCache.getHostKey()), ip, m3u8Path);
                        }
                    }
                }
            }).start();
        }
        // This is constructed without waiting for the lookup thread, so on the uncached path it
        // gets whatever IP entry exists at this moment.
        new PlayerLauncher(activity, videoTitle, cover, PlayLineCache.getHostMap().get(PlayLineCache.getHostKey()), PlayLineCache.getHostMap().get(PlayLineCache.getIpKey()));
    }


    //缓存IP判断通过直接替换
    public static void launchCachedPlayer(Activity activity, String m3u8Path, String host, String videoTitle, String cover) {
        // Uses the given host value as the replacement without checking or resolving it, then
        // builds the launcher with the same pair.
        String key = PlayLineCache.getHostMap().get(PlayLineCache.getHostKey());
        replaceInFile(key, host, m3u8Path);
        new PlayerLauncher(activity, videoTitle, cover, key, host);
    }

    /**
     * Resolves a route's "1" host and stores the IP under the given key. Example: for the key
     * "A2", the last character is dropped and "1" appended, so the host under "A1" is looked up
     * and its address stored under "A2".
     */
    public void resolveHost(String line) {
        String host = line.substring(0, line.length() - 1);//去除哪一条线的标记
        host += "1";//获取当前线的域名
        try {
            // get(0) assumes the lookup returned at least one address. A failed lookup is only
            // printed, and the map is left unchanged.
            InetAddress inetAddress = HostResolver.getInstance(Utils.getApp()).lookup(PlayLineCache.getHostMap().get(host)).get(0);
            PlayLineCache.getHostMap().put(line, inetAddress.getHostAddress());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    //域名替换ip host:port->ip:port
    private String resolveSegmentUrl(String segmentUrl) {
        // Picks the host-map key whose position in the key list equals default_route as text. It
        // records that key as the current line and rebuilds the segment URL on that key's value.
        String segUrl = "";
        //拿到map中所有的key
        List<String> keys = new ArrayList<>();
        for (String key : PlayLineCache.getHostMap().keySet()) {
            keys.add(key);
        }
        //遍历所有key，找到选中的ip
        for (int i = 0; i < keys.size(); i++) {
            //获取key值
            String line = keys.get(i);
            //和设置里面的线路匹配
            if (m3u8Data.getDefault_route().equals(i + "")) {
                // A "2" key with no value is resolved first, so the URL uses the IP when the
                // lookup succeeds.
                if (line.contains("2")) {
                    if (TextUtils.isEmpty(PlayLineCache.getHostMap().get(line))) {
                        resolveHost(line);
                    }
                }
                PlayLineCache.setCurrentLine(line);
                segUrl = "http://" + PlayLineCache.getHostMap().get(line) + "/" + segmentUrl.split("com/")[1];
                break;
            }
        }
        // If no key position matches default_route, the empty string is returned and becomes that
        // segment line.
        return segUrl;
    }

    //上传状态消息
    private void postStatus(int status, String msg) {
        // Events go out on the default EventBus from whatever thread calls this.
        EventBus.getDefault().post(statusFactory.create(status, msg));
    }

    /**
     * Returns the first URI value with the encoded key appended as a zgKeys parameter.
     */
    private String readKeyUri(File file, String key) throws IOException {
        BufferedReader br = new BufferedReader(new FileReader(file));
        try {
        String line = "";
        while ((line = br.readLine()) != null) {
            if (line.contains("URI")) {
                // The +5 skips URI=" to the opening quote. The value ends at the last double quote
                // on the line, and the key is URL-encoded as UTF-8.
                line = line.substring(line.indexOf("URI=") + 5, line.lastIndexOf("\""))+"&zgKeys="+URLEncoder.encode(key, "UTF-8");
                break;
            }
        }
        // If no line contains URI, the loop ends with line null, so null is returned.
        return line;
        } finally {
            br.close();
        }
    }

    //文件里面替换字段
    public static void replaceInFile(String path, String newPath, String erPath) {
        // Replaces path with newPath only in lines containing .zg, in the file at erPath, and then
        // overwrites that file.
        BufferedReader br = null;
        BufferedWriter writer = null;
        StringBuilder content = null;
        try {
            br = new BufferedReader(new FileReader(erPath));
            String line = "";
            content = new StringBuilder();
            while ((line = br.readLine()) != null) {
                if (line.contains(".zg")) {
                    line = line.replace(path, newPath);
                }
                content.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure returns before the writer is opened, so the file on disk is left
            // unchanged.
            return;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // With false the file is truncated and holds only the new content.
            writer = new BufferedWriter(new FileWriter(erPath, false));
            writer.write(content.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The playlist path depends on the request kind. Lesson requests use courseId_lessonId, from
     * id "8" uses the JSON's cid_id, and others use videoId_videoId, all under the user name's
     * video folder.
     */
    @NonNull
    private String buildM3u8Path() {
        String m3u8Path = "";
        if (transmitBean.isFrom19()){
            m3u8Path = Utils.getApp().getFilesDir().getAbsolutePath() + "/samplecorp/wangxiao/" + AccountUtil.getUserName() + "/video/" + transmitBean.getCourseId() + "_" + transmitBean.getLessonId() + "/m3u8_path.m3u8";
        }else {
            String videoId = transmitBean.getVideoId();
            if (TextUtils.equals("8", ConfigUtils.getFromId())){
                String cidId = GsonUtils.fromJson(videoId, KaiXueBean.class).getCid_id();
                m3u8Path = Utils.getApp().getFilesDir().getAbsolutePath() + "/samplecorp/wangxiao/" + AccountUtil.getUserName() + "/video/" + cidId + "/m3u8_path.m3u8";
            }else {
                m3u8Path = Utils.getApp().getFilesDir().getAbsolutePath() + "/samplecorp/wangxiao/" + AccountUtil.getUserName() + "/video/" + videoId + "_" + videoId + "/m3u8_path.m3u8";
            }
        }
        return m3u8Path;
    }

    /**
     * The key file path mirrors the playlist folder rules but without the fixed middle folders,
     * and it ends in play/1.
     */
    @NonNull
    private String buildPlayPath() {
        String playPath = "";
        if (transmitBean.isFrom19()){
            playPath = Utils.getApp().getFilesDir().getAbsolutePath() + "/" + AccountUtil.getUserName() + "/video/" + transmitBean.getCourseId() + "_" + transmitBean.getLessonId() + "/play/1";
        }else {
            String videoId = transmitBean.getVideoId();
            if (TextUtils.equals("8", ConfigUtils.getFromId())){
                String cidId = GsonUtils.fromJson(videoId, KaiXueBean.class).getCid_id();
                playPath = Utils.getApp().getFilesDir().getAbsolutePath() + "/" + AccountUtil.getUserName() + "/video/" + cidId + "/play/1";
            }else {
                playPath = Utils.getApp().getFilesDir().getAbsolutePath() + "/" + AccountUtil.getUserName() + "/video/" + videoId + "_" + videoId + "/play/1";
            }
        }
        return playPath;
    }

    private M3u8BeanData setM3u8Data(M3u8BeanData m3u8Data) {
        // Assigns and returns the new value.
        return this.m3u8Data = m3u8Data;
    }

    public M3u8BeanData getM3u8Data() {
        return m3u8Data;
    }

    private String setLastUrl(String lastUrl) {
        return this.lastUrl = lastUrl;
    }

    private Activity getActivity() {
        return activity;
    }

    private VideoTransmitBean getTransmitBean() {
        return transmitBean;
    }

    private List<PlayLineBean> getPlayLines() {
        return playLines;
    }

    /**
     * Rebuilt from transmitBean on every call rather than read from m3u8Data.
     */
    private String getM3u8Path() {
        return buildM3u8Path();
    }
}
