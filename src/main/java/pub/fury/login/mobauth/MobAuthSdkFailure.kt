package pub.fury.login.mobauth

import pub.fury.lib.meta.Failure

/** The carrier one-key login SDK gave no token: its result [code] and message. */
class MobAuthSdkFailure(@JvmField val code: String?, message: String?) : Failure(message)
