/*
 * Supplies a new, empty SupportFragment list that callers fill themselves after creation.
 */
package com.dalrotia.onlinesdk.course.ui.activity

import me.yokeyword.fragmentation.SupportFragment

val courseFragmentsInitializer: () -> ArrayList<SupportFragment> = { ArrayList() }
