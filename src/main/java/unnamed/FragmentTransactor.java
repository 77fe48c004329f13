/*
 * Fluent builder for fragment navigation. The setter methods store a tag, animation ids, shared
 * elements and a lifecycle flag in one GroupViewInfo. Each start, replace or add call attaches
 * that options object to the destination fragment's delegate and then hands the work to a
 * TransactionDelegate. The fragment manager is the source fragment's own manager, or the
 * activity's support manager when there is no fragment. Setters must be called before the
 * navigation call they should affect. Because the same options object is reused, later calls on
 * one instance carry everything set so far.
 */
package unnamed;

import android.view.View;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Configuration methods return the transactor so calls can chain, observeLifecycle returns a
 * listener, and navigation methods return nothing.
 */
public abstract class FragmentTransactor {
    public abstract void addFragment(int containerId, DelegatedFragment to);

    public abstract void addFragment(int containerId, DelegatedFragment to, boolean show, boolean isShared);

    @RequiresApi(api = 22)
    public abstract FragmentTransactor addSharedElement(View sharedView, String sharedName);

    public abstract void popTo(String nameField, boolean includeSelf);

    public abstract void popTo(String nameField, boolean includeSelf, Runnable afterPopTask, int poptoType);

    public abstract void popToChild(String nameField, boolean includeSelf);

    public abstract void popToChild(String nameField, boolean includeSelf, Runnable afterPopTask, int poptoType);

    public abstract void removeFragment(DelegatedFragment fragment, boolean add2BackStack);

    public abstract void replace(DelegatedFragment to);

    public abstract void replaceAt(DelegatedFragment to, int containerId);

    public abstract void replaceFragment(DelegatedFragment to, String targetTag, boolean add2BackStack);

    public abstract void replaceWithRequest(DelegatedFragment to, int containerId);

    public abstract TransactionListener observeLifecycle();

    public abstract void start(DelegatedFragment to);

    public abstract void startForResult(DelegatedFragment to, int requestCode);

    public abstract void startRoot(DelegatedFragment to);

    public abstract void startWithCode(DelegatedFragment to, int requestCode);

    public abstract void startWithPop(DelegatedFragment to);

    public abstract FragmentTransactor setTag(String tag);

    public abstract FragmentTransactor setCustomAnimations(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit);

    public abstract FragmentTransactor setCustomAnimations(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit, @AnimatorRes @AnimRes int popEnter, @AnimatorRes @AnimRes int popExit);

    /**
     * A second entry point for starting a destination; the implementation is reached through
     * observeLifecycle, which also marks the options as expanded.
     */
    public interface TransactionListener {
        void onEnter(DelegatedFragment to);

        void start(DelegatedFragment to);

        void startWithPop(DelegatedFragment to);
    }

    /**
     * Holds the host activity, the source fragment and the delegate for one chain of navigation
     * requests; options collects every setter call until a navigation call reads it.
     */
    public static final class FragmentTransactorImpl<T extends DelegatedFragment> extends FragmentTransactor implements TransactionListener {
        public FragmentActivity activity;
        /**
         * This object is never replaced after construction, so every destination started from this
         * instance receives the same object, including values set for earlier calls.
         */
        public GroupViewInfo options;
        /**
         * Same object as target, cast to Fragment; a null target leaves it null and sends every
         * transaction to the activity's manager.
         */
        public Fragment fragment;
        public TransactionDelegate transactor;
        public boolean useChildFragmentManager;
        public T target;

        /**
         * The cast of target throws ClassCastException when the DelegatedFragment is not also a
         * Fragment.
         */
        public FragmentTransactorImpl(FragmentActivity activity, T target, TransactionDelegate transactor, boolean useChildFragmentManager) {
            this.activity = activity;
            this.target = target;
            this.fragment = (Fragment) target;
            this.transactor = transactor;
            this.useChildFragmentManager = useChildFragmentManager;
            this.options = new GroupViewInfo();
        }

