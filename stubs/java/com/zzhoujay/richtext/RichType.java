// Stand-in for RichText (com.zzhoujay.richtext), not served by Maven Central: only the members this app calls.
package com.zzhoujay.richtext;

/** How the source text is parsed. */
public enum RichType {
    html, markdown
}
