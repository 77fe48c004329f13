package unnamed;

import com.pelvavex.module_playback.bean.RoomData;

/**
 * Loads a replay's parts (info, playlist, commands, chat, documents), online or from the cache.
 */
public interface PlaybackSourceLoader {

    void loadPlayback(String path, String zgKeys);

    void loadOrder(String url, PlaybackCallback2 playbackCallback2);

    void loadPlaybackData(PlaybackCallback2 playbackCallback2, RoomData roomData, String cid);

    void loadPptDocument(String cid, PlaybackCallback2 playbackCallback2);

    void loadImDataFor(String cid, PlaybackCallback2 playbackCallback2);
}
