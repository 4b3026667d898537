package app.call.service

import androidx.lifecycle.LiveData

/** The current value of [this] (the VIP state the call's VIP charge reads). */
internal fun <T> LiveData<T>.get(): T? = value
