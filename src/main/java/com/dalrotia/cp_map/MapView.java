/*
 * Builds a map detail card for a place and forwards taps on its parts to one OnMapClickListener.
 * The card shows a title, distance, address and phone numbers, plus an optional nearby label,
 * group-phone and more-schools entries, and a relocation icon. The usual path is Builder.build: it
 * creates the view in spaced mode, copies the builder's values onto it, fills the texts with
 * setDetails and then applies visibility and backgrounds with init(Context, ViewGroup). The fields
 * for nearby, group phone, relocation and phone data must be set before that last call, because it
 * reads them only once. Phone numbers are kept as a comma-split list that the tap handler passes
 * straight to the listener.
 */
package com.dalrotia.cp_map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ViewBuilder2;
import unnamed.ViewInitializer;

public class MapView extends LinearLayout implements ViewInitializer {
    /**
     * Receives every tap the card handles. onViewClicked picks which of these methods runs, based
     * on the id of the tapped view.
     */
    public interface OnMapClickListener {
        void onPhoneClick(List<String> phoneList);

        /**
         * The card always passes 2 as the style.
         */
        void onAddressClick(int style);

        void onReLocationClick();
        void onCheckMoreSchoolClick();
        void onGroupPhoneClick(List<GeneralPhone> phoneList);
        void onOnlineServiceClick();
    }
    @BindView(R.id.titleTV)
    public TextView titleTV;
    @BindView(R.id.distanceTV)
    public TextView mDistanceTV;
    @BindView(R.id.addressTV)
    public TextView addressTV;
    @BindView(R.id.groupPhoneTV)
    public TextView groupPhoneTV;
    @BindView(R.id.checkMoreSchoolTV)
    public TextView checkMoreSchoolTV;
    @BindView(R.id.nearbyTV)
    public TextView nearbyTV;
    @BindView(R.id.reLocationTV)
    public TextView reLocationTV;
    @BindView(R.id.phoneTV)
    public TextView phoneTV;
    @BindView(R.id.locationIV)
    public ImageView locationIV;
    @BindView(R.id.leftSpaceView)
    public Space leftSpaceView;
    @BindView(R.id.rightSpaceView)
    public Space rightSpaceView;
    @BindView(R.id.conetntLayout)
    public ViewGroup conetntLayout;
    @BindView(R.id.conetntOutLayout)
    public ViewGroup conetntOutLayout;
    @BindView(R.id.relcationSpaceView)
    public Space relcationSpaceView;
    @BindView(R.id.bottomMarginSpace)
    public Space bottomMarginSpace;
    public Context context;
    public OnMapClickListener onMapClickListener;
    /**
     * Handed unchanged to onGroupPhoneClick. It stays null unless it is assigned, for example by
     * Builder.build.
     */
    public List<GeneralPhone> groupPhones;
    public String groupPhoneText;
    /**
     * Defaults to false here, but the Builder's default is true. Cards made through the Builder
     * therefore show the nearby label unless it is turned off there.
     */
    public boolean nearbyVisible = false;
    public String nearbyText = "";
    public boolean groupPhoneFlag;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Shows or hides the group-phone and more-schools entries together. The views must already be
     * bound, so call this only after the layout has been inflated.
     */
    public void setGroupPhoneMode(boolean isGroup) {
        groupPhoneTV.setVisibility(isGroup ? View.VISIBLE : View.GONE);
        checkMoreSchoolTV.setVisibility(isGroup ? View.VISIBLE : View.GONE);
    }

