/*
 * Routes download callbacks from ZGLDownLoaderManager_T to per-lesson TDownLoadInterface listeners
 * held in entityMap. The callback string is used directly as the lesson id, with no key mapping,
 * so addInterfaceListener must be given the same id that the manager reports. Delete, failure,
 * pause and success notify the listener and remove the entry; prepare and progress keep it for
 * later callbacks.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import android.util.Log;

import com.dalrotia.tikulib.utils.zgvideo.ZGLDownLoaderManager_T;

import java.util.HashMap;
import java.util.Map;

import unnamed.LogUtils2;

public class ZGLVideoListener implements ZGLDownLoaderManager_T.OnZGLProgressListener, ZGLDownLoaderManager_T.OnZGLDeleteListener {

    public static final String TAG = "ZGLVideoListener";
    /**
     * Lesson id to entity and listener; a repeat registration for the same id replaces the earlier
     * pair.
     */
    public Map<String, LiveListenObj> entityMap = new HashMap<>();


    /**
     * Holder idiom: the single instance is created when this nested class is first loaded, on the
     * first getInstance call.
     */
    public static class ListenerHolder {
        public static final ZGLVideoListener controller = new ZGLVideoListener();
    }

    public static ZGLVideoListener getInstance() {
        return ListenerHolder.controller;
    }

    public void addInterfaceListener(String nLessonId, DownLoadEntity entity, TDownLoadInterface iListener) {
        LiveListenObj obj = new LiveListenObj(entity, iListener);
        entityMap.put(nLessonId, obj);
    }
    @Override
    public void onDelete(String s, boolean s1) {
        String lessonId = s;
        LiveListenObj obj = entityMap.get(lessonId);
        if (obj != null) {
            DownLoadEntity entity = obj.getDownLoadEntity();
            TDownLoadInterface iListener = obj.getDownLoadInterface();
            if (entity != null && iListener != null) {
                iListener.onDelete(entity);
                // The entry is removed only after notifying, and only when entity and listener are
                // both non-null.
                entityMap.remove(lessonId);
            }
        }
        // Logged whether or not a listener was found for the id.
        LogUtils2.log(TAG, "onDelete--s-->" + lessonId+"--s1-->"+s1);
    }

    @Override
    public void onFailed(String s, String s1) {
        String lessonId = s;
        LiveListenObj obj = entityMap.get(lessonId);
        if (obj != null) {
            DownLoadEntity entity = obj.getDownLoadEntity();
            TDownLoadInterface iListener = obj.getDownLoadInterface();
            if (entity != null && iListener != null) {
                iListener.onError(entity, s1);
                entityMap.remove(lessonId);
            }
        }
        LogUtils2.log(TAG, "onFailed--code-->" + s + "-->message-->" + s1);
    }

    @Override
    public void onPaused(String s) {
        String lessonId = s;
        LiveListenObj obj = entityMap.get(lessonId);
        if (obj != null) {
            DownLoadEntity entity = obj.getDownLoadEntity();
            TDownLoadInterface iListener = obj.getDownLoadInterface();
            if (entity != null && iListener != null) {
                iListener.onPause(entity);
                entityMap.remove(lessonId);
            }
        }
        LogUtils2.log(TAG, "onPaused--code-->" + s);
    }

    @Override
    public void onPrepared(String s) {
        LogUtils2.log(TAG, "onPrepared-->" + s);
        String lessonId = s;
        LiveListenObj obj = entityMap.get(lessonId);
        if (obj != null) {
            DownLoadEntity entity = obj.getDownLoadEntity();
            TDownLoadInterface iListener = obj.getDownLoadInterface();
            if (entity != null && iListener != null) {
                // Prepared maps to the listener's onStart; the entry stays so progress and
                // completion can still be delivered.
                iListener.onStart(entity);
            }
        }
        LogUtils2.log(TAG, "onPrepared--code-->" + s + "--lessonId-->" + lessonId);
    }

    @Override
    public void onProgress(String s, String s1) {
        String lessonId = s;
        LiveListenObj obj = entityMap.get(lessonId);
        if (obj != null) {
            DownLoadEntity entity = obj.getDownLoadEntity();
            TDownLoadInterface iListener = obj.getDownLoadInterface();
            if (entity != null && iListener != null) {
                // Parsing happens only after the lookup succeeds, so a non-numeric s1 throws
                // NumberFormatException only for registered lessons; e.g. "57.9" becomes 57.
                Double d = Double.valueOf(s1);
                int progress = (int) d.doubleValue();
                Log.d(TAG, "onProgress:lessonID-->"+lessonId+"--position-->"+s1+"--tag-->"+entity.getTag());
                // Reported as a percentage of a fixed total of 100; the second onLoading argument
                // is always 0.
                entity.setCurrentSize(progress);
                entity.setTotalSize(100L);
                iListener.onLoading(entity, 0L);
            }
        }
    }

    @Override
    public void onStart(String s) {
        // Only logged; onPrepared is what triggers the listener's onStart.
        LogUtils2.log(TAG, "onStart--code-->" + s);
    }

    @Override
    public void onSuccess(String s) {
        String lessonId = s;
        LiveListenObj obj = entityMap.get(lessonId);
        if (obj != null) {
            DownLoadEntity entity = obj.getDownLoadEntity();
            TDownLoadInterface iListener = obj.getDownLoadInterface();
            if (entity != null && iListener != null) {
                iListener.onFinish(entity);
                entityMap.remove(lessonId);
            }
        }
        LogUtils2.log(TAG, "onSuccess--code-->" + s);
    }
}
