/*
 * Holds process-wide settings and the signed-in user's profile as static state. Getters go through
 * loadUser, which reads the EUserBean from PreferenceStore once and caches it. When nothing is
 * stored, they return a blank value or a default chosen by origin. Setters load that same object,
 * change one field and persist it again through saveUser, so they do nothing until some user has
 * been saved. init must run first: it keeps the Application that initObjectBox and getApplication
 * rely on, opens the ObjectBox store and starts counting started activities so BackgroundListener
 * entries hear when the last one stops. loginWithOtherChannel exchanges another channel's identity
 * for a token and reports the outcome through the single LoginCallback slot.
 */
package unnamed;

import android.text.TextUtils;

import com.pelvavex.mini.model.data.CityBean;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import com.dalrotia.exercise.R;
import com.dalrotia.exercise.bean.EUserBean;
import com.dalrotia.exercise.bean.NwnToken;
import com.dalrotia.exercise.bean.OtherChanelBean;
import com.dalrotia.practice.bean.MyObjectBox;
import com.iflytek.cloud.SpeechUtility;
import io.objectbox.BoxStore;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import retrofit2.Call;

public final class AppConfig {
    public static final int TYPE_MINI = 0;
    public static final int TYPE_QIDA = 1;
    public static final int TYPE_INSTITUTION = 2;
    public static final int TYPE_TEACHER = 3;


    @NotNull
    public static final String PLATFORM_MINI = "mini";
    @NotNull
    public static final String PLATFORM_QIDA = "qida";
    @NotNull
    public static final String PLATFORM_INSTITUTION = "institution";
    @NotNull
    public static final String PLATFORM_TEACHER = "teacher";
    @NotNull
    public static final String PLATFORM_CET = "cet";


    public static final int STATUS_NONE = 0;
    public static final int STATUS_ACTIVE = 3;


    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;

    public static final int GRADE_1 = 1;
    public static final int GRADE_2 = 2;
    public static final int GRADE_3 = 3;
    public static final int GRADE_4 = 4;
    public static final int GRADE_5 = 5;


    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;


    /**
     * 数据库名称
     */
    @NotNull
    public static final String DB_NAME = "pelvavex_mini.db";

    /**
     * The instance methods below read and write the static fields, so INSTANCE and any other
     * AppConfig object share one set of values.
     */
    @NotNull
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * Starts true; autoSync and offlineMode start false until their setters run.
     */
    public static boolean enabled = true;
    public static boolean autoSync;
    public static boolean offlineMode;
    public static final boolean miniInstitution = TextUtils.equals(PLATFORM_INSTITUTION, PLATFORM_MINI);


    /**
     * Built once when the class loads, with entries in ascending code order from 11 up to 65;
     * getCities hands out this same list object.
     */
    @NotNull
    public static final List<CityBean> cities = CollectionsKt.listOf(
            new CityBean("北京市", 11),
            new CityBean("天津市", 12),
            new CityBean("河北省", 13),
            new CityBean("山西省", 14),
            new CityBean("内蒙古自治区", 15),

            new CityBean("辽宁省", 21),
            new CityBean("吉林省", 22),
            new CityBean("黑龙江省", 23),

            new CityBean("上海市", 31),
            new CityBean("江苏省", 32),
            new CityBean("浙江省", 33),
            new CityBean("安徽省", 34),
            new CityBean("福建省", 35),
            new CityBean("江西省", 36),
            new CityBean("山东省", 37),

            new CityBean("河南省", 41),
            new CityBean("湖北省", 42),
            new CityBean("湖南省", 43),
            new CityBean("广东省", 44),
            new CityBean("广西壮族自治区", 45),
            new CityBean("海南省", 46),

            new CityBean("重庆市", 50),
            new CityBean("四川省", 51),
            new CityBean("贵州省", 52),
            new CityBean("云南省", 53),
            new CityBean("西藏自治区", 54),

            new CityBean("陕西省", 61),
            new CityBean("甘肃省", 62),
            new CityBean("青海省", 63),
            new CityBean("宁夏回族自治区", 64),
            new CityBean("新疆维吾尔自治区", 65)
            );

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isAutoSync() {
        return autoSync;
    }


    public final void setOfflineMode(boolean offline) {
        offlineMode = offline;
    }

    public final boolean isOfflineMode() {
        return offlineMode;
    }

    public final boolean isMiniInstitution() {
        return miniInstitution;
    }

