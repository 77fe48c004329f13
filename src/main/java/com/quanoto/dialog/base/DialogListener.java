package com.quanoto.dialog.base;

import android.view.View;

import java.io.Serializable;

/**
 * A click on a view of a BaseDialog. Kept in the dialog's saved params, so it is Serializable.
 */
public interface DialogListener extends Serializable {

    void onClick(View v);
}
