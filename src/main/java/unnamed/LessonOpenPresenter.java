/*
 * Presenter for opening lessons through two JSON POST requests. Both build a parameter map,
 * serialize it with Gson and post it with the session token header. Each passes the result to the
 * attached view as loading, exception and result calls. saveSelfOpenLesson reports success or
 * failure through showOpenResult. getSelfOpenList decodes an OpenLessonDataBean and passes it to
 * showOpenLesson. The casts to IException and IBaseView require the attached view to implement
 * both types whenever it is non-null.
 */
package unnamed;

import android.text.TextUtils;

import com.dalrotia.onlinesdk.course.app.IException;
import com.dalrotia.onlinesdk.course.bean.OpenLessonDataBean;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;
import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class LessonOpenPresenter extends BasePresenter<LessonOpenContract.View>
        implements LessonOpenContract.Presenter {

    @Override
    public void saveSelfOpenLesson(@NotNull String order, @NotNull String entrance_coding, @NotNull String selected_coding) {
        // If any input is empty, the view gets a failure with an empty message at once, and no
        // request is sent.
        if (TextUtils.isEmpty(order) || TextUtils.isEmpty(entrance_coding) || TextUtils.isEmpty(selected_coding)) {
            LessonOpenContract.View mRootView = getMRootView();
            if (mRootView != null) {
                mRootView.showOpenResult(false, "");
            }
        } else {
            // The map carries the current date-time and the user's sso id along with the three
            // inputs. Gson turns it into the JSON body below.
            RequestParams.Builder builder = new RequestParams.Builder();
            builder.put("pelvavex-dateTime", DateUtils2.getCurrentDateTime());
            builder.put("sso_id", UserSession.getSsoUserId());
            builder.put("entrance_coding", entrance_coding);
            builder.put("system_order_num", order);
            builder.put("selected_coding", selected_coding);
            Gson gson = new Gson();
            RequestParams params = builder.build();
            String body = gson.toJson(params.getParams());

            Observer observer = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/self/help/save")
                                      .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                                      .upJson(body)
                                      .execute(String.class)
                                      .subscribeWith(new BaseSubscriber<String>() {

                                          @Override
                                          public void onError(@NotNull ApiException error) {
                                              // On error the exception is shown first and the
                                              // loading state is cleared afterwards, which is the
                                              // reverse of the list request's order.
                                              IException mRootView = (IException) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView != null) {
                                                  mRootView.showException(error);
                                              }

                                              IBaseView mRootView1 = (IBaseView) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView1 != null) {
                                                  mRootView1.dismissLoading();
                                              }
                                          }

                                          @Override
                                          public void onStart() {
                                              super.onStart();
                                              // Loading is shown when the subscription starts,
                                              // before any response arrives.
                                              IBaseView mRootView = (IBaseView) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView != null) {
                                                  mRootView.showLoading();
                                              }
                                          }

                                          @Override
                                          public void onNext(@NotNull String result) {
                                              // Loading is cleared before the body is parsed, so
                                              // every outcome below ends with loading hidden.
                                              IBaseView mRootView = (IBaseView) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView != null) {
                                                  mRootView.dismissLoading();
                                              }

                                              super.onNext(result);

                                              try {
                                                  // For example, {"code":0} gives showOpenResult(true,
                                                  // ""), and {"code":3,"msg":"x"} gives (false, "x").
                                                  // {"msg":"x"} has no code, so getInt throws and the
                                                  // catch reports (false, ""). A body that is not
                                                  // valid JSON takes the same path.
                                                  JSONObject datas = new JSONObject(result);
                                                  if (datas.getInt("code") == 0) {
                                                      LessonOpenContract.View view = LessonOpenPresenter.this.getMRootView();
                                                      if (view != null) {
                                                          view.showOpenResult(true, "");
                                                      }
                                                  } else {
                                                      // A missing msg falls back to an empty string.
                                                      String msg = datas.optString("msg", "");
                                                      LessonOpenContract.View view = LessonOpenPresenter.this.getMRootView();
                                                      if (view != null) {
                                                          view.showOpenResult(false, msg);
                                                      }
                                                  }
                                              } catch (JSONException e) {
                                                  LessonOpenContract.View view = LessonOpenPresenter.this.getMRootView();
                                                  if (view != null) {
                                                      view.showOpenResult(false, "");
                                                  }
                                              }

                                          }
                                      });

            // Registers the subscription with BasePresenter's subscription handling, which
            // subscribeWith makes possible by returning the subscriber it was given.
            this.addSubscription((Disposable) observer);
        }
    }

    @Override
    public void getSelfOpenList(@NotNull String orderID, @NotNull String cID) {
        // Unlike the save request, empty input here sends nothing and gives no callback to the
        // view at all.
        if (!TextUtils.isEmpty(cID) && !TextUtils.isEmpty(orderID)) {
            RequestParams.Builder builder = new RequestParams.Builder();
            builder.put("pelvavex-dateTime", DateUtils2.getCurrentDateTime());
            builder.put("sso_id", UserSession.getSsoUserId());
            // The list request sends a single coding value, where the save request sends entrance
            // and selected codings.
            builder.put("coding", cID);
            builder.put("system_order_num", orderID);
            Gson gson = new Gson();
            RequestParams params = builder.build();
            String body = gson.toJson(params.getParams());

            // The date-time goes both in the body and as a header here, and the content type is
            // set explicitly.
            Observer observer = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/self/help/list")
                                      .headers("pelvavex-dateTime", DateUtils2.getCurrentDateTime())
                                      .headers("Content-Type", "application/json; charset=utf-8")
                                      .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
                                      .upJson(body)
                                      .execute(new OpenLessonConverter(new OpenLessonTypeToken().getType()))
                                      .subscribeWith(new BaseSubscriber<OpenLessonDataBean>() {

                                          @Override
                                          public void onError(@NotNull ApiException e) {
                                              // Here loading is cleared before the exception is
                                              // shown.
                                              IBaseView mRootView = (IBaseView) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView != null) {
                                                  mRootView.dismissLoading();
                                              }

                                              IException mRootView1 = (IException) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView1 != null) {
                                                  mRootView1.showException(e);
                                              }

                                          }

                                          @Override
                                          public void onStart() {
                                              super.onStart();
                                              IBaseView mRootView = (IBaseView) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView != null) {
                                                  mRootView.showLoading();
                                              }

                                          }

                                          @Override
                                          public void onNext(@NotNull OpenLessonDataBean t) {
                                              super.onNext(t);
                                              // Loading is cleared before the decoded bean goes to
                                              // showOpenLesson.
                                              IBaseView mRootView = (IBaseView) LessonOpenPresenter.this.getMRootView();
                                              if (mRootView != null) {
                                                  mRootView.dismissLoading();
                                              }

                                              LessonOpenContract.View view = LessonOpenPresenter.this.getMRootView();
                                              if (view != null) {
                                                  view.showOpenLesson(t);
                                              }

                                          }
                                      });
            this.addSubscription((Disposable) observer);
        }

    }
}
