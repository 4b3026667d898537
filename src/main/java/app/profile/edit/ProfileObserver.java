/*
 * Fills the user detail page from each UserInfoRich that the page's user view model emits. For a
 * non-null user, onChanged wires the complete-profile link and binds the charm and wealth levels
 * with their rank dialog taps. It lays out eight property cells in a three-column flow, shows the
 * character tags or one placeholder tag, and fills the emotional Q&A and hobby lists or their
 * empty-state texts. Each view is found through the page's findCachedView. Each section clears or
 * replaces what the previous emission left, so a repeat emission rebuilds the page. New adapters
 * are stored on the page's qaAdapter and hobbyAdapter fields.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewIds;
import app.drawable.recycler.SpaceItemDecoration;
import app.user.detail.EmotionalQaAdapter;
import app.user.detail.HobbyAdapter;
import app.user.detail.UserProperty;
import app.user.detail.LevelKind;
import app.util.AppUtils;
import app.util.DensityKt;

import com.garrerix.android.features.detail.UserInfoPropertyView;
import com.garrerix.android.features.detail.level.LevelView;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

import pub.fury.im.features.user.EmotionalQAInDetail;
import pub.fury.im.features.user.Hobby;
import pub.fury.im.features.user.UserInfoRich;

import unnamed.LevelRankDialogClickListener;

/* compiled from: MyUserDetailPage.kt */
public final class ProfileObserver<T> implements androidx.lifecycle.Observer {
    public final MyUserDetailPage fragment;

