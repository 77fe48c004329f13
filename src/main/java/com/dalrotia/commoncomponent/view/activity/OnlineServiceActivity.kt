package com.dalrotia.commoncomponent.view.activity

/**
 * The online customer-service page: the web page given in the "to_web_rul" extra, shown like any
 * other link.
 */
class OnlineServiceActivity : WebViewActivity()
