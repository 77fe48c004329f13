package com.dalrotia.practice.widget.dialog;

public class ConfirmSubmitDialog extends android.app.Dialog {
}
