// Stand-in for iFlytek MSC speech SDK (com.iflytek.cloud), not served by any registry: only the members this app calls.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
