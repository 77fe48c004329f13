/*
 * Shows a course package as a list whose first row is a header built from the course detail and
 * whose other rows are the package's courses. initData starts a CourseDetailLoader with this
 * fragment as callback. onCourseDetailLoaded stores the detail, hides the enroll button when the
 * course is bought, then starts a PackageListLoader whose result reaches onPackageLoaded, which
 * builds the adapter. The enroll button either places a zero-price order through enrollFree or
 * opens order confirmation through buyCourse, and the details button opens CourseDetailActivity.
 * courseId must be set through newInstance or setCourseId before initData runs, and mActivity is
 * valid only between onAttach and onDetach.
 */
package com.pelvavex.course_details.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.pelvavex.course_details.R;
import com.pelvavex.course_details.loader.CourseDetailLoader;
import com.pelvavex.course_details.loader.PackageListLoader;
import com.pelvavex.course_details.activity.CourseDetailActivity;
import com.pelvavex.course_details.api.CourseRequests;
import com.pelvavex.course_details.bean.CouserDetailBean;
import com.pelvavex.course_details.bean.OrderConfirmBean;
import com.pelvavex.course_details.bean.PackageCourseEntity;
import com.pelvavex.course_details.bean.PackageListBean;
import com.pelvavex.course_details.callback.CourseDetailCallback;
import com.pelvavex.course_details.callback.PackageCallback;
import com.pelvavex.course_details.utils.DateUtils2;
import com.pelvavex.course_details.utils.ToastHelper;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseFragment;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.router.navigation.OrderConfirmNavigator;
import com.pelvavex.video.utils.SpacesItemDecoration;
import com.pelvavex.zhibo.aboutcourse.enums.CourseFrom;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;
import com.zhy.base.adapter.recyclerview.MultiItemCommonAdapter;

import okhttp3.FormBody;

import unnamed.ActivityComponent;
import com.zhy.base.adapter.recyclerview.OnItemClickListener;
import unnamed.LifecycleProvider;
import unnamed.LifecycleTransformer;
import com.zhy.base.adapter.recyclerview.MultiItemTypeSupport;

/**
 * 课程套餐内容
 */
public class PackageContentFragment extends BaseFragment implements CourseDetailCallback, PackageCallback {

    /**
     * Holds one header row followed by one row per package course, all built in onPackageLoaded.
     */
    @BindView(R.id.couserdetial_taocanneirong)
    public RecyclerView mRecyclerView;
    /**
     * Enroll button, hidden once the loaded detail reports is_buy "1"; its taps reach
     * onViewClicked.
     */
    @BindView(R.id.lijibaoming_btn)
    public Button lijibaoming_btn;
    /**
     * Details button; its taps reach onViewClicked and open the course page for courseId.
     */
    @BindView(R.id.chakanxiangqing_btn)
    public Button chakanxiangqing_btn;

    /**
     * Host activity captured in onAttach and cleared in onDetach; used as context for requests,
     * the adapter and navigation, and cast to LifecycleProvider in enrollFree.
     */
    public Activity mActivity;
    /**
     * Null until the first onCourseDetailLoaded; the header row, buyCourse and the enroll branch
     * of onViewClicked all read it.
     */
    public CouserDetailBean courseDetail;
    /**
     * Kept as a string but parsed with Integer.parseInt for PackageListLoader, so it must hold a
     * decimal integer.
     */
    public String courseId;

    /**
     * The id goes into a field rather than into the arguments bundle, so only the instance
     * returned here carries it.
     */
    public static PackageContentFragment newInstance(Bundle args, String id) {
        PackageContentFragment fragment = new PackageContentFragment();
        fragment.setArguments(args);
        fragment.setCourseId(id);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull ActivityComponent activityComponent) {
    }

