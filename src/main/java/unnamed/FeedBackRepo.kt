/*
 * Builds one multipart request for new feedback, and passes the list and unread queries straight
 * through to FeedBackApi.
 */
package unnamed

import com.pelvavex.mini.model.data.BaseJson
import com.pelvavex.mini.model.data.FeedbackEntity
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The user's feedback: the text and its (compressed) images go out as one multipart request.
 */
class FeedBackRepo(private val remote: FeedBackApi) {

    fun submitFeedBack(content: String, images: List<File>): Single<BaseJson<String>> {
        val parts = ArrayList<MultipartBody.Part>()
        // The text goes first, as the part named content. Each image follows as its own part, all
        // named files and labelled image/jpeg whatever the file's real type. An empty image list
        // sends only the text part.
        parts.add(MultipartBody.Part.createFormData("content", content))
        for (file in images) {
            parts.add(
                MultipartBody.Part.createFormData(
                    "files", file.name, RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
                )
            )
        }
        return remote.submitFeedBack(parts)
    }

    /** 1 while a reply is unread */
    fun getFeedbackList(pageNum: Int, pageSize: Int): Single<BaseJson<FeedbackEntity>> = remote.getFeedbackList(pageNum, pageSize)

    fun hasFeedbackRead(): Single<BaseJson<Int>> = remote.hasFeedbackRead()
}
