package com.garrerix.android.features.session.party

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The party message list's layout manager: hands each scroll state change (0 idle) to [onScrollState]. */
class MsgListLayoutManager(context: Context, private val onScrollState: (Int) -> Unit) : LinearLayoutManager(context) {
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        onScrollState(state)
    }
}
