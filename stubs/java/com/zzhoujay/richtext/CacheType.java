// Stand-in for RichText (com.zzhoujay.richtext), not served by Maven Central: only the members this app calls.
package com.zzhoujay.richtext;

/** What a load may cache: nothing, the layout (sizes), or layout and images. */
public enum CacheType {
    none, layout, all
}
