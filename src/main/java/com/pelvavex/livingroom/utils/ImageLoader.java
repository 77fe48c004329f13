/*
 * Loads an image into a view through Glide, from a URL or from a local file path, with Glide tied
 * to the view's context.
 */
package com.pelvavex.livingroom.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 图片加载（Glide 完成加载与缓存）
 */
public class ImageLoader {
    public static ImageLoader instance;
    public int threadCount;
    public Type type;

    public enum Type {
        FIFO, LIFO
    }

    public ImageLoader(int threadCount, Type type) {
        this.threadCount = threadCount;
        this.type = type;
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their arguments.
     */
    public static ImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLoader(threadCount, type);
        }
        return instance;
    }

    /**
     * isFromNet 为 false 时 path 是本地文件
     */
    public void loadImage(String path, ImageView imageView, boolean isFromNet) {
        if (isFromNet) {
            Glide.with(imageView.getContext()).load(path).into(imageView);
        } else {
            // A local path is wrapped in a File so Glide reads it as a file.
            Glide.with(imageView.getContext()).load(new File(path)).into(imageView);
        }
    }
}
