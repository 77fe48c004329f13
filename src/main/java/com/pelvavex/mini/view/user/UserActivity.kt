/*
 * Profile editing screen: it binds the user view model and the account store to the layout, and it
 * shows a loading dialog while the model's loading value is 0. Nickname, signature and school open
 * ModifyInfoActivity with a different "intent_extra_from" code. Avatar, sex and birthday are
 * edited in place. Each edit calls a UserViewModel request through bindJsonSingle(this). On
 * success it writes the changed field into the user stored by AccountUtils.
 */
package com.pelvavex.mini.view.user

import android.content.Intent
import android.view.View
import cn.qqtheme.framework.picker.DatePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.pelvavex.mini.R
import com.pelvavex.mini.databinding.UserActivityBinding
import com.pelvavex.mini.helper.extens.bindJsonSingle
import com.pelvavex.mini.helper.utils.AccountUtils
import com.pelvavex.mini.view.base.BaseActivity
import com.pelvavex.mini.view.user.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ChooseDialog
import unnamed.LoadingDialog2
import unnamed.DensityUtils
import unnamed.dateFormat
import unnamed.showToast

/**
 *    desc   : 个人信息
 */
abstract class UserActivity : BaseActivity<UserActivityBinding>() {

    /**
     * The view model is shared by the layout binding and the click handlers, so the loading dialog
     * it drives covers both.
     */
    protected val mViewModel: UserViewModel by viewModel()

    /**
     * The picker is created lazily on the first birthday click and reused later, so its range and
     * listeners are set only once.
     */
    private var datePicker: DatePicker? = null

    override fun getLayoutId(): Int = R.layout.user_activity

    override fun initData() {}

    override fun loadData(isRefresh: Boolean) {}

    override fun initView() {
        // The layout needs both variables before its bindings can read profile data.
        mBinding.viewModel = mViewModel
        mBinding.accountUtils = AccountUtils
        mViewModel.apply {
            // 0 shows the loading dialog, any other value hides it
            loading.observe(this@UserActivity) {
                if (it == 0) {
                    LoadingDialog2.show(this@UserActivity)
                } else {
                    LoadingDialog2.dismiss()
                }
            }
        }
    }

