/*
 * Passes a user's paged works request straight to the remote API and returns its Single untouched,
 * without subscribing to it.
 */
package unnamed

import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.WorksEntity
import com.pelvavex.mini.model.remote.WorksApi
import io.reactivex.Single

/**
 * The works (videos) of a column.
 */
class WorksRepository(private val remote: WorksApi) {
    fun fetchWorks(userId: Int, page: Int, pageSize: Int): Single<BaseJson<WorksEntity>> =
        remote.fetchWorks(userId, page, pageSize)
}
