package com.pelvavex.mini.view.web.viewmodel

import com.pelvavex.mini.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel()
