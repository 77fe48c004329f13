/*
 * Shows a delivery address form (receiver, phone, region, detail address and an optional remark)
 * in an empty, add, edit or view mode, and saves it through GoodsAddressLoader. initData installs
 * input filters, hides the content, then initFromIntent picks the starting data: a list passed in
 * the intent opens edit mode, a list fetched from the server opens view mode, and an empty list
 * opens add mode. The region's ids live in editParams, filled either from an existing address by
 * fillForm and matchAreas or from the three linked wheels of the area picker. Saving validates the
 * fields, sends editParams, then returns the address list as the activity result and posts any
 * remark on EventBus.
 */
package com.pelvavex.module_address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.pelvavex.itc_wx.coreframework.base.BaseActivity;
import com.pelvavex.itc_wx.lib.wiget.MyProgressDialog;
import com.pelvavex.module_address.R;
import com.pelvavex.module_address.R2;
import com.pelvavex.module_order.bean.AreaBean;
import com.pelvavex.module_address.bean.EditAddressParams;
import com.pelvavex.module_address.bean.GoodsAddressAreaBean;
import com.pelvavex.module_order.bean.GoodsAddressBean;
import com.pelvavex.module_order.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityComponent;
import unnamed.GoodsAddressLoader;
import unnamed.ApiCallback;
import unnamed.AreaDataParser;
import unnamed.AreaAdapter2;
import unnamed.NamedItem;
import unnamed.ToastHelper;

/**
 * The mode constants are used as switch labels in setMode and compared in onViewClicked, so their
 * values must stay distinct.
 */
@Route(path = "/address/GoodsAddressActivity")
public class GoodsAddressActivity extends BaseActivity {
    /**
     * 空
     */
    public final int MODE_EMPTY = 0;

    /**
     * 新增
     */
    public final int MODE_ADD = 1;

    /**
     * 编辑
     */
    public final int MODE_EDIT = 2;

    /**
     * 查看
     */
    public final int MODE_VIEW = 3;

    /**
     * 页面模式
     */
    public int currentMode = MODE_EMPTY;