    public ProfileObserver(MyUserDetailPage fragment) {


        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        UserInfoRich rich = (UserInfoRich) o;
        // A null emission changes nothing, so the page keeps showing the previous user.
        if (rich != null) {

            TextView textView = (TextView) fragment.findCachedView(ViewIds.completeProfile);
            if (textView != null) {
                // Listeners are replaced on every emission; each one gets the same view for both
                // view arguments and a 500 ms re-enable interval.
                textView.setOnClickListener(new MyUserDetailOnViewCreatedClickListener(textView, true, textView, 500, ProfileObserver.this));
            }

            MyUserDetailPage userDetailFragment = fragment;
            int charmLevel = rich.charmLevel;
            int wealthLevel = rich.wealthLevel;

            LevelView levelCharm = (LevelView) userDetailFragment.findCachedView(ViewIds.levelCharm);
            levelCharm.bind(charmLevel, LevelKind.Charm);

            LevelView levelWealth = (LevelView) userDetailFragment.findCachedView(ViewIds.levelWealth);
            levelWealth.bind(wealthLevel, LevelKind.Wealth);

            LinearLayout levelWealthLL = (LinearLayout) userDetailFragment.findCachedView(ViewIds.levelWealthLL);
            // The int passed to LevelRankDialogClickListener tells the two rows apart: 0 for the
            // wealth row, 1 for the charm row.
            levelWealthLL.setOnClickListener(new LevelRankDialogClickListener(0, userDetailFragment));

            LinearLayout levelCharmLL = (LinearLayout) userDetailFragment.findCachedView(ViewIds.levelCharmLL);
            levelCharmLL.setOnClickListener(new LevelRankDialogClickListener(1, userDetailFragment));


            //构造用户属性
            MyUserDetailPage fragment = ProfileObserver.this.fragment;


            // formatValue turns an empty string, an Integer of zero or less, or any value of
            // another type into "~". Example: a height of 0 shows "~" while 170 shows "170". Each
            // entry pairs a fixed label with a drawable id.
            List list = CollectionsKt.listOf(new UserProperty[]{new UserProperty("身高", fragment.formatValue(rich.height), 2131231625), new UserProperty("体重", fragment.formatValue(rich.weight), 2131231630), new UserProperty("所在地", fragment.formatValue(rich.region), 2131231628), new UserProperty("职业", fragment.formatValue(rich.occupation), 2131231627), new UserProperty("情感状态", fragment.formatValue(rich.relationshipStatus), 2131231629), new UserProperty("年收入", fragment.formatValue(rich.annualIncome), 2131231626), new UserProperty("学历", fragment.formatValue(rich.education), 2131231624), new UserProperty("星座", fragment.formatValue(rich.astrology), 2131231623)});


            {
                // Each cell is a third of the width left after 16 dp of padding on each side and
                // 20 dp of gaps, using integer division. Example: on a 1080 px screen at 3 px per
                // dp, (1080 - 96 - 60) / 3 = 308 px.
                int totalWidth = AppUtils.getScreenWidth();
                float padding = 16;

                // 间距
                int _16 = (totalWidth - DensityKt.dpToPx(padding) * 2 - DensityKt.dpToPx(20)) / 3;
                FlowLayout flowLayout = (FlowLayout) fragment.findCachedView(ViewIds.propertiesFlow);

                if (flowLayout != null) {
                    // Old cells are removed first, so a second emission does not add another
                    // eight.
                    flowLayout.removeAllViews();

                    if (list.isEmpty()) {
                        flowLayout.setVisibility(View.GONE);
                    } else {
                        flowLayout.setVisibility(View.VISIBLE);


                        for (UserProperty localUserProperty : (List<UserProperty>) list) {
                            Context context = flowLayout.getContext();
                            UserInfoPropertyView propertyView = new UserInfoPropertyView(context, null);
                            propertyView.setIcon(localUserProperty.icon);
                            propertyView.setTitle(localUserProperty.name);
                            propertyView.setContent(localUserProperty.value);
                            int _72 = DensityKt.dpToPx(72);
                            // Every cell gets the computed width and a fixed 72 dp height.
                            flowLayout.addView(propertyView, new ViewGroup.LayoutParams(_16, _72));
                        }
                    }
                }
            }


            MyUserDetailPage userDetailFragment2 = fragment;
            //性格标签
            List<String> localList = rich.tagList;
            TextView addCharacter = (TextView) userDetailFragment2.findCachedView(ViewIds.addCharacter);
            // The add-tag prompt shows only when the tag list is null or empty.
            addCharacter.setVisibility(localList != null && (!localList.isEmpty()) ? View.GONE : View.VISIBLE);


            TextView localTextView = (TextView) userDetailFragment2.findCachedView(ViewIds.addCharacter);
            if (localTextView != null) {
                localTextView.setOnClickListener(new AddCharacterClickListener(localTextView, true, localTextView, 500, userDetailFragment2));

            }


            // 没有标签时显示一个“无”标签
            List<String> arg = localList != null && (!localList.isEmpty()) ? localList : ChatUtilsKt.listOfSingle("无");
            ((FlowLayout) userDetailFragment2.findCachedView(ViewIds.chaFlowLayout)).removeAllViews();
            // With no tags the loop still runs once, for the single placeholder from listOfSingle,
            // so the flow layout is never left empty after the removeAllViews above.
            for (final String str : arg) {
                // With attachToRoot false, the flow layout is used only for the inflated view's
                // layout params; the view is added by hand below.
                View view = LayoutInflater.from(userDetailFragment2.getContext()).inflate(2131558704, (FlowLayout) userDetailFragment2.findCachedView(ViewIds.chaFlowLayout), false);
                TextView t = (TextView) view.findViewById(ViewIds.textView);
                t.setText(str);


                ((FlowLayout) userDetailFragment2.findCachedView(ViewIds.chaFlowLayout)).addView(view);

            }

            MyUserDetailPage userDetailFragment3 = fragment;

            //情感Q&A
            List<EmotionalQAInDetail> qaList = rich.loveAnswerList;
            TextView completeEmotionQA = (TextView) userDetailFragment3.findCachedView(ViewIds.completeEmotionQA);
            //当条目为null 或者条目为空时，才设置是显示，其他都隐藏
            completeEmotionQA.setVisibility(qaList != null && (!qaList.isEmpty()) ? View.GONE : View.VISIBLE);

            // The Q&A link gets the same listener setup as the add-tag prompt, with the same 500
            // ms interval.
            View view = (TextView) userDetailFragment3.findCachedView(ViewIds.completeEmotionQA);
            if (view != null) {
                view.setOnClickListener(new MyUserDetailEmotionalClickListener(view, true, view, 500, userDetailFragment3));
            }

            // The list and its empty-state text are switched together, so exactly one of them is
            // visible.
            if (qaList == null || qaList.isEmpty()) {
                RecyclerView recyclerView = (RecyclerView) userDetailFragment3.findCachedView(ViewIds.emotionalQARecyclerView);
                recyclerView.setVisibility(View.GONE);
                TextView noEmotionalData = (TextView) userDetailFragment3.findCachedView(ViewIds.noEmotionalData);
                noEmotionalData.setVisibility(View.VISIBLE);
            } else {
                RecyclerView recyclerView = (RecyclerView) userDetailFragment3.findCachedView(ViewIds.emotionalQARecyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                TextView noEmotionalData = (TextView) userDetailFragment3.findCachedView(ViewIds.noEmotionalData);
                noEmotionalData.setVisibility(View.GONE);

                // A new adapter, a new layout manager and a 16 dp spacing decoration that replaces
                // the earlier one are set on the same RecyclerView on every non-empty update.
                userDetailFragment3.qaAdapter = new EmotionalQaAdapter();

                RecyclerView recyclerView1 = (RecyclerView) userDetailFragment3.findCachedView(ViewIds.emotionalQARecyclerView);

                // Walking from the last index down keeps the remaining indices valid while entries
                // are removed. Removing every SpaceItemDecoration keeps spacing from stacking up
                // across emissions.
                for (int i = recyclerView1.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (recyclerView1.getItemDecorationAt(i) instanceof SpaceItemDecoration) {
                        recyclerView1.removeItemDecorationAt(i);
                    }
                }
                recyclerView1.addItemDecoration(new SpaceItemDecoration(DensityKt.dpToPx(16), 1, false));
                recyclerView1.setAdapter(userDetailFragment3.qaAdapter);
                Context context1 = recyclerView1.getContext();
                recyclerView1.setLayoutManager(new LinearLayoutManager(context1));
                // items is set after setAdapter, so the notifyDataSetChanged call is what makes
                // the list show the new answers.
                userDetailFragment3.qaAdapter.items = qaList;
                RecyclerView.Adapter adapter = userDetailFragment3.qaAdapter;
                adapter.notifyDataSetChanged();
            }

            MyUserDetailPage userDetailFragment4 = fragment;
            List<Hobby> hobbbies = rich.interestList;
            TextView addHobbies = (TextView) userDetailFragment4.findCachedView(ViewIds.addHobbies);
            addHobbies.setVisibility(hobbbies != null && (!hobbbies.isEmpty()) ? View.GONE : View.VISIBLE);

            TextView textView2 = (TextView) userDetailFragment4.findCachedView(ViewIds.addHobbies);
            if (textView2 != null) {
                textView2.setOnClickListener(new MyUserDetailHobbiesClickListener(textView2, true, textView2, 500, userDetailFragment4));
            }

            // The hobby section works like the Q&A section, except that it adds no spacing
            // decoration and passes the list through setHobbies.
            if (hobbbies == null || hobbbies.isEmpty()) {
                RecyclerView recyclerView = (RecyclerView) userDetailFragment4.findCachedView(ViewIds.hobbiesRecyclerView);
                recyclerView.setVisibility(View.GONE);
                TextView noHobbiesData = (TextView) userDetailFragment4.findCachedView(ViewIds.noHobbiesData);
                noHobbiesData.setVisibility(View.VISIBLE);
            } else {
                RecyclerView recyclerView2 = (RecyclerView) userDetailFragment4.findCachedView(ViewIds.hobbiesRecyclerView);
                recyclerView2.setVisibility(View.VISIBLE);
                TextView noHobbiesData2 = (TextView) userDetailFragment4.findCachedView(ViewIds.noHobbiesData);
                noHobbiesData2.setVisibility(View.GONE);
                // A new adapter and layout manager replace the earlier ones on each non-empty
                // emission.
                userDetailFragment4.hobbyAdapter = new HobbyAdapter(false, 1);
                RecyclerView recyclerView3 = (RecyclerView) userDetailFragment4.findCachedView(ViewIds.hobbiesRecyclerView);
                HobbyAdapter hobbyAdapter = userDetailFragment4.hobbyAdapter;
                recyclerView3.setAdapter(hobbyAdapter);
                Context context2 = recyclerView3.getContext();
                recyclerView3.setLayoutManager(new LinearLayoutManager(context2));
                HobbyAdapter hobbyAdapter2 = userDetailFragment4.hobbyAdapter;
                hobbyAdapter2.setHobbies(hobbbies);
                RecyclerView.Adapter adapter = userDetailFragment4.hobbyAdapter;
                adapter.notifyDataSetChanged();
            }

        }
    }
}
