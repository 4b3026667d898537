package app.chat.voice;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The picture row of the reply list under the name Epoxy's annotation processor gives a model (ReplyListController
 * builds it as ReplyImageModel_; the first commit holds the model as ReplyImageModel): one setter a field.
 */
public class ReplyImageModel_ extends ReplyImageModel {
    public ReplyImageModel_ position(int v) { onMutation(); position = v; return this; }
    public ReplyImageModel_ avatarUrl(String v) { onMutation(); avatarUrl = v; return this; }
    public ReplyImageModel_ contentImageUrl(String v) { onMutation(); contentImageUrl = v; return this; }
    public ReplyImageModel_ auditingStatus(boolean v) { onMutation(); auditingStatus = v; return this; }
    public ReplyImageModel_ auditing(boolean v) { onMutation(); auditing = v; return this; }
    public ReplyImageModel_ auditPass(boolean v) { onMutation(); auditPass = v; return this; }
    public ReplyImageModel_ auditReject(boolean v) { onMutation(); auditReject = v; return this; }
    public ReplyImageModel_ editStatus(boolean v) { onMutation(); editStatus = v; return this; }
    public ReplyImageModel_ onEditClick(Function0<Unit> v) { onMutation(); onEditClick = v; return this; }
    public ReplyImageModel_ onContentClick(Function0<Unit> v) { onMutation(); onContentClick = v; return this; }
}
