package com.garrerix.android.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive

/** The gift effect's check that its page still runs (its lifecycle scope is active). */
object ChatUtil {
    fun isCoroutineActive(owner: LifecycleOwner) = owner.lifecycleScope.isActive
}
