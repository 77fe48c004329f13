/*
 * Builds and reads broadcast intents carrying a finished FileDownloadModel. The sender accepts
 * only a non-null model whose status is completed and sends it through the app context from
 * DownloadContextHolder. The reader rejects any other action and returns the parcelable stored
 * under the same extra key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

public class CompletedIntentHelper {
    public final static String ACTION_COMPLETED = "filedownloader.intent.action.completed";
    public final static String EXTRA_MODEL = "model";

    public static FileDownloadModel getModelFromIntent(Intent intent) {
        // Calling equals on the constant means a null action throws IllegalArgumentException
        // instead of a NullPointerException.
        if (!ACTION_COMPLETED.equals(intent.getAction())) {
            throw new IllegalArgumentException(
                    DownloadUtils.formatString("can't recognize the intent with action %s, on the current version we only support action [%s]",
                            new Object[]{intent.getAction(), ACTION_COMPLETED})
            );
        }
        return (FileDownloadModel) intent.getParcelableExtra(EXTRA_MODEL);
    }

    public static void sendCompletedBroadcast(final FileDownloadModel model) {
        if (model == null) {
            throw new IllegalArgumentException();
        }

        if (model.getStatus() != FileDownloadStatus.completed) {
            throw new IllegalStateException();
        }

        final Intent intent = new Intent(ACTION_COMPLETED);
        intent.putExtra(CompletedIntentHelper.EXTRA_MODEL, model);
        // The broadcast goes out on the application context, so the caller needs no Context of its
        // own.
        final Context context = DownloadContextHolder.getAppContext();
        context.sendBroadcast(intent);
    }

}
