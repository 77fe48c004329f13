/*
 * Shows a list of course orders in a RecyclerView, styling every row from one shared status string
 * (unused, used or expire) and from each order's logistics and handout fields. A row tap opens the
 * order detail screen. The bottom button opens either the logistics page or the course details,
 * depending on its label, and the handout labels open a centered dialog. The apply dialog loads
 * saved addresses asynchronously and shows either the first one or an entry form with a cascading
 * province, city and county wheel picker; both paths write into the shared applyParams.
 * submitApply checks those params, posts them as a form and replaces the single shared dialog with
 * a success or failure dialog.
 */
package com.pelvavex.module_order.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.lib.wiget.WrapContentLinearLayoutManager;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.activity.OrderDetailActivity;
import com.pelvavex.module_order.activity.WebActivity;
import com.pelvavex.module_order.bean.ApplyHandoutParamsBean;
import com.pelvavex.module_order.bean.AreaBean;
import com.pelvavex.module_order.bean.GoodsAddressAreaBean;
import com.pelvavex.module_order.bean.GoodsAddressBean;
import com.pelvavex.module_order.bean.OrderDeatailBean;
import com.pelvavex.module_order.bean.RejectData;
import com.pelvavex.module_order.view.SeparatorPhoneEditView;
import com.pelvavex.module_order.view.WheelView;
import com.pelvavex.router.navigation.CourseDetailsNavigator;
import com.pelvavex.router.navigation.GoodsAddressNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;

import unnamed.AreaAdapter2;
import unnamed.AreaDataParser;
import unnamed.DataCallback;
import unnamed.GoodsAddressLoader;
import unnamed.LifecycleBinder;
import unnamed.LifecycleHost;
import unnamed.OrderApi;
import unnamed.OrderStatusEvent;
import unnamed.ToastHelper;

/**
 * The dialog, area picker, applyParams and wheelBusy fields are shared by all rows, so one apply
 * flow is in progress at a time, and each new dialog replaces the previous reference.
 */
