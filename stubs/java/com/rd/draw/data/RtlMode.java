// Stand-in for PageIndicatorView (com.rd), not served by Maven Central: only the members this app calls.
package com.rd.draw.data;

public enum RtlMode {
    On, Off, Auto
}
