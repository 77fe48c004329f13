/*
 * Resolves the part numbers of a split archive to files; the index equal to numberOfDisks, kept in
 * lastIndex, returns the archive file itself.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SplitZipFile extends SplitFileInput {
    public int lastIndex;

    public SplitZipFile(File splitZipFile, boolean embeddedMode, int numberOfDisks) throws FileNotFoundException {
        super(splitZipFile, embeddedMode, numberOfDisks);
        this.lastIndex = numberOfDisks;
    }

    // The last part is the file itself; earlier parts are named .z01, .z02, ... .z10, ...
    @Override // unnamed.SplitFileInput
    public File getPartFile(int i) throws IOException {
        if (i == this.lastIndex) {
            return this.zipFile;
        }
        String path = this.zipFile.getCanonicalPath();
        String suffix = ".z0";
        // For /a/b.zip, i=0 gives /a/b.z01 and i=8 gives b.z09; from i=9 the bare ".z" prefix
        // gives b.z10.
        if (i >= 9) {
            suffix = ".z";
        }
        return new File(path.substring(0, path.lastIndexOf(".")) + suffix + (i + 1));
    }
}
