package com.lanmetec.cpf.core.async

/** The app's asynchronous result callback, under the package the profile names it in. */
typealias Callback<T> = app.core.Callback<T>
