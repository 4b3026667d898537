/*
 * Shows the message-assistant settings screen: a switch for the assistant and two cards that open
 * the say-hi and say-hi-reply editors. The switch mirrors the activity-scoped UserViewModel's
 * userSetting, which onCreate refreshes. Only a user press on the switch sends a change through
 * SetMsgAssistantStatus. Views are looked up through a per-view cache that onDestroyView clears.
 */
package app.chat.voice;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.navigation.base.BaseFragment2;
import app.profile.edit.UserViewModel;
import pub.fury.im.features.user.UserSetting;

import java.util.HashMap;

public final class MessageAssistantPage extends BaseFragment2 {

    /**
     * Activity-scoped: the store and factory come from the hosting activity, so fragments of the
     * same activity share one UserViewModel, created on the first getValue().
     */
    public final kotlin.Lazy viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserViewModel.class), new RequireActivityViewModelStore(this), new RequireActivitySupplier(this));
    public final int layoutId;

    /**
     * Maps a view id to its looked-up view; built lazily and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Static access to the navigation host, used by the card click coroutines.
     */
    public static final NavigationHost getBaseViewModel(MessageAssistantPage page) {
        return page.getNavigationHost();
    }

    public final NavigationHost getBaseViewModel() { return getNavigationHost(); }

    public MessageAssistantPage() {
        super();
        this.layoutId = 2131558565;
    }

    public static final void onMessageAssistantToggled(MessageAssistantPage page, CompoundButton switchView, boolean isChecked) {
        // Hands the page, the new checked state and the switch to SetMsgAssistantStatus, run
        // through runSuspend.
        page.runSuspend(new SetMsgAssistantStatus(page, isChecked, switchView, null));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public View findCachedView(int i) {
        // A cache hit returns directly. A miss looks the id up in the current view and stores the
        // result, even null. Before the view exists, or after it is destroyed, getView() is null
        // and so is the result.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Update user settings
        ((UserViewModel) viewModel$delegate.getValue()).refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Set click listener for toolbar navigation
        ((MaterialToolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MessageAssistantPage.this.getNavigationHost().attachFragment(MessageAssistantPage.this, null);
            }
        });

        // Set up switch listener for message assistant toggle
        SwitchMaterial simpleName = (SwitchMaterial) findCachedView(ViewIds.switchMessageAssistant);
        simpleName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonView, "buttonView");
                // isPressed filters out changes made by setChecked in the userSetting observer, so
                // mirroring the stored setting does not send it back.
                if (buttonView.isPressed()) onMessageAssistantToggled(MessageAssistantPage.this, buttonView, isChecked);
            }

        });

        // Edit say hi message
        View editSayHiMessage = (MaterialCardView) findCachedView(ViewIds.editSayHiMessage);
        if (editSayHiMessage != null) {
            editSayHiMessage.setOnClickListener(new SayHiEditClickListener(editSayHiMessage, true, editSayHiMessage, 500L, this));
        }

        // Edit say hi reply message
        View editSayHiReplyMessage = (MaterialCardView) findCachedView(ViewIds.editSayHiReplyMessage);
        if (editSayHiReplyMessage != null) {
            editSayHiReplyMessage.setOnClickListener(new SayHiReplyEditClickListener(editSayHiReplyMessage, true, editSayHiReplyMessage, 500L, this));
        }

        // Observe user settings for switch update
        ((UserViewModel) viewModel$delegate.getValue()).userSetting.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                UserSetting user = (UserSetting) o;

                // Set the switch checked state based on the user's settings
                SwitchCompat switchMsgAssistant = (SwitchMaterial) findCachedView(ViewIds.switchMessageAssistant);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switchMsgAssistant, "switchMessageAssistant");
                boolean bMsgAssistantEnabled = false;
                // A null setting shows the switch as off.
                if(user != null) bMsgAssistantEnabled = user.messengerEnabled;
                switchMsgAssistant.setChecked(bMsgAssistantEnabled);


            }
        });

    }



    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache once the view is gone keeps the next view from being served views of
        // the old one.
        clearViewCache();
    }
}
