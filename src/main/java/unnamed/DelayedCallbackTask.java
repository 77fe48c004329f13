/*
 * Callback step tied to an AppHost. start succeeds at once if the host is ready and otherwise
 * calls askToProceed. execute queues a priority-4 TaskRequest on AsyncExecutor with this as
 * listener. onCallback then reports success or failure, and cancel always reports failure.
 */
package unnamed;

public class DelayedCallbackTask extends BaseRequest implements Executable, TaskRequest.Listener {
    public AppHost task;

    public DelayedCallbackTask(AppHost task) {
        super(task);
        this.task = task;
    }

    @Override
    public void start() {
        if (task.isReady()) {
            onCallback();
        } else {
            askToProceed(this);
        }
    }

    @Override
    public void cancel() {
        callbackFailed();
    }

    @Override
    public void execute() {
        TaskRequest request = new TaskRequest(task);
        request.setPriority(4);
        request.setListener(this);
        AsyncExecutor.getInstance().execute(request);
    }

    @Override
    public void onCallback() {
        // Readiness is checked again here together with BaseRequest.isAvailable, since the host's
        // state may differ from what start saw.
        if (task.isReady()
                && BaseRequest.isAvailable(task.getContext())) {
            callbackSucceed();
        } else {
            callbackFailed();
        }
    }
}
