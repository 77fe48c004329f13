/*
 * Receives one activity result; the dispatcher fragment passes the result code, not the request
 * code, as the first argument.
 */
package com.pelvavex.live.imcskit.maning.updatelibrary.utils;

import android.content.Intent;

public interface ActForResultCallback {
    void onActivityResult(int requestCode, Intent data);
}
