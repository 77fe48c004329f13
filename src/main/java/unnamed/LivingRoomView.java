/*
 * Callbacks a living-room screen implements to request room data, receive single or full room data
 * and microphone grab results, show loading, and run disposAnimation.
 */
package unnamed;

import com.pelvavex.livingroom.bean.CidData2Bean;
import com.pelvavex.router.bean.LivingRoomTransmitBean;

public interface LivingRoomView {

    void requestRoomData(LivingRoomTransmitBean livingRoomBean);

    void returnRoomData(CidData2Bean cidRoomBean, LivingRoomTransmitBean livingRoomBean);

    void returnAllRoomData(String cidRoomBean);

    void loadingMessage();

    void returnRobMicroPhone(boolean robMicroPhone, String userId);

    void returnOffRobMicroPhone();

    void disposAnimation();
}
