/*
 * Rebuilds the chat list page's row of top menu entries from each emitted list of ChatTopItem. The
 * container is shown only when the list has entries, and its old children are cleared on every
 * emission. One child is then inflated per item, given its icon, title, title colour, tag and a
 * click listener with a 500 ms window, and added with equal weight. Items appear on screen in list
 * order.
 */
package app.chat.session4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ViewIds;
import app.util.AppUtils;
import app.util.DensityKt;
import com.garrerix.android.core.ChatTopItem;
import com.garrerix.android.R;
import java.util.List;

public final class ChatTopMenuObserver<T> implements androidx.lifecycle.Observer {
    public final ChatListPage page;

    public ChatTopMenuObserver(ChatListPage chatListPage) {
        page = chatListPage;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        List list = (List) obj;
        LinearLayout linearLayout = (LinearLayout) page.findCachedView(ViewIds.chatTopMenusContainer);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "chatTopMenusContainer");
        // XOR with true negates the test: a null or empty list gives GONE, anything else gives
        // VISIBLE.
        linearLayout.setVisibility((list == null || list.isEmpty()) ^ true ? View.VISIBLE : View.GONE);
        if (list != null) {
            ChatListPage page2 = page;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
            ((LinearLayout) page2.findCachedView(ViewIds.chatTopMenusContainer)).removeAllViews();
            for (ChatTopItem chatTopItem : (List<ChatTopItem>) list) {
                // The child is inflated with attachToRoot false, so the layout params below are
                // set before the explicit addView.
                View childView = LayoutInflater.from(page2.getContext()).inflate(2131558627, (LinearLayout) page2.findCachedView(ViewIds.chatTopMenusContainer), false);
                ImageView imageView = (ImageView) childView.findViewById(R.id.icon);
                TextView textView = (TextView) childView.findViewById(ViewIds.badge);
                TextView textView2 = (TextView) childView.findViewById(ViewIds.centerText);
                TextView textView3 = (TextView) childView.findViewById(R.id.title);
                AppUtils.getGlideRequestManager(imageView).load(chatTopItem.iconUrl).into(imageView);
                textView2.setVisibility(View.GONE);
                textView3.setText(chatTopItem.title);
                // A titleTextColor that cannot be parsed falls back to black, "#000000".
                textView3.setTextColor(AppUtils.parseColorOrDefault(chatTopItem.titleTextColor, "#000000"));
                childView.setOnClickListener(new ChatItemClickListener(childView, true, childView, 500L, chatTopItem, page2));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childView, "childView");
                childView.setTag(chatTopItem.sn);
                // Both sizes are MATCH_PARENT with weight 1, so every child gets an equal share.
                // With three items, each takes one third, less its 4dp side margins.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
                layoutParams.setMargins(DensityKt.dpToPx(4), DensityKt.dpToPx(8), DensityKt.dpToPx(4), DensityKt.dpToPx(8));
                childView.setLayoutParams(layoutParams);
                ((LinearLayout) page2.findCachedView(ViewIds.chatTopMenusContainer)).addView(childView);
            }
        }
    }
}
