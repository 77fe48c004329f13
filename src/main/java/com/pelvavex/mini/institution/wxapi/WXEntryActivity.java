/*
 * Handles requests that WeChat sends through the Umeng WeChat callback activity. For a
 * show-message request it reads the message's ext string and routes it by app state. If
 * MainActivity is alive and a user is logged in, it posts the string as an H5MessageEvent and
 * brings the app's launch task forward. If MainActivity is not alive, a logged-in user is sent to
 * SplashActivity with the string as the h5_msg extra; otherwise a toast asks them to open the app
 * and log in. Every request is then passed to the superclass.
 */
package com.pelvavex.mini.institution.wxapi;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.pelvavex.mini.App;
import com.pelvavex.mini.view.main.MainActivity;
import com.pelvavex.mini.view.splash.SplashActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.H5MessageEvent;
import unnamed.UserSession;

public class WXEntryActivity extends WXCallbackActivity {
    public final static String APP_OPEN_SUFFIX = ":openapp";
    public final static String INSTITUTION_FLAG = "shiyedanwei";

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("swc","wx req "+baseReq.getType());
        // Both the type check and the instanceof test guard the cast below.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX&&baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage msg = req.message;
            try {
                String h5String = msg.messageExt;
                Log.e("swc","wx h5 "+h5String);
                Log.e("swc","app user "+ (UserSession.getUser()!=null));
                // If MainActivity is alive but no user is logged in, nothing happens beyond
                // logging.
                if(App.Companion.getApp().isContainsActivity(MainActivity.class)){
                    if(UserSession.getUser()!=null){
                        Log.e("swc","push :isAppAlive "+h5String);
                        String packageName = "com.pelvavex.mini.institution";
                        // getLaunchIntentForPackage returns null when that package has no launch
                        // entry; the setFlags call then throws, and the catch below absorbs it.
                        Intent mIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The event is posted while MainActivity is known to exist, before the
                        // launch intent brings the task to the front.
                        EventBus.getDefault().post(new H5MessageEvent(h5String));
                        startActivity(mIntent);
                    }
                }else {
                    if(UserSession.getUser()!=null) {
                        // On this path the message is handed to SplashActivity as the h5_msg extra
                        // instead of an event.
                        Intent intent=new Intent(WXEntryActivity.this,SplashActivity.class);
                        intent.putExtra("h5_msg",h5String);
                        startActivity(intent);
                        Log.e("swc", "push : "+h5String);
                    }else {
                        Toast.makeText(WXEntryActivity.this,"请先打开app登录！",Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
            }
        }
        // This runs after the branches whether they did anything or threw, so the base class sees
        // every request.
        super.onReq(baseReq);
    }
}
