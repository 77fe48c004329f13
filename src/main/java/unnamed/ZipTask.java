/*
 * Adds a list of files to a zip archive as a background task through the inherited add-files
 * logic. TaskParams bundles the files, the zip parameters and a charset. executeTask checks the
 * parameters before adding, and calculateTotalWork sizes the progress from the same files and
 * parameters.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.progress.ProgressMonitor;

public class ZipTask extends AbstractAddFilesTask<ZipTask.TaskParams> {
    public ZipTask(ZipArchive zipModel, char[] password, HeaderFactory headerFactory, BackgroundTask.Parameters asyncParam) {
        super(zipModel, password, headerFactory, asyncParam);
    }

    @Override
    public void executeTask(TaskParams taskParams, ProgressMonitor progressMonitor)
            throws IOException {
        // The parameters are checked before addFiles runs, so adding begins only after validation
        // returns.
        validateParameters(TaskParams.getZipParameters(taskParams));
        addFiles(TaskParams.getFiles(taskParams), progressMonitor, TaskParams.getZipParameters(taskParams),
                taskParams.charset);
    }

    @Override
    public long calculateTotalWork(TaskParams taskParams)
            throws ZipException {
        return computeTotalWork(TaskParams.getFiles(taskParams), TaskParams.getZipParameters(taskParams));
    }

    @Override
    public ProgressMonitor.Task getTask() {
        // Delegates to the parent with no change.
        return super.getTask();
    }

    /**
     * Bundles the inputs for one run; the charset is held by the CharsetTaskParams base and read
     * by executeTask.
     */
    public static class TaskParams extends CharsetTaskParams {
        public List<File> files;
        public ZipParameters zipParameters;

        public TaskParams(List<File> filesToAdd, ZipParameters zipParameters, Charset charset) {
            super(charset);
            this.files = filesToAdd;
            this.zipParameters = zipParameters;
        }

        public static ZipParameters getZipParameters(TaskParams taskParams) {
            return taskParams.zipParameters;
        }

        /**
         * Returns the list as a raw List, which is passed to both addFiles and computeTotalWork.
         */
        public static List getFiles(TaskParams taskParams) {
            return taskParams.files;
        }
    }
}