        @Override // unnamed.FragmentTransactor
        public FragmentTransactor setTag(String tag) {
            // The tag is stored as the options' title.
            this.options.title = tag;
            return this;
        }

        @Override // unnamed.FragmentTransactor
        public FragmentTransactor setCustomAnimations(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit) {
            // The pop animations are set to zero so values from an earlier four-argument call do
            // not carry into this one.
            this.options.leftMargin = enter;
            this.options.topMargin = exit;
            this.options.rightMargin = 0;
            this.options.bottomMargin = 0;
            return this;
        }

        @Override // unnamed.FragmentTransactor
        public FragmentTransactor setCustomAnimations(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit, @AnimatorRes @AnimRes int popEnter, @AnimatorRes @AnimRes int popExit) {
            // Stored in the order enter, exit, popEnter, popExit across the left, top, right and
            // bottom fields.
            this.options.leftMargin = enter;
            this.options.topMargin = exit;
            this.options.rightMargin = popEnter;
            this.options.bottomMargin = popExit;
            return this;
        }

        @Override // unnamed.FragmentTransactor
        public FragmentTransactor addSharedElement(View sharedView, String sharedName) {
            // The list is created on first use; each call appends, so repeating a name adds a
            // second entry.
            if (this.options.children == null) {
                this.options.children = new ArrayList<>();
            }
            this.options.children.add(new GroupViewInfo.ChildItem(sharedView, sharedName));
            return this;
        }

        @Override // unnamed.FragmentTransactor
        public TransactionListener observeLifecycle() {
            // The flag stays set on the shared options for every later transaction from this
            // instance.
            this.options.expanded = true;
            return this;
        }

        @Override // unnamed.FragmentTransactor.TransactionListener
        public void start(DelegatedFragment to) {
            // Identical to replaceWithRequest(to, 0): the container argument is 0 and the final
            // argument is 0.
            replaceWithRequest(to, 0);
        }

        @Override // unnamed.FragmentTransactor.TransactionListener
        public void startWithPop(DelegatedFragment to) {
            to.getSupportDelegate().transactionOptions = this.options;
            // Passes 10 as the final argument, where onEnter passes 2 and startWithCode passes 1.
            this.transactor.startTransaction(resolveFragmentManager(), this.target, to, 0, 0, 10);
        }

        @Override // unnamed.FragmentTransactor.TransactionListener
        public void onEnter(DelegatedFragment to) {
            to.getSupportDelegate().transactionOptions = this.options;
            // Sends exactly the same arguments as replace(to) and as startForResult(to, 0).
            this.transactor.startTransaction(resolveFragmentManager(), this.target, to, 0, 0, 2);
        }

        /**
         * With a fragment, this uses the manager that holds that fragment, not its child manager;
         * without one, activity must be non-null.
         */
        private FragmentManager resolveFragmentManager() {
            return this.fragment == null ? this.activity.getSupportFragmentManager() : this.fragment.getFragmentManager();
        }

        @Override // unnamed.FragmentTransactor
        public void startForResult(DelegatedFragment to, int requestCode) {
            to.getSupportDelegate().transactionOptions = this.options;
            // requestCode goes in the fifth position, while startWithCode puts it in the fourth.
            // For example, startForResult(to, 5) sends 0, 5, 2, and startWithCode(to, 5) sends 5,
            // 0, 1.
            this.transactor.startTransaction(resolveFragmentManager(), this.target, to, 0, requestCode, 2);
        }

        @Override // unnamed.FragmentTransactor
        public void startWithCode(DelegatedFragment to, int requestCode) {
            to.getSupportDelegate().transactionOptions = this.options;
            this.transactor.startTransaction(resolveFragmentManager(), this.target, to, requestCode, 0, 1);
        }