    @Override
    public void setData(@Nullable Object object) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Adds a vertical gap of 20dp, converted to pixels for the current screen density, between
        // rows.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration("V", SizeUtils.dp2px(20)));
        mRecyclerView.setHasFixedSize(true);
        // The list does not dispatch nested scroll events to its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The loader is not stored; passing this fragment as its CourseDetailCallback is what
        // routes the result to onCourseDetailLoaded or onCourseDetailError.
        new CourseDetailLoader(getContext(), this, courseId);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_details_fragment_taocanxiangqingdetaocanneirong, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; enrollFree further requires it to be a
        // LifecycleProvider.
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Posts a zero-price order with course_id and client_type "3". On success it reloads the
     * detail into this fragment, so a fresh is_buy value can hide the enroll button. On error code
     * -2 it reloads with the host activity as callback. Other errors show the server message, and
     * a network failure shows a connection prompt.
     */
    private void enrollFree() {
        FormBody.Builder b = new FormBody.Builder();
        b.add("course_id", courseId);
        b.add("client_type", "3");
        // The subscription is bound to mActivity's lifecycle, so mActivity must be non-null here
        // and implement LifecycleProvider.
        CourseRequests.addZeroOrder(mActivity, b)
                .compose(LifecycleTransformer.bindToLifecycle(((LifecycleProvider) mActivity)))
                .subscribe(new NetObserver<Object>() {
                    @Override
                    public void onResponse(@Nullable String msg, @Nullable Object s) {
                        super.onResponse(msg, s);
                        new CourseDetailLoader(getContext(), PackageContentFragment.this, courseId);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (-2 == code) {
                            // For code -2 the result goes to the host activity, which must
                            // implement CourseDetailCallback or this cast throws.
                            new CourseDetailLoader(getContext(), (CourseDetailCallback) getHostActivity(PackageContentFragment.this), courseId);
                        } else {
                            ToastHelper.getInstance().showToast(msg);
                        }
                    }

                    @Override
                    public void onNetError() {
                        ToastHelper.getInstance().showToast("请连接网络");
                    }
                });
    }

    @Override
    public void onCourseDetailLoaded(CouserDetailBean couserDetailBean) {
        // Stored before the package list loads, so the header row can read it once the adapter
        // binds.
        this.courseDetail = couserDetailBean;
        if (couserDetailBean.getData().getIs_buy().equals("1")) {
            lijibaoming_btn.setVisibility(View.GONE);
        }
        // The package list is requested only after the detail arrives, which keeps courseDetail
        // non-null when the header binds; a non-numeric courseId throws NumberFormatException
        // here.
        new PackageListLoader(getContext(), this, Integer.parseInt(courseId));
    }

    @Override
    public void onCourseDetailError() {

    }

