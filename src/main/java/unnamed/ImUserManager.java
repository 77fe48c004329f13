/*
 * Keeps the instant-messaging login state and a local database table of contacts. initInstance
 * creates the one shared instance, and getInstance returns null until then. The constructor takes
 * its DAO from the study-record database session, so that session must be ready before
 * initInstance runs. The login id is stored in CacheManager under a single key, while the current
 * user entity lives only in memory. fetchUserList replaces the whole contact table from the server
 * and then posts an update event. fetchTokenFromServer asks the server for login data; when login
 * is allowed it stores the user and passes it to DynamicDataManager, and the query methods read
 * the table back.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.dalrotia.onlinesdk.db.TeacherInfoItemDBDao;
import com.dalrotia.onlinesdk.old.rong.ImUserEntity;
import com.dalrotia.onlinesdk.old.rong.TeacherInfoItemDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.live.imcs.OIMCSSDK;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;
import lib_smart_http.model.ApiResult;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc :管理当前用户信息以及用户列表
 */
public class ImUserManager {
    public static final String TAG = "ImUserManager";

    /**
     * DAO for the cached contact table; fetchUserList fills it and the query methods read it.
     */
    public final TeacherInfoItemDBDao teacherInfoDao;
    /**
     * Held in memory only; setUserInfo sets it and logout clears it, so it is null again after a
     * process restart.
     */
    public ImUserEntity currentUser;
    /**
     * Null until initInstance runs.
     */
    public static ImUserManager instance;

    /**
     * Needs StudyRecordManager2 to already provide a DAO session.
     */
    public ImUserManager() {
        teacherInfoDao = StudyRecordManager2.getInstance().getDaoSession().getTeacherInfoItemDBDao();
    }

    public static ImUserManager getInstance() {
        return instance;
    }

    /**
     * Double-checked creation: the second null test inside the lock stops two threads that both
     * passed the first test from each building an instance.
     */
    public static void initInstance() {
        if (instance == null) {
            synchronized (ImUserManager.class) {
                if (instance == null) {
                    instance = new ImUserManager();
                }
            }
        }
    }

    /**
     * 判断是否为当前登录用户
     */
    public boolean isLoginUser(String userId) {
        // Compares against the id stored by setLoginId, not against currentUser, so it still gives
        // a result after a restart while currentUser is null.
        return TextUtils.equals(getLoginId(), userId);
    }

    /**
     * 设置rongIm登录id
     */
    public void setLoginId(String loginId) {
        // Stored under the same cache key that getLoginId reads; logout writes an empty string
        // here.
        CacheManager.getInstance().putString("rong_login_id", loginId);
    }

    /**
     * 退出融云，直接IMCSSDK销毁
     */
    public void logout() {
        // Clears the in-memory user and the stored id before the IM SDK is destroyed; the cached
        // contact table is left as it is, and clearAllCache empties it separately.
        Log.d(TAG, "loginOutIm");
        currentUser = null;
        setLoginId("");
        //释放icsdk资源
        OIMCSSDK.getInstance().destroy();
    }

