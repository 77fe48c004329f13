package unnamed;

import com.pelvavex.module_playback.bean.AllOrderBean;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.PPtDataBean;
import com.pelvavex.module_playback.bean.PlayBackRootBean;

/**
 * Receives what the replay loader fetched: the class order, chat history, PPT pages and the replay
 * itself.
 */
public interface PlaybackDataListener {

    void onOrderLoaded(AllOrderBean data);

    void onImDataReceived(IMDataBean message);

    void onPptDataReceived(PPtDataBean bean);

    void onPlayBackRootReceived(PlayBackRootBean bean);
}
