/*
 * Installs the host once it is ready. start installs at once if isReady() is true and otherwise
 * requests execution; execute posts a priority-3 TaskRequest whose callback checks readiness
 * again, then either notifies success and installs or notifies failure.
 */
package unnamed;

public class ScheduledTask extends ApkInstallTask implements Executable, TaskRequest.Listener {

  public AppHost task;

  public ScheduledTask(AppHost task) {
    super(task);
    this.task = task;
  }

  @Override public void execute() {
    TaskRequest request = new TaskRequest(task);
    request.setPriority(3);
    request.setListener(this);
    AsyncExecutor.getInstance().execute(request);
  }

  @Override public void onCallback() {
    if (task.isReady()) {
      notifySuccess();
      install();
    } else {
      notifyFailure();
    }
  }

  @Override public void start() {
    if (task.isReady()) {
      notifySuccess();
      install();
    } else {
      requestExecution(this);
    }
  }

  @Override public void cancel() {
    notifyFailure();
  }
}
