package app.chat.voice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The voice row of the reply list under the name Epoxy's annotation processor gives a model (ReplyListController
 * builds it as SayHiVoiceMessageModel_): the setters it calls, onto the row's fields (SayHiEditModel); the edit
 * action is its hide callback, the tap on the row its show callback.
 */
public class SayHiVoiceMessageModel_ extends SayHiVoiceMessageModel {
    public SayHiVoiceMessageModel_ avatarUrl(String v) { onMutation(); avatarUrl = v; return this; }
    public SayHiVoiceMessageModel_ timeTitle(String v) { setTimeTitle(v); return this; }
    public SayHiVoiceMessageModel_ position(int v) { onMutation(); number = v; return this; }
    public SayHiVoiceMessageModel_ content(String v) { setContent(v); return this; }
    public SayHiVoiceMessageModel_ auditing(boolean v) { onMutation(); auditing = v; return this; }
    public SayHiVoiceMessageModel_ auditPass(boolean v) { onMutation(); unusedFlag = v; return this; }
    public SayHiVoiceMessageModel_ auditReject(boolean v) { onMutation(); rejected = v; return this; }
    public SayHiVoiceMessageModel_ editStatus(boolean v) { onMutation(); canEdit = v; return this; }
    public SayHiVoiceMessageModel_ hideCallback(Function0<Unit> v) { onMutation(); onEditClick = v; return this; }
    public SayHiVoiceMessageModel_ showCallback(Function0<Unit> v) { onMutation(); onContentClick = v; return this; }
}
