/*
 * Refreshes the stored Youke auth code from the server, no more often than once every three
 * seconds. A lazily created shared instance keeps the time of the last request in exitTime.
 * getAuthCode sends the saved Youke code and, on a zero result with a parseable body, saves the
 * auth code that comes back.
 */
package com.dalrotia.tikulib.sdk.util;

import android.text.TextUtils;

import com.dalrotia.tikulib.beans.youke.AuthBean;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.LoginUtils;

import retrofit2.Call;

import unnamed.ApiCaller;
import unnamed.JsonUtils;

public class TikuSdkYoukeGoodsUtil {
  public long exitTime = 0;

  public static TikuSdkYoukeGoodsUtil instance;

  /**
   * synchronized so that concurrent first calls share one instance and therefore one exitTime.
   */
  public static synchronized TikuSdkYoukeGoodsUtil getInstance() {
    if (instance == null) {
      instance = new TikuSdkYoukeGoodsUtil();
    }

    return instance;
  }

  public void getAuthCode() {
    // Example: a call 2500 ms after the last accepted one is ignored. The timestamp is set before
    // the request is sent, so even a failed request blocks retries for 3000 ms.
    if ((System.currentTimeMillis() - exitTime) > 3000) {
      exitTime = System.currentTimeMillis();

      String authCode = LoginUtils.getYoukeCode();

      ApiCaller.enqueue(RetrofitServiceFactory.getYoukeApi().getYoukeAuthCode(authCode), new SimpleCallBackA() {
        @Override
        public void onSuccess(Call<String> call, int code, String msg, String data) {
          if (code == 0 && !TextUtils.isEmpty(data)) {
            AuthBean authBean = JsonUtils.fromJson(data, AuthBean.class);

            if (authBean != null) {
              LoginUtils.saveAuthCode(authBean.getAuth_code());
            }
          }
        }
      });
    }
  }
}
