/*
 * Rebuilds the tag FlowLayout on the profile edit page from a list of strings, one inflated view
 * per tag, replacing whatever views were there before. invokeSuspend clears the layout, then
 * inflates, labels and adds a view for each tag in order. create and invoke both pass page and
 * tags into a new instance, so the same list is rendered however the coroutine is started.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import app.api.ViewIds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

@DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$updateTagsFlow$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
public final class UpdateTagsFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileEditPage page;
    public final List tags;

    public UpdateTagsFlowCoroutine(ProfileEditPage page, List tags,
                                   Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.tags = tags;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        // If tagsFlow is not found, clearing and adding are skipped, though tag views are still
        // inflated and labelled.
        FlowLayout view = (FlowLayout) page.findViewCached(ViewIds.tagsFlow);
        if (view != null) {
            view.removeAllViews();
        }
        Collection tagList = (Collection) this.tags;
        // Without tags a single placeholder entry is shown
        Iterable iterable = (tagList != null && !tagList.isEmpty() ? Boolean.FALSE : Boolean.TRUE) ? ChatUtilsKt.singletonList("无") : this.tags;
        // Example: tags null or empty renders one placeholder view; ["a", "b"] renders two views,
        // "a" then "b".
        for (Object item : iterable) {
            // Each element must be a String, or this cast throws ClassCastException partway
            // through and leaves the views already added.
            String tag = (String) item;
            // The flow layout serves only as the parent for layout parameters; attachToRoot false
            // leaves adding the view to addView below.
            View tagView = LayoutInflater.from(page.getContext()).inflate(2131558704, (FlowLayout) page.findViewCached(ViewIds.tagsFlow), false);
            TextView t = (TextView) tagView.findViewById(ViewIds.textView);
            // Throws if the inflated layout has no view with the textView id.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(t, "t");
            t.setText(tag);
            FlowLayout flowLayout = (FlowLayout) page.findViewCached(ViewIds.tagsFlow);
            if (flowLayout != null) {
                flowLayout.addView(tagView);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Continuation continuation = (Continuation) completion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        return new UpdateTagsFlowCoroutine(page, tags, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new UpdateTagsFlowCoroutine(page, tags, completion);
    }
}
