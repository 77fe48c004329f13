package com.dalrotia.picture.widget

import com.dalrotia.picture.constant.DoodleTypes
import com.dalrotia.picture.entity.DoodleStickerData
import org.greenrobot.eventbus.EventBus
import unnamed.EditPlayVideoEvent

/**
 * Events go to the default EventBus, so only subscribers registered there receive them.
 */
class StickerClickHandler : EditorModuleInfoView.ClickListen {

    override fun onStickerClick(data: DoodleStickerData) {
        // Map the sticker type to the media type code carried by the event; unknown types are ignored
        val playType = when (data.type) {
            DoodleTypes.TYPE_PHOTO.type -> 3
            DoodleTypes.TYPE_VOICE.type -> 1
            DoodleTypes.TYPE_VIDEO.type -> 0
            DoodleTypes.TYPE_FILE.type -> 2
            else -> -1
        }
        // -1 means an unmapped type, so nothing is posted.
        if (playType == -1) return
        val event = EditPlayVideoEvent(playType, data.content, data.mediaId)
        EventBus.getDefault().post(event)
    }
}
