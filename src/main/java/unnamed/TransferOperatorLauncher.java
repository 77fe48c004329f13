/*
 * Interface with one method that launches a transfer, given a Context and a transfer parameter
 * object.
 */
package unnamed;

import android.content.Context;

import com.sobot.chat.api.model.SobotTransferOperatorParam;

public interface TransferOperatorLauncher {

    void launchTransfer(Context context, SobotTransferOperatorParam param);
}
