/*
 * Holds a directory's id, name and path with the list of files found in it. equals and hashCode
 * give directories an identity, so they can be used as set members or map keys.
 */
package com.dalrotia.facetoface.activity.pick.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 一个目录及其中的文件；同一目录（按编号，无编号时按路径）只算一个
 */
public class Directory<T extends BaseFile> {
    private String id;
    private String name;
    private String path;
    private final List<T> files = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns the live list, so changes made through it change this directory.
     */
    public List<T> getFiles() {
        return files;
    }

    public void addFile(T file) {
        files.add(file);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Directory)) {
            return false;
        }
        Directory<?> other = (Directory<?>) o;
        // If either side has an id, the ids decide, and a null id never equals a non-null one.
        // Only when both ids are null are the paths compared.
        return id != null || other.id != null ? Objects.equals(id, other.id) : Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        // This matches equals: directories that are equal by id hash by id, and when both ids are
        // null they hash by path.
        return id != null ? id.hashCode() : Objects.hashCode(path);
    }
}