public class OrderAdapter  extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    /**
     * Replaced by reference in setData; getItemCount and every click handler read from it.
     */
    public List<OrderDeatailBean> orders;
    /**
     * One status for every row. bindItem switches on it, so it must be non-null before any row is
     * bound, because a switch on a null String throws NullPointerException.
     */
    public String status ;
    public Activity activity;
    /**
     * Request code passed to startActivityForResult when the order detail screen is opened.
     */
    public static final int DEFAULT_TYPE=0;
    /**
     * orders has no initializer and is still null here, so it starts as an empty list and
     * getItemCount returns 0 until setData supplies data.
     */
    public OrderAdapter(Activity activity){
        this.activity=activity;
        if(orders==null)
            orders=new ArrayList<>();
        else
        {
            setData(orders,status);
        }
    }
    /**
     * Rows show the new list and status on their next bind; no change notification is sent from
     * here.
     */
    public void setData(List<OrderDeatailBean> data, String status)
    {
        this.orders=data;
        this.status=status;
    }
    /**
     * 获取子布局
     */
    public OrderAdapter.ViewHolder createItemHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        View itemView= LayoutInflater.from(activity).inflate(R.layout.order_item_order,viewGroup,false);
        return new ViewHolder(itemView);
    }

    /**
     * 数据绑定
     */
    public void bindItem(@NonNull ViewHolder viewHolder, final int pos) {

        // Read at bind time for display; the click handlers below capture pos and read orders
        // again when tapped.
        final OrderDeatailBean mData = orders.get(pos);
        viewHolder.order.setText("订单：" + mData.getOrderCode());
        viewHolder.orderName.setText(mData.getCourseTitle());
        viewHolder.payable.setText("¥ " + mData.getPrice());
        // Example: status "used", an empty logistics address, is_handout "1" and handout_status
        // "3" show the logistic strip with no bottom button plus the failure and reapply labels,
        // and tapping the failure label lists the reject reasons.
        switch (status) {
            case "unused"://未使用

                // Rows are recycled, so status labels left visible by an earlier bind are hidden
                // before this branch sets its own views.
                hideStatusViews(viewHolder);
                viewHolder.orderIconImg.setVisibility(View.GONE);
                viewHolder.to_logistic.setVisibility(View.VISIBLE);
                viewHolder.bottomTv.setText("去支付");
                viewHolder.bottomTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.order_selector_order_pay_bg));
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.bottomTv.setVisibility(View.VISIBLE);
                break;
            case "used": //已使用
                viewHolder.orderIconImg.setVisibility(View.VISIBLE);
                viewHolder.orderIconImg.setBackground(ContextCompat.getDrawable(activity,R.drawable.order_icon_done));
                // Only an order with no logistics address and is_handout "0" loses the bottom
                // strip and divider.
                if (TextUtils.isEmpty(mData.getLogisticsAddress()) && mData.getIs_handout().equals("0")) {
                    viewHolder.to_logistic.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    viewHolder.to_logistic.setVisibility(View.VISIBLE);
                    viewHolder.line.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(mData.getLogisticsAddress())) {//物流
                        viewHolder.bottomTv.setVisibility(View.GONE);
                    } else {
                        viewHolder.bottomTv.setText("查看物流");
                        viewHolder.bottomTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.order_selector_order_pay_bg));
                        viewHolder.bottomTv.setVisibility(View.VISIBLE);
                    }
                    // Clears the handout labels of a recycled row, so the switch below shows at
                    // most one set of them.
                    hideStatusViews(viewHolder);
                    /**
                     * handout_status
                     * 0 报名表  1 待审核 2 已通过 3 未通过 4 查看原因
                     */
                    if (mData.getIs_handout().equals("1")) {//可领取
                        // A handout_status outside "0" to "4" leaves every status label hidden.
                        switch (mData.getHandout_status()) {
                            case "0":
                                viewHolder.applyDoc.setVisibility(View.VISIBLE);
                                viewHolder.applyDoc.setBackground(ContextCompat.getDrawable(activity, R.drawable.order_selector_order_pay_bg));
                                break;
                            case "1":
                                viewHolder.waitReview.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                viewHolder.passed.setVisibility(View.VISIBLE);
                                break;
                            case "3":
                                viewHolder.applyFail.setVisibility(View.VISIBLE);
                                viewHolder.reApply.setVisibility(View.VISIBLE);
                                viewHolder.reApply.setBackground(ContextCompat.getDrawable(activity, R.drawable.order_selector_order_pay_bg));
                                // Cases "3" and "4" both end in showRejectList with this order's
                                // reject data; only "3" also offers the reapply button.
                                viewHolder.applyFail.setOnClickListener(v -> onRejectClick(mData, v));
                                break;
                            case "4":
                                viewHolder.applyFail.setVisibility(View.VISIBLE);
                                viewHolder.applyFail.setOnClickListener(v -> showRejectData(mData, v));
                                break;

                        }
                    }
                }
                break;
            case "expire": //已过期
                hideStatusViews(viewHolder);
                viewHolder.orderIconImg.setVisibility(View.VISIBLE);
                viewHolder.orderIconImg.setBackground(ContextCompat.getDrawable(activity,R.drawable.order_icon_cancel));
                viewHolder.to_logistic.setVisibility(View.VISIBLE);
                viewHolder.bottomTv.setVisibility(View.VISIBLE);
                viewHolder.bottomTv.setText("重新报名");
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.bottomTv.setBackground(ContextCompat.getDrawable(activity, R.drawable.order_selector_order_pay_bg));
                break;
        }
        // Set for every status, from the order's package flag alone.
        viewHolder.packageTv.setVisibility(mData.isPackage() ? View.VISIBLE : View.GONE);

        // The action is chosen by the button's current label text, so changing either label string
        // above changes or disables its action; any other label, such as the pay label, does
        // nothing here.
        viewHolder.bottomTv.setOnClickListener(v -> {
            String str = viewHolder.bottomTv.getText().toString();
            if (TextUtils.equals(str, "查看物流")) {
                Intent intent = new Intent(activity, WebActivity.class);
                // Reads the order again through the captured position rather than through mData.
                intent.putExtra("URL", orders.get(pos).getLogisticsAddress());
                intent.putExtra("Title", "查看物流");
                activity.startActivity(intent);
            } else if (TextUtils.equals(str, "重新报名")) {
                CourseDetailsNavigator.openCourseDetails(mData.getCourseID());
            }
        });

        // The apply and reapply buttons open the same apply dialog for this position.
        viewHolder.applyDoc.setOnClickListener(v -> onApplyDocClick(pos, v));

        viewHolder.reApply.setOnClickListener(v -> onReApplyClick(pos, v));

        viewHolder.itemView.setOnClickListener(v -> openOrderDetail(pos, v));

    }

    /**
     * Passes the order and course ids; the result returns to the activity with request code
     * DEFAULT_TYPE.
     */
    private void openOrderDetail(int pos, View v) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orders.get(pos).getOrderID());
        intent.putExtra("course_id", orders.get(pos).getCourseID());
        intent.setClass(activity, OrderDetailActivity.class);
        activity.startActivityForResult(intent, DEFAULT_TYPE);
    }

    private void onApplyDocClick(int pos, View v) {
        showApplyDialog(pos);
    }

    private void onReApplyClick(int pos, View v) {
        showApplyDialog(pos);
    }

    private void onRejectClick(OrderDeatailBean mData, View v) {
        showRejectList(mData.getRejectdata());
    }

    private void showRejectData(OrderDeatailBean mData, View v) {
        showRejectList(mData.getRejectdata());
    }

    /**
     * 预约不通过
     *
     * @param rejectData
     */
    private void showRejectList(List<RejectData> rejectData) {
        // Opens the shared dialog with the failure layout and lists each reject reason in a
        // vertical list.
        View view = showDialog(R.layout.order_apply_failed);
        RecyclerView recyclerView = view.findViewById(R.id.ry);
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        HandoutApplyFailAdapter adapter = new HandoutApplyFailAdapter(rejectData, activity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The one dialog this adapter tracks. Each showDialog call overwrites it, so dismissDialog
     * closes only the most recent one, and callers dismiss first when they swap dialogs.
     */
    public Dialog dialog;

    /**
     * 显示dialog
     */
    private View showDialog(@LayoutRes int layout) {
        // A new Dialog is built on every call and stored in the shared field.
        dialog = new Dialog(activity);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(layout, null);
        Window window = dialog.getWindow();
        // requestFeature has to run before content is added, which is why the window is set up
        // before setContentView.
        if (window != null) {
            //去掉dialog默认的padding
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Makes the window wrap its content and sit in the center of the screen.
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
            window.setAttributes(lp);

        }

        dialog.setContentView(view);
        dialog.show();
        // Every layout passed here must contain a view with id close; otherwise findViewById
        // returns null and this line throws.
        view.findViewById(R.id.close).setOnClickListener(v -> onCloseClick(v));
        return view;
    }

    private void dismissDialog(){
        // Does nothing when no dialog was created or it is already closed.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
    /**
     * 关闭dialog
     *
     * @param view
     */
    private void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * 已递交资料
     */


    private void showApplyDialog(int pos) {
        // Connectivity is checked before any state changes, so an offline tap leaves applyParams
        // and the dialogs untouched.
        if (!NetworkUtils.isConnected()) {
            ToastHelper.getInstance().show("请检查网络连接情况！");
            return;
        }
        // A fresh params object for each dialog, seeded with this order's code and id;
        // fillAddress, the text watchers and confirmArea fill in the rest.
        applyParams = new ApplyHandoutParamsBean();
        applyParams.setOrder_code(orders.get(pos).getOrderCode());
        applyParams.setOrder_id(orders.get(pos).getOrderID());
        View view = showDialog(R.layout.order_orderinfosubmit);
        // Addresses load asynchronously. The dialog is already visible and stays in its layout's
        // initial state until AddressCallback fills it.
        GoodsAddressLoader.loadAddresses(activity, new AddressCallback(this, view));
    }

    /**
     * 填充地址信息
     *
     * @param isEmpty
     * @param view
     * @param addresses
     */
    private void fillAddress(boolean isEmpty, View view, GoodsAddressBean addresses) {
        // When isEmpty is true, a saved address was found: it is shown read-only and copied into
        // applyParams at once. When it is false, the entry form is shown and applyParams is filled
        // field by field as the user types or picks an area.
        LinearLayout emptyUserInfoLl = view.findViewById(R.id.empty_user_info_ll);
        LinearLayout gotUserInfoLl = view.findViewById(R.id.got_user_info_ll);
        TextView clearUserInfo = view.findViewById(R.id.clear_user_info);
        TextView submitApply = view.findViewById(R.id.submit_apply);

        // Submit is wired up in both branches.
        submitApply.setOnClickListener(v -> onSubmitClick(v));
        if (isEmpty) {
            gotUserInfoLl.setVisibility(View.VISIBLE);
            emptyUserInfoLl.setVisibility(View.GONE);
            clearUserInfo.setVisibility(View.GONE);
            TextView UserName = view.findViewById(R.id.user_name);
            TextView userPhone = view.findViewById(R.id.user_phone);
            TextView userAddress = view.findViewById(R.id.user_address);
            TextView userDetailAddress = view.findViewById(R.id.user_detail_address);
            ImageView editUserInfo = view.findViewById(R.id.edit_user_info);

            UserName.setText(addresses.getName());
            userPhone.setText(addresses.getPhone());
            // Shows the area names, while applyParams receives the ids from getProvince, getCity
            // and getCounty.
            userAddress.setText(addresses.getProvince_name() + " " + addresses.getCity_name() + " " + addresses.getCounty_name());
            userDetailAddress.setMovementMethod(ScrollingMovementMethod.getInstance());
            userDetailAddress.setText(addresses.getAddress());
            applyParams.setName(addresses.getName());
            applyParams.setPhone(addresses.getPhone());
            applyParams.setProvince(addresses.getProvince());
            applyParams.setCity(addresses.getCity());
            applyParams.setCounty(addresses.getCounty());
            applyParams.setAddress(addresses.getAddress());

            // The edit icon closes the apply dialog and opens the address screen instead of
            // editing in place.
            editUserInfo.setOnClickListener(v -> onDialogCloseClick(v));
        } else {
            gotUserInfoLl.setVisibility(View.GONE);
            emptyUserInfoLl.setVisibility(View.VISIBLE);
            clearUserInfo.setVisibility(View.VISIBLE);
            EditText et_name = view.findViewById(R.id.et_name);
            SeparatorPhoneEditView et_phone = view.findViewById(R.id.et_phone);
            EditText et_area = view.findViewById(R.id.et_area);
            EditText et_detailed_area = view.findViewById(R.id.et_detailed_area);
            // Rejects an entire insertion when any of its characters falls outside the allowed set
            // of letters, digits, CJK characters and listed punctuation. Returning "" drops the
            // insertion and null keeps it. For example, typing "张3" is kept, while pasting "ab☺"
            // drops all three characters.
            InputFilter filter = new InputFilter() {
                //限制输入特殊字符
                public String regex = "[^a-zA-Z0-9\\u4E00-\\u9FA5\\·\\~\\！\\@\\#\\￥\\%\\……\\&\\*\\（\\）\\——\\-\\+\\=\\【\\】\\{\\}\\、\\|\\；\\‘\\’\\：\\“\\”\\《\\》\\？\\，\\。\\、\\`\\~\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\-\\=\\[\\]\\{\\}\\\\\\|\\;\\'\\'\\:\\\"\\\"\\,\\.\\/\\<\\>\\?]";
                public Pattern pattern = Pattern.compile(regex);

                @SuppressLint("CheckResult")
                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

                    // find() stops at the first disallowed character, so one bad character rejects
                    // the whole chunk.
                    Matcher matcher = pattern.matcher(charSequence);
                    if (matcher.find()) {
                        ToastHelper.getInstance().show("只能输入汉字，英文，数字");
                        return "";
                    } else {
                        return null;
                    }

                }
            };
            // Filters run in array order, so disallowed text is rejected before the length cap of
            // 20 for the name, or 200 for the detailed address, trims what is left.
            et_name.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(20)});
            et_detailed_area.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(200)});
            // These watchers keep applyParams in step with each field's trimmed text, including
            // the empty string after a clear.
            et_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    applyParams.setName(s.toString().trim());
                }
            });
            // The phone text may contain separator spaces; submitApply strips them before it
            // checks and sends the number.
            et_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    applyParams.setPhone(s.toString().trim());
                }
            });
            et_detailed_area.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    applyParams.setAddress(s.toString().trim());
                }
            });
            ImageView clear_name = view.findViewById(R.id.clear_name);
            ImageView clear_phone = view.findViewById(R.id.clear_phone);
            ImageView clear_detail_area = view.findViewById(R.id.clear_detail_area);
            // Clearing through setText fires the watchers above, so the matching applyParams field
            // becomes empty too.
            clear_name.setOnClickListener(v -> et_name.setText(""));
            clear_phone.setOnClickListener(v -> et_phone.setText(""));
            clear_detail_area.setOnClickListener(v -> et_detailed_area.setText(""));

            // The area field is filled only through the picker, and confirmArea writes both its
            // text and the ids.
            et_area.setOnClickListener(v -> onAreaClick(et_area,v));
            clearUserInfo.setOnClickListener(v -> {
                et_name.setText("");
                et_phone.setText("");
                et_area.setText("");
                et_detailed_area.setText("");
            });
        }
    }

    private View showAreaDialog() {
        // Inflated without a parent because the bottom sheet attaches it in setContentView.
        View view = LayoutInflater.from(activity).inflate(R.layout.order_dialog_area, null);
        areaDialog = new BottomSheetDialog(activity);
        areaDialog.setContentView(view);
        // The behavior is not hideable, so dragging the sheet down does not hide it.
        BottomSheetBehavior<FrameLayout> mDialogBehavior = BottomSheetBehavior.from(areaDialog.getDelegate().findViewById(
                com.pelvavex.module_order.R.id.design_bottom_sheet));
        mDialogBehavior.setHideable(false);
        // Makes the sheet container behind the layout transparent; any exception, such as a parent
        // that is not a ViewGroup, is only logged.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        areaDialog.show();
        return view;
    }

    /**
     * Created by showAreaDialog each time the picker opens; the wheel lookups and confirmArea read
     * from it.
     */
    public BottomSheetDialog areaDialog;
    /**
     * Holds the current province, city and county lists and selections for the open picker.
     */
    public GoodsAddressAreaBean areaPicker;
    // 拥有所有结点的Map
    public Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData;

    /**
     * Builds fresh picker state on every tap of the area field. Each level defaults to index 1
     * when it has more than one entry and to index 0 otherwise, and the wheels are set to the same
     * indexes so display and state agree. Each level must be non-empty, because get(0) on an empty
     * list throws.
     */
    private void initAreaPicker(EditText et_area) {
        areaPicker = new GoodsAddressAreaBean();
        wheelBusy = false;
        // The area tree is parsed once and reused by later pickers.
        if (areaData == null)
            areaData = AreaDataParser.loadAreaTree(activity);
        areaPicker.setAreaData(areaData);
        List<AreaBean> proList = AreaDataParser.toProvinceList(areaData);
        Collections.sort(proList, areaPicker.getComparator());
        areaPicker.setProList(proList);
        areaPicker.setPro(proList.size() > 1 ? proList.get(1) : proList.get(0));

        List<AreaBean> cityList = AreaDataParser.toCityList(areaData.get(areaPicker.getPro()));
        Collections.sort(cityList, areaPicker.getComparator());
        areaPicker.setCityList(cityList);
        areaPicker.setCity(cityList.size() > 1 ? cityList.get(1) : cityList.get(0));

        List<AreaBean> countryEntityArrayList = areaData.get(areaPicker.getPro()).get(areaPicker.getCity());
        // Sorts the county list stored inside areaData in place.
        Collections.sort(countryEntityArrayList, areaPicker.getComparator());
        areaPicker.setCountryList(countryEntityArrayList);
        areaPicker.setCountry(countryEntityArrayList.size() > 1 ? countryEntityArrayList.get(1) : countryEntityArrayList.get(0));

        // Must run before the lookups below, which search the newly created areaDialog.
        showAreaDialog();

        //BottomSheetDialog
        WheelView proView = areaDialog.findViewById(R.id.proWheelView);
        WheelView cityView = areaDialog.findViewById(R.id.cityWheelView);
        WheelView countryView = areaDialog.findViewById(R.id.countyWheelView);

        proView.setCyclic(false);
        cityView.setCyclic(false);
        countryView.setCyclic(false);

        proView.setAdapter(new AreaAdapter2(areaPicker.getProList()));
        cityView.setAdapter(new AreaAdapter2(areaPicker.getCityList()));
        countryView.setAdapter(new AreaAdapter2(areaPicker.getCountryList()));
        proView.setCurrentItem(proList.size() > 1 ? 1 : 0);
        cityView.setCurrentItem(cityList.size() > 1 ? 1 : 0);
        countryView.setCurrentItem(countryEntityArrayList.size() > 1 ? 1 : 0);

        // Changing the province cascades to the cities and then to the counties.
        proView.setOnItemSelectedListener(index1 -> onProvinceChanged(cityView, index1));

        cityView.setOnItemSelectedListener(index12 -> onCityChanged(countryView, index12));

        countryView.setOnItemSelectedListener(index13 -> onCountyChanged(index13));

        areaDialog.findViewById(R.id.backImg).setOnClickListener(v -> dismissAreaDialog(v));

        areaDialog.findViewById(R.id.areaSureTv).setOnClickListener(v -> confirmArea(et_area,v));
    }

    private void dismissAreaDialog(View v) {
        areaDialog.dismiss();
    }

    /**
     * Ignored while a province or city change is still waiting for the county wheel to report.
     * Otherwise closes the sheet, stores the three ids in applyParams and shows the three names
     * joined by spaces.
     */
    private void confirmArea(EditText et_area, View v) {
        if (wheelBusy) return;
        areaDialog.dismiss();
        applyParams.setProvince(areaPicker.getPro().getId());
        applyParams.setCity(areaPicker.getCity().getId());
        applyParams.setCounty(areaPicker.getCountry().getId());
        et_area.setText(areaPicker.getPro().getName() + " " + areaPicker.getCity().getName() + " " + areaPicker.getCountry().getName());
    }

    /**
     * Set true by onProvinceChanged and onCityChanged, and set false by onCountyChanged and
     * initAreaPicker; confirmArea does nothing while it is true.
     */
    public boolean wheelBusy;

    /**
     * An empty county list yields a placeholder AreaBean built from "0" and an empty name, so
     * confirmArea still has a county to read; clearing wheelBusy then allows confirmation.
     */
    private void onCountyChanged(int index) {
        AreaBean tabBean;
        if (areaPicker.getCountryList() != null && areaPicker.getCountryList().size() > 0)
            tabBean = areaPicker.getCountryList().get(index);
        else
            tabBean = new AreaBean("0", "");
        areaPicker.setCountry(tabBean);
        wheelBusy = false;
    }

    /**
     * Marks the picker busy first. An index past the end of the city list returns without changing
     * the selection. Otherwise it loads and sorts the chosen city's counties and resets the county
     * wheel to its default index. The selected county changes only when the county wheel reports,
     * which is why the picker stays busy until then.
     */
    private void onCityChanged(WheelView countryWheelView, int index) {
        wheelBusy = true;
        if (index >= areaPicker.getCityList().size()) return;
        List<AreaBean> countryList = areaPicker.getAreaData().get(areaPicker.getPro()).get(areaPicker.getCityList().get(index));
        Collections.sort(countryList, areaPicker.getComparator());
        areaPicker.setCity(areaPicker.getCityList().get(index));
        areaPicker.setCountryList(countryList);
        countryWheelView.setAdapter(new AreaAdapter2(countryList));
        countryWheelView.setCurrentItem(countryList.size() > 1 ? 1 : 0);
        countryWheelView.refresh();
    }

    /**
     * Rebuilds the city list, resets the city wheel, then calls onCityChanged with the same
     * default index so the counties follow the new default city. Example: a province with 5 cities
     * selects city index 1 and loads that city's counties.
     */
    private void onProvinceChanged(WheelView cityWheelView, int index) {
        wheelBusy = true;
        List<AreaBean> cityList = AreaDataParser.toCityList(areaPicker.getAreaData().get(areaPicker.getProList().get(index)));
        Collections.sort(cityList, areaPicker.getComparator());
        areaPicker.setPro(areaPicker.getProList().get(index));
        areaPicker.setCityList(cityList);
        cityWheelView.setAdapter(new AreaAdapter2(cityList));
        cityWheelView.setCurrentItem(cityList.size() > 1 ? 1 : 0);
        cityWheelView.refresh();
        onCityChanged(areaDialog.findViewById(R.id.countyWheelView), cityList.size() > 1 ? 1 : 0);
    }

    /**
     * Each tap rebuilds the picker and opens a new sheet.
     */
    private void onAreaClick(EditText et_area, View v) {
        initAreaPicker(et_area);
    }

    /**
     * Created by showApplyDialog and read by submitApply; it is null until the first apply dialog
     * opens.
     */
    public ApplyHandoutParamsBean applyParams;

    private void onSubmitClick(View v) {
        submitApply();
    }

    /**
     * Closes the apply dialog before navigating, so returning to this screen shows no stale form.
     */
    private void onDialogCloseClick(View v) {
        dismissDialog();
        // 跳转到物流地址信息界面
        GoodsAddressNavigator.openGoodsAddress();
    }


    /**
     * Receives the address list from the loader and hands it to the UI thread. onFailure does
     * nothing, so after a failure the apply dialog keeps its layout's initial state.
     */
    class AddressCallback extends DataCallback<List<GoodsAddressBean>> {
        final OrderAdapter orderAdapter;
        final View view;

        AddressCallback(OrderAdapter orderAdapter, View view) {
            this.orderAdapter = orderAdapter;
            this.view = view;
        }

        @Override
        public void onSuccess(List<GoodsAddressBean> goodsAddressBeans) {
            try {
                // The catch covers a null activity, and the exception is only logged.
                orderAdapter.activity.runOnUiThread(new AddressRunnable(this, goodsAddressBeans));
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, String errMsg) {

        }

        @Override
        public void onComplete() {
            super.onComplete();
        }
    }

    /**
     * Runs on the UI thread. A non-empty list fills the dialog from its first address only; a null
     * or empty list shows the entry form.
     */
    static class AddressRunnable implements Runnable {
        private final AddressCallback callback;
        private final List addresses;

        AddressRunnable(AddressCallback callback, List addresses) {
            this.callback = callback;
            this.addresses = addresses;
        }

        @Override
        public void run() {
            boolean flag = addresses != null && (addresses.size() > 0);
            if (flag) {
                callback.orderAdapter.fillAddress(true, callback.view, (GoodsAddressBean) addresses.get(0));
            } else
                callback.orderAdapter.fillAddress(false, callback.view, null);
        }
    }


    /**
     * Hides all five handout status labels; bindItem calls it before showing the labels for the
     * current status.
     */
    private void hideStatusViews(OrderAdapter.ViewHolder viewHolder) {
        viewHolder.applyDoc.setVisibility(View.GONE);
        viewHolder.applyFail.setVisibility(View.GONE);
        viewHolder.reApply.setVisibility(View.GONE);
        viewHolder.passed.setVisibility(View.GONE);
        viewHolder.waitReview.setVisibility(View.GONE);
    }

    /**
     * Checks run in order: order code and id (silent return), name, phone, the three area ids,
     * then the detailed address. The first failure shows its toast and stops without sending.
     */
    private void submitApply() {
        if (applyParams == null || TextUtils.isEmpty(applyParams.getOrder_code()) || TextUtils.isEmpty(applyParams.getOrder_id())) {
            return;
        }
        if (TextUtils.isEmpty(applyParams.getName())) {
            ToastHelper.getInstance().show("收货人不能为空！");
            return;
        }
        if (TextUtils.isEmpty(applyParams.getPhone())) {
            ToastHelper.getInstance().show("收货电话不能为空！");
            return;
        }
        // Example: "138 0013 8000" becomes "13800138000", which starts with 1 and has 11
        // characters, so it passes; "1380013800" has 10 and fails.
        String phone = applyParams.getPhone().replaceAll(" ", "");
        if (!(phone.startsWith("1") && phone.length() >= 11)) {
            ToastHelper.getInstance().show("手机号格式不正确，请重新输入！");
            return;

        }
        if (TextUtils.isEmpty(applyParams.getProvince()) || TextUtils.isEmpty(applyParams.getCity()) || TextUtils.isEmpty(applyParams.getCounty())) {
            ToastHelper.getInstance().show("所在地区不能为空！");
            return;
        }
        if (TextUtils.isEmpty(applyParams.getAddress())) {
            ToastHelper.getInstance().show("详细地址不能为空！");
            return;
        }
        // The phone is sent without spaces; the other fields are sent as stored in applyParams.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("province", applyParams.getProvince());
        builder.add("city", applyParams.getCity());
        builder.add("county", applyParams.getCounty());
        builder.add("name", applyParams.getName());
        builder.add("phone", applyParams.getPhone().replace(" ", ""));
        builder.add("address", applyParams.getAddress());
        builder.add("order_code", applyParams.getOrder_code());
        builder.add("order_id", applyParams.getOrder_id());
        // The request is tied to the activity's lifecycle, so the activity must implement
        // LifecycleHost, or this cast throws ClassCastException.
        OrderApi.applyHandout(activity, builder)
                .compose(LifecycleBinder.bind((LifecycleHost) activity))
                .subscribe(new NetObserver<Object>() {
                    @Override
                    public void onError(int code, String error) {
                        // Every outcome first dismisses the form dialog, then shows a result
                        // dialog in the shared field whose ok button dismisses it.
                        try {
                            dismissDialog();
                            View view = showDialog(R.layout.order_fail_dialog);
                            view.findViewById(R.id.ok).setOnClickListener(v -> onErrorOkClick(v));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onNetError() {
                        dismissDialog();
                        View view = showDialog(R.layout.order_fail_dialog);
                        view.findViewById(R.id.ok).setOnClickListener(v -> onNetErrorOkClick(v));
                    }

                    @Override
                    public void onResponse(String response, Object responseBean) {
                        super.onResponse(response, responseBean);
                        try {
                            dismissDialog();
                            // Success also posts OrderStatusEvent("1") on the default EventBus
                            // before the success dialog is shown.
                            EventBus.getDefault().post(new OrderStatusEvent("1"));
                            View view = showDialog(R.layout.order_success_dialog);
                            view.findViewById(R.id.ok).setOnClickListener(v -> onSuccessOkClick(v));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    private void onSuccessOkClick(View v) {
                        dismissDialog();
                    }

                    private void onNetErrorOkClick(View v) {
                        dismissDialog();
                    }

                    private void onErrorOkClick(View v) {
                        dismissDialog();
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Counts the list from setData, or 0 for the empty list made in the constructor.
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.ViewHolder viewHolder, int i) {
        // Binding is delegated to bindItem, which also rewires every click handler for this
        // position.
        bindItem(viewHolder,i);
    }

    @NonNull
    @Override
    public OrderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createItemHolder(viewGroup,i);
    }

    /**
     * Its fields are filled by ButterKnife.bind through OrderAdapter$ViewHolder_ViewBinding, and
     * every id is required in the row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order)
        public TextView order;
        @BindView(R.id.orderName)
        public TextView orderName;
        @BindView(R.id.payable)
        public TextView payable;
        @BindView(R.id.packageTv)
        public TextView packageTv;
        @BindView(R.id.bottomTv)
        public TextView bottomTv;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.to_logistic)
        public LinearLayout to_logistic;
        @BindView(R.id.orderIconImg)
        public ImageView orderIconImg;
        @BindView(R.id.apply_doc)
        public TextView applyDoc;
        @BindView(R.id.wait_review)
        public TextView waitReview;
        @BindView(R.id.passed)
        public TextView passed;
        @BindView(R.id.apply_fail)
        public TextView applyFail;
        @BindView(R.id.re_apply)
        public TextView reApply;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
