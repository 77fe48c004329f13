/*
 * Shows the confirmation page for buying one course and submits the order. readIntentExtras builds
 * an OrderConfirmBean from the launch intent, and bindCourseInfo fills the course views from it.
 * When a book ships with the course, bindCourseInfo also fetches saved shipping addresses and
 * shows the first one or the manual address form. The coupon picked in ChooseCouponActivity comes
 * back through the shared ChatSessionState singleton, which onResume reads to show the discount
 * and the amount to pay. submitOrder posts the course, coupon and shipping details, and on success
 * opens OrderPayActivity; leaving the page always goes through a confirm popup.
 */
package com.pelvavex.module_order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.core.http.NetObserver;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.module_order.R;
import com.pelvavex.module_order.R2;
import com.pelvavex.module_order.bean.GoodsAddressBean;
import com.pelvavex.module_order.bean.OrderConfirmBean;
import com.pelvavex.module_order.bean.SubmitOrderBean;
import com.pelvavex.module_order.bean.TicketInfoBean;
import com.pelvavex.course_details.dialog.LoadingDialog2;
import com.pelvavex.module_order.view.WheelView;
import com.pelvavex.router.navigation.GoodsAddressNavigator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import unnamed.ActivityComponent;
import com.pelvavex.course_details.utils.CourseCache;
import unnamed.LifecycleTransformer;
import unnamed.WheelAdapter;
import unnamed.ChatSessionState;
import unnamed.DateFormatter;
import unnamed.PriceFormatter;
import unnamed.PinyinComparator;
import unnamed.OrderApi2;
import unnamed.ToastHelper;

/**
 * The page can be opened through this router path or through start(); either way, readIntentExtras
 * reads the data from the intent extras.
 */
