/*
 * Builds one file-private OnlineClassPainter on first access, then returns that same instance.
 */
package com.dalrotia.onlinesdk.course.study.ui.adapter

import unnamed.OnlineClassPainter

private val painter by lazy { OnlineClassPainter() }
