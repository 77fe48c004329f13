/*
 * Sends three appointment requests (check, add and cancel) to the study service and reports each
 * outcome to the attached AddAppointmentView. Every request is a POST that carries the session
 * token header and the SSO user id. Each method builds its request, starts it, and registers the
 * returned handle through addDisposable. Callbacks show loading when the request starts and pass
 * errors to both onApiError and showError. The check call parses its raw JSON response by hand,
 * while add and cancel receive an AddAppointmentBean. The categoryId argument is never sent to the
 * server; it is only handed back to the view.
 */
package unnamed;

import com.dalrotia.onlinesdk.order_course.bean.AddAppointmentBean;

import io.reactivex.disposables.Disposable;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentPresenter extends BasePresenter4<AddAppointmentView> {

	public AppointmentPresenter(AddAppointmentView addAppointmentView) {
		super(addAppointmentView);
	}

	/**
	 * lessonId is sent as system_order_num. The result goes to showAppointmentResult for every
	 * code the server returns, not only for conflicts.
	 */
	public void checkAppointment(String packageId, String lessonId, String coding, String tableId, final String categoryId) {
		PostRequest checkRequestApi = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/appointment/check")
		                                           .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
		                                           .params("sso_id", UserSession.getSsoUserId())
		                                           .params("package_id", packageId)
		                                           .params("system_order_num", lessonId)
		                                           .params("coding", coding)
		                                           .params("table_id", tableId);

		addDisposable(checkRequestApi.execute(new HttpCallback<String>() {
			// Belongs to this callback instance, and each call creates a new callback, so a name
			// cannot carry over from an earlier check. It stays null unless the code is 80003 and
			// a data object is present.
			public String conflictLessonName;

			@Override
			public void onStart() {
				if (!isViewAttached()) {
					return;
				}
				getView().showLoading();
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onError(ApiException exception) {
				// Does nothing once the view is detached; otherwise the view gets onApiError first
				// and then the message.
				if (!isViewAttached()) {
					return;
				}
				getView().onApiError(exception);
				getView().showError(exception.getMessage());
			}

			@Override
			public void onSuccess(String content) {
				if (!isViewAttached()) {
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(content);
					// get throws JSONException when a key is missing, so a response without code
					// or msg ends in the catch below instead of reaching the view.
					int code = (int) jsonObject.get("code");
					String msg = (String) jsonObject.get("msg");
					// 80003: the lesson conflicts with an existing appointment
					if (80003 == code) {
						// optJSONObject gives null when data is absent or is not an object, and
						// the lesson name then stays null.
						JSONObject conflictAppointment = jsonObject.optJSONObject("data");

						if (null != conflictAppointment) {
							conflictLessonName = (String) conflictAppointment.get("conflict_appointment_lesson_name");
						}
					}

					// For example, code 0 reaches the view with a null conflict name, and code
					// 80003 with data reaches it with the conflicting lesson name.
					getView().showAppointmentResult(code, conflictLessonName, msg, categoryId);
				} catch (JSONException e) {
					e.printStackTrace();
					getView().showError(e.getMessage());
				}
			}
		}));
	}

	/**
	 * Sends the same parameters as checkAppointment to the add path. A successful parsed response
	 * is delivered through onEditAppointment together with categoryId.
	 */
	public void addAppointment(String packageId, String lessonId, String coding, String tableId, final String categoryId) {
		PostRequest api = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/appointment/course/add")
		                               .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
		                               .params("sso_id", UserSession.getSsoUserId())
		                               .params("package_id", packageId)
		                               .params("system_order_num", lessonId)
		                               .params("coding", coding)
		                               .params("table_id", tableId);

		// subscribeWith returns the subscriber it was given; the cast lets addDisposable track it.
		addDisposable((Disposable) api.execute(AddAppointmentBean.class)
		                  .subscribeWith(new BaseSubscriber<AddAppointmentBean>() {
			                  @Override
			                  public void onError(ApiException exception) {
				                  if (!isViewAttached()) {
					                  return;
				                  }
				                  getView().showError(exception.getMessage());
				                  getView().onApiError(exception);
			                  }

			                  @Override
			                  public void onComplete() {
				                  super.onComplete();
			                  }

			                  @Override
			                  public void onStart() {
				                  super.onStart();
				                  getView().showLoading();
			                  }

			                  @Override
			                  public void onNext(AddAppointmentBean bean) {
				                  super.onNext(bean);
				                  if (!isViewAttached()) {
					                  return;
				                  }
				                  getView().onEditAppointment(bean, categoryId);
			                  }
		                  }));
	}

	/**
	 * Sends only appointment_id with the session values. A successful response is delivered
	 * through onAddAppointmentSuccess together with categoryId.
	 */
	public void cancelAppointment(String appointmentId, final String categoryId) {
		PostRequest api = SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v2/appointment/course/cancel")
		                               .headers("x-dalrotia-sso-gateway-token", UserSession.getToken())
		                               .params("sso_id", UserSession.getSsoUserId())
		                               .params("appointment_id", appointmentId);

		addDisposable((Disposable) api.execute(AddAppointmentBean.class)
		                  .subscribeWith(new BaseSubscriber<AddAppointmentBean>() {
			                  @Override
			                  public void onError(ApiException exception) {
				                  if (!isViewAttached()) {
					                  return;
				                  }
				                  getView().showError(exception.getMessage());
				                  getView().onApiError(exception);
			                  }

			                  @Override
			                  public void onComplete() {
				                  super.onComplete();
			                  }

			                  @Override
			                  public void onStart() {
				                  super.onStart();
				                  getView().showLoading();
			                  }

			                  @Override
			                  public void onNext(AddAppointmentBean bean) {
				                  super.onNext(bean);

				                  if (!isViewAttached()) {
					                  return;
				                  }
				                  getView().onAddAppointmentSuccess(bean, categoryId);
			                  }
		                  }));
	}
}
