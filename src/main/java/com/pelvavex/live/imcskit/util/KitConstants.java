package com.pelvavex.live.imcskit.util;

import com.pelvavex.live.imcs.bean.OIMUserInfo;
import com.pelvavex.live.imcskit.ui.ChatFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide state of the chat kit.
 */
public class KitConstants {
    /** Video sends still in flight, re-pointed at a new ChatFragment when one is created. */
    public static List<ChatFragment.OIMCallbackImp> sCallbackImpList = new ArrayList<>();
    /** User info already looked up, keyed by user id + group id. */
    public static Map<String, OIMUserInfo> sUserInfoSyncMap = new HashMap<>();
}
