/*
 * Screen for redeeming a coupon code and browsing coupons in two tabs. initView builds the title
 * bar and links a usable and an unusable coupon fragment to the ViewPager through the sliding tab
 * strip. initListener makes the exchange button and the clear icon follow whether the code field
 * has text. Tapping the exchange button sends the code to the server; on success the field is
 * cleared and a CouponDealSuccessEvent is posted on the default EventBus. setUsableNum and
 * setUnusableNum rewrite the two tab titles to include a count.
 */
package com.dalrotia.tikulib.view.activity.youke;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrotia.tikulib.R;
import com.dalrotia.tikulib.base.BaseActivity;
import com.dalrotia.tikulib.events.youke.CouponDealSuccessEvent;
import com.dalrotia.tikulib.http.callback.SimpleCallBackA;
import com.dalrotia.tikulib.utils.ToastUtils;
import com.dalrotia.tikulib.view.fragment.youke.coupon.CouponUnusableFragment;
import com.dalrotia.tikulib.view.fragment.youke.coupon.CouponUsableFragment;
import com.dalrotia.tikulib.view.widget.CommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CouPonActivity extends BaseActivity {
    @BindView(5707)
    public TextView tv_exchange;            //兑换
    @BindView(4124)
    public EditText et_code;                //券码
    @BindView(4368)
    public ImageView iv_clear;              //清空券码输入框
    @BindView(5320)
    public SlidingTabLayout slidingtablayout;
    @BindView(6298)
    public ViewPager viewpager;
    @BindView(3874)
    public CommonTitleBar commonTitleBar;

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        commonTitleBar.initTitleBar(CommonTitleBar.LeftType.ICON_TEXT, CommonTitleBar.MiddleType.TEXT, CommonTitleBar.RightType.NONE);
        commonTitleBar.setleftTextSmall();
        commonTitleBar.setLeftText(getString(R.string.main_me));
        commonTitleBar.setMiddleText(getString(R.string.you_ke_promo_code));
        commonTitleBar.setLeftClick(view -> finish());

        // Order matters: index 0 is the usable tab and index 1 the unusable tab. This matches the
        // titles array and the indexes that setUsableNum and setUnusableNum write to.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        CouponUsableFragment couponUsableFragment = new CouponUsableFragment();
        CouponUnusableFragment couponUnusableFragment = new CouponUnusableFragment();
        fragmentList.add(couponUsableFragment);
        fragmentList.add(couponUnusableFragment);
        String[] titles = new String[]{this.getResources().getString(R.string.you_ke_coupon_usable),
                this.getResources().getString(R.string.you_ke_coupon_unusable)};
        slidingtablayout.setViewPager(viewpager, titles, this, fragmentList);
        // Only the first tab title is drawn with fake bold; the second keeps the normal weight.
        slidingtablayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    public void initListener() {
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                    tv_exchange.setBackgroundResource(R.drawable.coupon_exchange_enable);
                } else {
                    iv_clear.setVisibility(View.GONE);
                    tv_exchange.setBackgroundResource(R.drawable.coupon_exchange_unenable);
                }
            }
        });
    }

    @OnClick({5707, 4368})
    public void onClick(View view) {
        int id = view.getId();
        // The exchange button is only restyled, never disabled, so clicks with an empty or null
        // field still arrive here and are ignored by the length check.
        if (id == R.id.tv_exchange) {
            Editable text = et_code.getText();
            if (text != null) {
                String code = text.toString();
                if (code.length() > 0) {
                    exChange(code);
                }
            }
        } else if (id == R.id.iv_clear) {
            et_code.setText("");
        }
    }

    private void exChange(String code) {
        // The loading dialog is dismissed in both the success and the failure callback, so each
        // request closes it.
        showLoadingDialog();
        callEnqueue(getYouKeNewApi().exchangeCoupon(code), new SimpleCallBackA() {
            @Override
            public void onSuccess(Call<String> call, int status, String msg, String data) {
                dismissLoadingDialog();
                // Status 0 counts as a successful redemption; any other status shows the server
                // message instead.
                if (status == 0) {
                    exchangeCodeSuccess();
                } else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                super.onFailed(status, message);
                dismissLoadingDialog();
                ToastUtils.showToast(message);
            }
        });
    }

    public void exchangeCodeSuccess() {
        ToastUtils.showToast("兑换成功");
        et_code.setText("");
        EventBus.getDefault().post(new CouponDealSuccessEvent());
    }

    /**
     * Replaces the whole first tab title with the usable count, e.g. num 3 gives a title ending in
     * (3).
     */
    public void setUsableNum(int num) {
        slidingtablayout.getTitleView(0).setText("可使用优惠码(" + num + ")");
    }

    public void setUnusableNum(int num) {
        slidingtablayout.getTitleView(1).setText("不可使用优惠码(" + num + ")");
    }
}
