/*
 * Extracts one zip entry, or every entry under a directory entry, to a destination path as a zip
 * task. executeTask opens a split input stream positioned at the chosen header, wraps it with the
 * password and charset, and passes that one stream to extractFile for each header in turn. The
 * splitInputStream field is shared: createOutputStream sets it and the finally block in
 * executeTask closes it. calculateTotalWork uses the same header list, so the progress total
 * matches what is extracted.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lingala.zip4j.progress.ProgressMonitor;

public class ExtractFileTask extends ZipTask<ExtractFileTask.ExtractParameters> {
    public char[] password;
    public SplitInput splitInputStream;

    /**
     * The password array is kept by reference and used each time the entry stream is built.
     */
    public ExtractFileTask(ZipModelData zipModel, char[] password, ZipTaskRunner.Parameters asyncTaskParameters) {
        super(zipModel, asyncTaskParameters);
        this.password = password;
    }

    @Override
    public void executeTask(ExtractParameters parameters, ProgressMonitor progressMonitor) throws IOException {
        try (EntryInputStream outputStream = this.createOutputStream(ExtractParameters.getFileHeader(parameters), parameters.charset)) {
            List<Item> fileHeaders = this.getFilesToExtract(ExtractParameters.getFileHeader(parameters));
            for (Item fileHeader : fileHeaders) {
                String entryPath = this.getEntryPath(ExtractParameters.getRootPath(parameters), ExtractParameters.getFileHeader(parameters), fileHeader);
                this.extractFile(outputStream, fileHeader, ExtractParameters.getDestinationPath(parameters), entryPath, progressMonitor);
            }
        } finally {
            // The check skips the close when no split stream was ever created.
            if (this.splitInputStream != null) {
                this.splitInputStream.close();
            }
        }
    }

    @Override
    public long calculateTotalWork(ExtractParameters parameters) {
        return EntryUtils.getTotalSize(this.getFilesToExtract(ExtractParameters.getFileHeader(parameters)));
    }

    /**
     * A file header yields itself alone; a directory header yields its child headers, taken from
     * the central directory's full list.
     */
    private List<Item> getFilesToExtract(Item fileHeader) {
        if (!fileHeader.isDirectory()) {
            return Collections.singletonList(fileHeader);
        } else {
            DirectoryInfo centralDirectory = this.getZipModel().getCentralDirectory();
            return EntryUtils.getChildHeaders(centralDirectory.getFileHeaders(), fileHeader);
        }
    }

    private EntryInputStream createOutputStream(Item fileHeader, Charset charset) throws IOException {
        this.splitInputStream = StreamFactory.createSplitInputStream(this.getZipModel());
        this.splitInputStream.prepareForEntry(fileHeader);
        return new EntryInputStream(this.splitInputStream, this.password, charset);
    }

    /**
     * An empty rootPath is returned as is; for a single-file header the rootPath itself is the
     * whole entry path.
     */
    private String getEntryPath(String rootPath, Item fileHeader, Item extractedFileHeader) {
        if (!TextUtil.isNotEmpty(rootPath)) {
            return rootPath;
        } else if (!fileHeader.isDirectory()) {
            return rootPath;
        } else {
            // Example: rootPath "out", directory "docs/", child "docs/a.txt" gives "out/a.txt".
            // The directory name and the new prefix are quoted, so replaceFirst treats both
            // literally.
            String endsWithSlash = rootPath.endsWith("/") ? "" : "/";
            return extractedFileHeader.getFileName().replaceFirst(Pattern.quote(fileHeader.getFileName()), Matcher.quoteReplacement(rootPath + endsWithSlash));
        }
    }

    /**
     * Carries the destination, the selected header and an optional root path; the charset goes to
     * the base class and is used to build the entry stream.
     */
    public static class ExtractParameters extends TaskParameters {
        public String destinationPath;
        public Item fileHeader;
        public String rootPath;

        public ExtractParameters(String destinationPath, Item fileHeader, String rootPath, Charset charset) {
            super(charset);
            this.destinationPath = destinationPath;
            this.fileHeader = fileHeader;
            this.rootPath = rootPath;
        }

        public static Item getFileHeader(ExtractParameters parameters) {
            return parameters.fileHeader;
        }

        public static String getRootPath(ExtractParameters parameters) {
            return parameters.rootPath;
        }

        public static String getDestinationPath(ExtractParameters parameters) {
            return parameters.destinationPath;
        }
    }
}
