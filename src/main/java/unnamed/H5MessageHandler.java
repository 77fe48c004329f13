/*
 * Handles a JSON message from a web page by parsing it into an H5ParamsBean. When the page's SSO
 * id matches the app's logged-in user, it opens an app screen chosen by the message type. A
 * missing SSO id or a mismatched account is reported with a long toast and an error log instead.
 * One shared instance is exposed through getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalrotia.onlinesdk.app.NewIIPManager;
import com.dalrotia.onlinesdk.course.ui.activity.CourseInfoActivity;
import com.pelvavex.mini.model.data.H5ParamsBean;

public class H5MessageHandler {

    public static final String TAG = "h5_msg";
    public static H5MessageHandler instance =new H5MessageHandler();
    public static H5MessageHandler getInstance(){
        return instance;
    }
    public void handleH5Message(Context activity,String message){

        H5ParamsBean h5ParamsBean = JsonUtils.fromJson(message, H5ParamsBean.class);
        String sso_user_id = h5ParamsBean.getSso_id();
        if (sso_user_id==null){
            // The toast says the current web page has no logged-in account.
            Toast.makeText(activity, "当前网页未登录账号！", Toast.LENGTH_LONG).show();
            Log.e("swc","当前网页未登录账号！");
            return;
        }
        // sso_user_id is known to be non-null here. A null app session id therefore makes equals
        // return false and is treated as a mismatch.
        if (sso_user_id.equals(UserSession.getSsoUserId())){
            //判断type 网页可跳转app的方法
            //type 1 课程名字跳转 goodsName <br> 2 栏目id跳转Menu_id；<br>
            int i = h5ParamsBean.getType();
            // Type 0 and any type not listed below fall through with no action.
            switch (i){
                case 0:
                    break;
                case 1:
                    String shop_name = h5ParamsBean.getGoodsName();
                    String shop_order = h5ParamsBean.getOrderSn();
                    Intent intent = new Intent(activity, CourseInfoActivity.class).putExtra("shop_order", shop_order).putExtra("shop_name", shop_name);
                    activity.startActivity(intent);
                    break;
                case 2:
                    String package_id = h5ParamsBean.getPackage_id();
                    String shopMenuId = h5ParamsBean.getMenu_id();
                    String orderNo = h5ParamsBean.getOrderSn();
                    String cid = h5ParamsBean.getCid();
                    // Blank strings and false fill the remaining positions of this call.
                    NewIIPManager.d.a().a(activity,package_id,shopMenuId,"",orderNo,cid,"","",false);
                    break;
            }
        }else {
            // The toast says the account logged into the app differs from the one logged into the
            // web page.
            Toast.makeText(activity, "当前app登录的账号与网页登录账号不一致！", Toast.LENGTH_LONG).show();
            Log.e("swc","当前app登录的账号与网页登录账号不一致！");
        }

    }


}