    /**
     * The "intent_extra_from" code selects the field to edit: nickname sends 0, signature sends 1
     * and school sends 2.
     */
    fun onClickNick(view : View){
        startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
            putExtra("intent_extra_from", 0)
        })
    }

    fun onClickSchool(view : View){
        startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
            putExtra("intent_extra_from", 2)
        })
    }

    fun onClickSign(view : View){
        startActivity(Intent(this, ModifyInfoActivity::class.java).apply {
            putExtra("intent_extra_from", 1)
        })
    }

    /**
     * Both dialog positions open ImageGridActivity with request code 100. Position 0 also sets the
     * "TAKE" flag. Any other position does nothing.
     */
    fun onClickHead(view : View){
        ChooseDialog.showChooseDialog(this){
            _, _, position, _ ->

            when (position) {
                0 -> {
                    val intent = Intent (this, ImageGridActivity :: class.java)
                    intent.putExtra("TAKE", true)
                    startActivityForResult(intent, 100)
                }
                1 -> {
                    startActivityForResult(Intent(this, ImageGridActivity :: class.java), 100)
                }
            }



        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1004 is handled here. Inside that branch, a null intent or a request
        // code other than 100 shows the "no data" toast.
        if(resultCode == 1004){
            if(data != null && requestCode == 100){
                // Only the first picked image is uploaded, so the picker is expected to return at
                // least one item.
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>

                mViewModel.showLoading()
                mViewModel.upLoadHeadImg(images[0].path)
                    .bindJsonSingle(this)
                    .subscribe(
                        {
                            mViewModel.dismissLoading()
                            // The local file path is the fallback avatar. A non-null server value
                            // in it.data replaces it, so the stored avatar is the server's value
                            // whenever one is returned.
                            var headImg = images[0].path
                            if (it.data != null) headImg = it.data!!
                            showToast("上传成功！")
                            // This is a read-modify-write of the stored user, and only headImg
                            // changes.
                            AccountUtils.saveUserInfo(AccountUtils.getUserInfo()!!.apply {
                                this.headImg = headImg
                            })
                        },
                            {
                            mViewModel.dismissLoading()
                            showToast("上传失败，请重新上传")

                            }


                    )
            } else{
                showToast("没有数据")
            }

        }
    }

    fun onClickSex(view : View){

        ChooseDialog(this, {
            _, _, position, _ ->

            val sex = when (position) {
                0 -> 1
                1 -> 2
                else -> 0

            }

            mViewModel.modifyInfo(sex = sex)
                .bindJsonSingle(this)
                .subscribe(
                    {
                        showToast("修改成功！")
                        // The stored user is updated only after the server accepts the change. A
                        // failure leaves it unchanged.
                        AccountUtils.saveUserInfo(AccountUtils.getUserInfo()!!.apply {
                            this.sex = sex
                        })
                    },
                    {
                        showToast("修改失败！请重新修改")
                    }
                )
        }, listOf("男", "女", "保密")).show()
    }

    //监听器

    class DateWheelListener(private val datePicker: DatePicker) : DatePicker.OnWheelListener {
        /**
         * Each wheel callback rebuilds the title as year-month-day. It uses the value that just
         * changed and the picker's current selection for the other two parts.
         */
        override fun onYearWheeled(index: Int, year: String) {
            datePicker.setTitleText(year + "-" + datePicker.getSelectedMonth() + "-" + datePicker.getSelectedDay())
        }

        override fun onMonthWheeled(index: Int, month: String) {
            datePicker.setTitleText(datePicker.getSelectedYear() + "-" + month + "-" + datePicker.getSelectedDay())
        }

        override fun onDayWheeled(index: Int, day: String) {
            datePicker.setTitleText(datePicker.getSelectedYear() + "-" + datePicker.getSelectedMonth() + "-" + day)
        }
    }

    fun onClickBirth(view: View){

        if(datePicker == null){
            val picker = DatePicker(this)
            picker.setCanceledOnTouchOutside(true)
            picker.setUseWeight(true)
            picker.setTopBackgroundColor(-1)
            picker.setTitleTextColor(resources.getColor(R.color.text_black))
            picker.setCancelTextColor(0xFF333333.toInt())
            picker.setTopLineColor(0xFFEEEEEE.toInt())
            picker.setSubmitTextColor(resources.getColor(R.color.text_black))
            picker.setTextSize(DensityUtils.sp2px(this, 15f))
            picker.setLineSpaceMultiplier(4f)

            // Today's year, month and day come from formatting the current time with each pattern
            // and parsing the result as an int.
            val time = System.currentTimeMillis()
            val year = time.dateFormat("yyyy").toInt()
            val month = time.dateFormat("MM").toInt()
            val day = time.dateFormat("dd").toInt()
            // The allowed range runs from January 1 thirty years back up to today. For example, if
            // the year is Y, the earliest selectable date is (Y-30)-1-1.
            picker.setRangeEnd(year, month, day)
            picker.setRangeStart(year-30, 1,1)
            // With no saved birthday, the initial selection is October 1 ten years back. Otherwise
            // it uses the stored year, month and day fields.
            if(AccountUtils.getUserInfoLiveData().value!!.birthday.isNullOrEmpty()){
                picker.setSelectedItem(year-10,10,1)
            }else{
                picker.setSelectedItem(AccountUtils.getUserInfoLiveData().value!!.year!!, AccountUtils.getUserInfoLiveData().value!!.month!!, AccountUtils.getUserInfoLiveData().value!!.day!!)
            }

            picker.setResetWhileWheel(false)
            picker.setOnWheelListener(DateWheelListener(picker))
            // On submit, the date is sent as "year-month-day" without zero padding, and that same
            // string is saved as the birthday once the request succeeds.
            picker.setOnDatePickListener(DatePicker.OnYearMonthDayPickListener { year, month, day->
                LoadingDialog2.show(this)
                mViewModel.toUpDateBirth("$year-$month-$day")
                    .bindJsonSingle(this)
                    .subscribe(
                            {
                                LoadingDialog2.dismiss()
                                AccountUtils.saveUserInfo(AccountUtils.getUserInfo()!!.apply {
                                    this.birthday = "$year-$month-$day"
                                })
                             },

                            {
                                LoadingDialog2.dismiss()
                                showToast("提交失败！请重新提交")
                            }

                )

            })
            // The picker is cached only after it is fully configured, so later clicks skip the
            // setup above.
            datePicker = picker

        }
        // Shows the cached picker, which keeps the range computed on its first creation.
        datePicker?.show()
    }

}
