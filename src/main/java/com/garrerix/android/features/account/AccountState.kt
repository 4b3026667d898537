package com.garrerix.android.features.account

import app.login.LoginManager

/** The signed-in account as the user page asks about it. */
object AccountState {
    /** The side that takes paid calls (women, as the earnings pages have it). */
    fun isAnchor(): Boolean = LoginManager.isFemale

    fun isVip(): Boolean = LoginManager.isVip

    /** Free call minutes left (the profile's call_duration). */
    fun freeCallCount(): Int = LoginManager.userProps?.freeCallMinutesLeft ?: 0

    /** No setting of the app's config turns the free-call hint off. */
    fun isFreeCallEnabled(): Boolean = true
}
