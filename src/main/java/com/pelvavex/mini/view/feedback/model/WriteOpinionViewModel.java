/*
 * Backs the feedback form by keeping the text and the chosen images in observable fields. The
 * constructor sets up the picker's shared instance for multi-select of up to three images, cropped
 * to a 1000 by 1000 rectangle. submitFeedBack takes the images' paths and compresses them into a
 * cache folder on an io thread. It then passes the text and the compressed files to the repo.
 * clearCache later removes the files in that folder.
 */
package com.pelvavex.mini.view.feedback.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dueeeke.videoplayer.exo.StorageUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvavex.mini.App;
import com.pelvavex.mini.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.mini.model.data.BaseJson;
import com.pelvavex.mini.viewmodel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import unnamed.FeedBackRepo;
import unnamed.ImageCompressor;

public final class WriteOpinionViewModel extends BaseViewModel {
    @NotNull
    public final FeedBackRepo repo;
    public final ImagePicker imagePicker;
    @NotNull
    public final ObservableArrayList<ImageItem> list;
    @NotNull
    public final ObservableField<String> content;

    public WriteOpinionViewModel(@NotNull FeedBackRepo repo) {
        this.repo = repo;
        // getInstance returns the picker's shared instance, so these settings also apply to any
        // other screen that uses it.
        ImagePicker imgePicker = ImagePicker.getInstance();
        imgePicker.setImageLoader(new DefaultGlideImageLoader());
        imgePicker.setShowCamera(true);
        imgePicker.setSaveRectangle(true);
        imgePicker.setSelectLimit(3);
        imgePicker.setStyle(CropImageView.Style.RECTANGLE);
        // The crop box and the output size are both 1000 by 1000.
        imgePicker.setFocusWidth(1000);
        imgePicker.setFocusHeight(1000);
        imgePicker.setOutPutX(1000);
        imgePicker.setOutPutY(1000);
        imgePicker.setMultiMode(true);

        this.imagePicker = imgePicker;
        this.list = new ObservableArrayList<>();
        this.content = new ObservableField<>();
    }

    private final String getCacheDirectory() {
        // This resolves the Luban/image/ subfolder of the app's cache area and creates it when
        // absent, so the compressor has a folder to write into.
        File file = StorageUtils.getIndividualCacheDirectory(App.Companion.getInstance(), "Luban/image/");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();
    }

    @NotNull
    public final Single<BaseJson<String>> submitFeedBack(@NotNull final String content, @NotNull ArrayList<ImageItem> imageList) {
        // Only each image's path is passed on, not the ImageItem objects themselves.
        final ArrayList arrayList = new ArrayList();
        for (ImageItem imageItem : imageList) {
            arrayList.add(imageItem.path);
        }

        final FeedBackRepo feedBackRepo = this.repo;
        // Compression is deferred until subscription and runs on an io thread through subscribeOn;
        // flatMap then hands the compressed files to the repo's own Single.
        return Single.fromCallable(new Callable<List<File>>() {
            @Override
            public List<File> call() throws Exception {
                // The folder is resolved at call time, so it exists even if it was deleted after
                // construction.
                return ImageCompressor.with(App.Companion.getInstance()).setTargetDir(getCacheDirectory()).load(arrayList).get();
            }
        }).subscribeOn(Schedulers.io()).flatMap(new Function<List<File>, Single<BaseJson<String>>>() {
            @Override
            public Single<BaseJson<String>> apply(List<File> list) throws Exception {
                return feedBackRepo.submitFeedBack(content, list);
            }
        });
    }

    public final void clearCache() {
        // Only files are removed; subfolders, including this folder, stay in place.
        File file = new File(getCacheDirectory());
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            deleteFolderFile(absolutePath);
        }
    }

    @NotNull
    public final ObservableField<String> getContent() {
        return this.content;
    }

    public final ImagePicker getImagePicker() {
        return this.imagePicker;
    }

    @NotNull
    public final ObservableArrayList<ImageItem> getList() {
        return this.list;
    }

    @NotNull
    public final FeedBackRepo getRepo() {
        return this.repo;
    }

    /**
     * 深度遍历删除文件夹中的所有文件
     */
    private final void deleteFolderFile(String path) {
        File[] listFiles = new File(path).listFiles();
        for (File file : listFiles) {
            if (file.isFile()) {
                new File(file.getPath()).delete();
            } else {
                // Directories are descended into but never deleted, so the tree remains as empty
                // folders.
                deleteFolderFile(file.getAbsolutePath());
            }
        }
    }
}
