/*
 * Fragment base that tracks enqueued calls through weak references in a concurrent queue and
 * cancels all of them when its view is destroyed. callEnqueue registers a non-null call and hands
 * it to ApiCaller. cancelAllCall empties the queue and passes each call still reachable to
 * ApiCaller.cancel. cancelCall removes one tracked entry by identity and cancels that call.
 */
package landaria.zjbase;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.yokeyword.fragmentation.SupportFragment;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;
import unnamed.ApiService;
import unnamed.DialogHost;
import unnamed.ServiceGenerator;

public class HttpCompatFragment extends SupportFragment implements DialogHost {
    public Queue<WeakReference<Call>> callQueue = new ConcurrentLinkedQueue<>();

    public final ApiService getHttpManager() {
        return ServiceGenerator.getDefaultService();
    }

    @Override
    public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
        // A null call is neither tracked nor enqueued; it is returned as is.
        if (call != null) {
            callQueue.offer(new WeakReference(call));
            return ApiCaller.enqueue(call, callback);
        }
        return call;
    }

    @Override
    public void cancelAllCall() {
        // Drains by poll; a reference already cleared passes null to ApiCaller.cancel.
        while (callQueue.peek() != null) {
            WeakReference<Call> callWeakReference = callQueue.poll();
            if (callWeakReference != null) {
                ApiCaller.cancel(callWeakReference.get());
            }
        }

    }

    @Override
    public <T> void cancelCall(@NonNull Call<T> call) {
        for (WeakReference callWeakReference : callQueue) {
            if (callWeakReference != null && call == callWeakReference.get()) {
                // Removes only the first entry holding this exact instance.
                callQueue.remove(callWeakReference);
                break;
            }
        }
        ApiCaller.cancel(call);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every call still tracked once the view is torn down.
        cancelAllCall();
    }
}
