/*
 * A certificate name and whether the user has selected it.
 */
package com.dalrotia.onlinesdk.examinfo.bean

data class CredentialBeanItem(var name: String? = null, var isSelect: Boolean = false)
