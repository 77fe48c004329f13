/*
 * Routes download callbacks from ZGLDownLoaderManager to per-lesson TDownLoadInterface listeners.
 * Each callback arrives with a string key, which pwdMap resolves to a lesson id; entityMap then
 * gives the LiveListenObj for that lesson. addInterfaceListener fills pwdMap with the value of
 * getStudent_password(). Delete, failure, pause and success notify the listener and drop both map
 * entries, while prepare and progress leave them in place. addInterfaceListener must run before
 * the manager reports on a download, or those callbacks find no lesson and are ignored.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import android.text.TextUtils;
import android.util.Log;

import com.dalrotia.tikulib.beans.youke.ZGLiveAuthEntity;
import com.pelvavex.live.util.ZGLDownLoaderManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.LogUtils2;

public class ZGLDownloadListener implements ZGLDownLoaderManager.OnZGLProgressListener, ZGLDownLoaderManager.OnZGLDeleteListener {

    public static final String TAG = "TLiveDownload";
    /**
     * Lesson id to its entity and listener pair; registering the same lesson id again replaces the
     * earlier pair.
     */
    public Map<String, LiveListenObj> entityMap = new HashMap<>();
    /**
     * Callback key to lesson id; filled only when a non-empty password is found, so a lesson
     * without one gets no callbacks through this class.
     */
    public Map<String, String> pwdMap = new HashMap<>();


    /**
     * Holder idiom: the single instance is created when this nested class is first loaded, which
     * is the first getInstance call.
     */
    public static class ListenerHolder {
        public static final ZGLDownloadListener controller = new ZGLDownloadListener();
    }

    public static ZGLDownloadListener getInstance() {
        return ListenerHolder.controller;
    }

    public void addInterfaceListener(String nLessonId, DownLoadEntity entity, TDownLoadInterface iListener) {
        LiveListenObj obj = new LiveListenObj(entity, iListener);
        entityMap.put(nLessonId, obj);
        ZGLiveAuthEntity data = entity.getExtra1T(ZGLiveAuthEntity.class);
        if (data != null && !TextUtils.isEmpty(data.getStudent_password())) {
            addPwdMap(data.getStudent_password(), nLessonId);
        }
    }
    public void addPwdMap(String key, String lessonId){
        pwdMap.put(key, lessonId);
    }
    @Override
    public void onDelete(String s, boolean s1) {
        // Two-step lookup: callback key to lesson id, then lesson id to listener; an unknown key
        // yields null and the whole callback, log line included, is skipped.
        String lessonId = pwdMap.get(s);
        if(!TextUtils.isEmpty(lessonId)){
            LiveListenObj obj = entityMap.get(lessonId);
            if (obj != null) {
                TDownLoadInterface iListener = obj.getDownLoadInterface();
                DownLoadEntity entity = obj.getDownLoadEntity();
                if (iListener != null && entity != null) {
                    iListener.onDelete(entity);
                    // Both maps are cleared only after the listener has been told, and only when
                    // entity and listener are both present.
                    entityMap.remove(lessonId);
                    pwdMap.remove(s);
                }
            }
            LogUtils2.log(TAG, "onDelete--s-->" + lessonId+"--s1-->"+s1);
        }
    }

    @Override
    public void onFailed(String s, String s1) {
        String lessonId = pwdMap.get(s);
        if(!TextUtils.isEmpty(lessonId)) {
            LiveListenObj obj = entityMap.get(lessonId);
            if (obj != null) {
                TDownLoadInterface iListener = obj.getDownLoadInterface();
                DownLoadEntity entity = obj.getDownLoadEntity();
                if (iListener != null && entity != null) {
                    iListener.onError(entity, s1);
                    entityMap.remove(lessonId);
                    pwdMap.remove(s);
                }
            }
            LogUtils2.log(TAG, "onFailed--code-->" + s +"--extensionId-->"+lessonId+ "-->message-->" + s1);
        }
    }

    @Override
    public void onPaused(String s) {
        String lessonId = pwdMap.get(s);
        if(!TextUtils.isEmpty(lessonId)) {
            LiveListenObj obj = entityMap.get(lessonId);
            if (obj != null) {
                TDownLoadInterface iListener = obj.getDownLoadInterface();
                DownLoadEntity entity = obj.getDownLoadEntity();
                if (iListener != null && entity != null) {
                    iListener.onPause(entity);
                    entityMap.remove(lessonId);
                    pwdMap.remove(s);
                }
            }
            LogUtils2.log(TAG, "onPaused--code-->" + s+"--extensionId-"+lessonId);
        }
    }

    @Override
    public void onPrepared(String s) {
        // Logged before the lookup, so keys with no registered lesson still show up in the log.
        LogUtils2.log(TAG, "onPrepared-->" + s);
        String lessonId = pwdMap.get(s);
        if(!TextUtils.isEmpty(lessonId)) {
            LiveListenObj obj = entityMap.get(lessonId);
            if (obj != null) {
                TDownLoadInterface iListener = obj.getDownLoadInterface();
                DownLoadEntity entity = obj.getDownLoadEntity();
                if (iListener != null && entity != null) {
                    // Prepared maps to the listener's onStart; the entries are kept so later
                    // progress and terminal callbacks still find the lesson.
                    iListener.onStart(entity);
                }
            }
            LogUtils2.log(TAG, "onPrepared--code-->" + s + "--lessonId-->" + lessonId);
        }
    }

    @Override
    public void onProgress(String s, String s1) {
        String lessonId = pwdMap.get(s);
        if(!TextUtils.isEmpty(lessonId)) {
            // s1 is parsed as a double and truncated toward zero, e.g. "42.7" becomes 42; a
            // non-numeric value makes Double.valueOf throw NumberFormatException.
            Double d = Double.valueOf(s1);
            int progress = (int) d.doubleValue();
            LiveListenObj obj = entityMap.get(lessonId);
            if (obj != null) {
                TDownLoadInterface iListener = obj.getDownLoadInterface();
                DownLoadEntity entity = obj.getDownLoadEntity();
                if (iListener != null && entity != null) {
                    Log.d(TAG, "onProgress:lessonID-->"+lessonId+"--position-->"+s1+"--tag-->"+entity.getTag());
                    // Progress is passed as a percentage: the current size is the truncated value
                    // and the total is fixed at 100, so 42 reads as 42 of 100; the second
                    // onLoading argument is always 0.
                    entity.setCurrentSize(progress);
                    entity.setTotalSize(100L);
                    iListener.onLoading(entity, 0L);
                }
            }
        }
    }

    @Override
    public void onStart(String s) {
        // Only logged; listeners are told of the start through onPrepared instead.
        LogUtils2.log(TAG, "onStart--code-->" + s);
    }

    @Override
    public void onSuccess(String s) {
        String lessonId = pwdMap.get(s);
        if(!TextUtils.isEmpty(lessonId)) {
            LiveListenObj obj = entityMap.get(lessonId);
            if (obj != null) {
                TDownLoadInterface iListener = obj.getDownLoadInterface();
                DownLoadEntity entity = obj.getDownLoadEntity();
                if (iListener != null && entity != null) {
                    iListener.onFinish(entity);
                    entityMap.remove(lessonId);
                    pwdMap.remove(s);
                }
            }
            LogUtils2.log(TAG, "onSuccess--code-->" + s+"--extensionId-->"+lessonId);
        }
    }
}