    /**
     * Used for inflation from XML and by the two shorter constructors. The attribute hook runs
     * first and does nothing; then init(Context) inflates and binds. showSpace stays false on this
     * path.
     */
    public MapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        init(context);
    }

    /**
     * 初始化当前View（通常用于初始化xml布局，默认又行为）
     *
     * @param context 上下文对象
     */
    @Override
    public void init(Context context) {
        // Inflates the layout's children directly under this LinearLayout. ButterKnife.bind must
        // follow, so the views exist when the @BindView fields and click handlers are filled.
        inflate(context, R.layout.map_layout_main, this);
        ButterKnife.bind(this);
    }

    /**
     * 初始化当前View（通常用于初始化属性行为，默认又行为）
     *
     * @param context 上下文对象
     * @param attrs   属性数据
     */
    @Override
    public void init(Context context, AttributeSet attrs) {

    }

    public boolean showSpace;

    /**
     * 初始化带有边距的行为
     *
     * @param context
     * @param showSpace
     */
    public void initViewWithSpace(Context context, boolean showSpace) {
        this.showSpace = showSpace;
        inflate(context, R.layout.map_layout_main, this);
        ButterKnife.bind(this);
        this.showSpace = showSpace;
        // Only turns the bottom margin on. With false, the margin keeps whatever visibility the
        // layout gives it. The side spaces and backgrounds are set later, by init(Context,
        // ViewGroup).
        if (showSpace) {
            bottomMarginSpace.setVisibility(VISIBLE);
        }
    }

    /**
     * Constructor used by the Builder. It does not call init(Context), because initViewWithSpace
     * inflates and binds itself, so the layout is inflated once.
     */
    public MapView(Context context, boolean showSpace) {
        super(context, null, 0);
        init(context, (AttributeSet) null);
        initViewWithSpace(context, showSpace);
    }

    /**
     * Collects card values and creates a fresh MapView in build. The with-methods that write text
     * act only on the view from the latest build and do nothing before the first one. Values meant
     * for the first card go through the set...2 setters, setPhone and the public fields, which
     * build copies across.
     */
    public static class Builder extends ViewBuilder2 {
        public String title;
        public String distance;
        public String address;
        public String phone;
        public MapView mapView;

        public OnMapClickListener onMapClickListener;


        public String groupPhoneText;
        public List<GeneralPhone> groupPhones;
        public boolean groupPhoneMode;
        public boolean showNearby;
        /**
         * Defaults to true, unlike MapView's own field, so built cards show the nearby label
         * unless this is cleared.
         */
        public boolean nearbyVisible = true;
        public String nearbyText = "";

        public boolean isShowNearby() {
            return showNearby;
        }

        public boolean showReLocation;

        public boolean isShowReLocation() {
            return showReLocation;
        }

        public String getTitle3() {
            return title;
        }

        public void setTitle2(String title) {
            this.title = title;
        }

        public String getAddress2() {
            return address;
        }

        public void setAddress2(String address) {
            this.address = address;
        }

        public String getDistance2() {
            return distance;
        }

        public void setDistance2(String distance) {
            this.distance = distance;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public OnMapClickListener getOnMapClick2() {
            return onMapClickListener;
        }

        public void setShowNearby(boolean b) {
            this.showNearby = b;
        }

        public void setShowReLocation(boolean reLocation) {
            this.showReLocation = reLocation;
        }

        /**
         * Only stored here. The next build uses it to set the visibility of the group-phone and
         * more-schools entries.
         */
        public Builder withGroupPhoneMode(boolean groupPhoneMode) {
            this.groupPhoneMode = groupPhoneMode;
            return this;
        }

        public Builder withTitle(String title) {
            if (mapView != null && mapView.titleTV != null) {
                mapView.titleTV.setText(title);
            }
            return this;
        }

        public Builder withDistance(String distance) {
            if (mapView != null && mapView.mDistanceTV != null) {
                mapView.mDistanceTV.setText(distance);
            }
            return this;
        }

        /**
         * Writes the three parts, joined by two spaces each, into the address text of the last
         * built view.
         */
        public Builder withAddressText(String district, String town, String streetAndRoom) {
            if (mapView != null && mapView.addressTV != null) {
                mapView.setAddressText(district, town, streetAndRoom, mapView.addressTV);
            }
            return this;
        }


        public Builder withPhone(String phone) {
            if (mapView != null && mapView.phoneTV != null) {
                mapView.phoneTV.setText(phone);
            }
            return this;
        }

        /**
         * Re-splits phoneData on commas into the last built view's phone list. The phone text view
         * is not changed, and phoneData must not be null.
         */
        public Builder withPhoneData(String phoneData) {
            if (mapView != null) {
                mapView.setPhoneList(phoneData);
            }
            return this;
        }

        public Builder withOnMapClick(OnMapClickListener onMapClickListener) {
            this.onMapClickListener = onMapClickListener;
            return this;
        }

        /**
         * Stores the value on the last built view. No text or visibility is updated from it here.
         */
        public Builder withLongitude(double longitude) {
            if (mapView != null) {
                mapView.setLongtitude(longitude);
            }
            return this;
        }

        public Builder withLatitude(double latitude) {
            if (mapView != null) {
                mapView.setLatitude(latitude);
            }
            return this;
        }

        @Override
        public ViewGroup build(Context context) {
            if (mapView != null) {
                mapView = null;
            }
            // Always created in spaced mode. As a result, init(Context, ViewGroup) later shows the
            // side spaces and drawable backgrounds, and the bottom margin is visible.
            mapView = new MapView(context, true);
            mapView.groupPhoneText = groupPhoneText;
            mapView.groupPhones = groupPhones;
            mapView.nearbyVisible = nearbyVisible;
            mapView.nearbyText = nearbyText;
            mapView.setOnMapClick(getOnMapClick2());
            mapView.setGroupPhoneMode(groupPhoneMode);
            mapView.setIsShowNearby(isShowNearby());
            mapView.setIsShowReLocation(isShowReLocation());
            // setDetails needs the views bound by the constructor and a non-null phone, because
            // the phone string is split into the phone list.
            mapView.setDetails(getTitle3(), getDistance2(), getAddress2(), getPhone());
            // Runs last because it reads the phoneData, nearby and group-phone texts and the
            // relocation flag set just above.
            mapView.init(context, (ViewGroup) null);
            return mapView;
        }

        @Override
        public ViewBuilder2 build(Context context, ViewGroup viewGroup) {
            // Adds the new card to viewGroup but returns null rather than a builder. The added
            // view is reached through mapView.
            ViewGroup group = build(context);
            viewGroup.addView(group);
            return null;
        }
    }

    //-------------------------------详情数据set，get--------------------------------------------
    public String title;
    public String distance;
    public String address;
    /**
     * Starts empty, so init(Context, ViewGroup) sets an empty phone text when no details were
     * given.
     */
    public String phoneData = "";
    public double latitude;
    public double longitude;
    public boolean showNearby;
    public boolean showReLocation;

    public boolean isShowNearby() {
        return showNearby;
    }

    public void setIsShowNearby(boolean b) {
        this.showNearby = b;
    }

    public boolean isShowReLocation() {
        return showReLocation;
    }

    public void setIsShowReLocation(boolean showReLocation) {
        this.showReLocation = showReLocation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneData() {
        return phoneData;
    }

    public void setPhoneData(String phoneData) {
        this.phoneData = phoneData;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longitude;
    }

    public void setLongtitude(double longtitude) {
        this.longitude = longtitude;
    }

    public OnMapClickListener getOnMapClick() {
        return onMapClickListener;
    }

    public void setOnMapClick(OnMapClickListener onMapClick) {
        this.onMapClickListener = onMapClick;
    }

    /**
     * 设置详情
     *
     * @param title   标题
     * @param dis     距离
     * @param address 地址
     * @param phone   电话号码
     */
    public void setDetails(String title, String dis, String address, String phone) {
        // phoneData is stored for the later init(Context, ViewGroup), while the texts are written
        // at once and need bound views.
        setPhoneData(phone);
        titleTV.setText(title);
        mDistanceTV.setText(dis);
        setAddressText(address, title, phone, addressTV);
        phoneTV.setText(phone);
        setPhoneList(phone);
    }

    public void setAddressText(String district, String town, String streetAndRoom,TextView view) {
        // Parts "A", "B" and "C" give "A  B  C". A null part shows as "null".
        String result = district + "  " + town + "  " + streetAndRoom;
        view.setText("" + result);
    }

    /**
     * The same list instance is reused and handed to onPhoneClick. A listener that holds on to it
     * sees it cleared and refilled by the next setPhoneList.
     */
    public List<String> phoneList = new ArrayList<>();

    public void setPhoneList(String phoneList) {
        List<String> list = this.phoneList;
        list.clear();
        // String.split keeps empty pieces between commas but drops trailing ones. "110,120" gives
        // two entries, "110," gives one, "110,,120" gives three with an empty middle, and "" gives
        // one empty entry. A null string throws.
        list.addAll(Arrays.asList(phoneList.split(",")));
    }

    @Override
    public void init(Context context, ViewGroup viewGroup) {
        // showSpace comes from the constructor. Spaced mode shows the side spaces and drawable
        // backgrounds; the other mode hides the spaces and clears both backgrounds.
        if (showSpace) {
            leftSpaceView.setVisibility(VISIBLE);
            rightSpaceView.setVisibility(VISIBLE);
            conetntLayout.setBackgroundResource(R.drawable.map_shape_bg);
            conetntOutLayout.setBackgroundResource(R.drawable.ic_map_bg);
        } else {
            leftSpaceView.setVisibility(GONE);
            rightSpaceView.setVisibility(GONE);
            conetntLayout.setBackground(null);
            conetntOutLayout.setBackground(null);
        }
        phoneTV.setText(phoneData);
        nearbyTV.setVisibility(nearbyVisible ? View.VISIBLE : View.GONE);
        nearbyTV.setText(nearbyText);
        groupPhoneTV.setText(groupPhoneText);
        // locationIV shows only when relocation is on. relcationSpaceView takes its place when it
        // is off.
        locationIV.setVisibility(isShowReLocation() ? View.VISIBLE : View.GONE);
        relcationSpaceView.setVisibility(isShowReLocation() ? View.GONE : View.VISIBLE);
        reLocationTV.setVisibility(isShowReLocation() ? View.GONE : View.GONE);
        // LayoutParams here is LinearLayout's nested class. Width fills the parent and height
        // wraps the content, replacing any params set before.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * ButterKnife wires these twelve ids to this handler. Several ids lead to one action; for
     * example, the phone row, its side views and both phone texts all open the phone list.
     */
    @OnClick({R.id.checkMoreSchoolTV, R.id.groupPhoneTV, R.id.phoneTV, R.id.phoneButtonTV, R.id.addressLayout, R.id.addressRight, R.id.phoneLayout, R.id.phoneLeft, R.id.phoneRight, R.id.onLineServiceLayout, R.id.onLineServiceLeft, R.id.reLocationLayout})
    public void onViewClicked(View view) {
        int id = view.getId();
        // onMapClickListener must be set before any tap. An id that matches none of these branches
        // does nothing.
        if (id == R.id.reLocationLayout) {
            onMapClickListener.onReLocationClick();
        } else if (id == R.id.addressLayout || id == R.id.addressRight) {
            onMapClickListener.onAddressClick(2);
        } else if (id == R.id.phoneLayout || id == R.id.phoneLeft || id == R.id.phoneRight || id == R.id.phoneTV || id == R.id.phoneButtonTV) {
            // Passes the live phoneList from the most recent setPhoneList.
            onMapClickListener.onPhoneClick(phoneList);
        } else if(id == R.id.onLineServiceLayout ||id == R.id.onLineServiceLeft){
            onMapClickListener.onOnlineServiceClick();
        } else if (id == R.id.checkMoreSchoolTV) {
            onMapClickListener.onCheckMoreSchoolClick();
        } else if (id == R.id.groupPhoneTV) {
            // Passes groupPhones as it was assigned, which may be null.
            onMapClickListener.onGroupPhoneClick(groupPhones);
        }
    }
}
