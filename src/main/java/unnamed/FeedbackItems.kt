package unnamed

import com.pelvavex.mini.model.data.FeedbackEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The rows of the feedback chat: the user's own text and image messages, the service's replies,
 * and the date above a feedback. imgPath is the sender's head image.
 */

class ChatMessageModel(val info: FeedbackEntity.Info, val imgPath: String?) {
    val content: String get() = info.content ?: ""
}

class LeftImageMessage(val info: FeedbackEntity.Info, val imgPath: String?) {
    val imageUrl: String get() = info.content ?: ""
}

class IncomingMessageItem(val info: FeedbackEntity.Info, val imgPath: String?) {
    val content: String get() = info.content ?: ""
}

class IncomingImageItem(val info: FeedbackEntity.Info, val imgPath: String?) {
    val imageUrl: String get() = info.content ?: ""
}

class DateFeedbackItem(val createTime: Long) {
    val date: String get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(createTime))
}