@Route(path = "/order/OrderConfirmActivity",name = "订单")
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R2.id.courseImg)
    public ImageView courseImg;
    @BindView(R2.id.courseName)
    public TextView courseName;
    @BindView(R2.id.courseHours)
    public TextView courseHours;
    @BindView(R2.id.coursePrice)
    public TextView coursePrice;
    @BindView(R2.id.courselabel)
    public TextView courselabel;
    @BindView(R2.id.useState)
    public TextView useState;
    @BindView(R2.id.moneySymbol)
    public TextView moneySymbol;
    @BindView(R2.id.courseEndTime)
    public TextView courseEndTime;
    @BindView(R2.id.back)
    public ImageView back;
    @BindView(R2.id.register)
    public TextView register;
    @BindView(R2.id.tvTitle)
    public TextView tvTitle;
    @BindView(R2.id.userName)
    public EditText userName;
    @BindView(R2.id.userPhoneNum)
    public EditText userPhoneNum;
    @BindView(R2.id.areaTv)
    public TextView areaTv;
    @BindView(R2.id.userArea)
    public EditText userArea;

    @BindView(R2.id.orderArea)
    public LinearLayout orderArea;
    @BindView(R2.id.addressNameText)
    public TextView addressNameText;
    @BindView(R2.id.addressPhoneText)
    public TextView addressPhoneText;
    @BindView(R2.id.addressDetailText)
    public TextView addressDetailText;

    /**
     * Shared singleton that carries the chosen coupon. Its name is sent as coupon_code, its value
     * is subtracted from price in onResume, and its status holds the usable-coupon count.
     */
    public ChatSessionState couponAccount;
    /**
     * Price string taken from the intent. onResume passes it to Double.parseDouble when a coupon
     * is applied, so it must hold a number there.
     */
    public String price = "";
    public OrderConfirmBean orderConfirmBean;
    public String courseId = "";
    /**
     * Filled from the submit response and passed to OrderPayActivity as order_code.
     */
    public String orderCode = "";
    public String shareCode;// 分享来源码
    /**
     * Stays null while the manual address form is in use. It is set to the first fetched address,
     * or to the last entry returned by the address page.
     */
    public GoodsAddressBean selectedAddress;
    public LoadingDialog2 loadingDialog;
    /**
     * Request code for the address page; onActivityResult accepts a result only when this code
     * comes back.
     */
    public final int addressRequestCode = 1;
    /**
     * The picker's current province, city and county. showAreaPicker resets them to fixed defaults
     * each time it opens, and the wheel listeners update them.
     */
    public String selectedProvince;
    public String selectedCity;
    public String selectedCounty;
    /**
     * Static lists shared by the picker callbacks. They are rebuilt from the asset file on every
     * opening of the picker.
     */
    public static Map<String, Map<String, List<String>>> areaData;
    public static List<String> provinceList;
    public static List<String> cityList;
    public static List<String> countyList;

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent activityComponent) {

    }

    /**
     * Runs the coupon reset, reads the intent extras, then binds the views. A NullPointerException
     * raised while binding is only logged, and the page stays partly filled.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Transparent status bar with dark icons, so the layout draws behind it.
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        couponAccount = ChatSessionState.getInstance();
        couponAccount.reset();   // a new order starts with no coupon: the singleton still holds the one picked for the last order

        // Must come before the try block, because the fields below and bindCourseInfo all read
        // orderConfirmBean.
        readIntentExtras();

        try {
            // Both are copied before binding: bindCourseInfo shows price, and loadCouponCount
            // sends courseId.
            courseId = orderConfirmBean.getCourseId();
            price = orderConfirmBean.getCoursePrice();
            bindCourseInfo();
            loadCouponCount();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_activity_orderconfirm1;
    }

    /**
     * The usable-coupon count onResume shows was set only by ChooseCouponActivity, which the
     * "无可用优惠券" label keeps closed: the page fetches the same count when it opens.
     */
    private void loadCouponCount() {
        OrderApi2.getCourseTickets(this, new FormBody.Builder().add("course_id", courseId))
                .compose(LifecycleTransformer.bind(this))
                .subscribe(new NetObserver<TicketInfoBean>() {
                    @Override
                    public void onResponse(TicketInfoBean data) {
                        // The count is stored even when a coupon is already chosen. The label
                        // changes only when no coupon name is set, so a "-value" label is kept,
                        // and a count of zero leaves whatever onResume wrote.
                        couponAccount.setStatus(data.getAvailable().size());
                        if (TextUtils.isEmpty(couponAccount.getName()) && couponAccount.getStatus() > 0) {
                            useState.setText(couponAccount.getStatus() + "张可用");
                        }
                    }
                });
    }

    /**
     * The JSON extra written by start() takes precedence. Only when it gives no bean is one built
     * from separate extras, and any extra missing from the intent leaves that field null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        String goodsbean = getIntent().getStringExtra("orderConfirmBean");

        orderConfirmBean = GsonUtils.fromJson(goodsbean, OrderConfirmBean.class);
        shareCode = getIntent().getStringExtra("scode");

        if (orderConfirmBean == null) {
            orderConfirmBean = new OrderConfirmBean();

            orderConfirmBean.setCourseId(intent.getStringExtra("courseId"));
            orderConfirmBean.setCourseImageUrl(intent.getStringExtra("img"));
            orderConfirmBean.setCoursePrice(intent.getStringExtra("coursePrice"));
            orderConfirmBean.setCourseEndTime(intent.getStringExtra("courseEndTime"));
            orderConfirmBean.setCourseMonthly(intent.getStringExtra("courseMonthly"));
            orderConfirmBean.setCourseName(intent.getStringExtra("courseName"));
            orderConfirmBean.setCourseHour(intent.getStringExtra("courseHour"));

            orderConfirmBean.setComplimentaryBook(intent.getStringExtra("complimentaryBook"));
        }
    }

    /**
     * Fills the header, image, name, hours, category, validity and price. The address area depends
     * on complimentaryBook, and the last confirmed region is restored into areaTv.
     */
    private void bindCourseInfo() {
        tvTitle.setText("订单确认");
        register.setVisibility(View.GONE);
        Glide.with(this).load(orderConfirmBean.getCourseImageUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.order_bg_evaluation)
                .into(courseImg);

        courseName.setText(orderConfirmBean.getCourseName());
        courseHours.setText(orderConfirmBean.getCourseHour() + "课时");
        // The category label is shown only when CourseCache holds a non-empty id; otherwise its
        // visibility stays as the layout sets it.
        String courseCategory = CourseCache.getInstance().getId();
        if (!TextUtils.isEmpty(courseCategory)){
            courselabel.setVisibility(View.VISIBLE);
            courselabel.setText("分类："+courseCategory);
        }
        String cenTime = orderConfirmBean.getCourseEndTime();
        String courseMonthly = orderConfirmBean.getCourseMonthly();
        // An empty or "0" end time means validity counted in days: with courseMonthly "365" the
        // text reads 有效期365天. Any other value is shown as a formatted end date.
        if (TextUtils.isEmpty(cenTime) || TextUtils.equals("0",cenTime)) {
            courseEndTime.setText("有效期"+courseMonthly+"天");
        } else {
            courseEndTime.setText("有效期截至" + DateFormatter.format(cenTime));
        }
        coursePrice.setText(price);
        // "0" hides the manual address form and "1" fetches saved addresses. Any other value
        // leaves the form as the layout declares it.
        if ("0".equals(orderConfirmBean.getComplimentaryBook())) {
            orderArea.setVisibility(View.GONE);
        } else if ("1".equals(orderConfirmBean.getComplimentaryBook())) {
            FormBody.Builder builder = new FormBody.Builder();
            OrderApi2.getGoodsAddress(this,builder)
                    .compose(LifecycleTransformer.bind(this))
                    .subscribe(new NetObserver<List<GoodsAddressBean>>() {
                        @Override
                        public void onResponse(String message, List<GoodsAddressBean> address) {
                            super.onResponse(message, address);
                            // With saved addresses, the address card shows the first one. An empty
                            // list, a server error or a network failure each show the manual form
                            // instead.
                            if (address != null && !address.isEmpty()) {
                                findViewById(R.id.layout_address).setVisibility(View.VISIBLE);
                                selectedAddress = address.get(0);
                                updateAddressView();
                                findViewById(R.id.text_address_edit).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The current address is sent to the address page as a
                                        // one-element JSON array.
                                        ArrayList<GoodsAddressBean> list = new ArrayList<>();
                                        list.add(selectedAddress);
                                        GoodsAddressNavigator.openGoodsAddressForResult(OrderConfirmActivity.this, GsonUtils.toJson(list), addressRequestCode);
                                    }
                                });
                            } else {
                                orderArea.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(int status, String info) {
                            orderArea.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNetError() {
                            orderArea.setVisibility(View.VISIBLE);
                        }
                    });
        }

        // The region last confirmed in the picker is kept in preferences under courseArea and
        // prefilled here.
        String savedRegion = SPStaticUtils.getString("courseArea", "");
        if (!TextUtils.isEmpty(savedRegion)) areaTv.setText(savedRegion);
    }

    /**
     * Serialises the bean into the orderConfirmBean extra, which readIntentExtras parses back with
     * GsonUtils.
     */
    public static void start(Context context, OrderConfirmBean orderConfirmBean) {
        Intent intent = new Intent();
        intent.setClass(context, OrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderConfirmBean", GsonUtils.toJson(orderConfirmBean));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, a cancel or no extras are ignored. When the list has
        // several addresses, the last one is used: with three entries, index 2 is taken.
        if (requestCode == addressRequestCode && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            ArrayList<GoodsAddressBean> address = data.getExtras().getParcelableArrayList("addressList");
            if (address != null && !address.isEmpty()) {
                selectedAddress = address.get(address.size() - 1);
                updateAddressView();
            }
        }
    }

    /**
     * Province, city and county are joined with no separator, then a space and the street address.
     * Both callers set selectedAddress first.
     */
    private void updateAddressView() {
        addressNameText.setText(selectedAddress.getName());
        addressPhoneText.setText(selectedAddress.getPhone());
        addressDetailText.setText(
                selectedAddress.getProvince_name() + selectedAddress.getCity_name() + selectedAddress.getCounty_name()
                        + " " + selectedAddress.getAddress()
        );
    }

    /**
     * The back key never finishes the page directly; it shows the leave-confirmation popup.
     */
    @Override
    public void onBackPressed() {
        popDialog(null);
    }

    @OnClick({R2.id.back, R2.id.llCompoun, R2.id.submitOrder,R2.id.areaMoreImg,R2.id.areaTv})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            popDialog(null);
        } else if (view.getId() == R.id.llCompoun) {
            // Whether the coupon row opens ChooseCouponActivity depends only on the label text. It
            // stays closed while the label reads 无可用优惠券, and the choice made there returns through
            // couponAccount.
            String clickStr = useState.getText().toString();
            if (!"无可用优惠券".equals(clickStr)) {
                Intent intent = new Intent(this, ChooseCouponActivity.class);
                intent.putExtra("courseID", courseId);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.submitOrder) {
            // The manual form is checked only when a book ships and no saved address is selected.
            // Checks run in order, and the first failure shows a toast without submitting. The
            // phone must be 11 characters starting with "1": 13800000000 passes, while a 10-digit
            // number or one starting with 2 fails. The name and detailed address each need at
            // least 2 characters after trimming.
            if (("1".equals(orderConfirmBean.getComplimentaryBook()))&&(selectedAddress==null)){
                if (TextUtils.isEmpty(userName.getText().toString().trim())){
                    ToastHelper.getInstance().show("收货人不能为空");
                }else if (userName.getText().toString().trim().length()<2){
                    ToastHelper.getInstance().show("收货姓名少于2个字");
                }else if (TextUtils.isEmpty(userPhoneNum.getText().toString().trim())){
                    ToastHelper.getInstance().show("收货电话不能为空");
                }else if (!(userPhoneNum.getText().toString().trim().length()==11&&userPhoneNum.getText().toString().trim().startsWith("1"))){
                    ToastHelper.getInstance().show("手机号格式不正确，请重新输入");
                }else if (TextUtils.isEmpty(areaTv.getText().toString().trim())){
                    ToastHelper.getInstance().show("所在地区不能为空");
                }else if (TextUtils.isEmpty(userArea.getText().toString().trim())){
                    ToastHelper.getInstance().show("详细地址不能为空");
                }else if (userArea.getText().toString().trim().length()<2){
                    ToastHelper.getInstance().show("详细地址不能少于2个字");
                }else{
                    submitOrder();
                }

                // Without this return, the submitOrder call below would run a second time, or run
                // even though validation failed.
                return;
            }

            // Reached when no book ships or a saved address is selected; the manual form is then
            // not checked.
            submitOrder();
        }else if (view.getId()==R.id.areaMoreImg||view.getId()==R.id.areaTv){//区域
            showAreaPicker();
        }
    }

    /**
     * Opens a bottom popup with three linked wheels. Each opening re-reads the asset file and
     * starts from the fixed default region. Only the confirm button saves the choice; the back
     * image restores the saved text.
     */
    private void showAreaPicker() {

        selectedProvince = "北京";
        selectedCity = "北京";
        selectedCounty = "西城区";

        areaData = parseAreaData();
        provinceList = getProvinceNames(areaData);
        // The default province and city are looked up directly, so they must exist as keys in the
        // area data.
        cityList = getCityNames(areaData.get(selectedProvince));
        countyList = areaData.get(selectedProvince).get(selectedCity);

        // 创建拼音比较器
        PinyinComparator comparator = new PinyinComparator();

        // 对数据进行排序
        Collections.sort(provinceList, comparator);
        Collections.sort(cityList, comparator);
        Collections.sort(countyList, comparator);

        // 加载布局
        View areaView = LayoutInflater.from(this).inflate(R.layout.order_dialog_area, null);
        View rootView = findViewById(R.id.activity_orderconfirm1);
        // Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT, so the picker spans the screen
        // width.
        PopupWindow areaWindow = new PopupWindow(areaView, -1,-2);
        areaWindow.setBackgroundDrawable(new BitmapDrawable());//响应返回键
        areaWindow.setFocusable(true);
        areaWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);//显示


        // The page is dimmed to half opacity while the picker is open; onAreaPickerDismissed sets
        // it back to 1.
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        areaWindow.setOnDismissListener(() -> onAreaPickerDismissed());


        WheelView proWheelView = areaView.findViewById(R.id.proWheelView);
        WheelView cityWheelView = areaView.findViewById(R.id.cityWheelView);
        WheelView countyWheelView = areaView.findViewById(R.id.countyWheelView);

        proWheelView.setCyclic(false);
        cityWheelView.setCyclic(false);
        countyWheelView.setCyclic(false);

        proWheelView.setAdapter(new WheelAdapter(provinceList));
        // Each wheel starts on the index of its default name within the sorted list.
        proWheelView.setCurrentItem(provinceList.indexOf(selectedProvince));
        // A province change reloads the city wheel and, through onCitySelected, the county wheel.
        proWheelView.setOnItemSelectedListener(index -> onProvinceSelected(proWheelView, cityWheelView, countyWheelView, comparator, index));

        cityWheelView.setAdapter(new WheelAdapter(cityList));
        cityWheelView.setCurrentItem(cityList.indexOf(selectedCity));
        cityWheelView.setOnItemSelectedListener(index -> onCitySelected(proWheelView, countyWheelView, comparator, index));

        countyWheelView.setAdapter(new WheelAdapter(countyList));
        countyWheelView.setCurrentItem(countyList.indexOf(selectedCounty));
        countyWheelView.setOnItemSelectedListener(index -> selectCounty(index));


        View viewBack = areaView.findViewById(R.id.backImg);
        // Closing without confirming drops the wheel selection and puts back the region last saved
        // in preferences.
        viewBack.setOnClickListener(view -> dismissAreaDialog(areaWindow, view));

        View tvTrue = areaView.findViewById(R.id.areaSureTv);
        // Saves and shows the selection as "province city county" with single spaces, for example
        // 北京 北京 西城区 for the defaults.
        tvTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaWindow.dismiss();
                SPStaticUtils.put("courseArea",selectedProvince+" "+selectedCity+" "+selectedCounty);
                areaTv.setText(selectedProvince+" "+selectedCity+" "+selectedCounty);
            }
        });


    }

    /**
     * Used by the picker's back image; areaTv returns to the preference value, which is empty text
     * if nothing was ever confirmed.
     */
    private void dismissAreaDialog(PopupWindow areaWindow, View view) {
        areaWindow.dismiss();
        areaTv.setText(SPStaticUtils.getString("courseArea", ""));
    }


    /**
     * The asset text is JSON mapping each province to its cities, and each city to its list of
     * counties.
     */
    private Map<String, Map<String, List<String>>> parseAreaData() {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Map<String, List<String>>>>() {}.getType();
        return gson.fromJson(readAssetFile(this), type);
    }

    /**
     * Copies the map keys in the map's iteration order; showAreaPicker sorts the result
     * afterwards.
     */
    private List<String> getProvinceNames(Map<String, Map<String, List<String>>> data) {
        List<String> provinces = new ArrayList<>();
        for (String province : data.keySet()) {
            provinces.add(province);
        }
        return provinces;
    }

    private List<String> getCityNames(Map<String, List<String>> cityData) {
        List<String> cities = new ArrayList<>();
        for (String city : cityData.keySet()) {
            cities.add(city);
        }
        return cities;
    }

    /**
     * Rebuilds the city list for the chosen province and moves the city wheel to the top. It then
     * selects the first city so that the county wheel and the selected names follow. A province
     * with no cities clears both the city and the county.
     */
    private void onProvinceSelected(WheelView proWheelView, WheelView cityWheelView, WheelView countyWheelView, PinyinComparator comparator, int index) {
        cityList = getCityNames(areaData.get(provinceList.get(index)));
        cityWheelView.setAdapter(new WheelAdapter(cityList));
        cityWheelView.setCurrentItem(0);
        cityWheelView.refreshItems();
        selectedProvince = provinceList.get(index);
        // 对数据进行排序
        Collections.sort(cityList, comparator);
        if (cityList.size() > 0) {
            onCitySelected(proWheelView, countyWheelView, comparator, 0);
        } else {
            selectedCity = "";
            selectedCounty = "";
        }
    }

    /**
     * Finds the province from the province wheel's current item rather than from selectedProvince.
     * A missing or empty county list is replaced by an empty one, so the county wheel shows
     * nothing and selectedCounty becomes empty.
     */
    private void onCitySelected(WheelView proWheelView, WheelView countyWheelView, PinyinComparator comparator, int index) {
        countyList = areaData.get(provinceList.get(proWheelView.getCurrentItem())).get(cityList.get(index));
        if (countyList != null && countyList.size() > 0) {
            countyWheelView.setAdapter(new WheelAdapter(countyList));
            countyWheelView.setCurrentItem(0);
            countyWheelView.refreshItems();
            // 对数据进行排序
            Collections.sort(countyList, comparator);

        } else {
            countyList = new ArrayList<>();
            countyWheelView.setAdapter(new WheelAdapter(countyList));
            countyWheelView.refreshItems();
        }
        // The chosen city comes from the index; the county falls back to the first entry until the
        // county wheel is moved.
        selectedCity = cityList.size() > 0 ? cityList.get(index) : "";
        selectedCounty = countyList.size() > 0 ? countyList.get(0) : "";
    }

    /**
     * Called by the county wheel; with an empty county list the selection is cleared.
     */
    private void selectCounty(int index) {
        selectedCounty = countyList.size() > 0 ? countyList.get(index) : "";
    }

    /**
     * 读取asset目录下area.txt文件的内容
     */
    public String readAssetFile(Context context ) {
        InputStream inputStream = null;
        String fileContent = null;
        try {
            inputStream = context.getResources().getAssets().open("area.txt");

            int length = inputStream.available();
            byte[] bytes = new byte[length];
            //将字节流读入缓存
            inputStream.read(bytes);
            fileContent = new String(bytes);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileContent;
    }

    /**
     * Restores full opacity after the area picker closes.
     */
    private void onAreaPickerDismissed() {
        setWindowAlpha(1f);
    }

    /**
     * Runs after initData and again when ChooseCouponActivity returns. With a chosen coupon, the
     * label shows its value and the amount to pay becomes price minus that value: price "99" and
     * value "20" give PriceFormatter's text for 79.0. Without one, it shows the usable count or
     * 无可用优惠券, along with the full price.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(couponAccount.getName()) && !TextUtils.isEmpty(couponAccount.getValue())) {
            useState.setText("-" + couponAccount.getValue());
            moneySymbol.setText("¥ " + PriceFormatter.format(Double.parseDouble(price) -
                    Double.parseDouble(couponAccount.getValue())));
        } else {
            if (couponAccount.getStatus() > 0) {
                useState.setText(couponAccount.getStatus() + "张可用");
            } else {
                useState.setText("无可用优惠券");
            }
            moneySymbol.setText("¥ " + price);
        }
    }

    /**
     * Sets the opacity of the whole activity window; the popups call it with 0.5 to dim the page
     * and 1 to restore it.
     */
    public void setWindowAlpha(float alpha) {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }


    /**
     * Shows a loading dialog, then posts the course id, coupon name, client type and consignee
     * fields. onNext and onError each dismiss the dialog again.
     */
    private void submitOrder() {
        loadingDialog = new LoadingDialog2(this);
        loadingDialog.showLoading();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("course_id", courseId);
        builder.add("coupon_code", couponAccount.getName());
        builder.add("client_type", "3");



        String name ;
        String phone ;
        String address;
        // With a saved address, the fields are read from the address card's texts. Otherwise the
        // manual fields are used, and the region text and the detailed address are joined with no
        // separator.
        if (selectedAddress!=null){
            name = addressNameText.getText().toString();
            phone = addressPhoneText.getText().toString();
            address = addressDetailText.getText().toString();
        }else{
            name = userName.getText().toString();
            phone = userPhoneNum.getText().toString();
            address = areaTv.getText().toString() + userArea.getText().toString();
        }
        builder.add("consignee",name);
        builder.add("delivery_address",address);
        builder.add("consignee_phone",phone);

        if (!(TextUtils.isEmpty(this.shareCode))) {
            //如果有分享码请求传入
            builder.add("scode", shareCode);
        }
        OrderApi2.submitOrder(this,builder)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {


                        try {
                            SubmitOrderBean bean = GsonUtils.fromJson(responseBody.string(), SubmitOrderBean.class);
                            String infos = bean.getInfos();
                            int flag = bean.getFlag();

                            // These two coupon errors are only shown as toasts; the user stays on
                            // the page and can change the coupon.
                            if (TextUtils.equals(infos, "该优惠券的优惠活动已取消") ||
                                    TextUtils.equals(infos, "无效的优惠券!")) {
                                ToastHelper.getInstance().show(infos);
                            } else {
                                // Only flag 3 with a non-empty order code opens the pay page.
                                // Every other outcome just shows the server's message.
                                if (flag == 3) {
                                    // 跳转订单支付页面
                                    orderCode = bean.getData().getOrder_code();
                                    if (!TextUtils.isEmpty(orderCode)) {
                                        Intent intent = new Intent(OrderConfirmActivity.this, OrderPayActivity.class);// 跳转订单支付页面
                                        intent.putExtra("order_code", orderCode);
                                        intent.putExtra("course_id", courseId);
                                        // Passes the displayed pay amount, including the "¥ "
                                        // prefix set in onResume.
                                        intent.putExtra("price", moneySymbol.getText().toString());
                                        startActivity(intent);// 创建好订单请求，直接跳转支付页面
                                        ToastHelper.getInstance().show(infos);
                                    } else {
                                        ToastHelper.getInstance().show(infos);
                                    }
                                } else {
                                    ToastHelper.getInstance().show(infos);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.getInstance().show("提交订单失败");
                        } finally {
                            loadingDialog.dismissLoading();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // A request error only closes the loading dialog; no message is shown.
                        loadingDialog.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Shows the leave-confirmation popup and dims the page until it closes. The textThink button
     * only closes the popup, while textSure closes it and finishes the activity.
     */
    public void popDialog(View v) {
        // 加载布局
        View layout = LayoutInflater.from(this).inflate(R.layout.order_cancel_order_alert, null);
        View rootView = findViewById(R.id.activity_orderconfirm1);
        PopupWindow orderCancelAlert = new PopupWindow(layout, -1,-2);
        orderCancelAlert.setBackgroundDrawable(new BitmapDrawable());
        orderCancelAlert.setFocusable(true);

        orderCancelAlert.showAtLocation(rootView, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);

        setWindowAlpha(0.5f);
        orderCancelAlert.setOnDismissListener(() -> onPopupDismissed());

        TextView thinkTv = layout.findViewById(R.id.textThink);
        TextView sureTv = layout.findViewById(R.id.textSure);

        thinkTv.setOnClickListener(view -> orderCancelAlert.dismiss());
        sureTv.setOnClickListener(view -> dismissAndFinish(orderCancelAlert, view));
    }

    /**
     * Runs whenever the confirm popup closes, whichever button was used, and restores full
     * opacity.
     */
    private void onPopupDismissed() {
        setWindowAlpha(1f);
    }

    /**
     * Closes the popup before finishing, so its dismiss listener restores opacity while the window
     * is still in use.
     */
    private void dismissAndFinish(PopupWindow orderCancelAlert, View view) {
        orderCancelAlert.dismiss();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