    @Override
    public void onPackageLoaded(PackageListBean packageList) {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        // Gives view type 0 to position 0, the header, and view type 1 to every other position,
        // whatever the entity holds.
        MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {
            @Override
            public int getItemViewType(int position, Object o) {
                return resolveViewType(position, (PackageCourseEntity) o);
            }

            public int resolveViewType(int position, PackageCourseEntity course) {
                if (position == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                // This default layout applies only to view types other than 0 and 1, which
                // resolveViewType never returns.
                int layoutId = R.layout.course_details_item_coursedatial_mulu_one;
                switch (viewType) {
                    case 0:
                        layoutId = R.layout.course_details_package_content_first_item;
                        break;
                    case 1:
                        layoutId = R.layout.course_details_item_coursedatial_xiangguan;
                        break;
                    default:
                        break;
                }
                return layoutId;
            }
        };
        // Inserts an empty entity at index 0 of the loaded list as the header placeholder. Because
        // the list itself grows, adapter positions match list indexes. Example: with three courses
        // the list holds four items, and tapping position 2 opens data.get(2), the second course.
        packageList.getData().add(0, new PackageCourseEntity());
        CommonAdapter<PackageCourseEntity> adapter = new MultiItemCommonAdapter<PackageCourseEntity>(mActivity, packageList.getData(), multiItemTypeSupport) {
            @Override
            public void convert(ViewHolder holder, PackageCourseEntity entity) {
                bindItem(holder, entity);
            }

            private void bindItem(ViewHolder holder, PackageCourseEntity entity) {
                // The header row binds from courseDetail and ignores its empty placeholder entity.
                if (holder.getItemViewType() == 0) {
                    holder.setText(R.id.maintitle, courseDetail.getData().getTitle());
                    if (!TextUtils.isEmpty(courseDetail.getData().getSubtitle())) {
                        holder.getView(R.id.secondtitle).setVisibility(View.VISIBLE);
                        holder.setText(R.id.secondtitle, courseDetail.getData().getSubtitle());
                    }
                    String timeText = "";
                    // A non-empty validity other than "0" is treated as a timestamp and shown as
                    // an end date; otherwise course_monthly is shown as a number of days. Example:
                    // validity "0", monthly "30" and lesson_num "12" give "12课时/有效期30天".
                    if (!TextUtils.isEmpty(courseDetail.getData().getCourse_validity()) && !TextUtils.equals("0", courseDetail.getData().getCourse_validity())) {
                        timeText = "有效期截至" + DateUtils2.formatTimestampDate(courseDetail.getData().getCourse_validity());
                    } else {
                        timeText = "有效期" + courseDetail.getData().getCourse_monthly() + "天";
                    }
                    holder.setText(R.id.keshi_number, courseDetail.getData().getLesson_num() + "课时" + "/" + timeText);
                    // Only the exact string "0.00" counts as free; then the currency sign is
                    // hidden and the price turns green.
                    if (courseDetail.getData().getPrice().equals("0.00")) {
                        holder.setVisible(R.id.text_price_sign, false);
                        holder.setTextColor(R.id.jiage_textview, ContextCompat.getColor(holder.getConvertView().getContext(), R.color.course_details_color_5fb41b));
                        holder.setText(R.id.jiage_textview, "免费");
                    } else {
                        holder.setVisible(R.id.text_price_sign, true);
                        holder.setText(R.id.jiage_textview, courseDetail.getData().getPrice());
                    }
                } else {
                    // Course rows load their image with the application context and show a
                    // placeholder until the image arrives.
                    Glide.with(Utils.getApp().getApplicationContext()).load(entity.getImage())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .placeholder(R.drawable.course_details_image_placeholder)
                            .into(holder.<ImageView>getView(R.id.kechengtupian));
                    holder.setText(R.id.ziliaolist_item_name, entity.getTitle());
                    holder.setText(R.id.text_duration, entity.getLessonnum() + "课时");

                    // Spike status "2" and "3" show the banner with the spike price. Status "1"
                    // shows a waiting banner with the regular price. Status "0", any other value
                    // or an empty status hides the banner and shows the regular price through
                    // formatPrice.
                    if (!TextUtils.isEmpty(entity.getIs_spike_status())) {
                        switch (entity.getIs_spike_status()) {
                            case "2":
                                holder.setVisible(R.id.layout_spike, true);
                                holder.setBackgroundRes(R.id.layout_spike, R.drawable.course_details_seckill_working_bg_a);
                                holder.setText(R.id.text_spike, "秒杀进行中");
                                holder.setVisible(R.id.text_spike_pirce, true);
                                holder.setVisible(R.id.text_flag, true);
                                // The spike price is set directly, without formatPrice, so
                                // text_price and text_free keep whatever visibility the row last
                                // had.
                                holder.setText(R.id.text_price, entity.getSpike_preferential());
                                break;
                            case "3":
                                holder.setVisible(R.id.layout_spike, true);
                                holder.setBackgroundRes(R.id.layout_spike, R.drawable.course_details_seckill_end_bg_a);
                                holder.setText(R.id.text_spike, "秒杀即将结束");
                                holder.setVisible(R.id.text_spike_pirce, true);
                                holder.setVisible(R.id.text_flag, true);
                                holder.setText(R.id.text_price, entity.getSpike_preferential());
                                break;
                            case "0":
                                holder.setVisible(R.id.layout_spike, false);
                                holder.setVisible(R.id.text_spike_pirce, false);
                                holder.setVisible(R.id.text_flag, true);
                                holder.setText(R.id.text_price, formatPrice(holder, entity.getPreferential()));
                                break;
                            case "1":
                                holder.setVisible(R.id.layout_spike, true);
                                holder.setBackgroundRes(R.id.layout_spike, R.drawable.course_details_seckill_wait_bg_a);
                                holder.setText(R.id.text_spike, "秒杀即将开始");
                                holder.setVisible(R.id.text_spike_pirce, false);
                                holder.setVisible(R.id.text_flag, true);
                                holder.setText(R.id.text_price, formatPrice(holder, entity.getPreferential()));
                                break;
                            default:
                                holder.setVisible(R.id.layout_spike, false);
                                holder.setVisible(R.id.text_spike_pirce, false);
                                holder.setVisible(R.id.text_flag, true);
                                holder.setText(R.id.text_price, formatPrice(holder, entity.getPreferential()));
                                break;
                        }
                    } else {
                        holder.setVisible(R.id.layout_spike, false);
                        holder.setVisible(R.id.text_spike_pirce, false);
                        holder.setVisible(R.id.text_flag, true);
                        holder.setText(R.id.text_price, formatPrice(holder, entity.getPreferential()));
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Position 0 is the header placeholder: a tap there opens nothing.
                if (position == 0) return;
                // Indexes the same list that holds the header placeholder, so position maps
                // straight to the tapped course.
                CourseDetailActivity.start(getHostActivity(PackageContentFragment.this), packageList.getData().get(position).getId(), CourseFrom.OTHERS, CourseDetailActivity.class);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // A new adapter replaces any earlier one, so each package load rebuilds the whole list.
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the activity stored by onAttach, which is null after onDetach.
     */
    private static Activity getHostActivity(PackageContentFragment packageContentFragment) {
        return packageContentFragment.mActivity;
    }

    public void setCourseId(String id) {
        this.courseId = id;
    }

    /**
     * Sets visibility as a side effect and returns the text for text_price. For "0.00" it hides
     * the flag and price views, shows text_free and returns "免费". Any other value shows the price
     * view, hides text_free and returns the value unchanged. Callers show text_flag first, so only
     * the free case hides it.
     */
    private String formatPrice(ViewHolder holder, String preferential) {
        if (preferential.equals("0.00")) {
            holder.setVisible(R.id.text_flag, false);
            holder.setVisible(R.id.text_price, false);
            holder.setVisible(R.id.text_free, true);
            return "免费";
        } else {
            holder.setVisible(R.id.text_price, true);
            holder.setVisible(R.id.text_free, false);
            return preferential;
        }
    }

    /**
     * Copies the loaded course detail into an OrderConfirmBean and opens order confirmation with
     * the bean serialized to JSON by Gson and an empty second argument. It needs courseDetail to
     * be loaded, which onViewClicked checks.
     */
    public void buyCourse() {
        //去支付
        OrderConfirmBean orderConfirmBean = new OrderConfirmBean();
        orderConfirmBean.setCourseId(courseDetail.getData().getId());
        orderConfirmBean.setCourseImageUrl(courseDetail.getData().getImage());
        orderConfirmBean.setCoursePrice(courseDetail.getData().getPrice());
        orderConfirmBean.setCourseEndTime(courseDetail.getData().getCourse_validity());
        //课程有效期天数
        orderConfirmBean.setCourseMonthly(courseDetail.getData().getCourse_monthly());
        orderConfirmBean.setCourseName(courseDetail.getData().getTitle());
        orderConfirmBean.setCourseHour(courseDetail.getData().getLesson_num());
        orderConfirmBean.setComplimentaryBook(courseDetail.getData().getComplimentary_book());
        Log.e("zzzz", "toBuy: " + orderConfirmBean.toString());
        OrderConfirmNavigator.openOrderConfirm(mActivity, GsonUtils.toJson(orderConfirmBean), "");
    }

    @OnClick({R.id.chakanxiangqing_btn, R.id.lijibaoming_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chakanxiangqing_btn:
                CourseDetailActivity.start(mActivity, courseId, CourseFrom.OTHERS, CourseDetailActivity.class);
                break;
            case R.id.lijibaoming_btn:
                // A tap before the first detail load does nothing.
                if (courseDetail == null) {
                    break;
                }
                // A price of exactly "0.00" enrolls through the zero-price order; any other price
                // goes to payment.
                if (courseDetail.getData().getPrice().equals("0.00")) {
                    enrollFree();
                } else {
                    buyCourse();
                }
                break;
        }
    }

}
