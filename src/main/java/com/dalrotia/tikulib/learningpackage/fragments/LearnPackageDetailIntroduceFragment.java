/*
 * Shows a learning package's cover image, synopsis and course hours, first from a locally stored
 * copy and then from the network. initView finds the views, registers for EventBus events, reads
 * package_id from the arguments and renders any stored JSON for the current user and package.
 * getInfo requests fresh data, stores the raw JSON keyed by user id and package id, and renders
 * it. Failures put an error view into flView with a retry that repeats the request, and a
 * RefreshEvent3 triggers the same request.
 */
package com.dalrotia.tikulib.learningpackage.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.learningpackage.base.NwnBaseFragment;
import com.dalrotia.tikulib.learningpackage.beans.LearnPackageListBean;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailIntroduce;
import com.dalrotia.tikulib.learningpackage.beans.NwnPackageDetailIntroduce_;
import com.dalrotia.tikulib.manager.BoxStoreManager;
import com.dalrotia.tikulib.utils.LoginUtils;
import com.ui.libui.emptyview.EEmptyViewConfig;
import com.ui.libui.emptyview.EViewErrorView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import unnamed.JsonUtils;
import unnamed.ListUtils4;
import unnamed.JsonResponseHandler;
import unnamed.AppConfig;
import unnamed.RefreshEvent3;

public class LearnPackageDetailIntroduceFragment extends NwnBaseFragment {

    public ScrollView scrollView;
    public LinearLayout llContent;
    public ImageView ivSynopsis;
    public TextView tvSynopsisTitle;
    public TextView tvSynopsis;
    public TextView tvCourseTimesTitle;
    public TextView tvCourseTimes;
    /**
     * Read from the "package_id" argument. It stays 0 when there are no arguments, and then both
     * the cache query and the request use 0.
     */
    public int learnPackageId;
    public FrameLayout flView;

    /**
     * 是否有缓存数据
     */
    public boolean hasCache = false;


    @Override
    public int getLayout() {
        return R.layout.nwn_learn_fragment_learnpackage_detail_introduce;
    }

