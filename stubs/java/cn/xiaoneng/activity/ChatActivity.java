// Stand-in for Xiaoneng/NTalker customer-service SDK (cn.xiaoneng), not served by any registry: only the members this app calls. There is no Xiaoneng server here: login is never granted and no chat opens.
package cn.xiaoneng.activity;

import android.app.Activity;

public class ChatActivity extends Activity {
}
