package com.dalrotia.commoncomponent.helper

import unnamed.ComponentViewDispatcher

/** Builds a page's components from the server's component list (see ComponentViewDispatcher). */
class CustomViewHelper : ComponentViewDispatcher()