    @Override
    public void initView() {
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        ivSynopsis = (ImageView) findViewById(R.id.iv_synopsis);
        tvSynopsisTitle = (TextView) findViewById(R.id.tv_introduce_title);
        tvSynopsis = (TextView) findViewById(R.id.tv_synopsis);
        tvCourseTimesTitle = (TextView) findViewById(R.id.tv_course_times_title);
        tvCourseTimes = (TextView) findViewById(R.id.tv_course_times);
        flView = (FrameLayout) findViewById(R.id.fl_view);
        // The isRegistered check avoids the EventBus exception raised when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The package id has to be read before readCache, which queries the store by it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            learnPackageId = bundle.getInt("package_id");
        }
        // readCache sets hasCache, which the failure handler in getLearnPackageDetailIntroduce
        // uses to decide whether to replace the content with an error view.
        readCache();
    }

    @Override
    public void initData() {
        getInfo();
    }

    @Override
    public void initListener() {
    }

    /**
     * Single load path, shared by initData, the error view's retry button and the refresh event.
     * It does not re-read the cache.
     */
    private void getInfo() {
        getLearnPackageDetailIntroduce(learnPackageId);
    }

    private void getLearnPackageDetailIntroduce(final int learnPackageId) {
        // The request carries the package id and AppConfig.getProduct(), and the handler's
        // callbacks update the views directly.
        callEnqueue(
                getLearnPackageInfoApi().getLearnPackageDetailIntroduceInfo(learnPackageId, AppConfig.getProduct()),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(Call<String> call, int code, String msg, String data) {
                        // Success needs both code 0 and non-empty data. Anything else, including
                        // code 0 with empty data, shows error 3 and hides the scroll view, even
                        // when cached content was on screen.
                        if (code == 0 && !TextUtils.isEmpty(data)) {
                            // The error frame is hidden and the content shown before parsing,
                            // undoing any earlier showErrorView.
                            flView.setVisibility(View.GONE);
                            scrollView.setVisibility(View.VISIBLE);
                            //数据插入DB
                            NwnPackageDetailIntroduce nwnPackageDetailIntroduce = new NwnPackageDetailIntroduce();
                            nwnPackageDetailIntroduce.setUserId(LoginUtils.getLoginUserId());
                            nwnPackageDetailIntroduce.setLearnPackageId(learnPackageId);
                            nwnPackageDetailIntroduce.setLearnPackageDetailIntroduceStr(data);
                            // Passes the userId and learnPackageId properties with their values,
                            // the same pair readCache queries by, so the stored JSON is found
                            // again for this user and package.
                            BoxStoreManager.getInstance().insertOrUpdate(nwnPackageDetailIntroduce, NwnPackageDetailIntroduce.class,
                                    NwnPackageDetailIntroduce_.userId, LoginUtils.getLoginUserId(),
                                    NwnPackageDetailIntroduce_.learnPackageId, learnPackageId);

                            // The raw data is stored before it is parsed, so a response that fails
                            // to parse is still cached and leads to error 1 again when readCache
                            // renders it.
                            parseLearnPackageDetailIntroduceInfo(data);
                        } else {
                            showErrorView(3);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // With cached content present (hasCache true), a failed request leaves
                        // that content visible; without it, the error view shows the failure code.
                        super.onFailed(code, msg);
                        if (!hasCache) {
                            showErrorView(code);
                        }
                    }
                });
    }

    private void parseLearnPackageDetailIntroduceInfo(String data) {
        // A null parse result leads to error 1. Otherwise the cover URL goes to Glide as it is,
        // even when it is null or empty.
        LearnPackageListBean learnPackageListBean = JsonUtils.fromJson(data, LearnPackageListBean.class);
        if (learnPackageListBean != null) {
            String cover = learnPackageListBean.getCover();
            Glide.with(mContext).load(cover).into(ivSynopsis);
            String synopsis = learnPackageListBean.getIntro();
            if (!TextUtils.isEmpty(synopsis)) {
                tvSynopsisTitle.setVisibility(View.VISIBLE);
                tvSynopsis.setVisibility(View.VISIBLE);
                tvSynopsis.setText(synopsis);
            } else {
                tvSynopsisTitle.setVisibility(View.GONE);
                tvSynopsis.setVisibility(View.GONE);
            }
            String hour = learnPackageListBean.getHour();
            // For example, hour "12" shows both views with the formatted text, while null, "" or
            // exactly "0" hides both. A value such as "00" is not equal to "0" and is shown.
            if (!TextUtils.isEmpty(hour) && !"0".equals(hour)) {
                tvCourseTimesTitle.setVisibility(View.VISIBLE);
                tvCourseTimes.setVisibility(View.VISIBLE);
                // The string resource is formatted with hour as its single argument.
                tvCourseTimes.setText(getString(R.string.nwn_learn_package_detail_intro_course_times, hour));
            } else {
                tvCourseTimesTitle.setVisibility(View.GONE);
                tvCourseTimes.setVisibility(View.GONE);
            }
        } else {
            showErrorView(1);
        }
    }

    /**
     * 读取缓存数据
     */
    private void readCache() {
        // Looks up stored rows for the current login user id and this package id; only the first
        // row is used.
        List<NwnPackageDetailIntroduce> allForEq = BoxStoreManager.getInstance().selectAllForEq(NwnPackageDetailIntroduce.class,
                NwnPackageDetailIntroduce_.userId, LoginUtils.getLoginUserId(),
                NwnPackageDetailIntroduce_.learnPackageId, learnPackageId);
        // An empty result shows error 3 and leaves hasCache false, so a later network failure also
        // shows its own error view.
        if (!ListUtils4.isEmpty(allForEq)) {
            NwnPackageDetailIntroduce nwnPackageDetailIntroduce = allForEq.get(0);
            if (nwnPackageDetailIntroduce != null) {
                // Set as soon as a row exists, even when its stored string turns out to be empty
                // below. In that case error 3 stays on screen after a network failure, because
                // onFailed then skips showErrorView.
                hasCache = true;
                String learnPackageDetailIntroduceStr = nwnPackageDetailIntroduce.getLearnPackageDetailIntroduceStr();
                if (!TextUtils.isEmpty(learnPackageDetailIntroduceStr)) {
                    parseLearnPackageDetailIntroduceInfo(learnPackageDetailIntroduceStr);
                } else {
                    showErrorView(3);
                }

            } else {
                // A null first element counts as no cache.
                hasCache = false;
                showErrorView(3);
            }
        } else {
            showErrorView(3);
        }
    }

    private void showErrorView(int errorCode) {
        // A new error view is built on every call; removeAllViews below keeps only the latest one
        // in flView.
        EViewErrorView eViewErrorView = new EViewErrorView(getActivity());
        eViewErrorView.setConfig(new EEmptyViewConfig.Builder().
                setEmptyString(R.string.nwn_learn_package_empty).
                setErrorCode(errorCode).
                setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats only the network request; it does not call readCache
                        // again.
                        getInfo();
                    }
                })
                .build());
        // Content is hidden and the frame cleared before the new error view is added, so content
        // and error are never shown together.
        scrollView.setVisibility(View.GONE);
        flView.removeAllViews();
        flView.addView(eViewErrorView);
        flView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent3 event) {
        // Returns without requesting when flView is null, because both the success and error paths
        // write to it.
        if (flView == null) {
            return;
        }
        getInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the check skips unregister when this instance
        // was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
