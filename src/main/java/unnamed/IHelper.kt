package unnamed

import android.view.ViewGroup
import io.reactivex.Scheduler

/**
 * A home-page component helper: builds its view from the component's json and adds it to the
 * parent, the parsing done on the given scheduler.
 */
interface IHelper {
    fun create(): ViewGroup

    fun addView(single: Scheduler)
}
