package app.chat.voice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The text row of the reply list under the name Epoxy's annotation processor gives a model (ReplyListController
 * builds it as SayHiMessageModel_; the first commit holds the model as SayHiMessageModel): one setter a field.
 */
public class SayHiMessageModel_ extends SayHiMessageModel {
    public SayHiMessageModel_ avatarUrl(String v) { onMutation(); avatarUrl = v; return this; }
    public SayHiMessageModel_ position(int v) { onMutation(); position = v; return this; }
    public SayHiMessageModel_ auditing(boolean v) { onMutation(); auditing = v; return this; }
    public SayHiMessageModel_ auditPass(boolean v) { onMutation(); auditPass = v; return this; }
    public SayHiMessageModel_ auditReject(boolean v) { onMutation(); auditReject = v; return this; }
    public SayHiMessageModel_ editStatus(boolean v) { onMutation(); editStatus = v; return this; }
    public SayHiMessageModel_ editClickCallback(Function0<Unit> v) { onMutation(); editClickCallback = v; return this; }
    public SayHiMessageModel_ contentClickCallback(Function0<Unit> v) { onMutation(); contentClickCallback = v; return this; }
}
