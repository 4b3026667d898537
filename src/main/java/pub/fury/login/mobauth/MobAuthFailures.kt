package pub.fury.login.mobauth

import pub.fury.lib.meta.Failure

/** The one-key login SDK answered success without a token. */
class MobAuthTokenEmptyFailure : Failure("token is empty")

/** The one-key login SDK's answer could not be read. */
class MobAuthSdkError(val cause: Throwable) : Failure(cause.message)

/** The user left the one-key login page. */
class MobAuthCancel : Failure("cancelled")
