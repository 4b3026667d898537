package pub.fury.base.init

import android.content.Context
import app.lifecycle.LaunchTask
import app.party.model.ClientHost

/** First start task: the client's environment (hosts, upgrade state) is known from here on ([ClientHost.instance]). */
class EnvInitTask : LaunchTask {
    override suspend fun run(context: Context) {
        ClientHost.instance = ClientHost
    }
}
