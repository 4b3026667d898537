/*
 * Supplies the factory for an activity-scoped view model. invoke hands the captured fragment and
 * the label "requireActivity()" to MessageUtils.getDefaultFactory. MatchRecommendFemaleFragment
 * uses it for UnreadCountViewModel.
 */
package app.match;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

public final class RecommendActivityProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment $this_activityViewModels;

    public RecommendActivityProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public Object invoke() {
        return MessageUtils.getDefaultFactory(this.$this_activityViewModels, "requireActivity()");
    }
}
