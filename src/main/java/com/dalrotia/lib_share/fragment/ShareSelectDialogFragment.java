/*
 * Builds a confirmation dialog that shows only the file name. Sharing happens only when the
 * positive button is pressed.
 */
package com.dalrotia.lib_share.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.File;

/**
 * Asks whether to share the file given in the arguments (file_path, content_type) and hands it to
 * the system share sheet through the app's FileProvider.
 */
public class ShareSelectDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments become an empty bundle, so the dialog still opens, with an empty
        // message.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String filePath = args.getString("file_path");
        String contentType = args.getString("content_type", "*/*");
        return new AlertDialog.Builder(requireContext())
                .setTitle("分享")
                .setMessage(filePath == null ? "" : new File(filePath).getName())
                .setPositiveButton("分享到其他应用", (dialog, which) -> {
                    // The authority must equal the one declared for the provider in the manifest,
                    // which here is the package name plus .fileprovider.
                    Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", new File(filePath));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType(contentType);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Without this flag, the chosen app could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "分享"));
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