    @BindView(R2.id.area)
    public EditText area;
    @BindView(R2.id.iv_jt)
    public ImageView iv_jt;
    @BindView(R2.id.receiver)
    public EditText receiver;
    @BindView(R2.id.phone_number)
    public EditText phone_number;
    @BindView(R2.id.detail_address)
    public EditText detail_address;
    @BindView(R2.id.btn_save)
    public TextView btn_save;
    @BindView(R2.id.edit)
    public TextView edit;
    @BindView(R2.id.rl_content)
    public RelativeLayout rl_content;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.remarkLayout)
    public RelativeLayout remarkLayout;
    @BindView(R2.id.remarkEdit)
    public EditText remarkEdit;

    public MyProgressDialog progressDialog;

    /**
     * Starts this screen for a result. A non-null list is sent as the "address" extra and opens
     * edit mode; a null list makes the screen load addresses from the server.
     */
    public static void launchForAdd(Activity activity, ArrayList<GoodsAddressBean> addressList, int requestCode) {
        Intent i = new Intent();
        if (addressList != null) {
            i.putParcelableArrayListExtra("address", addressList);
        }
        i.setClass(activity, GoodsAddressActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Same as launchForAdd, but sourceType 1 relabels the save button and shows a success toast
     * after saving.
     */
    public static void launchForUse(Activity activity, ArrayList<GoodsAddressBean> addressList, int requestCode) {
        Intent i = new Intent();
        if (addressList != null) {
            i.putParcelableArrayListExtra("address", addressList);
        }
        i.putExtra("sourceType", 1);
        i.setClass(activity, GoodsAddressActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Same as launchForAdd, but the "remark" flag makes the remark row visible.
     */
    public static void launchWithRemark(Activity activity, ArrayList<GoodsAddressBean> addressList, int requestCode) {
        Intent i = new Intent();
        if (addressList != null) {
            i.putParcelableArrayListExtra("address", addressList);
        }
        i.putExtra("remark", true);
        i.setClass(activity, GoodsAddressActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * 界面数据模型
     */
    public GoodsAddressAreaBean areaSelection;

    /**
     * True between a province or city change and the next county selection; while true, the
     * picker's confirm tap is ignored.
     */
    public boolean wheelScrolling = false;

    public BottomSheetDialog areaDialog;
    /**
     * Province to city to county tree, loaded once on first use by matchAreas or showAreaPicker
     * and then reused.
     */
    public Map<AreaBean, Map<AreaBean, List<AreaBean>>> areaData;

    public ArrayList<GoodsAddressBean> addresses;

    /**
     * Holds the region ids and trimmed text that submitAddress sends to the server.
     */
    public EditAddressParams editParams = new EditAddressParams();

    public int sourceType;

    /**
     * Reads "address" as a parcelable list or a JSON string. A missing or empty value means no list, so the addresses
     * are fetched from the server. An empty JSON array gives an empty list, which opens add mode.
     */
    public void initFromIntent() {
        String addressDes = getIntent().getStringExtra("address");
        ArrayList<GoodsAddressBean> list = getIntent().getParcelableArrayListExtra("address");
        if (list == null && !TextUtils.isEmpty(addressDes)) {
            list = GsonUtils.fromJson(addressDes, new TypeToken<ArrayList<GoodsAddressBean>>() {
            }.getType());
        }
        addresses = list;
        sourceType = getIntent().getIntExtra("sourceType", 0);

        // sourceType 1 comes from launchForUse.
        if (sourceType == 1) {
            btn_save.setText("保存并使用");
        }
        // A null list means no address came in the intent, so the server is asked; the progress
        // dialog stays up until either callback runs.
        if (list == null) {
            progressDialog.showDialog();
            GoodsAddressLoader.loadAddresses(this, new ApiCallback<List<GoodsAddressBean>>() {
                @Override
                public void onSuccess(List<GoodsAddressBean> goodsAddressBeans) {
                    progressDialog.dismissDialog();
                    applyAddresses(goodsAddressBeans);
                }

                @Override
                public void onError(int status, String msg) {
                    progressDialog.dismissDialog();
                }
            });
        } else {
            applyEditAddresses(list);
        }


        if (getIntent().getBooleanExtra("remark", false)) {
            remarkLayout.setVisibility(View.VISIBLE);
        } else {
            remarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Addresses passed in by the caller go straight to edit mode with the first entry in the form.
     */
    private void applyEditAddresses(List<GoodsAddressBean> goodsAddressBeans) {
        if (hasItems(goodsAddressBeans)) {
            setMode(MODE_EDIT);
            fillForm(goodsAddressBeans.get(0));
            addresses = (ArrayList<GoodsAddressBean>) goodsAddressBeans;
        } else {
            setMode(MODE_ADD);
        }
    }

    /**
     * Addresses loaded from the server open read-only in view mode; the user taps edit to change
     * them.
     */
    private void applyAddresses(List<GoodsAddressBean> goodsAddressBeans) {
        if (hasItems(goodsAddressBeans)) {
            setMode(MODE_VIEW);
            fillForm(goodsAddressBeans.get(0));
            addresses = (ArrayList<GoodsAddressBean>) goodsAddressBeans;
        } else {
            setMode(MODE_ADD);
        }
    }

    /**
     * matchAreas must run before the area text is built, because it writes the province, city and
     * county names onto the bean from the area tree.
     */
    private void fillForm(GoodsAddressBean g) {
        receiver.setText(g.getName());
        phone_number.setText(g.getPhone());
        detail_address.setText(g.getAddress());
        editParams.setProvince(g.getProvince());
        editParams.setCity(g.getCity());
        editParams.setCounty(g.getCounty());
        matchAreas(g);

        area.setText(g.getProvince_name() + " " + g.getCity_name() + " " + g.getCounty_name());
    }

    @Override
    public void setupActivityComponent(@NonNull ActivityComponent mAppComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.address_activity_goods_address;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GoodsAddressActivity.this.finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before initFromIntent, which shows it while loading.
        progressDialog = new MyProgressDialog(this);

        // The pattern is a negated class, so find() succeeds on any character outside letters,
        // digits, CJK ideographs and the listed punctuation. Then the whole inserted chunk is
        // dropped: typing a space, or pasting "ab" followed by an emoji, inserts nothing and shows
        // the toast.
        InputFilter filter = new InputFilter() {
            public String pattern = "[^a-zA-Z0-9\\u4e00-\\u9fa5\\·\\~\\！\\@\\#\\￥\\%\\……\\&\\*\\（\\）\\——\\-\\+\\=\\【\\】\\{\\}\\、\\|\\；\\‘\\’\\：\\“\\”\\《\\》\\？\\，\\。\\、\\`\\~\\!\\@\\#\\$\\%\\^\\&\\*\\(\\)\\_\\+\\-\\=\\[\\]\\{\\}\\\\\\|\\;\\'\\'\\:\\\"\\\"\\,\\.\\/\\<\\>\\?]";
            public Pattern compiledPattern = Pattern.compile(pattern);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = compiledPattern.matcher(source);
                if (!matcher.find()) {
                    return null;
                }
                ToastHelper.showCenteredShortToast("只能输入汉字，英文，数字");
                return "";
            }
        };
        // The character filter runs first, then the length cap: 20 characters for the receiver,
        // 200 for the detail address.
        receiver.setFilters(new InputFilter[]{
                filter,
                new InputFilter.LengthFilter(20)
        });
        detail_address.setFilters(new InputFilter[]{
                filter,
                new InputFilter.LengthFilter(200)
        });

        // Hides the form until initFromIntent or the server response picks a mode.
        setMode(MODE_EMPTY);
        initFromIntent();
    }

    @OnClick({R2.id.edit, R2.id.back, R2.id.area, R2.id.btn_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.edit) {
            // In view mode the button reads "编辑" and switches to edit; in edit mode it reads "取消"
            // and closes the screen without saving.
            if (currentMode == MODE_VIEW) {
                setMode(MODE_EDIT);
            } else if (currentMode == MODE_EDIT) {
                this.finish();
            }
        } else if (id == R.id.back) {
            this.finish();
        } else if (id == R.id.area) {
            // The area field is never focusable, so this click is the only way to change the
            // region, and only in edit or add mode.
            if (currentMode == MODE_EDIT || currentMode == MODE_ADD) {
                showAreaPicker();
            }
        } else if (id == R.id.btn_save) {
            if (TextUtils.isEmpty(receiver.getText().toString().trim())) {
                ToastHelper.showCenteredShortToast("收货人不能为空");
                return;
            }
            if (receiver.getText().toString().trim().length() < 2) {
                ToastHelper.showCenteredShortToast("收货姓名少于2个字");
                return;
            }
            if (TextUtils.isEmpty(phone_number.getText().toString().trim())) {
                ToastHelper.showCenteredShortToast("收货电话不能为空");
                return;
            }
            // The phone must be exactly 11 characters and start with "1"; for example a 10-digit
            // entry or one starting with "2" stops here.
            if (phone_number.getText().toString().trim().length() != 11 || !phone_number.getText().toString().trim().startsWith("1")) {
                ToastHelper.showCenteredShortToast("手机号格式不正确，请重新输入");
                return;
            }
            if (TextUtils.isEmpty(area.getText().toString().trim())) {
                ToastHelper.showCenteredShortToast("所在地区不能为空");
                return;
            }
            if (TextUtils.isEmpty(detail_address.getText().toString().trim())) {
                ToastHelper.showCenteredShortToast("详细地址不能为空");
                return;
            }
            if (detail_address.getText().toString().trim().length() < 2) {
                ToastHelper.showCenteredShortToast("详细地址不能少于2个字");
                return;
            }
            submitAddress();
        }
    }

    /**
     * 根据选择的值匹配完整的省/市/区对象（AreaBean）
     */
    private void matchAreas(GoodsAddressBean goodsAddressBean) {

        // A fresh selection replaces any earlier one; fields stay null where no id matches.
        areaSelection = new GoodsAddressAreaBean();

        //获取地址数据
        if (areaData == null) {
            areaData = AreaDataParser.loadAreaTree(this);
        }
        //根据返回的地址id换成对应的省，市，区
        List<AreaBean> allProvinces = AreaDataParser.toProvinceList(areaData);
        // Each level is found by comparing ids, and the county search uses the city map of the
        // province found above, so the levels must be matched in this order.
        for (AreaBean ab : allProvinces) {
            if (TextUtils.equals(ab.getId(), goodsAddressBean.getProvince())) {
                goodsAddressBean.setProvince_name(ab.getName());
                areaSelection.setPro(ab);
                break;
            }
        }

        List<AreaBean> allCity = AreaDataParser.toCityList(areaData.get(areaSelection.getPro()));
        for (AreaBean ab : allCity) {
            if (TextUtils.equals(ab.getId(), goodsAddressBean.getCity())) {
                goodsAddressBean.setCity_name(ab.getName());
                areaSelection.setCity(ab);
                break;
            }
        }
        List<AreaBean> allCounty = areaData.get(areaSelection.getPro()).get(areaSelection.getCity());
        for (AreaBean ab : allCounty) {
            if (TextUtils.equals(ab.getId(), goodsAddressBean.getCounty())) {
                goodsAddressBean.setCounty_name(ab.getName());
                areaSelection.setCountry(ab);
                break;
            }
        }
    }

    /**
     * The old selection is kept so that cancelling the sheet or tapping back restores it; only the
     * confirm button keeps the new one.
     */
    private void showAreaPicker() {

        final GoodsAddressAreaBean previousSelection = areaSelection;
        areaSelection = new GoodsAddressAreaBean();
        wheelScrolling = false;

        if (areaData == null) {
            areaData = AreaDataParser.loadAreaTree(this);
        }

        areaSelection.setAreaData(areaData);

        List<AreaBean> proList = AreaDataParser.toProvinceList(areaData);
        // The sort works on the lists inside areaData for counties, so the shared tree's county
        // order changes too.
        Collections.sort(proList, areaSelection.getComparator());
        areaSelection.setProList(proList);

        //默认选中第二项或者第一项
        areaSelection.setPro(proList.size() > 1 ? proList.get(1) : proList.get(0));

        List<AreaBean> cityList = AreaDataParser.toCityList(areaData.get(areaSelection.getPro()));
        Collections.sort(cityList, areaSelection.getComparator());
        areaSelection.setCityList(cityList);
        areaSelection.setCity(cityList.size() > 1 ? cityList.get(1) : cityList.get(0));

        List<AreaBean> countryList = areaData.get(areaSelection.getPro()).get(areaSelection.getCity());
        Collections.sort(countryList, areaSelection.getComparator());
        areaSelection.setCountryList(countryList);
        areaSelection.setCountry(countryList.size() > 1 ? countryList.get(1) : countryList.get(0));

        // Creates and shows areaDialog, which must exist before the wheels are looked up in it.
        showAreaDialog();
        final WheelView proWheelView = areaDialog.findViewById(R.id.proWheelView);
        final WheelView cityWheelView = areaDialog.findViewById(R.id.cityWheelView);
        final WheelView countyWheelView = areaDialog.findViewById(R.id.countyWheelView);

        proWheelView.setCyclic(false);
        cityWheelView.setCyclic(false);
        countyWheelView.setCyclic(false);
        //初始化适配器
        proWheelView.setAdapter(new AreaAdapter2(areaSelection.getProList()));
        cityWheelView.setAdapter(new AreaAdapter2(areaSelection.getCityList()));
        countyWheelView.setAdapter(new AreaAdapter2(areaSelection.getCountryList()));
        proWheelView.setCurrentItem(areaSelection.getProList().size() > 1 ? 1 : 0);
        cityWheelView.setCurrentItem(areaSelection.getCityList().size() > 1 ? 1 : 0);
        countyWheelView.setCurrentItem(areaSelection.getCountryList().size() > 1 ? 1 : 0);

        // Changing the province rebuilds the city wheel and then the county wheel; changing the
        // city rebuilds only the county wheel.
        proWheelView.setOnItemSelectedListener(position -> onProvinceChanged(cityWheelView, position));

        cityWheelView.setOnItemSelectedListener(position -> onCityChanged(countyWheelView, position));

        countyWheelView.setOnItemSelectedListener(this::onCountryChanged);

        areaDialog.setOnCancelListener(d -> areaSelection = previousSelection);
        areaDialog.findViewById(R.id.backImg).setOnClickListener(v -> {
            areaSelection = previousSelection;
            onBackClicked(v);
        });
        areaDialog.findViewById(R.id.areaSureTv).setOnClickListener(this::onAreaSure);
    }

    /**
     * Copies the chosen ids into editParams and the names into the area field; nothing is saved to
     * the server until the save button.
     */
    private void onAreaSure(View view) {

        if (wheelScrolling) {
            return;
        }
        //数据收集完成，取消弹窗
        areaDialog.dismiss();
        editParams.setProvince(areaSelection.getPro().getId());
        editParams.setCity(areaSelection.getCity().getId());
        editParams.setCounty(areaSelection.getCountry().getId());
        area.setText(areaSelection.getPro().getName() + " " + areaSelection.getCity().getName() + " " + areaSelection.getCountry().getName());
    }

    private void onBackClicked(View view) {
        areaDialog.dismiss();
    }

    private void onCountryChanged(int position) {

        // An empty or missing county list gives a placeholder AreaBean with id "0" and an empty
        // name.
        AreaBean countryBean = (null != areaSelection.getCountryList() && areaSelection.getCountryList().size() > 0)
                ? areaSelection.getCountryList().get(position) : new AreaBean("0", "");
        areaSelection.setCountry(countryBean);

        // A county selection marks the wheels as settled, allowing confirm again.
        wheelScrolling = false;
    }

    private void onCityChanged(WheelView countyWheelView, int position) {

        wheelScrolling = true;

        // Positions past the current city list are ignored, leaving the selection unchanged but
        // wheelScrolling still true.
        if (position >= areaSelection.getCityList().size()) {
            return;
        }

        List<AreaBean> countryList = areaSelection.getAreaData().get(areaSelection.getPro()).get(areaSelection.getCityList().get(position));
        Collections.sort(countryList, areaSelection.getComparator());

        AreaBean cityBean = areaSelection.getCityList().get(position);
        areaSelection.setCity(cityBean);
        areaSelection.setCountryList(countryList);

        countyWheelView.setAdapter(new AreaAdapter2(countryList));
        // Resets the county wheel to the same second-or-first default as showAreaPicker.
        countyWheelView.setCurrentItem(countryList.size() > 1 ? 1 : 0);
        countyWheelView.refresh();
    }

    /**
     * The province and city list change here, and the city shown on the wheel is selected with its
     * county list.
     */
    private void onProvinceChanged(WheelView cityWheelView, int position) {


        wheelScrolling = true;

        List<AreaBean> cityList = AreaDataParser.toCityList(areaSelection.getAreaData().get(areaSelection.getProList().get(position)));
        Collections.sort(cityList, areaSelection.getComparator());

        //更新选中的省份
        AreaBean proBean = areaSelection.getProList().get(position);
        areaSelection.setPro(proBean);
        areaSelection.setCityList(cityList);

        cityWheelView.setAdapter(new AreaAdapter2(cityList));
        cityWheelView.setCurrentItem(cityList.size() > 1 ? 1 : 0);
        cityWheelView.refresh();
        // Calls onCityChanged directly with the index the city wheel was just set to, so the
        // stored city and county list match the new province.
        onCityChanged(areaDialog.findViewById(R.id.countyWheelView), cityList.size() > 1 ? 1 : 0);
    }


    private void submitAddress() {
        String phoneNum = phone_number.getText().toString().trim();
        // Repeats the phone check from onViewClicked before anything is sent.
        if ((!phoneNum.startsWith("1")) || phoneNum.length() < 11) {
            //不符合手机号码
            ToastHelper.showCenteredShortToast("手机号格式不正确，请重新输入！");
            return;
        }

        editParams.setName(receiver.getText().toString().trim());
        editParams.setPhone(phoneNum);
        editParams.setAddress(detail_address.getText().toString().trim());
        if (progressDialog != null) {
            progressDialog.showDialog();
        }

        //在这里进行提交
        GoodsAddressLoader.saveAddress(this, editParams, new ApiCallback() {
            @Override
            public void onError(int status, String msg) {
                progressDialog.dismissDialog();
            }

            @Override
            public void onSuccess(Object o) {
                progressDialog.dismissDialog();
                submitResult();
                if (sourceType == 1) {
                    ToastHelper.showCenteredShortToast("修改成功");
                }
                GoodsAddressActivity.this.finish();
            }

            @Override
            public void onNetworkError() {
                progressDialog.dismissDialog();
                ToastHelper.showCenteredShortToast("请链接网络");
            }
        });
    }

    /**
     * Builds the returned address from the raw field text and the ids in editParams; names come
     * from areaSelection when it exists.
     */
    private void submitResult() {
        Intent i = new Intent();
        Bundle b = new Bundle();
        GoodsAddressBean goodsAddressBean = new GoodsAddressBean();
        goodsAddressBean.setAddress(detail_address.getText().toString());
        goodsAddressBean.setPhone(phone_number.getText().toString());
        goodsAddressBean.setName(receiver.getText().toString());
        goodsAddressBean.setCity(editParams.getCity());
        goodsAddressBean.setProvince(editParams.getProvince());
        goodsAddressBean.setCounty(editParams.getCounty());

        if(areaSelection != null) {
            goodsAddressBean.setProvince_name(areaSelection.getPro().getName());
            goodsAddressBean.setCounty_name(areaSelection.getCountry().getName());
            goodsAddressBean.setCity_name(areaSelection.getCity().getName());
        }

        // The new address is appended, so in edit mode the list holds both the original entry and
        // this one. A null list is replaced by a new list holding only this address.
        if (addresses != null) {
            addresses.add(goodsAddressBean);
        } else {
            addresses = new ArrayList<>();
            addresses.add(goodsAddressBean);
        }

        b.putParcelableArrayList("addressList", addresses);
        i.putExtras(b);
        // -1 is Activity.RESULT_OK.
        setResult(-1, i);
        // A non-empty remark is sent to EventBus subscribers as a NamedItem rather than in the
        // result intent.
        if (!TextUtils.isEmpty(remarkEdit.getText().toString())) {
            EventBus.getDefault().post(new NamedItem(remarkEdit.getText().toString()));
        }
    }

    /**
     * Each call builds a new dialog and replaces areaDialog; the sheet cannot be hidden by
     * swiping, and its parent's background is cleared so the layout's own corners show, with any
     * failure only printed.
     */
    private View showAreaDialog() {
        View areaDialogView = LayoutInflater.from(this).inflate(R.layout.address_dialog_area, null);

        areaDialog = new BottomSheetDialog(this);
        areaDialog.setContentView(areaDialogView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(areaDialog.getDelegate()
                .findViewById(R.id.design_bottom_sheet));
        behavior.setHideable(false);

        try {
            ((ViewGroup) areaDialogView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        areaDialog.show();
        return areaDialogView;
    }

    private boolean hasItems(List<GoodsAddressBean> goodsAddressBeans) {
        return goodsAddressBeans.size() > 0;
    }

    private void showViewMode() {
        title.setVisibility(View.VISIBLE);
        title.setText("收货地址");
        rl_content.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
        edit.setText("编辑");
        // Making the fields unfocusable keeps them read-only; on Android this also clears
        // focusable-in-touch-mode, which showEditMode restores.
        receiver.setFocusable(false);
        phone_number.setFocusable(false);
        detail_address.setFocusable(false);
        area.setFocusable(false);
        iv_jt.setVisibility(View.GONE);
        btn_save.setVisibility(View.GONE);

        remarkEdit.setFocusable(false);
    }

    private void showEditMode() {
        title.setVisibility(View.VISIBLE);
        title.setText("编辑收货地址");
        rl_content.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
        edit.setText("取消");
        receiver.setFocusable(true);
        phone_number.setFocusable(true);
        detail_address.setFocusable(true);

        receiver.setFocusableInTouchMode(true);
        phone_number.setFocusableInTouchMode(true);
        detail_address.setFocusableInTouchMode(true);

        remarkEdit.setFocusable(true);
        remarkEdit.setFocusableInTouchMode(true);

        // The area stays unfocusable in every mode so taps reach onViewClicked and open the picker
        // instead of the keyboard.
        area.setFocusable(false);
        iv_jt.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
    }

    private void showAddMode() {
        title.setVisibility(View.VISIBLE);
        title.setText("新增收货地址");
        rl_content.setVisibility(View.VISIBLE);
        edit.setVisibility(View.GONE);
        receiver.setFocusable(true);
        phone_number.setFocusable(true);
        detail_address.setFocusable(true);
        remarkEdit.setFocusable(true);

        area.setFocusable(false);
        iv_jt.setVisibility(View.VISIBLE);
        btn_save.setVisibility(View.VISIBLE);
    }

    private void hideContent() {
        title.setVisibility(View.GONE);
        rl_content.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
    }

    /**
     * Any value other than the four modes is stored but leaves the views unchanged.
     */
    private void setMode(int mode) {
        currentMode = mode;
        switch (mode) {
            case MODE_ADD:
                showAddMode();
                break;
            case MODE_EDIT:
                showEditMode();
                break;
            case MODE_VIEW:
                showViewMode();
                break;
            case MODE_EMPTY:
                hideContent();
                break;
        }
    }
}
