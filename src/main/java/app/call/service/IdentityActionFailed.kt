/*
 * An unchanged call-state update, applied when connecting after a VIP charge does not go ahead.
 */
package app.call.service

import app.call.state.CallState

internal object IdentityActionFailed : (CallState) -> CallState {
  override fun invoke(cs: CallState): CallState {
    return cs
  }
}