    /**
     * 从服务器加载用户列表信息
     */
    @SuppressLint("CheckResult")
    public void fetchUserList() {
        // The request body is this params map turned into JSON by Gson, with the stored login id
        // as user_id plus the current time string.
        RequestParams.Builder paramsBuilder = new RequestParams.Builder();
        paramsBuilder.add("user_id", getLoginId());
        paramsBuilder.add("pelvavex-dateTime", DateTimeUtils.getCurrentDateTime());
        paramsBuilder.add("Content-Type", "application/json; charset=utf-8");
        String jsonParam = new Gson().toJson(paramsBuilder.build().getParams());
        // Sent with the session token header. The type token names List<ImClassBean> as the
        // payload that map receives.
        SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/im/userlist")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(jsonParam)
                .execute(new ResultTypeToken<ApiResult<List<ImClassBean>>, List<ImClassBean>>(new TypeToken<List<ImClassBean>>() {
                }.getType()) {
                })
                .map(new Function<List<ImClassBean>, List<ImClassBean>>() {
                    @Override
                    public List<ImClassBean> apply(@NotNull List<ImClassBean> list) {
                        // Flattens class, then role group, then user into one row per user. A user
                        // listed under several classes or groups yields several rows, and classes
                        // or groups with an empty list add nothing.
                        List<TeacherInfoItemDB> insertList = new ArrayList<>();
                        for (ImClassBean imGroupBean : list) {
                            if (!ListUtils4.isEmpty(imGroupBean.getRoleGroups())) {
                                for (ImRoleGroupBean group : imGroupBean.getRoleGroups()) {
                                    if (!ListUtils4.isEmpty(group.getUsers())) {
                                        for (ImUserBean userListBean : group.getUsers()) {
                                            TeacherInfoItemDB teacherInfo = new TeacherInfoItemDB();
                                            teacherInfo.setClass_name(imGroupBean.getClassName());
                                            teacherInfo.setClass_id(imGroupBean.getClassId());
                                            // Subject ids and names are built as two parallel
                                            // lists in the same order; a user with no subjects
                                            // gets two empty lists, not null.
                                            List<String> answer_subject_id = new ArrayList<>();
                                            List<String> answer_subject_name = new ArrayList<>();
                                            if (!ListUtils4.isEmpty(userListBean.getAnswerSubjects())) {
                                                for (AnswerSubjectBean answer : userListBean.getAnswerSubjects()) {
                                                    answer_subject_id.add(String.valueOf(answer.getId()));
                                                    answer_subject_name.add(answer.getName());
                                                }
                                            }
                                            teacherInfo.setAnswer_subject_id(answer_subject_id);
                                            teacherInfo.setAnswer_subject_name(answer_subject_name);
                                            // The hide flag and source type come from the class
                                            // level, the role name from the group, and the rest
                                            // from the user.
                                            teacherInfo.setIsHideClass(imGroupBean.getIsHideClass());
                                            teacherInfo.setName(userListBean.getName());
                                            teacherInfo.setRemark(userListBean.getRemark());
                                            teacherInfo.setAvatar(userListBean.getAvatar());
                                            teacherInfo.setRole_name(group.getRoleName());
                                            teacherInfo.setRole_type(userListBean.getRoleType());
                                            teacherInfo.setIm_group_id(userListBean.getImGroupId());
                                            teacherInfo.setUser_id(userListBean.getUserId());
                                            teacherInfo.setToken(userListBean.getToken());
                                            teacherInfo.setSso_id(userListBean.getSsoId());
                                            teacherInfo.setTeacher_id(userListBean.getTeacherId());
                                            teacherInfo.setSource_type(imGroupBean.getSourceType());
                                            teacherInfo.setTeaching_role_name(userListBean.getTeachingRoleName());
                                            teacherInfo.setTeaching_subject_name(userListBean.getTeachingSubjectName());
                                            insertList.add(teacherInfo);
                                        }
                                    }

                                }
                            }
                        }
                        // The table is wiped before the insert, so rows the server no longer
                        // returns disappear, and an empty server list leaves the table empty. This
                        // runs inside map, so the table is already replaced before onNext posts
                        // the event.
                        teacherInfoDao.deleteAll();
                        teacherInfoDao.insertOrReplaceInTx(insertList);
                        // Returns the server list unchanged, so subscribers see the same data that
                        // was stored.
                        return list;
                    }
                })
                .subscribeWith(new BaseSubscriber<List<ImClassBean>>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(@NotNull List<ImClassBean> list) {
                        super.onNext(list);
                        // The event carries no data; listeners reload from the database that map
                        // has just rewritten.
                        EventBus.getDefault().post(new ImUserListUpdateEvent());
                    }
                });
    }

    public void setUserInfo(ImUserEntity user) {
        // A null user is ignored, and any previous user stays set.
        if (user == null) {
            return;
        }
        Log.d(TAG, "setUserInfo:" + user.getDisplayName());
        currentUser = user;
        // Goes through the shared instance to store the id that isLoginUser and fetchUserList
        // later read.
        getInstance().setLoginId(user.getUser_id());
    }

    public ImUserEntity getUserInfo() {
        return currentUser;
    }

    public String getLoginId() {
        // Falls back to an empty string when no id is stored.
        return CacheManager.getInstance().getString("rong_login_id", "");
    }

    /**
     * 如果存在此用户，获取他的信息
     *
     * @return 此用户的TeacherInfoItem, 若为null，则没有此用户
     */
    public TeacherInfoItemDB findUserFromDb(String userId, String imGroupId) {
        // An empty id returns null at once; otherwise the result is what queryTeacherInfo returns,
        // with a log line when a row is found.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        TeacherInfoItemDB db = queryTeacherInfo(userId, imGroupId);
        if (db != null) {
            Log.d(TAG, "findUserFromDb get it:" + db.toString());
            return db;
        }
        return null;
    }


    /**
     * 更新token到融云
     */
    public void fetchTokenFromServer(final String token, final DynamicDataManager.LoginCallback callback) {
        // The token argument goes into the name field and is_fresh is fixed at 1; the response is
        // read as a raw string and parsed by hand below.
        RequestParams.Builder paramsBuilder = new RequestParams.Builder();
        paramsBuilder.add("is_fresh", "1"); // 是否刷新token
        paramsBuilder.add("name", token);
        paramsBuilder.add("pelvavex-dateTime", DateTimeUtils.getCurrentDateTime());
        paramsBuilder.add("Content-Type", "application/json; charset=utf-8");
        String jsonParam = new Gson().toJson(paramsBuilder.build().getParams());
        Disposable disposable = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/im/login")
                .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                .upJson(jsonParam)
                .execute(String.class)
                .subscribeWith(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.e(TAG, "getTokenFromServer server exception");
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        Log.d(TAG, "getTokenFromServer result：" + result);
                        try {
                            // Expects code at the top level and, when code is 0, the user entity
                            // fields under data.user_info. getInt and getJSONObject throw
                            // JSONException when a key is missing, and that lands in the catch
                            // below.
                            JSONObject object = new JSONObject(result);
                            int resultCode = object.getInt("code");
                            if (resultCode == 0) {
                                JSONObject userInfo = object.getJSONObject("data");
                                JSONObject tokenJson = userInfo.getJSONObject("user_info");
                                ImUserEntity user = new Gson().fromJson(tokenJson.toString(), ImUserEntity.class);
                                // The user and the enabled flag are stored before
                                // DynamicDataManager.login gets the user and callback. When
                                // im_login is anything other than 1, login is disabled and this
                                // method never calls the callback.
                                if (user.getIm_login() == 1) {//可以登陆
                                    ImUserManager.getInstance().setUserInfo(user);
                                    DynamicDataManager.getInstance().setImLoginEnabled(true);
                                    DynamicDataManager.getInstance().login(user, callback);
                                } else {
                                    DynamicDataManager.getInstance().setImLoginEnabled(false);
                                }
                            } else {//存在异常
                                // A non-zero code is only logged; the login-enabled flag keeps its
                                // old value.
                                Log.e(TAG, "getTokenFromServer server error : " + resultCode);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e(TAG, "getTokenFromServer json exception");
                        }
                    }
                });
    }

    /**
     * 加载用户信息
     */
    public TeacherInfoItemDB queryTeacherInfo(String user_id, String imgGrupId) {
        // Matches on both user id and IM group id. Since fetchUserList may store one user in
        // several rows, only the first match is returned. Returns null when the id is empty, the
        // DAO is null, or nothing matches.
        if (TextUtils.isEmpty(user_id)) {
            return null;
        }
        if (teacherInfoDao == null) {
            return null;
        }
        List<TeacherInfoItemDB> listLs = teacherInfoDao
                .queryBuilder()
                .where(TeacherInfoItemDBDao.Properties.userIdProperty.eq(user_id),
                        TeacherInfoItemDBDao.Properties.imGroupIdProperty.eq(imgGrupId))
                .list();
        if (!ListUtils4.isEmpty(listLs)) {
            return listLs.get(0);
        } else {
            return null;
        }
    }

    /**
     * 加载用户信息
     */
    public TeacherInfoItemDB queryTeacherInfoById(String imgGrupId) {
        // Filters by IM group id alone; when a group holds several users, the first row returned
        // wins.
        if (TextUtils.isEmpty(imgGrupId)) {
            return null;
        }
        if (teacherInfoDao == null) {
            return null;
        }
        List<TeacherInfoItemDB> listLs = teacherInfoDao
                .queryBuilder()
                .where(TeacherInfoItemDBDao.Properties.imGroupIdProperty.eq(imgGrupId))
                .list();
        if (!ListUtils4.isEmpty(listLs)) {
            return listLs.get(0);
        } else {
            return null;
        }
    }

    /**
     * 是否隐藏聊天室名称或者直播间名称
     */
    public boolean isHideClass(TeacherInfoItemDB userItem) {
        // A missing row counts as not hidden.
        if (userItem == null) {
            return false;
        }
        return userItem.getIsHideClass();
    }

    /**
     * 清除缓存数据
     */

    public void clearAllCache() {
        Log.d(TAG, "clearAllCache");
        // Only empties the contact table; the login id and the current user are left as they are.
        teacherInfoDao.deleteAll();
    }
}
