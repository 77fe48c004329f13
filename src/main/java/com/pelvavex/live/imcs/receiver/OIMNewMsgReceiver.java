package com.pelvavex.live.imcs.receiver;

import android.content.BroadcastReceiver;

/**
 * Receiver of the IM's in-app broadcasts (a new message, a tap on its notification); the chat
 * kit's subclasses handle them.
 */
public abstract class OIMNewMsgReceiver extends BroadcastReceiver {
}
