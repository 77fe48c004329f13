/*
 * Injects a presenter into a fragment by writing a value taken from the held Provider into the
 * fragment's mPresenter field.
 */
package unnamed;

import com.pelvavex.itc_wx.coreframework.base.BaseFragment;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<P extends BasePresenter2> implements ja5<BaseFragment<P>> {

    public final Provider<P> provider;

    public BaseFragmentMembersInjector(Provider<P> provider) {
        this.provider = provider;
    }

    public static <P extends BasePresenter2> ja5<BaseFragment<P>> create(Provider<P> provider) {
        return new BaseFragmentMembersInjector<>(provider);
    }

    /**
     * Calls the provider on every call to a, so each fragment gets whatever instance the provider
     * returns at that moment.
     */
    @Override
    public void a(BaseFragment<P> instance) {
        injectPresenter(instance, provider.get());
    }

    public static <P extends BasePresenter2> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.mPresenter = presenter;
    }
}
