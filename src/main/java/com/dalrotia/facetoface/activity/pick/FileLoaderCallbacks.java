package com.dalrotia.facetoface.activity.pick;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dalrotia.facetoface.activity.pick.bean.AudioFile;
import com.dalrotia.facetoface.activity.pick.bean.Directory;
import com.dalrotia.facetoface.activity.pick.bean.ImageFile;
import com.dalrotia.facetoface.activity.pick.bean.MediaFile;
import com.dalrotia.facetoface.activity.pick.bean.NormalFile;
import com.dalrotia.facetoface.activity.pick.bean.VideoFile;
import com.dalrotia.facetoface.activity.pick.loader.AudioLoader;
import com.dalrotia.facetoface.activity.pick.loader.FileLoader;
import com.dalrotia.facetoface.activity.pick.loader.ImageLoader;
import com.dalrotia.facetoface.activity.pick.loader.MediaLoader;
import com.dalrotia.facetoface.activity.pick.loader.VideoLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppUtils5;
import unnamed.LoadResultCallback;

/**
 * Loader callbacks that query MediaStore for one kind of file and group the rows into Directory
 * entries. The result goes to resultCallback once per finished load.
 */
public class FileLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Chooses both the loader built in onCreateLoader and the row parser in onLoadFinished, so it
     * should hold one of the TYPE_ constants below.
     */
    public int loaderType = 0;
    /**
     * The weak reference does not keep the context reachable. If the context has been collected,
     * the loader constructors receive null.
     */
    public WeakReference<Context> contextRef;
    public CursorLoader loader;
    public LoadResultCallback resultCallback;

    public static final int TYPE_IMAGE = 0;     // 图片
    public static final int TYPE_VIDEO = 1;    // 视频
    public static final int TYPE_AUDIO = 2;     // 音频
    public static final int TYPE_FILE = 3;     // 文件
    public static final int TYPE_MEDIA = 4;     // 图+视
    // 文件后缀名
    public String[] extensions;
    // 正则表达式过滤规则
    public String filterPattern;

    public FileLoaderCallbacks(Context context, LoadResultCallback resultCallback, int loaderType){
        this(context, resultCallback, loaderType, null);
    }

    /**
     * When extensions is null or empty, no pattern is built and matchesFilter accepts every path.
     * The filter is only consulted for TYPE_FILE rows.
     */
    public FileLoaderCallbacks(Context context, LoadResultCallback resultCallback, int loaderType, String[] extensions){
        contextRef = new WeakReference<>(context);
        this.resultCallback = resultCallback;
        this.loaderType = loaderType;
        this.extensions = extensions;
        if (extensions != null && extensions.length > 0){
            filterPattern = buildFilterRegex(extensions);
        }
    }

    /**
     * Instantiate and return a new Loader for the given ID.
     *
     * @param id     The ID whose loader is to be created.
     * @param args   Any arguments supplied by the caller.
     * @return Return a new Loader instance that is ready to start loading.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored, and loaderType alone decides which loader is created. The
        // instance is also kept in the loader field.
        switch (loaderType){
            case TYPE_IMAGE:
                loader = new ImageLoader(contextRef.get());
                break;
            case TYPE_VIDEO:
                loader = new VideoLoader(contextRef.get());
                break;
            case TYPE_AUDIO:
                loader = new AudioLoader(contextRef.get());
                break;
            case TYPE_FILE:
                loader = new FileLoader(contextRef.get());
                break;
            case TYPE_MEDIA:
                loader = new MediaLoader(contextRef.get());
                break;
        }
        return loader;
    }

    /** Called when a previously created loader has finished its load. Note
     * that normally an application is <em>not</em> allowed to commit fragment
     * transactions while in this call, since it can happen after an
     * activity's state is saved.  See {@link FragmentManager#beginTransaction()
     * FragmentManager.open} for further discussion on this.
     *
     * <p>This function is guaranteed to be called prior to the release of
     * the last data that was supplied for this Loader.  At this point
     * you should remove all use of the old data (since it will be released
     * soon), but should not do your own release of the data since its Loader
     * owns it and will take care of that.  The Loader will take care of
     * management of its data so you don't have to.  In particular:
     *
     * <ul>
     * <li> <p>The Loader will monitor for changes to the data, and report
     * them to you through new calls here.  You should not monitor the
     * data yourself.  For example, if the data is a {@link Cursor}
     * and you place it in a {@link CursorAdapter}, use
     * the {@link CursorAdapter#CursorAdapter(Context,
     * Cursor, int)} constructor <em>without</em> passing
     * in either {@link CursorAdapter#FLAG_AUTO_REQUERY}
     * or {@link CursorAdapter#FLAG_REGISTER_CONTENT_OBSERVER}
     * (that is, use 0 for the flags argument).  This prevents the CursorAdapter
     * from doing its own observing of the Cursor, which is not needed since
     * when a change happens you will get a new Cursor throw another call
     * here.
     * <li> The Loader will release the data once it knows the application
     * is no longer using it.  For example, if the data is
     * a {@link Cursor} from a {@link CursorLoader},
     * you should not call close() on it yourself.  If the Cursor is being placed in a {@link CursorAdapter}, you should
     * use the {@link CursorAdapter#swapCursor(Cursor)}
     * method so that the old Cursor is not closed.
     * </ul>
     *
     * @param loader The Loader that has finished.
     * @param data   The data generated by the Loader.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor produces no callback at all, so the caller gets nothing rather than an
        // empty list.
        if (data == null)
            return;
        switch (loaderType){
            case TYPE_IMAGE:
                buildImageDirectories(data);
                break;
            case TYPE_VIDEO:
                buildVideoDirectories(data);
                break;
            case TYPE_AUDIO:
                buildAudioDirectories(data);
                break;
            case TYPE_FILE:
                buildFileDirectories(data);
                break;
            case TYPE_MEDIA:
                buildMediaDirectories(data);
                break;
        }
    }

    /**
     * Called when a previously created loader is being reset, and thus
     * making its data unavailable.  The application should at this point
     * remove any references it has to the Loader's data.
     *
     * @param loader The Loader that is being reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Groups image rows by bucket. Matching relies on Directory.equals through contains and
     * indexOf. Directories keep the order in which their first file appears in the cursor.
     */
    private void buildImageDirectories(Cursor data){
        List<Directory> tempList = new ArrayList<>();
        // The same cursor can be delivered again after an earlier pass left it at the end.
        // Rewinding to -1 makes moveToNext start from the first row.
        if (data.getPosition() != -1)
            data.moveToPosition(-1);
        while (data.moveToNext()){
            ImageFile item = new ImageFile();
            item.setId(data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
            item.setName(data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)));
            item.setPath(data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            item.setSize(data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
            item.setBucketId(data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)));
            item.setBucketName(data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
            item.setDate(data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)));
            item.setOrientation(data.getInt(data.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)));

            Directory directory = new Directory();
            directory.setId(item.getBucketId());
            directory.setName(item.getBucketName());
            directory.setPath(AppUtils5.getParentPathNoSlash(item.getPath()));

            // A fresh Directory is built for every row. It is kept only when no equal one exists;
            // otherwise the file goes into the existing instance and the new one is dropped.
            if (!tempList.contains(directory)){
                directory.addFile(item);
                tempList.add(directory);
            } else {
                Directory dir = tempList.get(tempList.indexOf(directory));
                dir.addFile(item);
            }
        }
        if (resultCallback != null)
            resultCallback.onResult(tempList);
    }

    /**
     * Same grouping as the image pass, with duration added for each video.
     */
    private void buildVideoDirectories(Cursor data){
        List<Directory> tempList = new ArrayList<>();
        if (data.getPosition() != -1)
            data.moveToPosition(-1);
        while (data.moveToNext()){
            VideoFile item = new VideoFile();
            item.setId(data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
            item.setName(data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
            item.setPath(data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
            item.setSize(data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
            item.setBucketId(data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID)));
            item.setBucketName(data.getString(data.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
            item.setDate(data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED)));
            item.setDuration(data.getLong(data.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));

            Directory directory = new Directory();
            directory.setId(item.getBucketId());
            directory.setName(item.getBucketName());
            directory.setPath(AppUtils5.getParentPathNoSlash(item.getPath()));

            if (!tempList.contains(directory)) {
                directory.addFile(item);
                tempList.add(directory);
            } else {
                Directory dir = tempList.get(tempList.indexOf(directory));
                dir.addFile(item);
            }
        }
        if (resultCallback != null)
            resultCallback.onResult(tempList);
    }

    /**
     * Audio rows have no bucket columns read, so each Directory gets only a name and a path, never
     * an id.
     */
    private void buildAudioDirectories(Cursor data){
        List<Directory> tempList = new ArrayList<>();
        if (data.getPosition() != -1)
            data.moveToPosition(-1);
        while (data.moveToNext()){
            AudioFile item = new AudioFile();
            item.setId(data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
            item.setName(data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
            item.setPath(data.getString(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            item.setSize(data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
            item.setDate(data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)));
            item.setDuration(data.getLong(data.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));

            Directory directory = new Directory();
            directory.setName(AppUtils5.getFileName(AppUtils5.getParentPathNoSlash(item.getPath())));
            directory.setPath(AppUtils5.getParentPathNoSlash(item.getPath()));

            if (!tempList.contains(directory)){
                directory.addFile(item);
                tempList.add(directory);
            } else {
                Directory dir = tempList.get(tempList.indexOf(directory));
                dir.addFile(item);
            }
        }
        if (resultCallback != null)
            resultCallback.onResult(tempList);
    }

    /**
     * Only rows with a non-null path that passes the extension filter become NormalFile entries.
     */
    private void buildFileDirectories(Cursor data){
        List<Directory> tempList = new ArrayList<>();
        if (data.getPosition() != -1)
            data.moveToPosition(-1);
        while (data.moveToNext()){
            String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
            // A null path is skipped before filtering, because matchesFilter needs a file name to
            // test.
            if (path == null)
                continue;
            if (!matchesFilter(path))
                continue;
            NormalFile item = new NormalFile();
            item.setId(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
            item.setName(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            item.setPath(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
            item.setSize(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
            item.setDate(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)));
            item.setMimeType(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)));

            Directory directory = new Directory();
            directory.setName(AppUtils5.getFileName(AppUtils5.getParentPathNoSlash(item.getPath())));
            directory.setPath(AppUtils5.getParentPathNoSlash(item.getPath()));

            if (!tempList.contains(directory)){
                directory.addFile(item);
                tempList.add(directory);
            } else {
                Directory dir = tempList.get(tempList.indexOf(directory));
                dir.addFile(item);
            }
        }
        if (resultCallback != null)
            resultCallback.onResult(tempList);
    }

    /**
     * Handles mixed image and video rows. Rows with a positive duration are also probed for their
     * displayed width and height.
     */
    private void buildMediaDirectories(Cursor data){
        List<Directory> tempList = new ArrayList<>();
        if (data.getPosition() != -1)
            data.moveToPosition(-1);
        while (data.moveToNext()){
            MediaFile item = new MediaFile();
            item.setId(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
            item.setName(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)));
            item.setPath(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
            item.setSize(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
            item.setBucketId(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)));
            item.setBucketName(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)));
            item.setDate(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)));
            item.setDuration(data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)));
            item.setMediaType(data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)));

            // Rows with a duration of zero or less are not probed and keep MediaFile's own width
            // and height.
            if (item.getDuration() > 0){
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                // If setDataSource or parseInt throws, the row keeps MediaFile's own width and
                // height and the pass continues.
                try {
                    retr.setDataSource(item.getPath());
                    int width = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int height = Integer.parseInt(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    // 旋转 90 或 270 度的视频宽高互换
                    String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    if ("90".equals(rotation) || "270".equals(rotation)){
                        item.setWidth(height);
                        item.setHeight(width);
                    } else {
                        item.setWidth(width);
                        item.setHeight(height);
                    }
                } catch (RuntimeException e) {
                    // keep defaults
                } finally {
                    try {
                        retr.release();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }

            Directory directory = new Directory();
            directory.setId(item.getBucketId());
            directory.setName(item.getBucketName());
            directory.setPath(AppUtils5.getParentPathNoSlash(item.getPath()));

            if (!tempList.contains(directory)) {
                directory.addFile(item);
                tempList.add(directory);
            } else {
                Directory dir = tempList.get(tempList.indexOf(directory));
                dir.addFile(item);
            }
        }
        if (resultCallback != null)
            resultCallback.onResult(tempList);
    }

    /**
     * A null or empty pattern accepts every path. Otherwise only the file name is tested,
     * case-insensitively, and the whole name must match. The pattern is compiled again on each
     * call.
     */
    private boolean matchesFilter(String path){
        if (TextUtils.isEmpty(filterPattern)){
            return true;
        }
        String fileName = AppUtils5.getFileName(path);
        Pattern pattern = Pattern.compile(filterPattern, Pattern.CASE_INSENSITIVE);
        return pattern.matcher(fileName).matches();
    }

    /**
     * 构造正则表达式
     */
    private String buildFilterRegex(String[] extensions){
        // Dots are stripped from each extension and the parts are joined as alternatives. For
        // example, {".pdf", "doc"} gives .+(\.pdf|\.doc)$, which matches "report.PDF" but not
        // "pdf" alone, because at least one character must precede the dot.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < extensions.length; i++) {
            if (i == 0){
                sb.append(extensions[i].replace(".", ""));
            } else {
                sb.append("|\\.").append(extensions[i].replace(".", ""));
            }
        }
        return ".+(\\."+ sb.toString() +")$";
    }
}
