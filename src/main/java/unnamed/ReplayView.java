package unnamed;

import com.pelvavex.module_playback.bean.AllOrderBean;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.PPtDataBean;

/**
 * The replay screen as its video presenter sees it: it takes the loaded commands, chat and
 * documents, and the position the player resumed at.
 */
public interface ReplayView {

    void onOrderLoaded(AllOrderBean data);

    void onImDataReceived(IMDataBean message);

    void onPptDataReceived(PPtDataBean bean);

    void onPositionChanged(int position);
}
