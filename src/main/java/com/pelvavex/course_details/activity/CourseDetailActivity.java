/*
 * Shows one course's detail screen and drives its header, tab pager, bottom bar, video player and
 * coin-exchange dialog. The static starters store the course id and origin in the CourseData
 * singleton rather than in the Intent, and the screen reads them back from there. After onCreate
 * binds views and builds the toolbar, onCourseLoaded takes the course entity and builds, in order,
 * the app-bar listener, the header, the three-tab pager and the bottom bar. EventBus handlers swap
 * the header for a VideoPresenter. The play_mode flag, set by BuyEvent, makes onPause release the
 * player and onRestart rebuild the header, while the address picker's result reopens the exchange
 * dialog.
 */
package com.pelvavex.course_details.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.R2;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CourseDataEntity;
import com.pelvavex.course_details.bean.ExchangeDialogParamsBean;
import com.pelvavex.course_details.bean.GoodsAddressBean;
import com.pelvavex.course_details.bean.ShitingVideoEntity;
import com.pelvavex.course_details.callback.M3u8Callback;
import com.pelvavex.course_details.dialog.LoadingDialog2;
import com.pelvavex.course_details.fragment.CatalogCourseFragment;
import com.pelvavex.course_details.fragment.EvaluateFragment;
import com.pelvavex.course_details.fragment.PackageCourseFragment;
import com.pelvavex.course_details.holder.EmptyHolder;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.pelvavex.course_details.utils.CourseData;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.course_details.view.CourseBottomBar;
import com.pelvavex.course_details.view.CourseTabLayout;
import com.pelvavex.course_details.widget.AddressDialogManager;
import com.pelvavex.course_details.widget.ExchangeDialog;
import com.pelvavex.course_details.widget.MyViewPaper;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.router.bean.ReplayBackTransmitBean;
import com.pelvavex.router.navigation.ReplayBackNavigator;
import com.pelvavex.router.services.CourseService;
import com.pelvavex.video.bean.M3u8BeanData;
import com.pelvavex.video.video.VideoPresenter;
import com.pelvavex.zhibo.aboutcourse.activities.CourseDetailDataActivity;
import com.pelvavex.zhibo.aboutcourse.dialogs.ShareCourseDialog;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;
import com.pelvavex.zhibo.aboutcourse.event.BuyEvent;
import com.pelvavex.zhibo.aboutcourse.event.DownloadClickEvent;
import com.pelvavex.zhibo.aboutcourse.event.FreeSignUpEvent;
import com.pelvavex.zhibo.aboutcourse.event.CoinExchangeEvent;
import com.pelvavex.zhibo.aboutcourse.event.PopupEvent;
import com.pelvavex.zhibo.aboutcourse.event.ShareCallbackEvent;
import com.pelvavex.zhibo.aboutcourse.event.ShowDownloadEvent;
import com.pelvavex.zhibo.aboutcourse.event.SpikeFinishEvent;
import com.pelvavex.zhibo.aboutcourse.fragment.IntroduceFrament;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.shuyu.gsyvideoplayer.bean.VideoTransmitBean;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LessonEvent2;
import unnamed.LifecycleBinder;
import unnamed.M3u8VideoLoader;
import unnamed.PlayStatusFactory;
import unnamed.PlayerInitEvent;
import unnamed.VideoEntry;

/**
 * 课程详情页
 * <p>
 * 包含介绍、套餐内容（或目录）以及评价三个页面
 */
@Route(path = "/course/CourseDetailsActivity", name = "课程详情页面")
public class CourseDetailActivity extends CourseDetailDataActivity implements M3u8Callback {

    /**
     * Request code handled in onActivityResult: whatever the result code, it refreshes the catalog
     * and re-runs onCourseLoaded with the cached entity.
     */
    public static final int REQUEST_LOGIN = 1;
    /**
     * Request code given to openAddressSelect; when that screen returns, onActivityResult reopens
     * the exchange dialog with the saved parameter bean.
     */
    public static final int RESULT_EXCHANGE = 4;

