/*
 * A call-state update that returns its input unchanged, applied after a failed charge.
 */
package app.call.service

import app.call.state.CallState

internal object IdentityAction : (CallState) -> CallState {
  override fun invoke(cs: CallState): CallState {
    return cs
  }
}
