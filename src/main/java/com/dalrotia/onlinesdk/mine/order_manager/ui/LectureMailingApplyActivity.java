/*
 * Lets the user request that a course's lecture materials be mailed. On creation it reads the
 * course id and an expand flag from the intent. It then asks the presenter to load the course's
 * book details and the user's address, which come back through onLectureApplyLoaded. Address
 * changes arrive later as EventBus events and all go through fillAddress, which owns addressId.
 * The submit button needs that id, and it serializes the adapter's selected details to JSON before
 * handing them to the presenter. Presenter results come back through onApplySuccess, showToast or
 * showError, and a CloseEvent from the success screen finishes this page.
 */
package com.dalrotia.onlinesdk.mine.order_manager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrotia.onlinesdk.R;
import com.dalrotia.onlinesdk.base.BaseToolBarActivity;
import com.dalrotia.onlinesdk.login.bean.User;
import com.dalrotia.onlinesdk.mine.address_manager.bean.UserAddress;
import com.dalrotia.onlinesdk.mine.address_manager.ui.activity.AddAndUpdateAddressActivity;
import com.dalrotia.onlinesdk.mine.address_manager.ui.activity.ChoiceAddressActivity;
import com.dalrotia.onlinesdk.mine.order_manager.adapter.LectureMailingApplyAdapter;
import com.dalrotia.onlinesdk.mine.order_manager.bean.CourseBookDetailBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureApplyBean;
import com.dalrotia.onlinesdk.mine.order_manager.bean.LectureMailSubmitBean;
import com.pelvavex.course_details.listenners.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddressDeletedEvent;
import unnamed.AddressHolder;
import unnamed.AddressSelectedEvent;
import unnamed.ApplySuccessEvent;
import unnamed.BasePresenter3;
import unnamed.CloseEvent;
import com.blankj.utilcode.util.GsonUtils;
import unnamed.LectureMailingApplyView;
import unnamed.LectureMailingPresenter;
import unnamed.ListUtils4;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * Describe:讲次-邮寄列表申请页面
 */
public class LectureMailingApplyActivity extends BaseToolBarActivity implements LectureMailingApplyView {


