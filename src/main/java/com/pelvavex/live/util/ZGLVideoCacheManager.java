/*
 * Drives a shared VideoProxy that caches remote videos, including HLS playlists, on disk, and
 * finds segment files that are already cached. init must run first to set the proxy's cache
 * directory, timeouts and limits. startCache records the current video URL and starts caching it,
 * and destroy stops caching and drops the callbacks for that URL. getTsFileFromCache rebuilds a
 * segment's file name from its playlist index and a hash of its last path segment. It returns the
 * file only when the file exists, is non-empty and its completion preference is true.
 */
package com.pelvavex.live.util;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.StrictMode;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FileCacheUtils;
import unnamed.M3u8Parser;
import unnamed.M3u8Playlist;
import unnamed.M3u8Segment;
import unnamed.ProxyUtils;
import unnamed.StringValidator;
import unnamed.VideoProxy;

public class ZGLVideoCacheManager {

    public static final String TAG = ZGLVideoCacheManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile ZGLVideoCacheManager INSTANCE = null;

    public static ZGLVideoCacheManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ZGLVideoCacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ZGLVideoCacheManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Parsed playlists keyed by video URL, filled on first lookup by getSegIndex and reused for
     * later segments of the same video.
     */
    public Map<String, M3u8Playlist> m3u8Map = new HashMap<>();

    public String mVideoUrl;

    /**
     * 获取文件名MD5值
     **/
    private String getMD5(String url) {
        return ProxyUtils.md5(url);
    }

    /**
     * For example, a segment at index 3 whose URL ends in "Seg.ts" is named "3_" plus
     * hashName("seg.ts"). A URL with no last path segment gives just "3_".
     */
    private String getProxyFileName(String videoUrl, String tsUrl) throws Exception {

        String lastPath = Uri.parse(tsUrl).getLastPathSegment();
        String proxyName = "";

        if (!TextUtils.isEmpty(lastPath)) {
            proxyName = ProxyUtils.hashName(lastPath.toLowerCase());
        }

        int index = getSegIndex(videoUrl, tsUrl);
        proxyName = index + "_" + proxyName;

        return proxyName;
    }

    /**
     * tsUrl 相应的序号
     **/
    private int getSegIndex(String videoUrl, String tsUrl) throws Exception {
        M3u8Playlist m3u8Playlist = m3u8Map.get(videoUrl);

        // On a map miss it parses the local playlist copy at <cacheDir>/<md5>/<md5>_local.m3u8
        // when that file is non-empty, and otherwise fetches the remote playlist.
        if (m3u8Playlist == null) {
            File m3u8File = new File(ProxyUtils.getConfig().getCacheDir(), ProxyUtils.md5(videoUrl) + File.separator + ProxyUtils.md5(videoUrl) + "_local.m3u8");
            if (m3u8File.exists() && m3u8File.length() > 0) {
                m3u8Playlist = M3u8Parser.parse(m3u8File, videoUrl);
            } else {
                // 允许在当前线程进行网络请求
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                // Permits all operations on the calling thread so the network parse does not throw
                // NetworkOnMainThreadException when called from the main thread. The relaxed
                // policy stays in force on that thread afterwards.
                StrictMode.setThreadPolicy(policy);
                m3u8Playlist = M3u8Parser.parse(videoUrl, videoUrl, null, 0);
            }
            m3u8Map.put(videoUrl, m3u8Playlist);
        }

        // Stays 0 when no segment URI matches tsUrl exactly, so an unmatched segment gets the same
        // index-0 name prefix.
        int result = 0;

        List<M3u8Segment> segs = m3u8Playlist.getSegments();
        for (M3u8Segment seg : segs) {
            if (TextUtils.equals(seg.getUri(), tsUrl)) {
                result = seg.getIndex();
                break;
            }
        }

        ZGLLogUtils.e(TAG, "getSegIndex index: " + result);

        return result;
    }

    /**
     * 判断块数据是否完成的标识
     **/
    private boolean isSegCompleted(Context context, String videoUrl, String tsUrl) throws Exception {
        // init gives the proxy this same directory as its cache dir, so segment files sit under
        // <video cache dir>/<md5 of video URL>/<proxy name>.
        File cacheDir = new File(ZGLUtils.getVideoCacheDir(context), getMD5(videoUrl) + File.separator + getProxyFileName(videoUrl, tsUrl));
        ZGLLogUtils.e(TAG, "isSegCompleted segFile: " + cacheDir.getAbsolutePath());
        // A missing or empty file counts as incomplete without reading the preference, whose key
        // is the file's absolute path.
        if (!cacheDir.exists() || cacheDir.length() == 0) return false;

        return FileCacheUtils.readBooleanPref(context, cacheDir.getAbsolutePath());
    }

    /**
     * 释放资源
     **/
    public void destroy() {
        // Only acts once startCache has recorded a URL.
        if (!StringValidator.isEmpty((Object) mVideoUrl)) {
            VideoProxy.getInstance().stopCache(mVideoUrl);
            VideoProxy.getInstance().clearCallbacks(mVideoUrl);
        }
    }

    /**
     * 返回代理路径
     **/
    public String getPlayUrl(String path) {
        String playPath = ProxyUtils.getProxyUrl(Uri.parse(path).toString(), null, null);
        ZGLLogUtils.e(TAG, "getPlayUrl " + playPath);
        return playPath;
    }

    /**
     * 获取块数据
     **/
    public File getTsFileFromCache(Context context, String videoUrl, String tsUrl) throws Exception {
        ZGLLogUtils.e(TAG, String.format("getTsFileFromCache, videoUrl:%s, tsUrl:%s", videoUrl, tsUrl));
        boolean isSegCached = isSegCompleted(context, videoUrl, tsUrl);
        if (isSegCached) {
            ZGLLogUtils.e(TAG, "getTsFileFromCache, isSegCompleted true");
            File segFile = new File(ZGLUtils.getVideoCacheDir(context), getMD5(videoUrl) + File.separator + getProxyFileName(videoUrl, tsUrl));
            ZGLLogUtils.e(TAG, "getTsFileFromCache, file: " + segFile.getAbsolutePath());
            // Checked again because the file can be removed between the completion check and this
            // point.
            if (segFile.exists() && segFile.length() > 0) {
                return segFile;
            }
        }
        return null;
    }

    public void init(Application application) {
        File videoCacheDir = ZGLUtils.getVideoCacheDir(application);
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdirs();
        }

        // Timeouts are 60,000 ms. Max age is 1,296,000,000 ms. Max size is 10 × 1024³ =
        // 10,737,418,240 bytes, which only fits because the last factor is a long literal; with
        // int arithmetic it would overflow.
        VideoProxy.Builder builder = new VideoProxy.Builder()
                .setContext(application)
                .setCacheDir(videoCacheDir.getAbsolutePath())
                .setDebug(false)
                .setConnectTimeout(60 * 1000)
                .setReadTimeout(60 * 1000)
                .setMaxAge(15 * 24 * 60 * 60 * 1000L) //15天
                .setMaxCacheSize(10 * 1024 * 1024 * 1024L); //10.0 GB
        VideoProxy.getInstance().init(builder.build());
    }

    public void startCache(String videoUrl) {
        mVideoUrl = videoUrl;
        // Keys the cache with the same MD5 of the URL that getMD5 uses for the per-video folder.
        VideoProxy.getInstance().setCacheKey(ProxyUtils.md5(mVideoUrl));
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "PelvavexLiveSDK_Android");
        VideoProxy.getInstance().startCache(videoUrl, header);
    }
}
