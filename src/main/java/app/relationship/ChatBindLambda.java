/*
 * Runs for one user item: it casts the argument to UserInfo and calls the static
 * WhoLikeMeListPage.loadLikesAsync with the page and that user's voiceSloganTime. It then returns
 * Unit.
 */
package app.relationship;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

public final class ChatBindLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WhoLikeMeListPage whoLikeMeListPage;

    public ChatBindLambda(WhoLikeMeListPage whoLikeMeListPage, Context context) {
        super(1);
        this.whoLikeMeListPage = whoLikeMeListPage;
    }

    @Override
    public Object invoke(Object userInfo) {
        // Any argument that is not a UserInfo fails here with a ClassCastException.
        UserInfo userInfo2 = (UserInfo) userInfo;
        WhoLikeMeListPage.loadLikesAsync(this.whoLikeMeListPage, userInfo2.voiceSloganTime);
        return kotlin.Unit.INSTANCE;
    }
}
