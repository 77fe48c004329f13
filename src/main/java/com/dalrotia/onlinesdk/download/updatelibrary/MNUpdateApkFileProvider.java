/*
 * Subclasses androidx FileProvider without overriding anything, so it behaves exactly like
 * FileProvider under its own class name.
 */
package com.dalrotia.onlinesdk.download.updatelibrary;

import androidx.core.content.FileProvider;

public class MNUpdateApkFileProvider extends FileProvider {

}
