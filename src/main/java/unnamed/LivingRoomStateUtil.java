package unnamed;

import android.text.TextUtils;

import com.pelvavex.itc_wx.live.bean.RobMicroBean;
import com.pelvavex.itc_wx.live.data.LivingRoomData;

/**
 * The user's place in the living room's mic queue, read from the queue the room last sent: an
 * entry with the user's uc means queued; status "1" means on stage (speaking); on stage with mic
 * "0" means the teacher has muted the user.
 */
public class LivingRoomStateUtil {

    public static boolean hasMicOrder(LivingRoomData data) {
        return data.getRobMicroBeans() != null && !data.getRobMicroBeans().isEmpty();
    }

    public static boolean isInMicOrder(LivingRoomData data) {
        return own(data) != null;
    }

    public static boolean isSpeaking(LivingRoomData data) {
        RobMicroBean own = own(data);
        return own != null && "1".equals(own.getStatus());
    }

    public static boolean isCurrentSpeaker(LivingRoomData data) {
        return isSpeaking(data);
    }

    public static boolean isForceMuted(LivingRoomData data) {
        return isSpeaking(data) && "0".equals(own(data).getMic());
    }

    private static RobMicroBean own(LivingRoomData data) {
        if (!hasMicOrder(data)) {
            return null;
        }
        for (RobMicroBean bean : data.getRobMicroBeans()) {
            if (TextUtils.equals(bean.getUc(), data.getUc())) {
                return bean;
            }
        }
        return null;
    }
}
