/*
 * Checks for product code 3 in two ways: against AppConfig's configured product, and as a download
 * message whose what equals 1 with that product.
 */
package com.dalrotia.tikulib.utils;

import unnamed.AppConfig;

public class YoukeInitUtil{

    public static boolean isYoukeProduct(){
        return AppConfig.getProduct() == 3;
    }

    public static boolean isYoukePackageDownload(int what,int product){
        return 1 == what && product == 3;
    }
}
