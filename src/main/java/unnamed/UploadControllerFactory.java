/*
 * Chooses the upload controller for one entity and runs Qiniu uploads. create checks the entity
 * first. A QiniuUploadTask then has prepare run before execute: prepare opens the file, builds the
 * object key and sets the size and status, and execute sends progress, success and error back to
 * the listener while updating the entity.
 */
package unnamed;

import com.qiniu.android.common.AutoZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.jetbrains.annotations.NotNull;

import java.io.File;

/**
 * Picks the controller for an entity: a Qiniu upload when it carries an upload token and a local
 * file, otherwise a task that reports the failure.
 */
public final class UploadControllerFactory {
    public static final class Companion {
        @NotNull
        public static BaseUploadController create(@NotNull UploadEntity entity, @NotNull UploadListener listener) {
            String path = entity.getFileLocalPath();
            // Falls back to the failure task when the token is null or empty, when no local path
            // is set, or when the path is not a regular file.
            if (entity.getToken() != null && !entity.getToken().isEmpty() && path != null && new File(path).isFile()) {
                return new QiniuUploadTask(listener, entity);
            }
            return new UploadFailedTask(listener, entity);
        }
    }

    static final class QiniuUploadTask extends BaseUploadController {
        private File file;
        private String key;

        QiniuUploadTask(UploadListener listener, UploadEntity entity) {
            super(listener, entity);
        }

        @Override
        public void prepare() {
            UploadEntity entity = getEntity();
            file = new File(entity.getFileLocalPath());
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String prefix = entity.getFetchKeyPrefix() == null ? "" : entity.getFetchKeyPrefix();
            // The key is the prefix, then the tag, then the file's extension: prefix "video/", tag
            // "abc" and file "clip.mp4" give "video/abc.mp4". A name with no dot gets no
            // extension.
            key = prefix + entity.getTag() + (dot >= 0 ? name.substring(dot) : "");
            entity.setTotalSize(file.length());
            // Status 1 marks the entity as uploading.
            entity.setStatus(1);
        }

        @Override
        public void execute() {
            final UploadEntity entity = getEntity();
            // The progress fraction runs from 0 to 1: 0.5 of 2000 bytes gives progress 50 and a
            // current size of 1000. Passing isCancelled as the cancel signal lets the upload stop
            // partway through.
            UploadOptions options = new UploadOptions(null, null, false, (k, percent) -> {
                entity.setProgress((int) (percent * 100));
                entity.setCurrentSize((long) (percent * entity.getTotalSize()));
                getListener().onUploadProgress(entity);
            }, this::isCancelled);
            new UploadManager(new Configuration.Builder().zone(new AutoZone()).build())
                    .put(file, key, entity.getToken(), (k, info, response) -> {
                        // Once the task is cancelled, the result is dropped and the listener hears
                        // neither success nor error.
                        if (isCancelled()) {
                            return;
                        }
                        if (info.isOK()) {
                            // The uploaded key serves as both the media id and the remote url.
                            entity.setMediaId(k);
                            entity.setRemoteUrl(k);
                            entity.setProgress(100);
                            entity.setCurrentSize(entity.getTotalSize());
                            getListener().onSuccess(entity);
                        } else {
                            getListener().onError(entity);
                        }
                    }, options);
        }
    }
}