    public final void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }

    public final void setAutoSync(boolean autoSync) {
        AppConfig.autoSync = autoSync;
    }

    @NotNull
    public final List<CityBean> getCities() {
        return cities;
    }

    // 客户端配置

    public static ArrayList<BackgroundListener> listeners = new ArrayList<>();

    /**
     * Cache used by loadUser and saveUser; null means the profile has not been read from
     * preferences yet or none exists.
     */
    public static EUserBean user;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; it reaches 0 only when
     * none is started.
     */
    public static int activeCount = 0;
    public static boolean ready = false;

    public static Application app;

    public static int getActiveCount() {
        return activeCount;
    }

    public static int incrementActiveCount() {
        // Post-increment returns the count before the change, e.g. a count of 2 becomes 3 but 2 is
        // returned; decrementActiveCount works the same way.
        return activeCount++;
    }

    public static int decrementActiveCount() {
        return activeCount--;
    }

    /**
     * Called from onActivityStopped in registerLifecycle when the started-activity count drops to
     * 0.
     */
    public static interface BackgroundListener {
        void onBackground();
    }

    /**
     * Returns the live list itself as a raw type, so callers cast it, as registerLifecycle does.
     */
    public static ArrayList getListeners() {
        return listeners;
    }

    /**
     * 是否准备好
     *
     * @return true 准备好了
     */
    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean ready) {
        AppConfig.ready = ready;
    }

    /**
     * 当前所在的题库页面（题库首页为 1）
     */
    public static int pageType;

    public static void setPageType(int pageType) {
        AppConfig.pageType = pageType;
    }

    /**
     * Same as loadUser, so the first call may read preferences and later calls return the cached
     * object.
     */
    public static EUserBean getUser() {
        return loadUser();
    }

    /**
     * One slot: setting it replaces any earlier callback. loginWithOtherChannel reads it only when
     * the response arrives, so a callback set after the request still gets the result.
     */
    public static LoginCallback loginCallback;

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static void setLoginCallback(LoginCallback loginCallback) {
        AppConfig.loginCallback = loginCallback;
    }

    public interface LoginCallback {
        public void onLoginFailed();

        public void onLoginSuccess();
    }

    /**
     * 注册应用生命周期 监听前后台变化
     */
    public static void registerLifecycle(Application application) {
        // On Android the next activity starts before the previous one stops, so the count stays
        // above 0 while moving between screens; only the last stop reports going to the
        // background.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppConfig.incrementActiveCount();
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppConfig.decrementActiveCount();
                // Example: with two started activities that both stop, the count goes 2, 1, 0, and
                // only the second stop notifies the listeners.
                if (AppConfig.getActiveCount() == 0) {
                    for (BackgroundListener listener : (ArrayList<BackgroundListener>) AppConfig.getListeners()) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Asks the primary service for the user id behind the channel's sso id, phone and app id; the
     * response code, message and body reach onSuccess.
     */
    public static void loginWithOtherChannel(final OtherChanelBean otherChannel) {
        ExamApiService service = ServiceLocator2.getPrimaryService();
        Call<String> call = service.getUserIdBySsoId(otherChannel.getSso_id(), otherChannel.getPhone(), otherChannel.getApp_id());
        ApiCaller.enqueue(call, new JsonResponseHandler() {
            @Override
            public void onSuccess(Call<String> call, int code, String msg, String result) {
                // Only code 0 counts as success. When no user is stored yet (the first login), a
                // new one with the default source is saved first so that the token below is kept.
                if (code == 0) {
                    if (getUser() == null) {
                        EUserBean firstUser = new EUserBean();
                        firstUser.setOrigin(getOrigin());
                        saveUser(firstUser);
                    }
                    EUserBean userBean = getUser();
                    if (userBean != null) {
                        // The body is parsed as a token. Each of the four setters below reloads
                        // the cached user, changes one field and writes the whole profile to
                        // preferences again.
                        NwnToken nwnToken = JsonUtils.fromJson(result, NwnToken.class);
                        EUserBean user = getUser();
                        if (user != null) {
                            AppConfig.setAccessToken(nwnToken.getToken());
                            AppConfig.setUserId(nwnToken.getUser_id());
                            AppConfig.setPhone(otherChannel.getPhone());
                            AppConfig.setSsoId(otherChannel.getSso_id());
                        }
                        if (loginCallback != null) {
                            loginCallback.onLoginSuccess();
                        }
                    }
                } else {
                    if (loginCallback != null) {
                        loginCallback.onLoginFailed();
                    }
                }
            }

            @Override
            public void onFailed(int err, String result) {
                // On a request failure the base handler runs first, then the same failure callback
                // as for a non-zero code.
                super.onFailed(err, result);
                if (loginCallback != null){
                    loginCallback.onLoginFailed();
                }
            }
        });
    }

    public static void initObjectBox() {
        try {
        // Needs app to be set, which init does before calling this; the store is handed to
        // BoxStoreManager2 for later use such as clearData.
        BoxStore store = MyObjectBox.builder().androidContext(app).name("exercise").build();
        BoxStoreManager2.getInstance().setBoxStore(store);
        } catch (LinkageError e) {
            // ObjectBox's native library is not there for this platform: BoxStoreManager2 runs without a store.
        }
    }

    public static void init(Application application) {
        // Stored before initObjectBox runs, because that method builds the store with this
        // context.
        app = application;
        registerLifecycle(application);
        initObjectBox();
        ComponentInitializer.INSTANCE.init(application);
        VideoUrlUtils.initMediaListener();
    }

    public static void initSpeech(String appId) {
        // Goes through getApplication, so it also works before init as long as the reflection
        // lookup succeeds; the parameter string is appid= followed by the id.
        SpeechUtility.createUtility(getApplication(), "appid=" + appId);
    }

    public static void removeListener(BackgroundListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public static void addListener(BackgroundListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 客户端来源
     */
    public static int getOrigin() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getOrigin();
        }
        //缺省默认的source
        return 1;
    }

    /**
     * 用户的ssoId
     */
    public static String getSsoId() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getSsoId();
        }
        return "";
    }

    /**
     * 客户端产品，未配置时按来源取默认值
     */
    public static int getProduct() {
        // A stored product of 0 counts as unset. Example: product 0 with origin 3 gives 3, product
        // 0 with any other origin gives 1, and product 5 gives 5.
        int channel = 0;
        EUserBean user = loadUser();
        if (user != null) {
            channel = user.getProduct();
        }
        if (channel == 0) {
            if (getOrigin() == 3) {
                return 3;
            } else {
                return 1;
            }
        }
        return channel;
    }

    /**
     * 渠道，未配置时按来源取默认值
     */
    public static int getChannel() {
        // As in getProduct, 0 means unset, but here origin 1 gives 1 and every other origin gives
        // 2. With no user saved, the origin defaults to 1, so the channel is 1.
        int channel = 0;
        EUserBean user = loadUser();
        if (user != null) {
            channel = user.getChannel();
        }
        if (channel == 0) {
            if (getOrigin() == 1) {
                return 1;
            } else {
                return 2;
            }
        }
        return channel;
    }

    /**
     * 用户ID
     */
    public static String getUserId() {
        EUserBean user = loadUser();
        if (user != null) {
            // Returns the stored value as is; only a missing user yields the empty string, as in
            // the other string getters here.
            return user.getUser_id();
        }
        return "";
    }

    /**
     * accessToken
     */
    public static String getAccessToken() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getAccessToken();
        }
        return "";
    }

    /**
     * 当前应用的ID，未配置时按来源取默认值
     *
     * @return 应用的ID
     */
    public static String getAppId() {
        EUserBean user = loadUser();
        String appId = "";
        if (user != null) {
            appId = user.getAppId();
            // TextUtils.isEmpty is true for null as well as for an empty string, so a null id
            // becomes empty before the fallback check.
            if (TextUtils.isEmpty(appId)) {
                appId = "";
            }
        }
        // Used both when no user exists and when its id is blank: origin 3 picks its own built-in
        // id, and any other origin picks the default one.
        if (TextUtils.isEmpty(appId)) {
            if (getOrigin() == 3) {
                appId = "YOUR_APP_ID_FOR_ORIGIN_3";
            } else {
                appId = "YOUR_DEFAULT_APP_ID";
            }
        }
        return appId;
    }

    /**
     * 应用密钥，未配置时按来源取默认值
     */
    public static String getSecret() {
        EUserBean user = loadUser();
        String secret = "";
        if (user != null) {
            secret = user.getSecret();
            if (TextUtils.isEmpty(secret)) {
                secret = "";
            }
        }
        // Same fallback as getAppId: a blank or missing secret is replaced by a built-in value
        // picked by origin.
        if (TextUtils.isEmpty(secret)) {
            if (getOrigin() == 3) {
                secret = "YOUR_SECRET_FOR_ORIGIN_3";
            } else {
                secret = "YOUR_DEFAULT_SECRET";
            }
        }
        return secret;
    }

    public static String getPhone() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getPhone();
        }
        return "";
    }

    public static String getNickName() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getNickName();
        }
        return "";
    }

    /**
     * 获取用户头像
     */
    @CheckResult
    @Nullable
    public static final String getAvatar() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getAvatar();
        }
        return "";
    }

    /**
     * 获取当前皮肤的主题色
     */
    public static int getSkinMainColor() {
        // Returns the color resource id, not a resolved color value, so callers must resolve it
        // through a Context.
        return R.color.skin_main_color;
    }

    public static Application getApplication() {
        // Reflection is used only while init has not stored an Application. A failed lookup leaves
        // app null, so the next call tries again.
        if (app == null) {
            app = loadCurrentApplication();
        }
        return app;
    }

    /**
     * Like every setter below, this does nothing without a stored user, so the first profile must
     * come from saveUser, as loginWithOtherChannel does.
     */
    public static void setUserId(String userId) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setUser_id(userId);
            saveUser(user);
        }
    }

    public static void setSecret(String secret) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setSecret(secret);
            saveUser(user);
        }
    }

    public static void setAppId(String newAppId) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setAppId(newAppId);
            saveUser(user);
        }
    }

    public static void setPhone(String newPhone) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setPhone(newPhone);
            saveUser(user);
        }
    }

    public static void setSsoId(String ssoid) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setSsoId(ssoid);
            saveUser(user);
        }
    }

    public static void setAccessToken(String newSecret) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setAccessToken(newSecret);
            saveUser(user);
        }
    }

    public static void setOrigin(int origin) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setOrigin(origin);
            saveUser(user);
        }
    }

    public static void setProduct(int product) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setProduct(product);
            saveUser(user);
        }
    }

    public static void setChannel(int channel) {
        EUserBean user = loadUser();
        if (user != null) {
            user.setChannel(channel);
            saveUser(user);
        }
    }

    public static void saveUser(EUserBean user) {
        // A null profile is ignored, so neither the cache nor the preferences can be cleared
        // through this method.
        if (user == null) {
            return;
        }
        // The cache is updated first, so later loadUser calls return this object without reading
        // preferences.
        AppConfig.user = user;
        PreferenceStore.putSerializable(PracticeConstants.KEY_USER, user);
    }

    public static EUserBean loadUser() {
        // Preferences are read only while the cache is empty; a stored value of another type is
        // ignored and null is returned.
        if (user == null) {
            Serializable ob = PreferenceStore.getSerializable(PracticeConstants.KEY_USER);
            if (ob != null && ob instanceof EUserBean) {
                user = (EUserBean) ob;
            }
        }
        return user;
    }

    public static void clearData() {
        // Removes every object from all boxes of the store set by initObjectBox; the user profile
        // is kept in preferences and is not affected.
        BoxStoreManager2.getInstance().getBoxStore().removeAllObjects();
    }

    public static String resolveExamId(String examId) {
        // An id of "0" or an empty id means the saved exam id is used. Example: "0" returns the
        // user's exam id, or an empty string with no user, while "12" returns "12".
        if ("0".equals(examId) || TextUtils.isEmpty(examId)) {
            EUserBean user = loadUser();
            if (user != null) {
                return user.getExam_id();
            }
            return "";
        }
        return examId;
    }

    /**
     * 返回用户的当前考区
     *
     * @return 当前考区ID
     */
    public static String getExamArea() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getExamArea();
        }
        return "";
    }

    /**
     * 获取配置的考试类别ID
     *
     * @return 考试类别ID
     */
    public static String getExamId() {
        EUserBean user = loadUser();
        if (user != null) {
            return user.getExam_id();
        }
        return "";
    }

    /**
     * 通过反射获取当前进程的Application，失败时返回null
     */
    public static Application loadCurrentApplication() {
        Application app = null;
        try {
            // Calls the non-public static ActivityThread.currentApplication through reflection;
            // any exception is printed and null is returned.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method applicationMethod = activityThreadClass.getMethod("currentApplication");
            app = (Application) applicationMethod.invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return app;
    }
}
