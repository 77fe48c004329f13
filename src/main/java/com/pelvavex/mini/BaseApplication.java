package com.pelvavex.mini;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.pelvavex.mini.helper.utils.AccountUtils;
import com.pelvavex.mini.model.remote.BaseNetProvider;
import com.pelvavex.mini.task.UmengManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AppDomainConfig;
import unnamed.AppInitializer;
import kotlin.Metadata;
import unnamed.NetClient;
import unnamed.SdkInitializer;
import unnamed.StartupTask;

@Metadata(d1 = "\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\n\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0014J\u0006\u0010\u001d\u001a\u00020\u000fJ\b\u0010\u001e\u001a\u0004\u0018\u00010\u0005J\u0012\u0010\u001f\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0002J\b\u0010 \u001a\u00020\u001aH\u0007J\u0012\u0010!\u001a\u00020\"2\n\u0010#\u001a\u0006\u0012\u0002\b\u00030$J\b\u0010%\u001a\u00020\u001aH\u0016R\u001a\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\b\u001a\u00020\tX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u000e\u001a\u00020\u000fX\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u001c\u0010\u0014\u001a\u0004\u0018\u00010\u0005X\u0084\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018\u00a8\u0006&", d2 = {"Lcom/pelvavex/mini/BaseApplication;", "Landroid/app/Application;", "()V", "activityList", "", "Landroid/app/Activity;", "getActivityList", "()Ljava/util/List;", "api", "Lcom/tencent/mm/opensdk/openapi/IWXAPI;", "getApi", "()Lcom/tencent/mm/opensdk/openapi/IWXAPI;", "setApi", "(Lcom/tencent/mm/opensdk/openapi/IWXAPI;)V", "mActivityShowCount", "", "getMActivityShowCount", "()I", "setMActivityShowCount", "(I)V", "mCurrentActivity", "getMCurrentActivity", "()Landroid/app/Activity;", "setMCurrentActivity", "(Landroid/app/Activity;)V", "attachBaseContext", "", "base", "Landroid/content/Context;", "getActivitySize", "getTopActivity", "initServerMode", "intentToLogin", "isContainsActivity", "", "cls", "Ljava/lang/Class;", "onCreate", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public class BaseApplication extends Application {
    
    @org.jetbrains.annotations.NotNull()
    private final java.util.List<android.app.Activity> activityList = new ArrayList<>();
    
    private int mActivityShowCount;
    
    /**
     * 当前activity
     */
    @org.jetbrains.annotations.Nullable()
    private android.app.Activity mCurrentActivity;
    
    private IWXAPI api;
    
    public BaseApplication() {
        super();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<android.app.Activity> getActivityList() {
        return activityList;
    }
    
    public final int getMActivityShowCount() {
        return mActivityShowCount;
    }
    
    public final void setMActivityShowCount(int p0) {
        mActivityShowCount = p0;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final android.app.Activity getMCurrentActivity() {
        return mCurrentActivity;
    }
    
    public final void setMCurrentActivity(@org.jetbrains.annotations.Nullable()
    android.app.Activity p0) {
        mCurrentActivity = p0;
    }
    
    @java.lang.Override()
    protected void attachBaseContext(@org.jetbrains.annotations.Nullable()
    android.content.Context base) {
        initServerMode(base);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        AppInitializer.INSTANCE.init(this);
        // referenced so that the AccountUtils object is initialized here
        AccountUtils accountUtils = AccountUtils.INSTANCE;
        SdkInitializer.init(this);
        NetClient.INSTANCE.init(new BaseNetProvider(this));
        UmengManager.INSTANCE.init(this);
        new StartupTask().run();
        // the refresh footer shows text only when there is no more data
        ClassicsFooter.REFRESH_FOOTER_PULLING = "";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "\u540c\u5b66\uff0c\u5df2\u7ecf\u5230\u5e95\u4e86~";
    }
    
    public final int getActivitySize() {
        return activityList.size();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final android.app.Activity getTopActivity() {
        if (activityList.size() <= 0) {
            return null;
        }
        return activityList.get(activityList.size() - 1);
    }
    
    public final boolean isContainsActivity(@org.jetbrains.annotations.NotNull()
    java.lang.Class<?> cls) {
        for (Activity activity : activityList) {
            if (activity.getClass().getSimpleName().equals(cls.getSimpleName())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Reads SERVER_MODE from the manifest meta-data and picks the base url for it.
     */
    private final void initServerMode(@org.jetbrains.annotations.Nullable()
    android.content.Context base) {
        if (base == null) {
            return;
        }
        try {
            ApplicationInfo applicationInfo = base.getPackageManager()
                    .getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
            AppDomainConfig.setServerMode(applicationInfo.metaData.getString("SERVER_MODE"));
            AppDomainConfig.setBaseUrl("Test".equals(AppDomainConfig.getServerMode()) ? "http://192.168.65.250:9000/"
                    : "Official".equals(AppDomainConfig.getServerMode()) ? "https://app-server.example/"
                    : "PreOfficial".equals(AppDomainConfig.getServerMode()) ? "http://203.0.113.10:9000/"
                    : AppDomainConfig.getBaseUrl());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 跳转到登录页面
     */
    @com.pelvavex.mini.aop.annotation.SingleClick()
    public final void intentToLogin() {
        Activity activity = getTopActivity();
        if (activity != null) {
            Class<?> cls = activity.getClass();
            if (!"LoginActivity".equals(cls.getSimpleName())
                    && !"TransitionActivity".equals(cls.getSimpleName())) {
                ActivityLauncher.INSTANCE.startLogin(activity);
                if (!"MainActivity".equals(cls.getSimpleName())) {
                    activity.finish();
                }
            }
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.tencent.mm.opensdk.openapi.IWXAPI getApi() {
        return api;
    }
    
    public final void setApi(@org.jetbrains.annotations.NotNull()
    com.tencent.mm.opensdk.openapi.IWXAPI p0) {
        api = p0;
    }
}
