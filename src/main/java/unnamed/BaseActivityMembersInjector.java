/*
 * Dagger members injector that fills a BaseActivity's presenter field. create wraps a presenter
 * provider; each injectMembers call takes one presenter from it and passes it to injectPresenter,
 * which writes mPresenter directly.
 */
package unnamed;

import com.pelvavex.itc_wx.coreframework.base.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector<P extends BasePresenter2> implements MembersInjector<BaseActivity<P>> {
  public final Provider<P> presenterProvider;

  public BaseActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter2> MembersInjector<BaseActivity<P>> create(
      Provider<P> presenterProvider) {
    return new BaseActivityMembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // The provider is asked again on every call, so whether activities share one presenter depends
    // on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter2> void injectPresenter(
      BaseActivity<P> instance, P presenter) {
    instance.mPresenter = presenter;
  }
}
