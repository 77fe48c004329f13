/*
 * Builds the sale API endpoints and H5 page URLs used by live rooms, choosing the host by server
 * mode and test flag. In Local mode the four API getters return the configured base URL plus a
 * fixed path. Otherwise they return a fixed test or production host. The page builders ignore
 * Local mode. They append the current phone, its SHA-1 as sign, the version constant and the room,
 * and they log the result.
 */
package com.pelvavex.live.util;

import android.text.TextUtils;

import unnamed.AppDomainConfig;

public class ZGLSaleUrl {

    public static final String TAG = ZGLSaleUrl.class.getSimpleName();
    /**
     * Sent as the version parameter of every page URL built here.
     */
    public static final String Sale_VERSION= "1.2.0";

    public static String getSaleGoodsListUrl(){
        // Strips one trailing slash so the join has a single slash. A base of "host/" becomes
        // "host/api/live_goods/newList", not "host//api/live_goods/newList".
        if(isLocal()) return AppDomainConfig.getBaseUrl().replaceAll("/$", "") + "/api/live_goods/newList";
        if(ZGLConstants.IS_TEST){
            return "http://erp.t.mall.example/api/live_goods/newList";
        }else{
            return "https://erp.mall.example/api/live_goods/newList";
        }
    }

    public static String getSaleCouponListUrl(){
        if(isLocal()) return AppDomainConfig.getBaseUrl().replaceAll("/$", "") + "/api/live_goods/studentCouponList";
        if(ZGLConstants.IS_TEST){
            return "http://erp.t.mall.example/api/live_goods/studentCouponList";
        }else{
            return  "https://erp.mall.example/api/live_goods/studentCouponList";
        }
    }

    public static String getSaleCouponRecvListUrl() {
        if(isLocal()) return AppDomainConfig.getBaseUrl().replaceAll("/$", "") + "/api/live_goods/studentReceiveCouponList";
        if(ZGLConstants.IS_TEST){
            return "http://erp.t.mall.example/api/live_goods/studentReceiveCouponList";
        }else{
            return "https://erp.mall.example/api/live_goods/studentReceiveCouponList";
        }
    }


    /**
     * Unlike the three goods-list getters, non-Local modes point this one at a different host.
     */
    public static String getSaleCouponPostUrl(){
        if(isLocal()) return AppDomainConfig.getBaseUrl().replaceAll("/$", "") + "/api/coupon/receive";
        if(ZGLConstants.IS_TEST){
            return "http://shop.t.mall.example/api/coupon/receive";
        }else{
            return "https://shop.mall.example/api/coupon/receive";
        }
    }




    // 本地服务（SERVER_MODE 为 Local）：商品与优惠券接口指向 AppDomainConfig 的 baseUrl，路径不变
    private static boolean isLocal(){
        return "Local".equals(AppDomainConfig.getServerMode());
    }

    /**
     * Equivalent to passing an empty token, which selects listType=all.
     */
    public static String getGoodsListUrl(String roomId){
        return getGoodsListUrl(roomId,"");
    }

    public static String getGoodsListUrl(String roomId,String couponsToken){
        String phone = ZGLConstants.sCurPhone;
        String sign = ZGLUtils.sha1(phone);
        String url = null;

        // With a token, the listType value carries a second parameter. Token T yields
        // listType=coupons&couponsToken=T, while null or empty yields listType=all.
        String listTypeStr ="all";
        if(!TextUtils.isEmpty(couponsToken)){
            listTypeStr = "coupons&couponsToken="+couponsToken;
        }
        if(ZGLConstants.IS_TEST){
            // The parameters follow the "#/sell" route inside the URL fragment, together with
            // platform, version and ssoId.
            url = "https://live.t.mall.example/h5/#/sell?room_id="+roomId+"&from=salecloud" +
                    "&phone="+phone+"&sign="+sign+"&platform=android&version="+Sale_VERSION+
                    "&ssoId="+ZGLConstants.sCurSSOID+"&listType="+listTypeStr; // 测试环境
        }else{
            url = "https://live.mall.example/h5/#/sell?room_id="+roomId+"&from=salecloud" +
                    "&phone="+phone+"&sign="+sign+"&platform=android&version="+Sale_VERSION+
                    "&ssoId="+ZGLConstants.sCurSSOID+"&listType="+listTypeStr; // 线上环境
        }

        ZGLLogUtils.e(TAG,url);
        return url;
    }


