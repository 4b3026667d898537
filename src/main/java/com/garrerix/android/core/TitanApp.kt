/*
 * Application startup that sets the log flags and a label provider for call messages. It derives
 * the client and trace ids from the packaged channel string. It wires the bridge and the RTC
 * module, then queues start and lazy init tasks on TaskQueue. Order matters: BridgeHolder.bridge
 * is set before the tasks that receive or call it are created.
 */
package com.garrerix.android.core

import app.debug.DebugFlags
import android.util.Log
import app.message.util.chatMessageLabelHandler
import app.message.util.getChatSendUser
import app.message.util.getSelfUser
import app.util.AppUtils
import com.garrerix.android.BuildConfig
import app.login.LoginManager
import com.tencent.vasdolly.helper.ChannelReaderUtil
import pb.Conversation
import pub.fury.base.app.BaseApplication
import pub.fury.base.init.ApiInitTask
import pub.fury.base.init.EnvInitTask
import pub.fury.base.init.FileProviderInitTask
import pub.fury.base.init.LazyInitTask
import app.bridge.BridgeHolder
import pub.fury.base.report.AnalyticsTask
import pub.fury.base.report.LogReportTask
import app.lifecycle.TaskQueue.INSTANCE as TaskQueue
import app.common.AppInfo
import app.common.AppConfigProvider.instance as TitanProvider
import app.common.OAIDReportTask as OaidReportTask
import app.common.HttpCacheInitializer
import app.client.ClientInfoHolder
import pub.fury.im.features.conversation.session.call.rtc.IRtcModule
import java.util.Locale

class TitanApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // These flags gate logging elsewhere, for example in ApkInstallUtils: verbose, init and
        // trace logs are off, while debug and warning logs are on.
        DebugFlags.verbose = false
        DebugFlags.initLog = false
        DebugFlags.trace = false
        DebugFlags.DebugEnabled =
            true
        DebugFlags.warnEnabled =
            true
        try {
            throw RuntimeException("u mother fucker")
        } catch (e: Exception) {
        }
        // For call messages, the label is outgoing ("[去电]") when the sender is the current user
        // and incoming otherwise; all other message types get null.
        chatMessageLabelHandler = { _, message ->
            if (message.type == Conversation.ChatMessageType.CMT_Call) {
                if (message.getChatSendUser().userId == message.getSelfUser().userId) {
                    "[去电]"
                } else {
                    "[来电]"
                }
            } else {
                null
            }
        }
        // Reads the channel string that VasDolly writes into the APK signing block.
        val channel = ChannelReaderUtil.getChannel(
            AppUtils.getApp()
        )
        // The literal "null" is treated like a missing channel.
        if (!channel.isNullOrBlank() && channel != "null") {
            // For example, "abc@xyz" gives clientId "abc" and traceId "xyz", while "a@b@c" gives
            // "a" and "b".
            if (channel.contains("@")) {
                channel.split("@").also {
                    AppInfo.clientId = it[0]
                    AppInfo.traceId = it[1]
                }
            } else {
                AppInfo.clientId = channel
                AppInfo.traceId = ""
            }
        } else {
            AppInfo.clientId = "com.garrerix.android.vivo"
            AppInfo.traceId = ""
        }
        // Published before any queued task can read client info.
        ClientInfoHolder.info = AppInfo.instance
        BridgeHolder.bridge = TitanProvider
        // Class.forName throws if the class is absent, and require throws IllegalArgumentException
        // if it does not implement IRtcModule; either one stops startup.
        val rtcModuleClass = Class.forName("pub.fury.im.agora.AgoraModule")
        require(IRtcModule::class.java.isAssignableFrom(rtcModuleClass)) {
            "pub.fury.im.agora.AgoraModule is not a IRtcModule"
        }
        // newInstance needs an accessible no-argument constructor.
        app.call.rtc.RtcModule.RtcModuleHolder.iRtcModule = rtcModuleClass.newInstance() as IRtcModule
        TaskQueue.addStartTask(EnvInitTask())
        // This authority must match the one used by ApkInstallUtils.getUriForFile.
        TaskQueue.addStartTask(FileProviderInitTask("com.garrerix.android.provider"))
        TaskQueue.addStartTask(HttpCacheInitializer())
        // The session id comes from a lambda, so it reflects LoginManager when invoked rather than
        // at registration.
        TaskQueue.addStartTask(
            ApiInitTask(
                BuildConfig.bootHosts,
                isDev = false,
                getSid = { LoginManager.sessionId },
                onHttpErrorCode = {
                    if (DebugFlags.initLog) {
                        Log.i(
                            "INIT",
                            "on api sid invalid, need logout"
                        )
                    }
                    AppUtils.postMessage("登录状态失效")
                }
            ) {
                // Adds a trace_id parameter only when the bridge returns a non-empty trace id.
                val traceId = BridgeHolder.bridge.getTraceId()
                if (traceId.isNotEmpty()) {
                    add("trace_id", traceId)
                }
            }
        )

        TaskQueue.addLazyTask(LazyInitTask())
        TaskQueue.addLazyTask(
            OaidReportTask
        )
        val qmAppId =
            when ("vivo".lowercase(Locale.getDefault()).contains("dev")) {
                true -> "YOUR_DEV_APP_ID"
                else -> "YOUR_APP_ID"
            }
        // The analytics task also receives the bridge and a fixed extra map with a single vcs
        // entry.
        TaskQueue.addLazyTask(
            AnalyticsTask(
                qmAppId,
                BridgeHolder.bridge,
                {
                    mapOf(
                        "vcs" to "YOUR_SITE_ID"
                    )
                }
            )
        )

        // Log reporting gets the bridge and no extra parameters.
        TaskQueue.addLazyTask(
            LogReportTask(
                BridgeHolder.bridge,
                emptyMap()
            )
        )
    }
}
