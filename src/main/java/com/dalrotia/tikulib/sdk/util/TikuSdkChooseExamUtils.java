/*
 * Adds or switches the user's current exam on behalf of TikuSdkHomeFirstFragment. addExam shows a
 * loading dialog and sends setUserExam through the fragment. On a zero result code it copies the
 * returned exam into the saved login user, then asks the fragment to reload its exam list.
 * switchExam only delegates to the fragment.
 */
package com.dalrotia.tikulib.sdk.util;

import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.fragment.TikuSdkHomeFirstFragment;
import com.dalrotia.tikulib.userinfo.UserInfoBean;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.dalrotia.tikulib.utils.ToastUtils;

import retrofit2.Call;

import unnamed.JsonUtils;

public class TikuSdkChooseExamUtils {

  /**
   * 添加考试
   */
  public static void addExam(TikuSdkHomeFirstFragment baseFragment, String examId, boolean needJumpToMockPage) {
    // Both callbacks below dismiss this dialog, so it closes whether the request fails or
    // succeeds.
    baseFragment.showLoadingDialog();
    baseFragment.callEnqueue(baseFragment.getPelvavexApi().setUserExam(LoginUtils.getLoginUserId(), examId), new SimpleCallBackA() {
      @Override
      public void onFailed(int code, String msg) {
        super.onFailed(code, msg);
        baseFragment.dismissLoadingDialog();
        ToastUtils.showToast(msg);
      }

      @Override
      public void onSuccess(Call<String> call, int code, String msg, String data) {
        baseFragment.dismissLoadingDialog();
        // A delivered response can still carry a nonzero code; that code only shows its message
        // and changes nothing.
        if (code == 0) {
          System.out.println("----- add exam success");
          updateUserInfo(data);
          baseFragment.getUserExamListAndRefreshPage(needJumpToMockPage);
        } else {
          ToastUtils.showToast(msg);
        }
      }
    });
  }

  /**
   * 切换考试，设置当前考试
   */
  public static void switchExam(TikuSdkHomeFirstFragment baseFragment, MainTitleBean examTitleBean, boolean needJumpToMockPage) {
    baseFragment.setUserDefaultExam(examTitleBean, needJumpToMockPage);
  }

  public static void updateUserInfo(String examStr) {
    MainTitleBean examTitleBean = JsonUtils.fromJson(examStr, MainTitleBean.class);

    UserInfoBean userInfoBean = LoginUtils.getLoginUser();

    // If the JSON does not parse or no user is logged in, the stored user is left unchanged.
    if (examTitleBean != null && userInfoBean != null) {
      userInfoBean.setExam_id(String.valueOf(examTitleBean.getExamId()));
      userInfoBean.setExam_type(String.valueOf(examTitleBean.getExam_Type()));
      // The exam name is what gets stored in the exam_area field.
      userInfoBean.setExam_area(String.valueOf(examTitleBean.getExamName()));

      LoginUtils.saveLoginUserInfo(userInfoBean);
    }
  }
}