    /**
     * Builds the goods detail page for one goods id, with roomId as the last fixed parameter.
     */
    public static String getGoodsDetailUrl(String roomId, String goodsId){
        String phone = ZGLConstants.sCurPhone;
        String sign = ZGLUtils.sha1(phone);
        String url = null;

        if(ZGLConstants.IS_TEST)  {
            // 测试环境
            url = "https://shop.t.mall.example/goods/detail/"+goodsId+"?phone="+phone+"&sign="+sign+ "&platform=Android&version="+Sale_VERSION+"&from=salecloud&roomId="+roomId;
        }else{
            // 线上环境
            url = "https://shop.mall.example/goods/detail/"+goodsId+"?phone="+phone+"&sign="+sign+ "&platform=Android&version="+Sale_VERSION+"&from=salecloud&roomId="+roomId;

        }

        // Promotion parameters are appended as a raw string only when they are non-null and
        // non-empty, so they land after roomId.
        if(ZGLConstants.sPromotionParams!=null&&!ZGLConstants.sPromotionParams.isEmpty()){
            url = url + "&"+ZGLConstants.sPromotionParams;
        }

        ZGLLogUtils.e(TAG,url);

        return url;
    }

    /**
     * Produces the same URL as getGoodsDetailUrl for the same inputs.
     */
    public static String getGoodsSpecificationDetailUrl(String roomId, String goodsId){
        String phone = ZGLConstants.sCurPhone;
        String sign = ZGLUtils.sha1(phone);
        String url = null;

        if(ZGLConstants.IS_TEST){
            // 测试环境
            url = "https://shop.t.mall.example/goods/detail/"+goodsId+"?phone="+phone+"&sign="+sign+ "&platform=Android&version="+Sale_VERSION+"&from=salecloud&roomId="+roomId;
        }else{
            // 线上环境
            url = "https://shop.mall.example/goods/detail/"+goodsId+"?phone="+phone+"&sign="+sign+ "&platform=Android&version="+Sale_VERSION+"&from=salecloud&roomId="+roomId;
        }

        if(ZGLConstants.sPromotionParams!=null&&!ZGLConstants.sPromotionParams.isEmpty()){
            url = url + "&"+ZGLConstants.sPromotionParams;
        }
        ZGLLogUtils.e(TAG,url);

        return url;
    }

    /**
     * Same as the detail URL except for noSku=1 after roomId, which comes ahead of any promotion
     * parameters.
     */
    public static String getGoodsNoSpecificationDetailUrl(String roomId, String goodsId){
        String phone = ZGLConstants.sCurPhone;
        String sign = ZGLUtils.sha1(phone);
        String url = null;

        if(ZGLConstants.IS_TEST){
            // 测试环境
            url = "https://shop.t.mall.example/goods/detail/"+goodsId+"?phone="+phone+"&sign="+sign+ "&platform=Android&version="+Sale_VERSION+"&from=salecloud&roomId="+roomId+"&noSku=1";
        }else{
            // 线上环境
            url = "https://shop.mall.example/goods/detail/"+goodsId+"?phone="+phone+"&sign="+sign+ "&platform=Android&version="+Sale_VERSION+"&from=salecloud&roomId="+roomId+"&noSku=1";
        }

        if(ZGLConstants.sPromotionParams!=null&&!ZGLConstants.sPromotionParams.isEmpty()){
            url = url + "&"+ZGLConstants.sPromotionParams;
        }

        ZGLLogUtils.e(TAG,url);
        return url;
    }


}
