/*
 * Fetches the user's chosen exams and decides how a mock-exam push should be handled.
 * handleMockPush reads the push model. For a push aimed at one exam, it loads the user's exam list
 * with getUserSelectExamList and compares the target against that list and the stored current
 * exam, using needAddExam and needSwitchExam. It reports one TikuSdkMockPushHandleResult through
 * MockPushHandleCallBack and leaves acting on it to the caller.
 */
package com.dalrotia.tikulib.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalrotia.tikulib.beans.indexbean.MainTitleBean;
import com.dalrotia.tikulib.http.RetrofitServiceFactory;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.sdk.TikuSdkConfig;
import com.dalrotia.tikulib.sdk.bean.TikuSdkMockPushHandleResult;
import com.dalrotia.tikulib.sdk.bean.TikuSdkMockPushModel;
import com.dalrotia.tikulib.utils.ListUtils;
import com.dalrotia.tikulib.utils.LoginUtils;

import java.util.List;

import retrofit2.Call;

import unnamed.ApiCaller;
import unnamed.JsonUtils;

public class TikuSdkMockPushHandleUtils {

  /**
   * 获取用户的考试列表
   */
  public static void getUserSelectExamList(final GetUserSelectExamListCallBack getUserSelectExamListCallBack) {
    // A config flag chooses the endpoint: by app id plus user id, or by user id alone with the
    // callback built with the "exam" argument. Both branches treat the result the same way.
    if (TikuSdkConfig.isNeedGetExamByAppId()) {
      ApiCaller.enqueue(RetrofitServiceFactory.getNormalApi().getUserAreaByAppId(TikuSdkConfig.getAppId(), LoginUtils.getLoginUserId()), new SimpleCallBackA() {
        @Override
        public void onSuccess(Call<String> call, int code, String msg, String data) {
          if (code == 0) {
            // An empty body counts as a failure even when the code is 0.
            if (!TextUtils.isEmpty(data)) {
              List<MainTitleBean> examList = JsonUtils.fromJsonList(data, MainTitleBean.class);
              // The callback is optional; with null the request still runs, but its result is
              // dropped.
              if (getUserSelectExamListCallBack != null) {
                getUserSelectExamListCallBack.onGetSuccess(examList);
              }
            } else {
              if (getUserSelectExamListCallBack != null) {
                getUserSelectExamListCallBack.onGetFailed();
              }
            }
          } else {
            if (getUserSelectExamListCallBack != null) {
              getUserSelectExamListCallBack.onGetFailed();
            }
          }
        }
      });
    } else {
      ApiCaller.enqueue(RetrofitServiceFactory.getNormalApi().getUserArea(LoginUtils.getLoginUserId()), new SimpleCallBackA("exam") {
        @Override
        public void onSuccess(Call<String> call, int code, String msg, String data) {
          if (code == 0) {
            if (!TextUtils.isEmpty(data)) {
              List<MainTitleBean> examList = JsonUtils.fromJsonList(data, MainTitleBean.class);
              if (getUserSelectExamListCallBack != null) {
                getUserSelectExamListCallBack.onGetSuccess(examList);
              }
            } else {
              if (getUserSelectExamListCallBack != null) {
                getUserSelectExamListCallBack.onGetFailed();
              }
            }
          } else {
            if (getUserSelectExamListCallBack != null) {
              getUserSelectExamListCallBack.onGetFailed();
            }
          }
        }
      });
    }
  }

  /**
   * 处理mock模考推送
   */
  public static void handleMockPush(Context context, TikuSdkMockPushModel mockPushModel, final MockPushHandleCallBack mockPushHandleCallBack) {
    // A null model ends here without any callback.
    if (mockPushModel == null) {
      return;
    }
    // Only tiku_sdk_type 1 is handled. Any other type, and any jump_exam_type other than 1 or 2,
    // ends without a callback.
    if (mockPushModel.getTiku_sdk_type() == 1) {
      int jumpExamType = mockPushModel.getJump_exam_type();

      if (jumpExamType == 1) { //所有用户都跳转
        if (mockPushHandleCallBack != null) {
          mockPushHandleCallBack.onResult(TikuSdkMockPushHandleResult.OPEN_MOCK);
        }
      } else if (jumpExamType == 2) { //指定考试
        final String targetExamId = mockPushModel.getExam_id();

        if (!TextUtils.isEmpty(targetExamId)) {
          getUserSelectExamList(new GetUserSelectExamListCallBack() {
            @Override
            public void onGetSuccess(List<MainTitleBean> examList) {
              // Example with target "12": a list without "12" gives ADD_SWITCH_OPEN_MOCK; a list
              // with "12" and current exam "7" gives SWITCH_OPEN_MOCK; a list with "12" and
              // current exam "12" gives OPEN_MOCK.
              if (needAddExam(targetExamId, examList)) { //没有当前考试
                if (mockPushHandleCallBack != null) {
                  mockPushHandleCallBack.onResult(TikuSdkMockPushHandleResult.ADD_SWITCH_OPEN_MOCK);
                }
              } else { //已有当前考试
                if (needSwitchExam(targetExamId)) {
                  if (mockPushHandleCallBack != null) {
                    mockPushHandleCallBack.onResult(TikuSdkMockPushHandleResult.SWITCH_OPEN_MOCK);
                  }
                } else {
                  if (mockPushHandleCallBack != null) {
                    mockPushHandleCallBack.onResult(TikuSdkMockPushHandleResult.OPEN_MOCK);
                  }
                }
              }
            }

            @Override
            public void onGetFailed() {
              // If the exam list cannot be loaded, the handler falls back to just opening the mock
              // page.
              if (mockPushHandleCallBack != null) {
                mockPushHandleCallBack.onResult(TikuSdkMockPushHandleResult.OPEN_MOCK);
              }
            }
          });
        } else {
          // Without a target exam id there is nothing to match, so the mock page opens as for all
          // users.
          if (mockPushHandleCallBack != null) {
            mockPushHandleCallBack.onResult(TikuSdkMockPushHandleResult.OPEN_MOCK);
          }
        }
      }
    }
  }

  /**
   * 当前考试是否不存在
   */
  public static boolean needAddExam(String targetExamId, List<MainTitleBean> examList) {
    // A null or empty list means the exam is missing, so the result is true.
    if (!ListUtils.isEmpty(examList)) {
      for (MainTitleBean examBean : examList) {
        // The first entry whose id equals the target ends the search with false.
        if (examBean.getExamId().equals(targetExamId)) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * 是否需要切换当前考试
   */
  public static boolean needSwitchExam(String targetExamId) {
    String currentExamId = LoginUtils.getUserExamId();

    // Having no stored current exam also counts as needing a switch; for example, an empty id with
    // target "12" returns true.
    if (TextUtils.isEmpty(currentExamId)) {
      return true;
    }

    return !currentExamId.equals(targetExamId);
  }

  /**
   * 获取考试列表
   */
  public interface GetUserSelectExamListCallBack {
    void onGetSuccess(List<MainTitleBean> examList);

    void onGetFailed();
  }

  /**
   * handleMockPush calls onResult at most once per push, and not at all for a null model or an
   * unhandled type.
   */
  public interface MockPushHandleCallBack {
    void onResult(TikuSdkMockPushHandleResult handleResult);
  }
}