    public TextView submitText;
    public RelativeLayout addAddressLayout;
    public RelativeLayout userAddressLayout;
    public TextView userAddressText;
    public TextView userNameText;
    public TextView userPhoneText;
    public RelativeLayout emptyLayout;
    /**
     * Built with this activity as its view; getPresenters hands it to the base class.
     */
    public LectureMailingPresenter presenter = new LectureMailingPresenter(this);
    /**
     * The adapter holds this same list instance, so onLectureApplyLoaded refills it in place
     * rather than replacing it. Its size later decides the "apply" extra sent to the success
     * screen.
     */
    public List<CourseBookDetailBean> courseBookDetails = new ArrayList<>();
    public LectureMailingApplyAdapter adapter;
    /**
     * An empty value means no receiver is chosen: submitting is refused and the add-address card
     * is shown. Only fillAddress assigns it.
     */
    public String addressId = "";
    public String courseId = "";
    public AppBarLayout appBarLayout;
    /**
     * A value of 1 opens the adapter expanded; a missing extra reads as 0.
     */
    public int isLectureMailApply;
    /**
     * Created on the first success and reused, so each later success overwrites its extras.
     */
    public Intent successIntent;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lecture_mailing_apply;
    }


    @Override
    public void initParams() {

    }

    @Override
    public void attachContentView(View view, Bundle savedInstanceState, int layoutResID) {

        // 接收数据
        Intent intent = getIntent();
        if (intent != null) {
            // Can be null when the extra is absent; it is passed to the loader unchanged.
            courseId = intent.getStringExtra("cid");
            isLectureMailApply = intent.getIntExtra("is_lecture_mail_apply", 0);
        }

        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        addAddressLayout = (RelativeLayout) findViewById(R.id.rl_add_address);
        userAddressLayout = (RelativeLayout) findViewById(R.id.rl_user_address);
        userAddressText = (TextView) findViewById(R.id.tv_user_address);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        userPhoneText = (TextView) findViewById(R.id.tv_user_phone);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        submitText = (TextView) findViewById(R.id.tv_lecture_mail_apply);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);

        // The empty view stays up until loaded data with at least one item hides it.
        emptyLayout.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Bound to courseBookDetails itself, so notifyDataSetChanged is enough to show refilled
        // data.
        adapter = new LectureMailingApplyAdapter(R.layout.layout_lecture_mailing_item, courseBookDetails);
        if (isLectureMailApply == 1) {
            adapter.setExpanded(true);
        }
        recyclerView.setAdapter(adapter);
        // 网络数据加载
        loadCourseData(courseId);

        // 初始化事件
        initListener();
    }

    /**
     * This and getSubtitleView return the same centerTitle, so the expanded state clears the text
     * that the collapsed state set.
     */
    public static TextView getTitleView(LectureMailingApplyActivity activity) {
        return activity.centerTitle;
    }

    public static TextView getSubtitleView(LectureMailingApplyActivity activity) {
        return activity.centerTitle;
    }

    private void initListener() {
        backButton.setOnClickListener(v -> finish());
        askButton.setVisibility(View.VISIBLE);
        // Opens the customer-service chat page at a fixed link.
        askButton.setOnClickListener(v -> openCustomService("https://downt.ntalker.com/t2d/chat.php?siteid=YOUR_SITE_ID&settingid=YOUR_SETTING_ID&baseuri=https%3A%2F%2Fdl.ntalker.com%2Fjs%2Fxn6%2F&onlinesdk=1&lan=&ref=wxshouhou4&header=0"));
        addAddressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddAndUpdateAddressActivity.class);
            // The new address does not come back as an activity result. It arrives as an
            // AddressHolder event in refreshCreateAddress.
            intent.putExtra("address_size", 0);
            startActivity(intent);
        });
        userAddressLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChoiceAddressActivity.class);
            // Passes the current id to the chooser; the picked address returns as an
            // AddressSelectedEvent.
            intent.putExtra("address_id", addressId);
            startActivity(intent);
        });

        // The toolbar title is empty while the app bar is expanded and shows the page name once it
        // collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        getTitleView(LectureMailingApplyActivity.this).setText("");
                        break;
                    case COLLAPSED:
                        //折叠状态
                        getSubtitleView(LectureMailingApplyActivity.this).setText(getString(R.string.lecture_mailing_apply));
                        break;
                    default:
                        //中间状态
                        break;
                }
            }
        });


        submitText.setOnClickListener(v -> {
            // Submitting needs an address id from fillAddress; without one the user is prompted to
            // add a receiver.
            if (!TextUtils.isEmpty(addressId)) {
                submitApply();
            } else {
                ToastUtils.show(getString(R.string.add_receiver));
            }

        });
    }

    private void submitApply() {
        User user = UserSession.getUser();
        // The adapter decides which detail rows go into the request.
        List<LectureMailSubmitBean.DetailList> list = adapter.getDetails();
        LectureMailSubmitBean bean = new LectureMailSubmitBean();
        bean.setAddress_id(addressId);
        bean.setDetail_list(list);
        //传递的是 字符串 ，匹配服务端的String类型字段
        String postData = GsonUtils.toJson(bean);

        // If no user is logged in, nothing is sent and no message is shown.
        if (user != null) {
            presenter.submitLectureMail(user.getToken(), postData);
        }


    }

    /**
     * 加载数据
     */
    private void loadCourseData(String courseId) {
        // Loading is skipped silently when no user is logged in, so the empty view stays visible.
        User user = UserSession.getUser();
        if (user != null) {
            presenter.loadLectureApply(user.getToken(), courseId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(CloseEvent event) {
        // Any CloseEvent closes this page, whatever its close or type fields hold. The success
        // screen posts one from its back key and from both of its buttons.
        if (event != null) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAddress(AddressDeletedEvent event) {
        if (event != null) {
            String id = event.getAddressId();
            // Only a deletion of the address currently shown triggers a full reload, which takes
            // the address again from the server response.
            if (id.equals(addressId)) {
                // 重新加载数据
                loadCourseData(courseId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChoiceAddress(AddressSelectedEvent event) {
        if (event != null) {
            UserAddress address = event.getAddress();
            // Replaces addressId with the chosen address, so the next submit uses it.
            fillAddress(address);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCreateAddress(AddressHolder event) {
        // Unlike the other handlers, this one checks the carried address for null rather than the
        // event.
        UserAddress address = event.getAddress();
        if (address != null) {
            fillAddress(address);
        }
    }


    @Override
    public List<BasePresenter3> getPresenters() {
        // Registers the presenter in the base class's presenter list.
        presenterList.add(presenter);
        return presenterList;
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showError(String error) {
        // Any load or submit error closes the page after the message is shown.
        super.showError(error);
        ToastUtils.show(error);
        finish();
    }

    @Override
    public void onLectureApplyLoaded(LectureApplyBean bean) {
        // The address card is filled before the list. An empty address id in the response switches
        // to the add-address card.
        fillAddress(bean.getAddress_list());
        List<CourseBookDetailBean> list = bean.getCourse_book_detail();
        // A null or empty list clears the previous items and shows the empty view.
        courseBookDetails.clear();
        if (!ListUtils4.isEmpty(list)) {
            courseBookDetails.addAll(list);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Sets addressId, switches between the add and show cards, and fills name, phone and address
     * text. For example, with province "P", city "C", district "D" and an empty detail, the text
     * is "PCD". With a non-empty detail, only the detail is shown.
     */
    private void fillAddress(UserAddress address) {
        StringBuilder stringBuilder = new StringBuilder();
        addressId = address.getAddress_id();
        String name = address.getPerson_name();
        String province = address.getProvince();
        String city = address.getCity();
        String district = address.getDistrict();
        String detailAddress = address.getDetailAddress();
        String phone = address.getContact_phone();
        stringBuilder.append(province).append(city).append(district).append(detailAddress);
        // The choice of card depends only on the id, not on whether the name or address fields are
        // filled.
        if (!TextUtils.isEmpty(addressId)) {
            addAddressLayout.setVisibility(View.GONE);
            userAddressLayout.setVisibility(View.VISIBLE);
        } else {
            addAddressLayout.setVisibility(View.VISIBLE);
            userAddressLayout.setVisibility(View.GONE);
        }
        userNameText.setText(name);
        userPhoneText.setText(phone);
        if (TextUtils.isEmpty(detailAddress)) {
            userAddressText.setText(stringBuilder.toString());
        } else {
            userAddressText.setText(detailAddress);
        }
    }


    @Override
    public void onApplySuccess(String bean) {
        if (successIntent == null) {
            successIntent = new Intent(context, LectureMailingApplySuccessActivity.class);
        }
        //申请多个课程时 apply 为 1，否则为 0

        if (courseBookDetails.size() > 1) {
            successIntent.putExtra("apply", 1);
        } else {
            successIntent.putExtra("apply", 0);
        }
        // When courseBookDetails holds two items, "apply" is 1 and the success screen will not
        // open the shipment page itself. With one item or none it is 0.
        successIntent.putExtra("cid", courseId);
        startActivity(successIntent);
        ApplySuccessEvent event = new ApplySuccessEvent();
        // Posted after the success screen is started, so other subscribers can react to the
        // completed application.
        EventBus.getDefault().post(event);

    }
}
