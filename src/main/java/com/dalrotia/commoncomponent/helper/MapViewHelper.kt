/*
 * Turns a JSON string into a map card view and reacts to taps on it: dialing a phone, opening
 * navigation, online service, relocating, or listing more schools. initData parses the JSON into
 * dataBean and seeds the location fields, and createBuilder fills a MapView.Builder that is kept
 * in builder. A relocation tap asks for the location permission. If it is granted, the location
 * callback stores the new position, queries the nearest branch with getNearBranch and pushes the
 * result into the same builder through updateDataNearSchool. dataBean is lateinit, so create,
 * createView or addView must run before any click handler reads it.
 */
package com.dalrotia.commoncomponent.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dalrotia.commoncomponent.bean.RMapDataBean
import com.dalrotia.commoncomponent.util.SdkUtil
import com.dalrotia.commoncomponent.view.activity.MoreSchoolActivity
import com.dalrotia.cp_map.GeneralPhone
import com.dalrotia.cp_map.MapView
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import org.json.JSONObject
import unnamed.ApiCaller
import unnamed.DensityUtils3
import unnamed.IHelper
import unnamed.ListPickerDialog
import unnamed.MapLocationManager
import unnamed.ResponseCallback
import unnamed.ServiceGenerator
import unnamed.parseAndAddView

class MapViewHelper(private val context: Context, private val parentView: ViewGroup, private val jsonStr: String): IHelper {

    /**
     * Set by create, createView or the second lambda of addView, and replaced on each of those
     * calls.
     */
    private lateinit var mapView: MapView

    private lateinit var dataBean:RMapDataBean

    /**
     * Null until createBuilder runs; the location and branch callbacks update the view only
     * through this reference.
     */
    private var builder: MapView.Builder? = null

    /**
     * These four start from the parsed JSON and are overwritten by onLocated;
     * onCheckMoreSchoolClick passes them to MoreSchoolActivity.
     */
    private var locationLatitude:String = ""
    private var locationLongtitude:String = ""
    private var currentProvince:String = ""
    private var currentCity:String = ""

    /**
     * Each call parses jsonStr again and builds a fresh builder and view.
     */
    override fun create(): ViewGroup {

        return  (createBuilder().withOnMapClick(onMapClick)?.create(context) as MapView).also { mapView = it }

    }

