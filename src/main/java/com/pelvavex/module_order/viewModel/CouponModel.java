/*
 * Keeps five lists of UsedTicket objects in an AndroidViewModel, one per coupon state its field
 * names give. Nothing here fetches, filters or moves tickets between lists, so the code that posts
 * to a list decides what it holds. The same ticket could end up in several lists. The getters hand
 * out the same LiveData as the public fields, so observers may use either.
 */
package com.pelvavex.module_order.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pelvavex.module_order.bean.UsedTicket;

import java.util.List;

public class CouponModel extends AndroidViewModel {


    public MutableLiveData<List<UsedTicket>> availableCoupons = new MutableLiveData<>();


    public MutableLiveData<List<UsedTicket>> usedCoupons = new MutableLiveData<>();


    public MutableLiveData<List<UsedTicket>> expiredCoupons = new MutableLiveData<>();


    public MutableLiveData<List<UsedTicket>> lockedCoupons = new MutableLiveData<>();


    /**
     * This list is filled independently of the other four; nothing here builds it from them or
     * keeps them in step.
     */
    public MutableLiveData<List<UsedTicket>> allCoupons = new MutableLiveData<>();


    public CouponModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<UsedTicket>> getAvailableCoupons() {
        return availableCoupons;
    }

    public MutableLiveData<List<UsedTicket>> getUsedCoupons() {
        return usedCoupons;
    }

    public MutableLiveData<List<UsedTicket>> getExpiredCoupons() {
        return expiredCoupons;
    }

    public MutableLiveData<List<UsedTicket>> getLockedCoupons() {
        return lockedCoupons;
    }

    public MutableLiveData<List<UsedTicket>> getAllCoupons() {
        return allCoupons;
    }
}
