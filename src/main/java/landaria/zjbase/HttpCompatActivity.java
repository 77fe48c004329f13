/*
 * Activity base that records every enqueued call as a weak reference in a concurrent queue so it
 * can cancel them later, singly or all at once. callEnqueue registers the call and then hands it
 * to ApiCaller. cancelAllCall drains the queue, and cancelCall drops one entry by identity and
 * cancels that call.
 */
package landaria.zjbase;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.yokeyword.fragmentation.SupportActivity;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.ApiCaller;
import unnamed.ApiService;
import unnamed.DialogHost;
import unnamed.ServiceGenerator;

public class HttpCompatActivity extends SupportActivity implements DialogHost {
	/**
	 * Weak references let finished calls be garbage collected; a cleared entry yields null from
	 * get().
	 */
	public Queue<WeakReference<Call>> callQueue = new ConcurrentLinkedQueue<>();

	public final ApiService getHttpManager() {
		return ServiceGenerator.getDefaultService();
	}

	@Override
	public <T> Call<T> callEnqueue(@NonNull Call<T> call, Callback<T> callback) {
		callQueue.offer(new WeakReference(call));
		return ApiCaller.enqueue(call, callback);
	}

	@Override
	public void cancelAllCall() {
		// poll removes each entry as it goes; a reference already cleared passes null to
		// ApiCaller.cancel.
		while (callQueue.peek() != null) {
			WeakReference<Call> callWeakReference = callQueue.poll();
			if (callWeakReference != null) {
				ApiCaller.cancel(callWeakReference.get());
			}
		}
	}


	@Override
	public <T> void cancelCall(@NonNull Call<T> call) {
		// Matches by identity and removes only the first matching entry.
		for (WeakReference callWeakReference : callQueue) {
			if (callWeakReference != null && call == callWeakReference.get()) {
				callQueue.remove(callWeakReference);
				break;
			}
		}
		// Cancels even when the call was never tracked.
		ApiCaller.cancel(call);
	}


}
