/*
 * Shows a list of nearby school campuses, each drawn as a map card, with an area picker and a
 * relocate button above it. onCreate creates the view model and binding, attaches the adapter,
 * passes the launching Intent to the view model, and then starts two loads: the school list and
 * the area data. Every school result goes through updateSchoolList, which refills the view model's
 * list in place and refreshes the adapter. Area results build the popup; picking an area stores
 * the province and city in the view model and reloads the schools. The relocate button asks for
 * fine location permission, stores the located coordinates in the view model and reloads.
 */
package com.dalrotia.commoncomponent.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrotia.commoncomponent.R
import com.dalrotia.commoncomponent.databinding.AppearanceActivityMoreSchoolBinding
import com.dalrotia.commoncomponent.databinding.AppearanceLayoutSchoolItemBinding
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.customview.SelectedAreaDialog
import com.dalrotia.commoncomponent.viewmodel.MoreSchoolVM
import com.dalrotia.cp_map.GeneralPhone
import com.dalrotia.cp_map.MapView
import com.dalrotia.data.bean.AreaBeanSer
import com.dalrotia.data.bean.MoreSchoolDataBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.pelvavex.base.lib.adapter.BindingViewHolder
import com.pelvavex.base.lib.adapter.SingleTypeAdapter
import com.pelvavex.base.lib.view.activity.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.appearance_activity_more_school.*
import com.lxj.xpopup.interfaces.SimpleCallback
import unnamed.BindingItemListener
import unnamed.ClickHandler
import unnamed.DensityUtils3
import unnamed.MapLocationManager
import unnamed.ListPickerDialog
import unnamed.autoDisposedSingle

/** 更多校区Activity
 */
