/*
 * Renames entries inside a zip archive by rewriting the whole archive into a temporary file.
 * renameEntries first keeps only the requested renames whose names are valid and present in the
 * archive. It then walks a copy of the central directory headers in order. Unmatched entries are
 * copied byte for byte; matched entries get a new name written into their local header, and their
 * in-memory header is updated along with offsets shifted by the change in name length. The updated
 * central directory is written last, and finishRename is told whether every step succeeded.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.enums.RandomAccessFileMode;
import net.lingala.zip4j.progress.ProgressMonitor;

public class ZipFileRenamer extends AbstractRenamer<ZipFileRenamer.RenameParams> {
    public ZipModel zipModel;
    public CentralDirectoryWriter centralDirectoryWriter;
    public OutputWriter outputWriter;
    public Charset charset;

    public ZipFileRenamer(ZipModel zipModel, CentralDirectoryWriter centralDirectoryWriter,
            OutputWriter outputWriter, Charset charset, TaskExecutor.TaskParams taskParams) {
        super(taskParams);
        this.zipModel = zipModel;
        this.centralDirectoryWriter = centralDirectoryWriter;
        this.outputWriter = outputWriter;
        this.charset = charset;
    }

    @Override
    public void renameEntries(RenameParams param, ProgressMonitor progressMonitor) throws IOException {
        // An empty map means no requested name was both valid and present, so the method returns
        // before any temp file is created.
        Map<String, String> renames = this.buildRenameMap(RenameParams.getRenames(param));
        if (renames.size() == 0) {
            return;
        }
        File tempFile = this.createTempFile(this.zipModel.getZipFile().getPath());
        boolean success = false;

        try (RandomAccessFile inputFile = new RandomAccessFile(this.zipModel.getZipFile(),
                RandomAccessFileMode.WRITE.getValue());
                ZipOutputFile outputStream = new ZipOutputFile(tempFile)) {
            long offset = 0L;
            // The header list is copied first, so the loop walks a snapshot in central directory
            // order.
            Iterator iterator = (new ArrayList(this.zipModel.getCentralDirectory().getFileHeaders())).iterator();

            while (iterator.hasNext()) {
                Item header = (Item) iterator.next();
                Map.Entry<String, String> entry = this.findMatchingEntry(header, renames);
                progressMonitor.setFileName(header.getName());
                // The bytes for this entry are its end as recorded in the model minus what the
                // output already holds; for example, an end of 500 with 120 bytes written gives
                // 380.
                long length = HeaderUtil.getEntryEnd(this.zipModel, header) - outputStream.getOffset();
                if (entry == null) {
                    // offset is the read position in the original file; it advances by the number
                    // of bytes copied.
                    offset += this.copyRange(inputFile, outputStream, offset, length, progressMonitor);
                } else {
                    String newName = this.computeNewName(entry.getValue(), entry.getKey(), header.getName());
                    byte[] newNameBytes = newName.getBytes(this.charset);
                    // The delta is negative when the new name is shorter; renaming "a.txt" to
                    // "ab.txt" gives +1.
                    int lengthDelta = newNameBytes.length - header.getNameLength();
                    offset = this.writeEntry(newNameBytes, header, offset, length, inputFile, outputStream,
                            progressMonitor);
                    // This must run after writeEntry, which needs the old name length to skip the
                    // old name in the source; updateHeader also finds the header by its old name.
                    this.updateHeader(header, newName, newNameBytes, lengthDelta);
                }

                this.updateProgress();
            }

            // The central directory is written from the updated model, so it carries the new names
            // and shifted offsets.
            this.centralDirectoryWriter.write(this.zipModel, outputStream, this.charset);
            success = true;
        } finally {
            // This runs on both success and failure; success stays false if any step threw.
            this.finishRename(success, this.zipModel.getZipFile(), tempFile);
        }
    }

    @Override
    public long getTotalWork(RenameParams param) {
        // Progress is measured against the archive's size in bytes.
        return this.zipModel.getZipFile().length();
    }

    @Override
    public ProgressMonitor.Task getTask() {
        return ProgressMonitor.Task.RENAME_FILE;
    }

    /**
     * Copies the local header up to the name length, writes the new name length, copies the extra
     * field length, writes the new name and copies the rest of the entry.
     */
    private long writeEntry(byte[] newBytes, Item item, long start, long length, RandomAccessFile inputFile,
            OutputStream os, ProgressMonitor progressMonitor)
            throws IOException {
        // A local file header has 26 bytes before its name length field: signature, versions,
        // flags, method, time, date, CRC and the two sizes.
        long written = start + this.copyRange(inputFile, os, start, 26L, progressMonitor);
        this.outputWriter.writeShort(os, newBytes.length);
        written += 2L;
        // The 2-byte extra field length is copied unchanged; written now points 30 bytes past
        // start in the source.
        written += this.copyRange(inputFile, os, written, 2L, progressMonitor);
        os.write(newBytes);
        // written tracks the source position, so it moves past the old name length rather than the
        // new one.
        written += (long) item.getNameLength();
        // The rest of the entry is length minus the bytes already consumed; with length 1000 and
        // an old name of 10 bytes, 960 bytes are copied, and the return value is start + length.
        return written + this.copyRange(inputFile, os, written, length - (written - start), progressMonitor);
    }

    private Map.Entry<String, String> findMatchingEntry(Item header, Map<String, String> renames) {
        for (Map.Entry<String, String> entry : renames.entrySet()) {
            // A prefix match lets a directory rename carry every entry under it; if several keys
            // match, HashMap iteration order decides which one wins.
            if (header.getName().startsWith(entry.getKey())) {
                return entry;
            }
        }
        return null;
    }

    private void updateHeader(Item item, String newName, byte[] newBytes, int lengthDelta) throws ZipException {
        Item header = HeaderUtil.findHeader(this.zipModel, item.getName());
        if (header == null) {
            throw new ZipException("could not find any header with name: " + item.getName());
        } else {
            header.setName(newName);
            header.setNameLength(newBytes.length);
            this.shiftOffsets(this.zipModel, header, (long) lengthDelta);
            // The central directory follows every entry, so its start offset moves by each
            // rename's delta.
            this.zipModel.getEndOfCentralDirectoryRecord().setOffsetOfStartOfCentralDirectory(this.zipModel.getEndOfCentralDirectoryRecord().getOffsetOfStartOfCentralDirectory() + (long) lengthDelta);
            // Zip64 archives record the central directory start and the end-record location a
            // second time, so both move by the same delta.
            if (this.zipModel.isZip64Format()) {
                this.zipModel.getZip64EndRecord().setOffsetStartOfCentralDirectory(this.zipModel.getZip64EndRecord().getOffsetStartOfCentralDirectory() + (long) lengthDelta);
                this.zipModel.getZip64EndLocator().setOffsetOfZip64EndRecord(this.zipModel.getZip64EndLocator().getOffsetOfZip64EndRecord() + (long) lengthDelta);
            }

        }
    }

    private Map<String, String> buildRenameMap(Map<String, String> renames) throws ZipException {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : renames.entrySet()) {
            // Invalid names are skipped without any report.
            if (!ZipNames.isValidName(entry.getKey())) {
                continue;
            }
            AbstractZipFileHeader header = HeaderUtil.findHeader(this.zipModel, entry.getKey());
            if (header != null) {
                // Directory entry names end in "/", so the new name gains one: "docs/" renamed to
                // "papers" becomes "papers/".
                if (header.isDirectory() && !entry.getValue().endsWith("/")) {
                    result.put(entry.getKey(), entry.getValue() + "/");
                } else {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return result;
    }

    private String computeNewName(String newName, String key, String name) throws ZipException {
        if (name.equals(key)) {
            return newName;
        } else if (name.startsWith(key)) {
            // The remainder after the prefix is kept: key "docs/", new name "papers/", entry
            // "docs/a.txt" gives "papers/a.txt".
            return newName + name.substring(key.length());
        } else {
            throw new ZipException("old file name was neither an exact match nor a partial match");
        }
    }

    public static class RenameParams {
        public Map<String, String> renames;

        public RenameParams(Map<String, String> renames) {
            this.renames = renames;
        }

        /**
         * Returns a raw Map, which renameEntries assigns to Map<String, String> without a check.
         */
        public static Map getRenames(RenameParams params) {
            return params.renames;
        }
    }
}
