/*
 * Keeps three lists of order details in an AndroidViewModel, so they outlive the screen that shows
 * them. The public field and its getter return the same LiveData object, so observing either one
 * behaves the same. Each list holds no value until some caller posts to it, because nothing in
 * this class fills them.
 */
package com.pelvavex.module_order.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.module_order.bean.OrderDeatailBean;

import java.util.List;

/**
 * Observers of each list are notified only when that list's own value is set, so updating one list
 * leaves the other two untouched.
 */
public class AllOrderModel extends AndroidViewModel {


    public MutableLiveData<List<OrderDeatailBean>> firstOrders = new MutableLiveData<>();


    public MutableLiveData<List<OrderDeatailBean>> secondOrders = new MutableLiveData<>();


    public MutableLiveData<List<OrderDeatailBean>> thirdOrders = new MutableLiveData<>();


    public AllOrderModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<List<OrderDeatailBean>> getFirstOrders() {
        return firstOrders;
    }


    public MutableLiveData<List<OrderDeatailBean>> getSecondOrders() {
        return secondOrders;
    }


    public MutableLiveData<List<OrderDeatailBean>> getThirdOrders() {
        return thirdOrders;
    }
}
