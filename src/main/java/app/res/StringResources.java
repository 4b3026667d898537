/*
 * Gives the call screens' message strings their own constant names, each equal to a string id from
 * the app's R class, so call code refers to them through this class rather than R. Most constants
 * carry the same name as the resource they hold. The two upload constants at the end point to
 * resources with other names. A renamed resource therefore breaks only the line here that reads
 * it.
 */
package app.res;

import com.garrerix.android.R;

/** The call strings as the call code names them (res/values/strings_calls.xml). */
public final class StringResources {
    /**
     * Private and empty, so the class only serves its static constants and is never instantiated.
     */
    private StringResources() {
    }

    public static final int call_receive_failed_msg_0 = R.string.call_receive_failed_msg_0;
    public static final int call_receive_failed_msg_1 = R.string.call_receive_failed_msg_1;
    public static final int call_receive_failed_msg_2 = R.string.call_receive_failed_msg_2;
    public static final int call_send_failed_msg_0 = R.string.call_send_failed_msg_0;
    public static final int call_send_failed_msg_1 = R.string.call_send_failed_msg_1;
    public static final int call_send_failed_msg_2 = R.string.call_send_failed_msg_2;
    public static final int call_status_msg_arrears = R.string.call_status_msg_arrears;
    public static final int call_status_msg_busy = R.string.call_status_msg_busy;
    public static final int call_status_msg_cancel = R.string.call_status_msg_cancel;
    public static final int call_status_msg_network_error = R.string.call_status_msg_network_error;
    public static final int call_status_msg_normal = R.string.call_status_msg_normal;
    public static final int call_status_msg_received = R.string.call_status_msg_received;
    public static final int call_status_msg_refused = R.string.call_status_msg_refused;
    public static final int call_status_msg_remote_answer_timeout = R.string.call_status_msg_remote_answer_timeout;
    public static final int call_status_msg_timeout = R.string.call_status_msg_timeout;
    public static final int call_status_msg_unknown = R.string.call_status_msg_unknown;
    public static final int charge_vip_failed_in_call_receive = R.string.charge_vip_failed_in_call_receive;
    public static final int charge_vip_ok_in_call_receive = R.string.charge_vip_ok_in_call_receive;
    public static final int local_user_disconnect = R.string.local_user_disconnect;
    public static final int remote_user_disconnect = R.string.remote_user_disconnect;
    /** The first chat's sender (app.chat.sender.ChatMessageSender): its upload failures. */
    public static final int upload_image_failed = R.string.str_upload_fail;
    /**
     * Like the image constant above, its name differs from the resource it holds,
     * voice_upload_failure, so a search for either name finds only one of them.
     */
    public static final int upload_voice_msg_failed = R.string.voice_upload_failure;
}