    //AppBarLayout
    @BindView(R2.id.base_head_layout)
    public AppBarLayout baseHeadLayout;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.scrollview)
    public CoordinatorLayout scrollview;
    @BindView(R2.id.course_tablayout)
    public CourseTabLayout courseTableLayout;
    //头部（需要跟随appbarlayout一起伸缩）
    @BindView(R2.id.head_container)
    public FrameLayout headContainer;
    //ViewPager
    @BindView(R2.id.course_view_pager)
    public MyViewPaper courseViewPager;
    /**
     * Tab definitions built once by setupPager; index 1 holds either the package list or the
     * catalog, which showDownloadEvent relies on.
     */
    public FragmentPagerItems pagers;
    @BindView(R2.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;
    //底部
    @BindView(R2.id.bottom_fm)
    public FrameLayout bottomFm;

    @BindView(R2.id.mRootView)
    public LinearLayout rootView;
    /**
     * Mirrors the favorite state, from is_favorite "1" or from onFavoriteChanged, so app-bar state
     * changes can redraw the collect icon without the entity.
     */
    public boolean is_collect = false;
    //详情数据
    public CourseDataEntity dataBean;
    //视频播放
    public VideoPresenter videoPresenter;
    //toolbar menu
    public MenuItem collect_icon_item;
    public MenuItem action_share;
    //收到重置视频事件后置为true，暂停时释放播放器，重新回到页面时恢复头部
    public boolean play_mode;
    //记录头部是否处于展开状态
    public boolean head_view_exist = false;
    //底部bottomview
    public CourseBottomBar bottomBean;
    //兑换参数封装
    public ExchangeDialogParamsBean exchangeDialogParamsBean;
    //兑换
    public AddressDialogManager exchangeDialog;
    //Loading
    public LoadingDialog2 loadingDialog;
    /**
     * Set only after the adapter is installed, so later onCourseLoaded calls, such as the one
     * after login, keep the existing tabs and selection, while a failed first build is retried.
     */
    public boolean packageLoaded = false;
    /**
     * Kept so setupAppBarListener registers only one offset listener however many times
     * onCourseLoaded runs.
     */
    private AppBarStateChangeListener appBarListener;
    //是否弹窗
    public boolean isPopup = true;

    /**
     * Opens aClass for a result with the id and origin stored in CourseData; unlike start it does
     * not reset the singleton first, so fields set earlier, such as the icon number, survive. The
     * courseId reaches the new screen only through CourseData, never the Intent.
     */
    public static void startForResult(Activity context, String courseId, CourseFrom from, Class<?> aClass, int request_exchange) {
        CourseData.getInstance().setCourseId(courseId);
        CourseData.getInstance().setCourseFrom(from);
        Intent intent = new Intent(context, aClass);
        context.startActivityForResult(intent, request_exchange);
    }

    /**
     * Resets CourseData before storing the id and origin, so no field from a previously viewed
     * course carries over.
     */
    public static void start(Context context, String courseId, CourseFrom from, Class<?> aClass) {
        CourseData.getInstance().resetInstance();
        CourseData.getInstance().setCourseId(courseId);
        CourseData.getInstance().setCourseFrom(from);
        Intent intent = new Intent(context, aClass);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also stores subject as CourseData's icon number, which coinExchangeEvent
     * later shows as the coin count.
     */
    public static void startWithSubject(Context context, String courseId, CourseFrom from, String subject, Class<?> aClass) {
        CourseData.getInstance().resetInstance();
        CourseData.getInstance().setCourseId(courseId);
        CourseData.getInstance().setCourseFrom(from);
        CourseData.getInstance().setIconNum(subject);
        Intent intent = new Intent(context, aClass);
        context.startActivity(intent);
    }

    /**
     * Turns a minute count into a duration: "45" gives "45分钟", "60" gives "1小时", and "135" gives
     * 135/60 = 2 and 135%60 = 15, so "2小时15分钟"; "120" gives "2小时0分钟". A non-numeric string makes
     * parseInt throw NumberFormatException; callers only pass a non-empty learn_time.
     */
    private String getHitStr(String hit) {
        int hits = Integer.parseInt(hit);
        String hitstr;
        if (hits < 60) {
            hitstr = hit + "分钟";
        } else if (hits == 60) {
            hitstr = "1小时";
        } else {
            hitstr = hits / 60 + "小时" + hits % 60 + "分钟";
        }
        return hitstr;
    }

    private void bindClick(View ll_play) {
        ll_play.setOnClickListener(this::onPlayClick);
    }

    /**
     * Fills the four learning-stat labels of an inflated header from course_member_study, which
     * both callers check for null first; an empty live rate shows as "0%" and the learn time goes
     * through getHitStr.
     */
    private void fillLearnStats(CourseDataEntity info, View child) {
        TextView finish_rate_tv = (TextView) child.findViewById(R.id.finish_rate_tv);
        TextView live_rate_tv = (TextView) child.findViewById(R.id.live_rate_tv);
        TextView learn_time_tv = (TextView) child.findViewById(R.id.learn_time_tv);
        TextView class_rank_tv = (TextView) child.findViewById(R.id.class_rank);
        finish_rate_tv.setText(info.getCourse_member_study().getFinish_rate());
        live_rate_tv.setText(TextUtils.isEmpty(info.getCourse_member_study().getLive_rate()) ? "0%" :
                info.getCourse_member_study().getLive_rate());
        learn_time_tv.setText(getHitStr(info.getCourse_member_study().getLearn_time()));
        class_rank_tv.setText(info.getCourse_member_study().getClass_rank());
    }

    /**
     * Shows the exchange dialog and wires its callbacks; the last argument is a callback that only
     * shows the network toast.
     */
    private void showExchangeDialog(ExchangeDialogParamsBean paramsBean) {
        exchangeDialog.showDialog(this, paramsBean.isVirtrual(), paramsBean.getTitle(), paramsBean.getCoinCount(), new ExchangeDialog.DialogCallback<GoodsAddressBean>() {

            @Override
            public void onLeftClick() {
                exchangeDialog.dismiss();
            }

            @Override
            public void onRemarkSubmit(String remarks) {
                // Dismisses before the checks, so a missing entity or empty id closes the dialog
                // without sending any request.
                exchangeDialog.dismiss();
                if (dataBean == null) {
                    return;
                }
                if (TextUtils.isEmpty(dataBean.getId())) {
                    return;
                }
                // Each outcome below dismisses this loading dialog: server error, network failure
                // and success.
                loadingDialog.show();

                // Form body: the course id, a fixed shop_type of "1" and the remark text entered
                // in the dialog.
                FormBody.Builder builder = new FormBody.Builder()
                        .add("id", dataBean.getId())
                        .add("shop_type", "1")
                        .add("receive_remark", remarks);

                CourseRequests.shopExchange(CourseDetailActivity.this, builder).compose(LifecycleBinder.bind(CourseDetailActivity.this))
                        .subscribe(new NetObserver<Object>() {
                            @Override
                            public void onError(int code, String msg) {
                                loadingDialog.dismiss();
                                ToastHelper.getInstance().showToast(msg);
                            }

                            @Override
                            public void onNetError() {
                                loadingDialog.dismiss();
                                ToastHelper.getInstance().showToast("请链接网络");
                            }

                            // On success the catalog is refreshed, a success toast shows and an
                            // EmptyHolder is posted on EventBus for other subscribers.
                            @Override
                            public void onResponse(String message, Object data) {
                                super.onResponse(message, data);
                                loadingDialog.dismiss();
                                presenter.refreshCatalog();
                                ToastHelper.getInstance().showToast(getString(R.string.course_details_integral_exchange_success));
                                EventBus.getDefault().post(new EmptyHolder());
                            }
                        });

            }

            // Both address callbacks serialize the list with Gson and open the picker with
            // RESULT_EXCHANGE; the exchange continues when onActivityResult reopens the dialog.
            @Override
            public void onAddressSelected(ArrayList<GoodsAddressBean> goodsAddress) {
                String address = GsonUtils.toJson(goodsAddress);
                ARouter.getInstance().navigation(CourseService.class).openAddressSelect(address, RESULT_EXCHANGE);
            }

            //选择地址
            @Override
            public void onAddressChanged(ArrayList<GoodsAddressBean> currentAddr) {
                String address = GsonUtils.toJson(currentAddr);
                ARouter.getInstance().navigation(CourseService.class).openAddressSelect(address, RESULT_EXCHANGE);
            }

        }, () -> ToastHelper.getInstance().showToast("请链接网络"));
    }

    /**
     * Picks one of three icons: the collected one, or for an uncollected course the header variant
     * while the header is expanded and the other variant when collapsed. A null item, before the
     * menu is inflated, is skipped, and any exception is only logged.
     */
    private void updateCollectIcon(boolean is, boolean header_pager) {
        try {
            if (this.collect_icon_item != null)
                if (is) {
                    this.collect_icon_item.setIcon(R.drawable.course_details_ycollection1);
                } else {
                    if (header_pager) {
                        this.collect_icon_item.setIcon(R.drawable.course_details_ncollection);
                    } else {
                        this.collect_icon_item.setIcon(R.drawable.course_details_hs_collection);
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true so the tap counts as consumed; collect asks the inherited presenter to
     * refresh the course detail, and share opens ShareCourseDialog on the root view.
     */
    private boolean onMenuItemClick(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_collect) {
            presenter.refreshCourseDetail();
        } else if (itemId == R.id.action_share) {
            ShareCourseDialog shareCourseDialog = new ShareCourseDialog();
            shareCourseDialog.show(this, rootView);
        }
        return true;
    }

    /**
     * Plays the trial video from the header: is_recorded "2" opens the replay screen with the
     * course id from CourseData, and any other value goes through M3u8VideoLoader with the course
     * id from the video entity and Sure4G false. A null dataBean or trial video throws
     * NullPointerException, which is caught and logged, so the tap does nothing.
     */
    private void onPlayClick(View v) {
        if (v.getId() == R.id.ll_play) {
            try {
                ShitingVideoEntity shitingVideoBean = dataBean.getShiting_video();
                if (TextUtils.equals("2", shitingVideoBean.getIs_recorded())) {
                    ReplayBackTransmitBean transmitBean = new ReplayBackTransmitBean();
                    transmitBean.setFrom19(true);
                    transmitBean.setInPack(shitingVideoBean.getIn_pack());
                    transmitBean.setOnline(true);
                    transmitBean.setCourseId(CourseData.getInstance().getCourseId());
                    transmitBean.setLessonId(shitingVideoBean.getLesson_id());
                    ReplayBackNavigator.openReplayBack(GsonUtils.toJson(transmitBean));
                } else {
                    VideoTransmitBean transmitBean = new VideoTransmitBean();
                    transmitBean.setFrom19(true);
                    transmitBean.setCourseId(shitingVideoBean.getCourse_id());
                    transmitBean.setLessonId(shitingVideoBean.getLesson_id());
                    transmitBean.setInPack(shitingVideoBean.getIn_pack());
                    transmitBean.setSure4G(false);
                    new M3u8VideoLoader(this, transmitBean);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * SCROLL plus EXIT_UNTIL_COLLAPSED lets the collapsing layout scroll away down to its minimum
     * height; without the SCROLL flag the app bar does not scroll at all, which is how
     * showVideoPlayer pins the player.
     */
    private void setAppBarScroll(boolean scroll) {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) toolbarLayout.getLayoutParams();
        // 允许滚动出屏幕
        if (scroll) layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            // 不允许滚动出屏幕
        else layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        // The new flags only take effect once the params are set back on the view.
        toolbarLayout.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the header on each call: it clears old children, re-expands the app bar, then picks
     * a layout. With an image the header is 200dp and shows the trial-play button (not bought, has
     * video), the learning stats (bought, with a learn time) or neither. Without an image, a
     * bought course with a learn time gets the 145dp stats header, and any other course gets a
     * zero-height header. Uses action_share, so setupToolbar must have run first.
     */
    private void updateHeader(CourseDataEntity dataBean) {
        clearHeader();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headContainer.getLayoutParams();
        LayoutInflater from = LayoutInflater.from(this);
        if (dataBean.isIs_have_image()) {
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.s_200dp);
            View childView = from.inflate(R.layout.course_details_activity_header_img, null);
            toolbar.setNavigationIcon(R.drawable.course_details_xq_return1);
            // Color 0 makes the toolbar transparent, so the image shows behind it.
            toolbar.setBackgroundColor(0);
            action_share.setIcon(R.drawable.course_details_x_share1);
            ImageView imageView = childView.findViewById(R.id.course_img);
            Glide.with(getApplicationContext()).load(dataBean.getImage()).placeholder(R.drawable.course_details_bg_mine).into(imageView);
            if (TextUtils.equals(dataBean.getIs_favorite(), "1")) {
                is_collect = true;
            } else {
                is_collect = false;
            }
            head_view_exist = true;
            updateCollectIcon(is_collect, head_view_exist);

            LinearLayout linearLayout = childView.findViewById(R.id.ll_play);
            LinearLayout ll_course_learn_info = childView.findViewById(R.id.ll_course_learn_info);
            if (!CourseData.getInstance().isBuy() && dataBean.isIs_have_video()) {
                ll_course_learn_info.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                bindClick(linearLayout);
                //绑定监听
            } else if (CourseData.getInstance().isBuy() && dataBean.getCourse_member_study() != null && !TextUtils.isEmpty(dataBean.getCourse_member_study().getLearn_time())) {
                linearLayout.setVisibility(View.GONE);
                ll_course_learn_info.setVisibility(View.VISIBLE);
                fillLearnStats(dataBean, childView);
            } else {
                linearLayout.setVisibility(View.GONE);
                ll_course_learn_info.setVisibility(View.GONE);
            }
            headContainer.addView(childView);
        } else {
            if (CourseData.getInstance().isBuy() && dataBean.getCourse_member_study() != null && !TextUtils.isEmpty(dataBean.getCourse_member_study().getLearn_time())) {
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.s_145dp);
                View childView = from.inflate(R.layout.course_details_activity_header, null);
                toolbar.setBackground(getResources().getDrawable(R.color.course_details_color_00000000));
                toolbar.setNavigationIcon(R.drawable.course_details_xq_return1);
                action_share.setIcon(R.drawable.course_details_x_share1);

                fillLearnStats(dataBean, childView);
                headContainer.addView(childView);
                if (TextUtils.equals(dataBean.getIs_favorite(), "1")) {
                    is_collect = true;
                } else {
                    is_collect = false;
                }
                head_view_exist = true;
            } else {
                // Zero height hides the header; the toolbar gets a solid background and the
                // non-overlay back and share icons.
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.s_0dp);
                toolbar.setBackground(getResources().getDrawable(R.color.course_details_color_f));
                toolbar.setNavigationIcon(R.drawable.course_details_xq_return);
                action_share.setIcon(R.drawable.course_details_x_share);
                head_view_exist = false;
                if (TextUtils.equals(dataBean.getIs_favorite(), "1")) {
                    is_collect = true;
                } else {
                    is_collect = false;
                }
            }
            updateCollectIcon(is_collect, head_view_exist);
        }
        // The height chosen above only applies once the params are set back on the container.
        headContainer.setLayoutParams(layoutParams);
    }

    /**
     * Builds the tabs once: a course whose is_package is "1" gets 介绍, 套餐内容 with its package count
     * in the title, and 评价; any other course gets 介绍, 目录 and 评价. An exception, such as from a null
     * is_package, shows a toast and leaves packageLoaded false.
     */
    private void setupPager(CourseDataEntity rxcourse) {
        if (!packageLoaded) {
            try {
                if (rxcourse.getIs_package().equals("1")) {
                    pagers = FragmentPagerItems.with(this)
                            .add("介绍", IntroduceFrament.class)
                            .add("套餐内容（" + rxcourse.getPackage_numbers() + "）", PackageCourseFragment.class)
                            .add("评价", EvaluateFragment.class)
                            .create();
                } else {
                    pagers = FragmentPagerItems.with(this)
                            .add("介绍", IntroduceFrament.class)
                            .add("目录", CatalogCourseFragment.class)
                            .add("评价", EvaluateFragment.class)
                            .create();
                }

                FragmentPagerItemAdapter mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagers);
                courseViewPager.setAdapter(mAdapter);
                // Three offscreen pages keep all three tab fragments alive instead of recreating
                // them on swipe.
                courseViewPager.setOffscreenPageLimit(3);
                courseViewPager.setScroll(true);
                courseTableLayout.setViewPager(courseViewPager);
                // Arriving from LOADMORE opens tab 1 and posts ShowDownloadEvent after 800 ms;
                // showDownloadEvent then checks that tab 1 is the catalog.
                if (CourseData.getInstance().getCourseFrom() == CourseFrom.LOADMORE) {
                    courseViewPager.setCurrentItem(1);
                    new Handler().postDelayed(() -> EventBus.getDefault().post(new ShowDownloadEvent()), 800L);
                }
                packageLoaded = true;
                // A bought course also opens on tab 1, the package list or catalog.
                if (CourseData.getInstance().isBuy()) {
                    courseViewPager.setCurrentItem(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.getInstance().showToast("数据异常，请重新进入当前页面");
            }
        }
    }

    /**
     * Registers a single listener whose state drives head_view_exist and the icons: expanded uses
     * the overlay icons, collapsed the plain ones, and any intermediate state only clears
     * head_view_exist before the collect icon is redrawn.
     */
    private void setupAppBarListener() {
        if (appBarListener != null) {
            return;
        }
        baseHeadLayout.addOnOffsetChangedListener(appBarListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    head_view_exist = true;
                    toolbar.setNavigationIcon(R.drawable.course_details_xq_return1);
                    action_share.setIcon(R.drawable.course_details_x_share1);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    head_view_exist = false;
                    toolbar.setNavigationIcon(R.drawable.course_details_xq_return);
                    action_share.setIcon(R.drawable.course_details_x_share);
                } else {
                    head_view_exist = false;
                }
                updateCollectIcon(is_collect, head_view_exist);
            }
        });
    }

    /**
     * Must run in onCreate before course data arrives, because updateHeader and the app-bar
     * listener call setIcon on action_share without a null check. The share item starts hidden,
     * and the navigation button only finishes the activity.
     */
    private void setupToolbar() {
        setupStatusBar();
        toolbar.inflateMenu(R.menu.course_details_activity_custom_menu);
        toolbar.setBackground(getResources().getDrawable(R.color.course_details_color_f));
        Menu menu = toolbar.getMenu();
        collect_icon_item = menu.findItem(R.id.action_collect);
        action_share = menu.findItem(R.id.action_share);
        action_share.setVisible(false);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupStatusBar() {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, 0).setBackgroundResource(R.color.course_details_color_0);
    }

    /**
     * Moves the app bar back to offset 0, its fully expanded position, so a rebuilt or resized
     * header is not left half-scrolled; nothing changes unless the behavior is
     * AppBarLayout.Behavior and the offset is non-zero.
     */
    private void resetAppBarOffset() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) baseHeadLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior mBehavior = (AppBarLayout.Behavior) behavior;
            int size = mBehavior.getTopAndBottomOffset();
            if (size != 0) {
                mBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Empties the header container and re-expands the app bar; updateHeader and showVideoPlayer
     * both start from this empty state.
     */
    private void clearHeader() {
        if (headContainer.getChildCount() > 0) {
            headContainer.removeAllViews();
        }
        resetAppBarOffset();
    }

    /**
     * After a BuyEvent the video events below do nothing, onPause releases the player, and
     * onRestart rebuilds the cover header and clears the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ResetVideoEvent(BuyEvent event) {
        play_mode = true;
    }

    /**
     * Runs for every video event: each call resizes the container to 200dp, hides the toolbar and
     * pins the app bar, but a VideoPresenter is created only when none exists, after the cover
     * views are removed so the player gets an empty container.
     */
    public void showVideoPlayer() {
        resetAppBarOffset();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headContainer.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.s_200dp);
        headContainer.setLayoutParams(layoutParams);
        toolbar.setVisibility(View.GONE);
        if (videoPresenter != null) {
            //已经在播放 不再初始化
        } else {
            //隐藏其他封面组件，然后添加播放的viewholder到这里
            clearHeader();
            videoPresenter = new VideoPresenter(this, headContainer, false, -55166116, false);
        }
        setAppBarScroll(false);
    }

    /**
     * A null entity returns early, so the re-run after login does nothing before the first load.
     * Otherwise the entity is cached and setup runs in order; header errors are caught and logged
     * so the pager and bottom bar still build.
     */
    @Override
    public void onCourseLoaded(CourseDataEntity rxcourse) {
        if (rxcourse == null) {
            return;
        }
        dataBean = rxcourse;
        setupAppBarListener();
        //头部
        try {
            updateHeader(rxcourse);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //数据填充
        setupPager(rxcourse);
        ShareCallbackEvent.getLiveData().postValue(rxcourse);
        //底栏配置
        setupBottomBar(rxcourse);
    }

    // 加载播放器
    @Override
    public void onM3u8Loaded(M3u8BeanData body, String lessonID) {
        // Ignored while play_mode is set; otherwise shows the player and loads the m3u8 data with
        // the course id from CourseData and the given lesson id.
        if (!play_mode) {
            showVideoPlayer();
            VideoTransmitBean transmitBean = new VideoTransmitBean();
            transmitBean.setFrom19(true);
            transmitBean.setCourseId(CourseData.getInstance().getCourseId());
            transmitBean.setLessonId(lessonID);
            videoPresenter.loadVideo(body, transmitBean);
        }
    }

    @Override
    public void onFavoriteChanged(boolean isFavorite) {
        // Keeps is_collect in step so the next app-bar state change redraws the same icon.
        is_collect = isFavorite;
        updateCollectIcon(isFavorite, head_view_exist);
    }

    /**
     * An Intent extra named courseid takes precedence over what a static starter stored:
     * CourseData is reset and the origin set to OTHERS. Without that extra, the values already in
     * CourseData stay as they are.
     */
    @Override
    public void handleCourseIntent() {
        String course_id = getIntent().getStringExtra("courseid");
        if (!TextUtils.isEmpty(course_id)) {
            CourseData.getInstance().resetInstance();
            CourseData.getInstance().setCourseId(course_id);
            CourseData.getInstance().setCourseFrom(CourseFrom.OTHERS);
        }
    }

    /**
     * 设置底栏
     *
     * @param rxcourse 课程数据
     */
    public void setupBottomBar(CourseDataEntity rxcourse) {
        // Builds a new CourseBottomBar on every load, replacing the old reference, and restores
        // its sign-up state at once; onResume restores it again on return.
        bottomBean = new CourseBottomBar(this, bottomFm, rxcourse);
        bottomBean.restoreSignUpState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyFreeCourse(FreeSignUpEvent event) {
        // A free sign-up only asks the inherited presenter to refresh the order state.
        presenter.refreshOrderState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void coinExchangeEvent(CoinExchangeEvent event) {
        // Creates the manager and its parameter bean together on first use, so onActivityResult
        // can reuse the same bean when the address picker returns.
        if (exchangeDialog == null) {
            exchangeDialog = new AddressDialogManager();
            exchangeDialogParamsBean = new ExchangeDialogParamsBean();
        }
        exchangeDialogParamsBean.setTitle("确定要兑换吗");
        exchangeDialogParamsBean.setCoinCount(CourseData.getInstance().getIconNum());
        // complimentary_book "1" marks the exchange as non-virtual and "0" as virtual; any other
        // value leaves the bean's previous setting.
        if ("1".equals(dataBean.getComplimentary_book())) {
            exchangeDialogParamsBean.setVirtrual(false);
        } else if ("0".equals(dataBean.getComplimentary_book())) {
            exchangeDialogParamsBean.setVirtrual(true);
        }

        showExchangeDialog(exchangeDialogParamsBean);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareCallBackEvent(ShareCallbackEvent event) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both branches run whatever the result code is, so a screen closed without a result is
        // handled like a completed one.
        if (requestCode == REQUEST_LOGIN) {
            presenter.refreshCatalog();
            onCourseLoaded(dataBean);//登录成功再次刷新view
        } else if (requestCode == RESULT_EXCHANGE) {
            // Reopens the exchange dialog with the bean last filled by coinExchangeEvent.
            showExchangeDialog(exchangeDialogParamsBean);

        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at the back press; the activity handles it only when
        // the player returns false.
        if (videoPresenter != null && videoPresenter.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes reach the player only while one exists.
        if (videoPresenter != null)
            videoPresenter.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_details_activity_detail);
        // Binding must come before setupToolbar, which uses the bound toolbar; the loading dialog
        // is created here because the exchange request shows it.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog2(this);
        setupToolbar();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and drops the reference after the parent's teardown.
        if (videoPresenter != null) {
            videoPresenter.onDestroy();
            videoPresenter = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayStatusFactory event) {
        // Each video event here does nothing while play_mode is set; otherwise showVideoPlayer
        // runs first, so videoPresenter is non-null when used.
        if (!play_mode) {
            showVideoPlayer();
            videoPresenter.showSubtitle(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LessonEvent2 event2) {
        if (!play_mode) {
            showVideoPlayer();
            VideoTransmitBean transmitBean = new VideoTransmitBean();
            transmitBean.setFrom19(true);
            transmitBean.setCourseId(CourseData.getInstance().getCourseId());
            transmitBean.setLessonId(event2.getLessonId());
            videoPresenter.loadVideo(event2.getM3u8Data(), transmitBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoEntry videoEntry) {
        if (!play_mode) {
            showVideoPlayer();
            videoPresenter.showWifiDialog(videoEntry);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerInitEvent event) {
        if (!play_mode) {
            //准备播放
            showVideoPlayer();
            videoPresenter.showLoadingState();
        }
    }

    @Override
    public void onPause() {
        // With play_mode set, the player is destroyed and nulled rather than paused, so onResume
        // shows the toolbar again and onRestart rebuilds the header; otherwise it is only paused.
        if (play_mode) {
            if (videoPresenter != null) {
                videoPresenter.onDestroy();
                videoPresenter = null;
            }
        } else {
            if (videoPresenter != null) {
                videoPresenter.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        // Clears play_mode and redraws the cover header from the cached entity; any exception,
        // including one from a null entity, is caught and logged.
        if (play_mode) {
            play_mode = false;
            try {
                updateHeader(dataBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        // Re-enables app-bar scrolling on every resume; the toolbar stays hidden while a player
        // exists and shows otherwise, and an existing bottom bar restores its sign-up state.
        setAppBarScroll(true);
        if (videoPresenter != null) {
            videoPresenter.onResume();
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
        if (bottomBean != null) {
            bottomBean.restoreSignUpState();
        }
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIsPopupEvent(PopupEvent popupEvent) {
        isPopup = popupEvent.isPopup();
    }

    /** The bought course's 下载 button: the catalog's download dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadClickEvent(DownloadClickEvent event) {
        // Re-posts as ShowDownloadEvent, so the tap goes through the same tab check as the
        // LOADMORE path.
        EventBus.getDefault().post(new ShowDownloadEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDownloadEvent(ShowDownloadEvent event) {
        // Tab 1 is the catalog only for non-package courses; for a package course the user gets a
        // toast instead. Needs the adapter installed by setupPager.
        if (((FragmentPagerAdapter) courseViewPager.getAdapter()).getItem(1) instanceof CatalogCourseFragment) {
            courseViewPager.setCurrentItem(1);
        } else {
            ToastHelper.getInstance().showToast("没有可以下载的资料");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void spikefinishEvent(SpikeFinishEvent event) {
        // Ignored until setupBottomBar has created the bar.
        if (bottomBean != null) {
            bottomBean.refreshPriceView();
        }
    }
}
