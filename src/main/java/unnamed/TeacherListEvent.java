/*
 * Carries the loaded teacher list as one event; the public field and the getter return the same
 * list reference.
 */
package unnamed;

import com.pelvavex.itc_wx.live.bean.TeacherListBean;

import java.util.List;

/**
 * The live room's teacher list was loaded.
 */
public class TeacherListEvent {
    public List<TeacherListBean> teacherList;

    public TeacherListEvent(List<TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }
}