    private val onMapClick = object :MapView.OnMapClickListener {

        override fun onReLocationClick() {
            baiduLocation(true)
        }

        override fun onGroupPhoneClick(list: MutableList<GeneralPhone>?) {
            // The chosen number opens the dialer through ACTION_DIAL with a tel: URI.
            ListPickerDialog.getInstance().showGeneralPhoneList(context,"请选择手机号", ListPickerDialog.getInstance().phoneStyle,true,list,object : ListPickerDialog.OnItemSelectedListener{
                override fun onItem(section: Int, position: Int, item: String) {
                    val uri = Uri.parse("tel:${item}")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    context.startActivity(intent)
                }

            })
            // Reports the tap whether or not a number is later picked in the dialog.
            SdkUtil.onBtnClickListener.onImagesSelected(7, "客服电话",arrayListOf())

        }

        override fun onOnlineServiceClick() {
            SdkUtil.onBtnClickListener.openUrl(dataBean?.consult_url)
            SdkUtil.onBtnClickListener.onImagesSelected(7, "在线客服",arrayListOf())
        }

        override fun onAddressClick(position: Int) {
            // getMapApps is called twice, once for the count and once for the list; a null or
            // empty result shows a toast instead of the dialog.
            if ((MapLocationManager.getInstance().getMapApps(context)?.size ?: 0) > 0)
                ListPickerDialog.getInstance().showList(context, "请选择地图", ListPickerDialog.getInstance().mapStyle,true, MapLocationManager.getInstance().getMapApps(context), object : ListPickerDialog.OnItemSelectedListener {
                    override fun onItem(section: Int, position: Int, item: String) {
                        MapLocationManager.getInstance().navigate(context, item, dataBean.latitude.toDouble(), dataBean.longitude.toDouble(), dataBean.school)
                    }
                })
            else Toast.makeText(context, "未安装地图,请先去下载安装", Toast.LENGTH_SHORT).show()
            SdkUtil.onBtnClickListener.onImagesSelected(7, "定位导航",arrayListOf())
        }

        override fun onCheckMoreSchoolClick() {
            // If the province contains 市 or 省 anywhere, its last character is dropped, so a
            // three-character name ending in 省 is passed on with two characters.
            if (currentProvince.contains("市") || currentProvince.contains("省")
            ) currentProvince = currentProvince.substring(0, currentProvince.length - 1)
            val bundle = Bundle()
            bundle.putCharSequence("province", currentProvince)
            bundle.putCharSequence("city", currentCity)
            bundle.putCharSequence("latitude", locationLatitude)
            bundle.putCharSequence("longitude", locationLongtitude)
            val intent = Intent(context, MoreSchoolActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
            SdkUtil.onBtnClickListener.onImagesSelected(7, "查看更多学习中心",arrayListOf())
        }

        override fun onPhoneClick(phoneList: MutableList<String>) {
            ListPickerDialog.getInstance().showList(context,"请选择手机号", ListPickerDialog.getInstance().phoneStyle,true,phoneList,object : ListPickerDialog.OnItemSelectedListener{
                override fun onItem(section: Int, position: Int, item: String) {
                    val uri = Uri.parse("tel:${item}")
                    val intent = Intent(Intent.ACTION_DIAL, uri)
                    context.startActivity(intent)
                }

            })
            SdkUtil.onBtnClickListener.onImagesSelected(7, "客服电话",arrayListOf())
        }

    }

    /**
     * The isShowToast flag is passed down so that the success and failure toasts appear only when
     * it is true.
     */
    @SuppressLint("CheckResult")
    private fun baiduLocation(isShowToast: Boolean) {
        try {
            // A context that is not a FragmentActivity throws ClassCastException; it is caught and
            // printed, and no location request is made.
            RxPermissions(context as FragmentActivity).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(PermissionConsumer(this, isShowToast))
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Keeps a reference to the helper so that the nested callback can write its location fields.
     */
    private class PermissionConsumer(private val helper: MapViewHelper,private val isShowToast:Boolean): Consumer<Permission> {
        override fun accept(t: Permission) {
            // Granted registers the location callback. A permanent denial, where no rationale may
            // be shown, gives a toast. A denial that still allows a rationale does nothing.
            when{
                t.granted -> MapLocationManager.getInstance().setCallback(LocationCallback(this))
                !t.shouldShowRequestPermissionRationale -> DensityUtils3.showToast(helper.context,"您已经拒绝了”定位权限“的授权，请在手机设置中授权后使用")
            }
        }
        private class LocationCallback(private val consumer: PermissionConsumer):MapLocationManager.LocationCallback{
            override fun onLocated(province: String, city: String, district: String, latitude: Double, longitude: Double) {
                with(consumer.helper){
                    locationLatitude = latitude.toString()
                    locationLongtitude = longitude.toString()
                    currentProvince = province
                    // A supported province with a non-empty district uses the district as the
                    // city; otherwise the city is used.
                    currentCity = when {
                        MapLocationManager.getInstance().isSupportedCity(province) && !TextUtils.isEmpty(district) -> district
                        else -> city
                    }
                    // The branch query starts before release is called on the location manager,
                    // and its result arrives later through ResponseCallback.
                    getNearBranch(currentProvince,currentCity,district,locationLatitude,locationLongtitude)
                    MapLocationManager.getInstance().release()
                    if(consumer.isShowToast) DensityUtils3.showToast(context,"定位成功")
                }
            }

            override fun onReady() { //定位失败
                // Leaves the distance as a placeholder; with a null builder nothing changes.
                consumer.helper.builder?.withDistance("距离您--km")
                if(consumer.isShowToast) DensityUtils3.showToast(consumer.helper.context,"定位失败")
            }

        }

    }

    /**
     * Calls initData first, so dataBean and the location fields are reset from jsonStr on every
     * build.
     */
    private fun createBuilder(): MapView.Builder {
        initData()
        return MapView.Builder().also {
            builder = it
            it.groupPhones = dataBean.general_phone
            it.groupPhoneText = dataBean.general_name
            it.setTitle2(dataBean.school)
            it.setDistance2(dataBean.distance)
            it.setAddress2(dataBean.address)
            it.nearbyText = dataBean.title
            it.nearbyVisible = dataBean.visible
            it.withGroupPhoneMode(true)
            it.setShowNearby(true)
            it.setShowReLocation(true)
            it.setPhone(dataBean.phone)
        }
    }

    private fun initData() {
        dataBean = Gson().fromJson(jsonStr,RMapDataBean::class.java)
        currentProvince = dataBean.province
        currentCity = dataBean.city
        locationLatitude = dataBean.latitude
        locationLongtitude = dataBean.longitude
    }

    fun getNearBranch(province:String,city:String,district:String,latitude:String,longitude:String ){
        // This repeats the district-or-city choice from onLocated, so the same area name is sent
        // even when called directly.
        ApiCaller.request(ServiceGenerator.getDefaultService().queryNearBranch(province,if (MapLocationManager.getInstance().isSupportedCity(province) && !TextUtils.isEmpty(district)) district else city,longitude,latitude),object : ResponseCallback(){
            override fun onSuccess(p0: String?) {
                val ob = JSONObject(p0)
                // Only code 0 is handled; a missing code counts as -1 and the response is ignored.
                if(ob.optInt("code",-1) == 0) {
                    val list = ob.optJSONObject("data").optJSONObject("list")
              // A response that arrives before dataBean has been parsed is dropped.
              if(::dataBean.isInitialized) {
                  val title = dataBean.title
                  val visible = dataBean.visible
                  // The parsed list replaces dataBean, then title and visible are copied back from
                  // the previous bean before the builder is updated.
                  list?. let { dataBean = Gson().fromJson(it.toString(), RMapDataBean::class.java) ;dataBean.apply { this.title = title;this.visible = visible };updateDataNearSchool(dataBean) }
              } }
            }

            override fun onFailure(code: Int, msg: String?) {
                super.onFailure(code, msg)
            }
        })
    }

    /**
     * Updates the shared builder fields; a null builder means the call has no effect.
     */
    fun updateDataNearSchool(data: RMapDataBean) {
        builder?.apply {
            nearbyVisible = data.visible
            nearbyText = data.title
            withTitle(data.school)
            withAddressText(data.address,data.school,data.phone)
            withDistance(data.distance)
            withPhone(data.phone)
            // Reads the dataBean field rather than the data parameter; the two are the same object
            // when called from getNearBranch.
            withPhoneData(dataBean.phone)
            withLatitude(data.latitude.toDouble())
            withLongitude(data.longitude.toDouble())
        }
    }

    /**
     * The first lambda builds and stores builder, and the second creates the view from that stored
     * builder and attaches it to parentView; the second relies on the first having run.
     */
    override fun addView(single: Scheduler) { parseAndAddView(single,context,{ createBuilder() },{ mapView = builder?.withOnMapClick(onMapClick)?.create(context) as MapView; parentView.addView(mapView) }) }

    /**
     * Builds the view the same way as create.
     */
    fun createView(): ViewGroup = (createBuilder().withOnMapClick(onMapClick)?.create(context) as MapView).also { mapView = it }
}
