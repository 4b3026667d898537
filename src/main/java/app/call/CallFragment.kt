package app.call

import app.call.state.CallUI

/**
 * The call screen of the "ttCall" route (what the incoming-call handler opens): the call page (CallUI) under the
 * name the route table and CallUiFragment (ttCallUIFu) give it.
 */
open class CallFragment : CallUI()
