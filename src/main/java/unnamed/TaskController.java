/*
 * Owns one NetworkTask built from the given options and listener, and forwards pause, progress and
 * release to it. release calls stop and then reset, while pause calls only stop.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TaskController {
    public NetworkTask task;

    public TaskController(@NonNull IndicatorOptions options, @NonNull final PageIndicatorAnimators.ChangeListener listener) {
        task = new NetworkTask(options, listener);
    }

    public void release (){
        if(task != null){
            task.stop();
            task.reset();
        }
    }

    public void pause() {
        if (task != null) {
            task.stop();
        }
    }

    public void setProgress(float logicValue) {
        if (task != null) {
            task.setProgress(logicValue);
        }
    }

}
