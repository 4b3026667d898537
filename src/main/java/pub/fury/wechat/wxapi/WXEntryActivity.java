/*
 * Receives WeChat SDK callbacks and turns each response into a Result for the callback stored in
 * AppEnvironment. onCreate and onNewIntent pass the intent to AppEnvironment.dispatch with this
 * activity as the handler. onResp compares the response's state or transaction with
 * AppEnvironment.pendingTransaction and reports a WXTransactionFailure on mismatch. On a match it
 * maps the error code to a success or a failure, then clears the used callback and the pending
 * token. The onNewIntent, onReq and onResp paths all close the activity.
 */
package pub.fury.wechat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.debug.DebugFlags;

import app.message.util.ChatUtilsKt;

import app.result.Result;

import app.wechat.AppEnvironment;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.common.error.CancelFailure;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(this, "handler");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // attach runs only here, so the activity is registered with AppEnvironment before its
        // first dispatch.
        AppEnvironment.attach(this);
        AppEnvironment.dispatch(this, this, intent, "onCreate");
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest delivery, not the one the activity was
        // created with.
        setIntent(intent);
        AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(this, "handler");
        Intrinsics.checkNotNullParameter(intent, "intent");
        AppEnvironment.dispatch(this, this, intent, "onNewIntent");
        // The activity closes right after the new intent is dispatched.
        finish();
        if (DebugFlags.enabled) {
            Log.d("WECHAT", "finish on new intent".toString());
        }
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq req) {
        Intrinsics.checkNotNullParameter(req, "req");
        AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
        Intrinsics.checkNotNullParameter(req, "req");
        finish();
        if (DebugFlags.enabled) {
            Log.d("WECHAT", "finish on req".toString());
        }
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp resp) {
        Intrinsics.checkNotNullParameter(resp, "resp");
        AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
        Intrinsics.checkNotNullParameter(resp, "resp");
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // The pending token identifies the request this response should answer. It is cleared
            // after each auth or message response is handled.
            String pending = AppEnvironment.pendingTransaction.get();
            // If the state differs from the pending token, both values go out in a
            // WXTransactionFailure and the error code is never examined.
            if (!Intrinsics.areEqual(authResp.state, pending)) {
                Function1 callback = AppEnvironment.authCallback;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(pending, "transRec");
                    String state = authResp.state;
                    Intrinsics.checkNotNullExpressionValue(state, "resp.state");
                    callback.invoke(ChatUtilsKt.toErrorResult(new WXTransactionFailure(pending, state)));
                }
            } else {
                int errCode = authResp.errCode;
                // Codes -6, -5, -3 and -1 share a generic authorization-error message that embeds
                // the code; for example, -5 gives a message ending in [-5]. -4 and -2 get fixed
                // refused and cancelled messages. 0 hands the SendAuth.Resp back as
                // Result.Success.
                switch (errCode) {
                    case -6:
                    case -5:
                    case -3:
                    case -1: {
                        Function1 callback = AppEnvironment.authCallback;
                        if (callback != null) {
                            callback.invoke(ChatUtilsKt.toErrorResult(new WXAuthFailure(errCode, "授权异常[" + errCode + "]")));
                        }
                        break;
                    }
                    case -4: {
                        Function1 callback = AppEnvironment.authCallback;
                        if (callback != null) {
                            callback.invoke(ChatUtilsKt.toErrorResult(new WXAuthFailure(errCode, "已拒绝授权")));
                        }
                        break;
                    }
                    case -2: {
                        Function1 callback = AppEnvironment.authCallback;
                        if (callback != null) {
                            callback.invoke(ChatUtilsKt.toErrorResult(new WXAuthFailure(errCode, "已取消授权")));
                        }
                        break;
                    }
                    case 0: {
                        Function1 callback = AppEnvironment.authCallback;
                        if (callback != null) {
                            callback.invoke(new Result.Success<>(authResp));
                        }
                        break;
                    }
                    // Any other code invokes no callback, but the callback is still cleared below,
                    // so the waiting caller receives no result.
                    default:
                        break;
                }
            }
            // Nulling the callback after use means it is invoked at most once for a given
            // registration.
            AppEnvironment.authCallback = null;
            AppEnvironment.pendingTransaction.set("");
        } else if (resp instanceof SendMessageToWX.Resp) {
            SendMessageToWX.Resp messageResp = (SendMessageToWX.Resp) resp;
            String pending = AppEnvironment.pendingTransaction.get();
            // A mismatched transaction is reported as a WXTransactionFailure carrying the pending
            // and received tokens.
            if (!Intrinsics.areEqual(messageResp.transaction, pending)) {
                Function1 callback = AppEnvironment.messageCallback;
                if (callback != null) {
                    Intrinsics.checkNotNullExpressionValue(pending, "transRec");
                    String transaction = messageResp.transaction;
                    Intrinsics.checkNotNullExpressionValue(transaction, "resp.transaction");
                    callback.invoke(ChatUtilsKt.toErrorResult(new WXTransactionFailure(pending, transaction)));
                }
            } else if (messageResp.errCode == 0) {
                Function1 callback = AppEnvironment.messageCallback;
                if (callback != null) {
                    callback.invoke(new Result.Success<>(messageResp));
                }
            } else {
                Function1 callback = AppEnvironment.messageCallback;
                if (callback != null) {
                    callback.invoke(ChatUtilsKt.toErrorResult(new CancelFailure()));
                }
            }
            AppEnvironment.messageCallback = null;
            AppEnvironment.pendingTransaction.set("");
        }
        // Responses of any other type skip both branches and only close the activity.
        finish();
        if (DebugFlags.enabled) {
            Log.d("WECHAT", "finish on resp".toString());
        }
    }
}
