package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.ColumnHistoryEntity
import com.pelvavex.mini.model.data.HistoryEntity
import com.pelvavex.mini.model.data.VideoEntity
import com.pelvavex.mini.model.local.ColumnVideoDao
import com.pelvavex.mini.model.local.HistoryDao
import io.reactivex.Single

/**
 * Watch history: the plays kept in the local database until they are uploaded, the last video of
 * each column play list, and the history on the server. Videos the user removed from the history
 * page wait in deletedItems until deleteItems has sent them.
 */
class HistoryRepo(
    private val historyDao: HistoryDao,
    private val columnVideoDao: ColumnVideoDao,
    private val remote: HistoryApi
) {
    val deletedItems = arrayListOf<VideoEntity>()

    fun getHistoryList(): Single<List<HistoryEntity>> = Single.fromCallable { historyDao.queryAll() }

    fun insertHistory(entity: HistoryEntity): Single<HistoryEntity> =
        Single.fromCallable { historyDao.insert(entity); entity }

    fun clearHistory() = historyDao.deleteAll()

    fun uploadHistory(items: List<HistoryEntity>): Single<BaseJson<Any>> {
        val body = JsonObject()
        body.add("items", Gson().toJsonTree(items))
        return remote.upload(body)
    }

    fun insertColumnVideoHistory(entity: ColumnHistoryEntity): Single<ColumnHistoryEntity> =
        Single.fromCallable { columnVideoDao.insert(entity); entity }

    fun queryColumnVideoHistory(projectId: Int): Single<List<ColumnHistoryEntity>> =
        Single.fromCallable { columnVideoDao.queryByProjectId(projectId) }

    fun queryPlayHistory(playTime: Long, size: Int): Single<BaseJson<List<VideoEntity>>> = remote.list(playTime, size)

    fun getHistoryVideos(playTime: Long, size: Int): Single<BaseJson<List<VideoEntity>>> = remote.list(playTime, size)

    fun getDeletedItems(): Single<List<VideoEntity>> = Single.fromCallable { ArrayList(deletedItems) }

    fun deleteItems(items: List<VideoEntity>): Single<BaseJson<Any>> {
        val ids = JsonArray()
        items.forEach { ids.add(it.video.id) }
        val body = JsonObject()
        body.add("videoIds", ids)
        return remote.delete(body).doOnSuccess { if (it.isSuccess) deletedItems.removeAll(items) }
    }
}
