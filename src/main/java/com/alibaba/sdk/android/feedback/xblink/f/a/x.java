package com.alibaba.sdk.android.feedback.xblink.f.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.feedback.util.j;
import com.alibaba.sdk.android.feedback.xblink.i.b;

import java.io.File;

public class x implements android.content.DialogInterface.OnClickListener {
    public final v a;

    public x(v owner) {
        this.a = owner;
    }

    // which == 0: take a photo with the camera, which == 1: pick an image from the gallery
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            File directory = new File(j.a());
            v.a(this.a, directory);
            // The name is derived from the current time in milliseconds, so each capture gets a
            // new value.
            v.a(this.a, j.a() + File.separator + b.a(String.valueOf(System.currentTimeMillis())));
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera app writes the full-size
            // photo to this file URI.
            captureIntent.putExtra("output", Uri.fromFile(new File(v.a(this.a))));
            v.a(this.a, 0, captureIntent);
            // startActivityForResult needs an Activity, so no capture starts from another context.
            if (!(v.b(this.a) instanceof Activity)) {
                return;
            }
            ((Activity) v.c(this.a)).startActivityForResult(captureIntent, 4001);
            if (v.d(this.a) == null) {
                return;
            }
            v.d(this.a).b();
        } else if (which != 1) {
        } else {
            Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            v.a(this.a, 1, pickIntent);
            if (v.d(this.a) == null) {
                return;
            }
            v.d(this.a).b();
        }
    }
}