        @Override // unnamed.FragmentTransactor
        public void replaceWithRequest(DelegatedFragment to, int containerId) {
            to.getSupportDelegate().transactionOptions = this.options;
            // containerId fills the same fifth slot that startForResult uses for its request code.
            this.transactor.startTransaction(resolveFragmentManager(), this.target, to, 0, containerId, 0);
        }

        @Override // unnamed.FragmentTransactor
        public void replace(DelegatedFragment to) {
            to.getSupportDelegate().transactionOptions = this.options;
            this.transactor.startTransaction(resolveFragmentManager(), this.target, to, 0, 0, 2);
        }

        @Override // unnamed.FragmentTransactor
        public void replaceAt(DelegatedFragment to, int containerId) {
            to.getSupportDelegate().transactionOptions = this.options;
            // Here containerId takes the fourth slot, and the final argument is 3.
            this.transactor.startTransaction(resolveFragmentManager(), this.target, to, containerId, 0, 3);
        }

        @Override // unnamed.FragmentTransactor
        public void addFragment(int containerId, DelegatedFragment to) {
            // Defaults to showing the fragment and not sharing it.
            addFragment(containerId, to, true, false);
        }

        @Override // unnamed.FragmentTransactor
        public void addFragment(int containerId, DelegatedFragment to, boolean show, boolean isShared) {
            to.getSupportDelegate().transactionOptions = this.options;
            // Goes through loadRootTransaction, which takes a container id but not the source
            // target.
            this.transactor.loadRootTransaction(resolveFragmentManager(), containerId, to, show, isShared);
        }

        @Override // unnamed.FragmentTransactor
        public void startRoot(DelegatedFragment to) {
            to.getSupportDelegate().transactionOptions = this.options;
            this.transactor.startRootTransaction(resolveFragmentManager(), this.target, to);
        }

        @Override // unnamed.FragmentTransactor
        public void replaceFragment(DelegatedFragment to, String targetTag, boolean add2BackStack) {
            to.getSupportDelegate().transactionOptions = this.options;
            // targetTag and add2BackStack pass straight to startWithPopToTransaction together with
            // the source target.
            this.transactor.startWithPopToTransaction(resolveFragmentManager(), this.target, to, targetTag, add2BackStack);
        }

        @Override // unnamed.FragmentTransactor
        public void removeFragment(DelegatedFragment fragment, boolean add2BackStack) {
            // Unlike the start methods, this attaches no options; the argument must be a Fragment
            // or the cast throws.
            this.transactor.removeTransaction(resolveFragmentManager(), (Fragment) fragment, add2BackStack);
        }

        @Override // unnamed.FragmentTransactor
        public void popTo(String nameField, boolean includeSelf) {
            // Defaults to no after-pop task and Integer.MAX_VALUE as the pop type; popToChild uses
            // the same defaults.
            popTo(nameField, includeSelf, null, Integer.MAX_VALUE);
        }

        @Override // unnamed.FragmentTransactor
        public void popToChild(String nameField, boolean includeSelf) {
            popToChild(nameField, includeSelf, null, Integer.MAX_VALUE);
        }

        @Override // unnamed.FragmentTransactor
        public void popTo(String nameField, boolean includeSelf, Runnable afterPopTask, int poptoType) {
            this.transactor.popToTransaction(nameField, includeSelf, afterPopTask, resolveFragmentManager(), poptoType);
        }

        @Override // unnamed.FragmentTransactor
        public void popToChild(String nameField, boolean includeSelf, Runnable afterPopTask, int poptoType) {
            // When true, this goes through popTo and the resolved manager; when false, it pops
            // inside the child manager of this.fragment, which must then be non-null.
            if (this.useChildFragmentManager) {
                popTo(nameField, includeSelf, afterPopTask, poptoType);
            } else {
                this.transactor.popToTransaction(nameField, includeSelf, afterPopTask, this.fragment.getChildFragmentManager(), poptoType);
            }
        }
    }
}
