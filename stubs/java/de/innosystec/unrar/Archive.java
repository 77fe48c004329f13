// Stand-in for java-unrar (de.innosystec.unrar), not served by any registry: only the members this app calls.
// The reading is done by junrar (com.github.junrar:junrar, served), which continues java-unrar.
package de.innosystec.unrar;

import de.innosystec.unrar.exception.RarException;
import de.innosystec.unrar.rarfile.FileHeader;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A RAR archive: its entries and extracting one of them.
 */
public class Archive {

    private final com.github.junrar.Archive archive;
    private final List<FileHeader> headers = new ArrayList<>();

    public Archive(File file) throws RarException, IOException {
        try {
            archive = new com.github.junrar.Archive(file);
        } catch (com.github.junrar.exception.RarException e) {
            throw new RarException(e);
        }
        for (com.github.junrar.rarfile.FileHeader h : archive.getFileHeaders()) {
            headers.add(new FileHeader(h));
        }
    }

    public List<FileHeader> getFileHeaders() {
        return headers;
    }

    public void extractFile(FileHeader header, OutputStream out) throws RarException {
        try {
            archive.extractFile(header.header, out);
        } catch (com.github.junrar.exception.RarException e) {
            throw new RarException(e);
        }
    }

    public void close() throws IOException {
        archive.close();
    }
}
