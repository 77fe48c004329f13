package unnamed;

import com.dalrotia.onlinesdk.course.app.IException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin_base.base.BasePresenter;
import kotlin_base.base.IBaseView;

import lib_smart_http.exception.ApiException;
import lib_smart_http.request.PostRequest;
import lib_smart_http.subsciber.BaseSubscriber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@dn5(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016\u00a8\u0006\t", d2 = {"Lcom/dalrotia/facetoface/presenter/F2FAddClassCodePresenter;", "Lkotlin_base/base/BasePresenter;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FAddClassCodeContract$View;", "Lcom/dalrotia/facetoface/presenter/contract/IF2FAddClassCodeContract$Presenter;", "()V", "f2fAddClass", "", "content", "", "onlineclass_release"}, k = 1, mv = {1, 4, 1})
public final class JoinClassPresenter extends BasePresenter<JoinClassContract.View> implements JoinClassContract.Presenter {

	@Override
	public void joinClass(@Nullable final String content) {
		PostRequest request = (PostRequest) SmartHttp.post(ApiPaths.studyBaseUrl + "/api/v3/msh/class/join")
																		.headers("pelvavex-dateTime", DateUtils2.getDateTime()).headers("Content-Type", "application/json; charset=utf-8").headers("x-dalrotia-sso-gateway-token", UserSession.getToken());

		Observer obs = ((PostRequest) request.params("sso_id", UserSession.getSsoUserId()).params("dynamicCode", content)).execute(String.class).subscribeWith(new BaseSubscriber<String>() {

			@Override
			public void onError(@NotNull ApiException exception) {
				IBaseView mRootView = (IBaseView)((JoinClassContract.View)JoinClassPresenter.this.getMRootView());
				if (mRootView != null) {
					mRootView.dismissLoading();
				}

				IException mRootView1 = (IException)((JoinClassContract.View)JoinClassPresenter.this.getMRootView());
				if (mRootView1 != null) {
					mRootView1.a(exception);
				}

			}

			@Override
			public void onComplete() {
				super.onComplete();
			}

			@Override
			public void onStart() {
				super.onStart();
				IBaseView mRootView = (IBaseView)((JoinClassContract.View)JoinClassPresenter.this.getMRootView());
				if (mRootView != null) {
					mRootView.showLoading();
				}

			}

			@Override
			public void onNext(@NotNull String t) {
				try {
					super.onNext(t);
					IBaseView mRootView = (IBaseView)((JoinClassContract.View)JoinClassPresenter.this.getMRootView());
					if (mRootView != null) {
						mRootView.dismissLoading();
					}
					//处理数据
					JSONObject json = new JSONObject(t);
					int code = json.getInt("code");
					String message = json.getString("msg");
					//返回codes为0 代表成功
					if (code == 0) {
						JoinClassContract.View mRootView1 = (JoinClassContract.View)JoinClassPresenter.this.getMRootView();
						if (mRootView1 != null) {
							mRootView1.showJoinSuccess(message);
						}
					} else {
						JoinClassContract.View mRootView1 = (JoinClassContract.View)JoinClassPresenter.this.getMRootView();
						if (mRootView1 != null) {
							mRootView1.showJoinFailure(message);
						}
					}
				} catch (Throwable e) {
					JoinClassContract.View mRootView2 = (JoinClassContract.View)JoinClassPresenter.this.getMRootView();
					if (mRootView2 != null) {
						((IBaseView) mRootView2).dismissLoading();
						mRootView2.showJoinFailure(e.getMessage());
					}
				}

			}

			// Rethrows a checked exception without declaring it
			@SuppressWarnings("unchecked")
			private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
				throw (E) thrown;
			}
		});
		this.addSubscription((Disposable)obs);
	}
}