class MoreSchoolActivity : BaseActivity(), ClickHandler {
    /**
     * Assigned in onCreate through ViewModelProvider; the adapter and every load read it, so
     * nothing may use them before that assignment.
     */
    private lateinit var viewModel: MoreSchoolVM
    private lateinit var dataBinding: AppearanceActivityMoreSchoolBinding
    /**
     * Created in onCreate; onClick dereferences it with !!, which relies on onCreate having
     * already run.
     */
    private var rxPermission: RxPermissions? = null
    private val adapter: SingleTypeAdapter<MoreSchoolDataBean.DataBean.ListBean> by lazy {
        // The adapter is lazy because it reads viewModel.adapterData, so it must not be
        // touched before onCreate assigns viewModel. It keeps that list object, which is why
        // updateSchoolList refills it in place instead of replacing it.
        SingleTypeAdapter(baseContext!!, R.layout.appearance_layout_school_item, viewModel.adapterData).apply {
            // Runs for each bound row and fills that row's map card from viewModel.adapterData at
            // the same index, so the index stays valid only while the adapter and the view model
            // share one list.
            itemDecorator = object : BindingItemListener {
                override fun onItemEvent(holder: BindingViewHolder<out ViewDataBinding>?, index: Int, type: Int) {
                    // The cast and the !! assume every row uses the school item layout, which is
                    // the single layout passed to this adapter.
                    val itemBinding = holder?.binding as AppearanceLayoutSchoolItemBinding?

                    itemBinding!!.mapView.apply {
                        // The click listeners below capture bean, so each listener acts on the
                        // school its row was last bound to.
                        val bean = viewModel.adapterData[index]
                        title = bean.school
                        nearbyVisible = false
                        distance = bean.distance
                        address = bean.address
                        setIsShowNearby(false)
                        setIsShowNearby(false)
                        setIsShowReLocation(false)
                        phoneData = bean.phone
                        setDetails(title, distance, address, phoneData)
                        init(null, null as android.view.ViewGroup?)
                        // A new listener is set on every bind, so a recycled card reports clicks
                        // for its current school rather than an earlier one.
                        onMapClick = object : MapView.OnMapClickListener {
                            override fun onOnlineServiceClick() {
                                // Opens the school's consult_url through the SDK-wide click
                                // listener.
                                SdkUtil.onBtnClickListener.openUrl(bean.consult_url)
                            }

                            override fun onAddressClick(position: Int) {
                                // Lists the map apps that MapLocationManager reports; the chosen
                                // app name is passed to navigate together with this school's
                                // latitude, longitude and name.
                                ListPickerDialog.getInstance().showList(
                                    this@MoreSchoolActivity, "请选择地图",
                                    ListPickerDialog.getInstance().mapStyle, true,
                                    MapLocationManager.getInstance().getMapApps(this@MoreSchoolActivity),
                                    object : ListPickerDialog.OnItemSelectedListener {
                                        override fun onItem(firstPosition: Int, secondPosition: Int, mapName: String) {
                                            MapLocationManager.getInstance().navigate(baseContext, mapName, bean.latitude, bean.longitude, bean.school)
                                        }
                                    })
                            }

                            // Shows the phone numbers supplied by the card; the chosen number
                            // becomes a tel: URI for ACTION_DIAL, which opens the dialer with the
                            // number filled in and does not place the call.
                            override fun onPhoneClick(phoneList: List<String>) {
                                ListPickerDialog.getInstance().showList(
                                    this@MoreSchoolActivity, "选择手机号",
                                    ListPickerDialog.getInstance().phoneStyle, true,
                                    phoneList, object : ListPickerDialog.OnItemSelectedListener {
                                        override fun onItem(firstPosition: Int, secondPosition: Int, phone: String) {
                                            val intent = Intent(Intent.ACTION_DIAL)
                                            val data = Uri.parse("tel:$phone")
                                            intent.data = data
                                            startActivity(intent)
                                        }
                                    })
                            }

                            override fun onCheckMoreSchoolClick() {
                                //no-op
                            }

                            override fun onReLocationClick() {
                                //no-op
                            }

                            override fun onGroupPhoneClick(list: MutableList<GeneralPhone>?) {
                                //no-op
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Holds the area popup built by initAreaDialog.
     */
    private var popupView: SelectedAreaDialog? = null

    /**
     * 初始化视图
     */
    private fun initView() {
        //初始化更多校区列表
        moreSchoolRV.layoutManager = LinearLayoutManager(this)
        // The first access to the lazy adapter happens here, after onCreate has assigned
        // viewModel.
        moreSchoolRV.adapter = this.adapter
    }

    /**
     * 获取地区选择数据源
     */
    private fun loadAreaData() {
        // On success, the area list and lineView as anchor go to initAreaDialog. A failure goes to
        // AreaLoadErrorConsumer, which does nothing, so popupView stays null.
        viewModel.loadAreaData()
                .autoDisposedSingle(this)
                .subscribe(Consumer { areas ->
                    initAreaDialog(lineView, areas)
                }, AreaLoadErrorConsumer())
    }

    /**
     * 获取更多校区列表数据源
     */
    private fun loadNearSchool() {
        // Runs at startup and after each area choice. A result replaces the list through
        // updateSchoolList; a failure goes to SchoolLoadErrorConsumer, which does nothing, so the
        // previous rows stay on screen.
        viewModel.loadNearchool()
                .autoDisposedSingle(this)
                .subscribe(Consumer { updateSchoolList(it) }, SchoolLoadErrorConsumer())
    }

    /**
     * The other ClickHandler callback; this screen does nothing with it.
     */
    override fun onClickByAny(view: View?, any: Any) {
        //no-op
    }

    /**
     * The suppressions cover the permission subscription below, whose Disposable is not kept.
     */
    @SuppressLint("AutoDispose", "CheckResult")
    override fun onClick(v: View?) {
        // Clicks come from the layout through dataBinding.clickHandler; a null view would throw
        // here.
        when (v!!.id) {
            R.id.titleLayout -> {
                // The arrow flips up only when a popup exists. The dialog's onShow and onDismiss
                // also set the arrow, keeping it in step with the popup.
                if (popupView != null) arrowIV.setImageResource(R.drawable.ic_map_arrow_up)
                popupView?.show()
            }
            R.id.reLocationLayout -> {
                // requestEach emits one Permission result per requested permission, here a single
                // one.
                rxPermission!!.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe { permission ->
                            if (permission.granted) {
                                // Registers a callback on the shared MapLocationManager only after
                                // permission is granted.
                                MapLocationManager.getInstance().setCallback(object : MapLocationManager.LocationCallback {
                                    // Stores the new coordinates in the view model and releases
                                    // the manager before reloading, so loadNearchool uses the
                                    // fresh position. A failure goes to LocationLoadErrorConsumer
                                    // and is dropped.
                                    override fun onLocated(province: String?, city: String?, district: String?, latitude: Double, longitude: Double) {
                                        DensityUtils3.showToast(baseContext, "定位成功")
                                        viewModel.setcurrentLatitude(latitude)
                                        viewModel.setcurrentLongtitude(longitude)
                                        MapLocationManager.getInstance().release()
                                        viewModel.loadNearchool()
                                                .autoDisposedSingle(this@MoreSchoolActivity)
                                                .subscribe(Consumer { updateSchoolList(it) }, LocationLoadErrorConsumer())

                                    }

                                    // onReady is handled as a failed location and only shows a
                                    // toast.
                                    override fun onReady() {
                                        DensityUtils3.showToast(baseContext, "定位失败")
                                    }
                                })
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                // Reached when the user denies and the system will no longer show
                                // a rationale. A denial that still allows a rationale shows
                                // nothing.
                                DensityUtils3.showToast(baseContext, "您已经拒绝了”定位权限“的授权，请在手机设置中授权后使用")
                            }

                        }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because the lazy adapter reads viewModel.adapterData.
        viewModel = ViewModelProvider(this).get(MoreSchoolVM::class.java)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.appearance_activity_more_school)
        // Giving the binding this activity as click handler is what routes layout clicks to
        // onClick.
        dataBinding.viewModel = this.viewModel
        dataBinding.clickHandler = this
        // Created during onCreate with this activity, before any click can reach the
        // reLocationLayout branch.
        rxPermission = RxPermissions(this)
        //更多校区列表初始化
        initView()
        //填入数据源
        viewModel.initData(intent)
        //获取附近校区数据源
        loadNearSchool()
        // 获取地区选择数据源
        loadAreaData()
    }

    /** 提供给数据观察着刷新数据、更新视图使用
     *
     * @param t: new data source
     */
    private fun updateSchoolList(t: MoreSchoolDataBean) {
        // Clearing and refilling, rather than assigning a new list, keeps the object the adapter
        // holds. For example, 3 old rows and 5 new ones leave exactly 5, and notifyDataSetChanged
        // rebinds them all.
        viewModel.adapterData.clear()
        viewModel.adapterData.addAll(t.data.list)
        adapter.notifyDataSetChanged()
    }

    /** 初始化地区选择dialog
     *
     * @param v：sourceView
     * @param areas：new area data
     */
    private fun initAreaDialog(v: View, areas: List<AreaBeanSer.DataBean.ListBean>) {
        // The !! throws if the view model's province or city is still null when the area data
        // arrive.
        val dialog = SelectedAreaDialog(
                v.context, areas, viewModel.getCurrentProvince()!!, viewModel.getCurrentCity()!!,
                object : SelectedAreaDialog.OnSelectedArearResult {
                    override fun onAreaSelected(province: String, city: String) {
                        // For example, province "A" and city "B" show "A-B". The choice is then
                        // stored, so the loadNearSchool call that follows queries the new area.
                        selectedRegionTV.text = "$province-$city"
                        viewModel.setCurrentProvince(province)
                        viewModel.setCurrentCity(city)
                        loadNearSchool()
                    }

                    override fun onDismiss() {
                        arrowIV.setImageResource(R.drawable.ic_map_arrow_down)
                    }

                    override fun onShow() {
                        arrowIV.setImageResource(R.drawable.ic_map_arrow_up)
                    }
                })
        // Until area data has loaded, popupView stays null. A titleLayout click then does
        // nothing.
        popupView = XPopup.Builder(v.context)
                .atView(v)
                .hasShadowBg(false)
                .setPopupCallback(PopupCallback())
                .asCustom(dialog) as SelectedAreaDialog
    }

    /**
     * Passed to XPopup with empty callbacks; the arrow icon is handled by the dialog's own
     * listener instead.
     */
    class PopupCallback : SimpleCallback() {
        override fun onDismiss(popupView: BasePopupView) {
            //no-op
        }

        override fun onShow(popupView: BasePopupView) {
            //no-op
        }
    }

    /**
     * Receives area-loading errors and discards them.
     */
    class AreaLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            //no-op
        }
    }

    /**
     * Receives school-list errors and discards them.
     */
    class SchoolLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            //no-op
        }
    }

    /**
     * Receives errors from the reload after relocation and discards them.
     */
    class LocationLoadErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            //no-op
        }
    }
}
