/*
 * Runs video downloads through the shared ZGLDownLoaderManager_T, with each task keyed by the
 * entity tag, and start also passes the URL. The constructor registers the entity and its
 * interface with the ZGLVideoListener singleton under that tag, and delete hands the manager the
 * same listener, so events reach the right entity.
 */
package com.dalrotia.tikulib.utils.downloadutils;

import com.dalrotia.tikulib.sdk.TikuSdkUtil;
import com.dalrotia.tikulib.utils.zgvideo.ZGLDownLoaderManager_T;

public class TVideoDownload extends BaseDownController {

    public ZGLDownLoaderManager_T zglDownLoaderManager_t = ZGLDownLoaderManager_T.getInstance(TikuSdkUtil.getApplication());

    public TVideoDownload(DownLoadEntity downLoadEntity, TDownLoadInterface loadInterface) {
        super(downLoadEntity, loadInterface);
        ZGLVideoListener.getInstance().addInterfaceListener(downLoadEntity.getTag(), downLoadEntity, loadInterface);
    }

    @Override
    public void toStart() {
        zglDownLoaderManager_t.start(downLoadEntity.getDownloadUrl(), downLoadEntity.getTag());
    }

    @Override
    public void toPause() {
        zglDownLoaderManager_t.pause(downLoadEntity.getTag());
    }

    @Override
    public void toDelete() {
        zglDownLoaderManager_t.delete(downLoadEntity.getTag(), ZGLVideoListener.getInstance());
    }
}
