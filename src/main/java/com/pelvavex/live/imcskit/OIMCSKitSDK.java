/*
 * Holds process-wide state for the kit: the application context saved by init and a video cache
 * proxy built lazily. init stores the context and picks the API host, choosing between test and
 * production, or a configured base URL when the server mode is "Local". initTbs, newProxy and
 * getProxy all read mContext, so init must run before them. initTbs configures the X5/TBS web
 * kernel, starts its async pre-initialisation and logs each progress event.
 * startUserOnlineStateActivity opens the online-state screen only for a live activity.
 */
package com.pelvavex.live.imcskit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.pelvavex.live.imcs.OIMCallback;
import com.pelvavex.live.imcs.bean.OIMUserOnlineStateEnum;
import com.pelvavex.live.imcs.util.OIMLogUtils;
import com.pelvavex.live.imcs.util.ZGLIMConstants;
import com.pelvavex.live.imcskit.pm.OKPmAPIConstants;
import com.pelvavex.live.imcskit.ui.OIMCSUserOnlineStateActivity;
import com.pelvavex.live.imcskit.util.KitUtils;
import com.tencent.smtt.sdk.QbSdk;
import unnamed.AppDomainConfig;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class OIMCSKitSDK {

    public static final String TAG = "OIMCSKitSDK";

    /**
     * Set only by init with a non-null application, and null until then.
     */
    public static Context mContext;
    public static HttpProxyCacheServer proxy;

    public static HttpProxyCacheServer getProxy() {
        // Builds the proxy on the first call and returns the same instance afterwards, so the
        // cache directory is fixed from the first call on.
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    public static void init(Application context) {
        // A null application leaves mContext and the API host unchanged.
        if (context == null) {
            return;
        }
        OIMLogUtils.ee("oimcssdk-log", String.format("version_kit_cs:%s", "1.1.0.15"));
        mContext = context;
        // ENV_TEST chooses between the two fixed hosts.
        OKPmAPIConstants.HOST = ZGLIMConstants.ENV_TEST ? "https://test-api.live.offcncloud.com/" : "https://api.live.offcncloud.com/";
        // Runs after the line above, so Local server mode overrides the host even when ENV_TEST is
        // set.
        if ("Local".equals(AppDomainConfig.getServerMode())) OKPmAPIConstants.HOST = AppDomainConfig.getBaseUrl();
    }


    /**
     * 初始化腾讯的TBS
     *
     */
    public static void initTbs() {

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        //x5内核初始化接口
        HashMap<String, Object> map = new HashMap<>();
        // These settings are passed to QbSdk before initX5Environment is called further down.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        // 设置允许移动网络下进行内核下载
        QbSdk.setDownloadWithoutWifi(true);
        // The listener and the callback below only log, and they don't change any state here.
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.e(TAG, "QbSdk TbsListener onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {
                Log.e(TAG, "QbSdk TbsListener onInstallFinish " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.e(TAG, "QbSdk TbsListener onDownloadProgress " + i);
            }
        });
        QbSdk.PreInitCallback qbSdkcb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.e(TAG, "QbSdk PreInitCallback " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e(TAG, "QbSdk onCoreInitFinished");
            }
        };

        // x5內核异步预初始化功能
        QbSdk.initX5Environment(mContext, qbSdkcb);
    }


    public static HttpProxyCacheServer newProxy() {
        // Cache files go in the directory that KitUtils derives from mContext.
        return new HttpProxyCacheServer.Builder(mContext)
                .cacheDirectory(KitUtils.getVideoCacheDir(mContext))
                .build();
    }


    public static void startUserOnlineStateActivity(Activity context, OIMCallback.OnHttpCallback<OIMUserOnlineStateEnum> callback) {
        // Returns early when the activity is null or finishing, and in that case the callback is
        // not handed on.
        if (context == null || context.isFinishing()) {
            return;
        }
        OIMCSUserOnlineStateActivity.open(context, callback);
    }


}
