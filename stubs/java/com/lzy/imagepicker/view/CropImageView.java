// Stand-in for ImagePicker (com.lzy.imagepicker), not served by Maven Central: only the members this app calls.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE, CIRCLE }
}
