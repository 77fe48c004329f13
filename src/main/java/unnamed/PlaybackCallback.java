/*
 * Playback listener with one method for each data set that finishes loading, plus onPtsSynced,
 * which carries an int.
 */
package unnamed;

import com.pelvavex.module_playback.bean.AllOrderBean;
import com.pelvavex.module_playback.bean.IMDataBean;
import com.pelvavex.module_playback.bean.PPtDataBean;

public interface PlaybackCallback {
    void onPtsSynced(int pts);
    void onDataLoadDone(AllOrderBean bean);
    void onIMDataLoadDone(IMDataBean bean);
    void onPPTLoadDone(PPtDataBean bean);
}
