// Stand-in for java-unrar (de.innosystec.unrar), not served by any registry: only the members this app calls.
package de.innosystec.unrar.rarfile;

/**
 * One entry of a RAR archive.
 */
public class FileHeader {

    public final com.github.junrar.rarfile.FileHeader header;

    public FileHeader(com.github.junrar.rarfile.FileHeader header) {
        this.header = header;
    }

    public boolean isUnicode() {
        return header.isUnicode();
    }

    public String getFileNameW() {
        return header.getFileNameW();
    }

    public String getFileNameString() {
        return header.getFileNameString();
    }

    public boolean isDirectory() {
        return header.isDirectory();
    }
}
