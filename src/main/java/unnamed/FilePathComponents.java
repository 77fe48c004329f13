/*
 * Value holder pairing a root File with an ordered list of segment Files, the pieces a path is
 * split into. subPath rebuilds a relative File from a contiguous range of segments, joining their
 * names with the platform separator and leaving the root out. The remaining methods are
 * Kotlin-style data-class members (accessors, component functions, copy, equals, hashCode) over
 * the same two fields.
 */
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilePathComponents {
    @NotNull
    public final File root;
    @NotNull
    public final List<File> segments;

    @NotNull
    public final File subPath(int beginIndex, int endIndex) {
        if (beginIndex >= 0 && beginIndex <= endIndex && endIndex <= this.getSegmentCount()) {
            String separator = File.separator;
            List<File> list = this.segments.subList(beginIndex, endIndex);
            // Mask 62 leaves every joinToString parameter after the separator at its default, so
            // only the separator is applied between segment strings.
            return new File(CollectionsKt___CollectionsKt.joinToString$default(list, separator, null, null, 0, null, null, 62, null));
        } else {
            throw new IllegalArgumentException();
        }
    }

    @NotNull
    public final File getRootFile() {
        return this.root;
    }

    @NotNull
    public final String getRootPath() {
        String path = this.root.getPath();
        return path;
    }

    @NotNull
    public final List<File> getSegmentList() {
        return this.segments;
    }

    public final int getSegmentCount() {
        return this.segments.size();
    }

    /**
     * False when the root's path is the empty string, true for any non-empty root path.
     */
    public final boolean hasRootPath() {
        CharSequence path = this.root.getPath();
        return path.length() > 0;
    }

    /**
     * Stores the given list reference as is; the cast only narrows the generic type from List<?
     * extends File> to List<File>.
     */
    public FilePathComponents(@NotNull File root, @NotNull List<? extends File> segments) {
        this.root = root;
        this.segments = (List<File>) segments;
    }

    @NotNull
    public final File component1() {
        return this.root;
    }

    @NotNull
    public final List<File> component2() {
        return this.segments;
    }

    @NotNull
    public final FilePathComponents copy(@NotNull File root, @NotNull List<? extends File> segments) {
        return new FilePathComponents(root, segments);
    }

    /**
     * Bit 0 of n keeps the current root and bit 1 keeps the current segments. For example, n = 2
     * copies with the new root but the old segment list.
     */
    public static FilePathComponents copy$default(
        FilePathComponents filePathComponents, File file, List list, int n, Object object) {
        if ((n & 1) != 0) {
            file = filePathComponents.root;
        }

        if ((n & 2) != 0) {
            list = filePathComponents.segments;
        }

        return filePathComponents.copy(file, list);
    }

    @NotNull
    public String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
    }

    /**
     * Combines the fields as rootHash * 31 + listHash, the same fields equals compares. A null
     * field contributes 0.
     */
    public int hashCode() {
        File rootFile = this.root;
        int result = (rootFile != null ? rootFile.hashCode() : 0) * 31;
        List<File> segmentList = this.segments;
        return result + (segmentList != null ? segmentList.hashCode() : 0);
    }




    /**
     * Equal when it is the same reference, or another FilePathComponents whose root and segment
     * list both compare equal.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof FilePathComponents) {
                FilePathComponents other = (FilePathComponents)o;
                if (
                    Intrinsics.areEqual(this.root, other.root)
                    && Intrinsics.areEqual(this.segments, other.segments)
                ) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
