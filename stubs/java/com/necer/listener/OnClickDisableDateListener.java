// Stand-in for NCalendar 5.x (com.necer), not served by Maven Central: only the members this app calls.
package com.necer.listener;

import org.joda.time.LocalDate;

public interface OnClickDisableDateListener {
    void onClickDisableDate(LocalDate localDate);
}
