/*
 * Runs an upload as config.concurrentTaskCount parallel workers in one GroupTaskThread. Each
 * worker calls performUpload on this same task and marks its group task complete when that upload
 * reports completion. The caller's completion callback is handed to the group's complete handler.
 * taskGroup is replaced on each startUpload call.
 */
package unnamed;

import com.qiniu.android.utils.GroupTaskThread;

public class ParallelUploadTask extends UploadTask {

    public GroupTaskThread taskGroup;

    public ParallelUploadTask(DownloadFile downloadFile,
                              String key,
                              AuthToken authToken,
                              UploadOptions options,
                              ImageLoaderConfig config,
                              NetworkFetcher fetcher,String identifier,
                              UploadCallbacks.CompletionHandler upCompletionHandler) {
        super(downloadFile, key, authToken, options, config, fetcher, identifier, upCompletionHandler);
    }

    @Override
    public void startUpload(final UploadTask.CompletionCallback complete) {
        LogUtil.info("key:" + StringUtils3.toStr((Object) this.key));

        final GroupTaskThread.GroupTaskCompleteHandler tc = new GroupTaskThread.GroupTaskCompleteHandler() {
            @Override
            public void complete() {
                complete.complete();
            }
        };

        this.taskGroup = new GroupTaskThread(tc);

        // A concurrentTaskCount of 3 adds three tasks, all running performUpload on this task; a
        // count of zero or less adds none.
        for (int i = 0; i < config.concurrentTaskCount; i++) {
            GroupTaskThread.GroupTask t = new GroupTaskThread.GroupTask() {
                @Override
                public void run(final GroupTaskThread.GroupTask t1) {
                    ParallelUploadTask.this.performUpload(new UploadTask.CompletionCallback() {
                        @Override
                        public void complete() {
                            t1.taskComplete();
                        }
                    });
                }
            };
            this.taskGroup.addTask(t);
        }
        // All tasks are added before the group starts.
        this.taskGroup.start();
    }

    @Override
    public int getState() {
        return super.getState();
    }
}
