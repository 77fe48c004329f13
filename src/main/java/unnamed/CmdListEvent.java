/*
 * Carries a list of command beans as an event payload; the constructor, getter and setter share
 * the caller's list reference without copying it, and toString prints the list.
 */
package unnamed;

import com.pelvavex.module_playback.bean.IMDataBean;

import java.util.List;

public class CmdListEvent {

    public List<IMDataBean.CmdBean> commands;

    public CmdListEvent(List<IMDataBean.CmdBean> commands) {
        this.commands = commands;
    }

    public List<IMDataBean.CmdBean> getCommands() {
        return commands;
    }

    public void setCommands(List<IMDataBean.CmdBean> commands) {
        this.commands = commands;
    }

    @Override
    public String toString() {
        return "IMListdataEvent{" +
                "immessagedata=" + commands +
                '}';
    }
}
