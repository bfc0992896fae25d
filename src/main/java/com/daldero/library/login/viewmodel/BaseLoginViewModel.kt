package com.daldero.library.login.viewmodel

import androidx.lifecycle.ViewModel

/** The base of the login library's view models. */
open class BaseLoginViewModel : ViewModel()
