/*
 * Holds an upload token and key prefix in a process-wide singleton and relays media requests to a
 * registered MediaListener. mediaCreate stores the caller's result listener before forwarding the
 * request, so whoever handles onMediaCreate can later fetch it with getMediaCreateResultListener
 * and report success or failure. Both forwarding methods do nothing while no MediaListener is set,
 * so setMediaListener has to be called first.
 */
package com.lanrazo.weixinrecorded.util;

public class VideoManager {

    public static volatile VideoManager instance = null;

    public static VideoManager getInstance(){
        // Double-checked locking: the volatile field lets this unsynchronized check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null){
            synchronized (VideoManager.class){
                if (instance == null){
                    instance = new VideoManager();
                }
            }
        }
        return instance;
    }

    public String token;
    public String fetchKeyPrefix;

    public String getFetchKeyPrefix() {
        return fetchKeyPrefix;
    }

    public void setFetchKeyPrefix(String fetchKeyPrefix) {
        this.fetchKeyPrefix = fetchKeyPrefix;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public interface MediaCreateResultListener{
        void onSuccess(String mediaId);
        void onFailed();
    }

    public MediaCreateResultListener mediaCreateResultListener;
    public MediaCreateResultListener getMediaCreateResultListener() {
        return mediaCreateResultListener;
    }

    public interface MediaListener{
        void onMediaCreate(String photoPath,String localPath,String duration);
        void onMediaToken();
    }
    public MediaListener mediaListener;
    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
    public void mediaCreate(String photoPath,String localPath,String duration,MediaCreateResultListener mediaCreateResultListener){
        this.mediaCreateResultListener = mediaCreateResultListener;
        if (mediaListener != null){
            mediaListener.onMediaCreate(photoPath,localPath,duration);
        }
    }
    public void mediaToken(){
        if (mediaListener != null){
            mediaListener.onMediaToken();
        }
    }
}
