// Stand-in for ImagePicker (com.lzy.imagepicker), not served by Maven Central: only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image; two items are equal when their paths are. */
public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public String mimeType;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path == null ? item.path == null : path.equalsIgnoreCase(item.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
