/*
 * Maps a source path to the file name given to its compressed output.
 */
package unnamed;

/**
 * 压缩后输出文件的文件名
 */
public interface FileRenamer {

    String rename(String path);
}
