/*
 * Renders a user's profile from a UserInfoRich passed in the fragment arguments. onCreate copies
 * the user and its tag, hobby and emotional answer lists into a fragment-scoped
 * UserProfileViewModel. onViewCreated fills the level, property, sex-dependent title and slogan
 * views straight from the user. It then creates the two adapters and observes the three lists,
 * whose show methods switch between each list and its empty-state view. Views are found through
 * findCachedView; that cache and the adapters are dropped in onDestroyView, so a recreated view
 * hierarchy starts fresh.
 */
package app.user.detail;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewIds;
import app.im.client.SessionViewModel;
import app.navigation.NavigationHost;
import app.navigation.base.BaseFragment2;
import app.drawable.recycler.SpaceItemDecoration;
import app.user.detail.LevelKind;
import app.util.AppUtils;
import app.util.DensityKt;

import com.garrerix.android.features.detail.UserInfoPropertyView;
import com.garrerix.android.features.detail.level.LevelView;
import com.nex3z.flowlayout.FlowLayout;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

import pub.fury.im.features.user.EmotionalQAInDetail;
import pub.fury.im.features.user.Hobby;
import pub.fury.im.features.user.UserInfoRich;

import unnamed.LevelClickListener;

public final class UserProfileFragment extends BaseFragment2 {
    /**
     * Set only from onViewCreated until onDestroyView; the show methods check for null before use.
     */
    public EmotionalQaAdapter emotionalQaAdapter;
    public HobbyAdapter hobbiesAdapter;

    /**
     * Maps a view id to the view found for it; created lazily by findCachedView and emptied, not
     * nulled, by clearCachedViews.
     */
    public HashMap cachedViews;

    /**
     * Resolves the argument user on first access and keeps it for later calls.
     */
    public final Lazy userInfoDelegate;
    public final Lazy viewModelDelegate;

    public final int layoutResId;

    public UserProfileFragment() {
        // Reads the user passed in the fragment arguments.
        final class UserInfoArgument extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (UserInfoRich) UserProfileFragment.this.requireArguments().getParcelable("user_info_rich");
            }

            public UserInfoArgument() {
                super(0);
            }
        }
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key instead yields null, which getUserInfo turns into a NullPointerException.
        this.userInfoDelegate = LazyKt.lazy(new UserInfoArgument());
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        // Scoped to this fragment: ViewModelStoreSupplier mode 1 asks FragmentSupplier for the
        // fragment and uses its store, so the model lives as long as that store and is not shared
        // with other fragments.
        this.viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserProfileViewModel.class), new ViewModelStoreSupplier(1, ownerProducer), null);
        androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SessionViewModel.class), new ViewModelStoreSupplier(0, this), (kotlin.jvm.functions.Function0) new FragmentActivitySupplier(this));
        this.layoutResId = 2131558605;
    }

    /**
     * An empty list hides the list (8 is View.GONE) and shows the no-data text (0 is
     * View.VISIBLE); otherwise the reverse, and the adapter takes the same list reference and
     * redraws every row. The early return on empty leaves the adapter's previous items in place,
     * hidden.
     */
    public static final void showEmotionalQas(UserProfileFragment userProfileFragment, List<EmotionalQAInDetail> list) {
        boolean isEmpty = list.isEmpty();
        if (isEmpty) {
            RecyclerView emotionalQARecyclerView = (RecyclerView) userProfileFragment.findCachedView(ViewIds.emotionalQARecyclerView);
            emotionalQARecyclerView.setVisibility(8);
            TextView emptyView = (TextView) userProfileFragment.findCachedView(ViewIds.noEmotionalData);
            emptyView.setVisibility(0);
            return;
        }
        RecyclerView recyclerView = (RecyclerView) userProfileFragment.findCachedView(ViewIds.emotionalQARecyclerView);
        recyclerView.setVisibility(0);
        TextView emptyView2 = (TextView) userProfileFragment.findCachedView(ViewIds.noEmotionalData);
        emptyView2.setVisibility(8);
        EmotionalQaAdapter adapter = userProfileFragment.emotionalQaAdapter;
        if (adapter != null) {
            adapter.items = list;
        }
        RecyclerView.Adapter adapter2 = userProfileFragment.emotionalQaAdapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern as showEmotionalQas, handing a non-empty list to HobbyAdapter.setHobbies before
     * a full redraw.
     */
    public static final void showHobbies(UserProfileFragment userProfileFragment, List<Hobby> list) {
        boolean isEmpty = list.isEmpty();
        if (isEmpty) {
            RecyclerView hobbiesRecyclerView = (RecyclerView) userProfileFragment.findCachedView(ViewIds.hobbiesRecyclerView);
            hobbiesRecyclerView.setVisibility(8);
            TextView textView = (TextView) userProfileFragment.findCachedView(ViewIds.noHobbiesData);
            textView.setVisibility(0);
            return;
        }
        RecyclerView hobbiesRecyclerView2 = (RecyclerView) userProfileFragment.findCachedView(ViewIds.hobbiesRecyclerView);
        hobbiesRecyclerView2.setVisibility(0);
        TextView textView2 = (TextView) userProfileFragment.findCachedView(ViewIds.noHobbiesData);
        textView2.setVisibility(8);
        HobbyAdapter hobbiesAdapter = userProfileFragment.hobbiesAdapter;
        if (hobbiesAdapter != null) {
            hobbiesAdapter.setHobbies(list);
        }
        RecyclerView.Adapter adapter2 = userProfileFragment.hobbiesAdapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the tag flow from scratch on every call, so repeated updates do not stack chips. An
     * empty list is replaced by a one-item list holding a placeholder label: an empty list yields
     * one chip, a list of three yields three.
     */
    public static final void showTags(UserProfileFragment userProfileFragment, List<String> list) {
        FlowLayout chaFlowLayout = (FlowLayout) userProfileFragment.findCachedView(ViewIds.chaFlowLayout);
        if (chaFlowLayout != null) {
            chaFlowLayout.removeAllViews();
        }
        boolean isEmpty = list.isEmpty();
        List<String> tags = isEmpty ? CollectionsKt.listOf("无") : list;
        for (String tag : tags) {
            // Each chip is inflated with the flow as parent only for its layout params, then added
            // explicitly; if the flow is not found the chip is built but not added.
            LayoutInflater from = LayoutInflater.from(userProfileFragment.getContext());
            FlowLayout chaFlowLayout3 = (FlowLayout) userProfileFragment.findCachedView(ViewIds.chaFlowLayout);
            View inflate = from.inflate(2131558704, chaFlowLayout3, false);
            TextView t = (TextView) inflate.findViewById(ViewIds.textView);
            t.setText(tag);
            FlowLayout chaFlowLayout4 = (FlowLayout) userProfileFragment.findCachedView(ViewIds.chaFlowLayout);
            if (chaFlowLayout4 != null) {
                chaFlowLayout4.addView(inflate);
            }
        }
    }

    /**
     * Static access to getNavigationHost for code outside this class.
     */
    public static final NavigationHost navigationHostOf(UserProfileFragment userProfileFragment) {
        return userProfileFragment.getNavigationHost();
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    /**
     * Returns the view with this id under the fragment's root, searching once and reusing the
     * result. With no root view it returns null and stores nothing. A null search result is stored
     * too, but a stored null reads back as a miss, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pushes the argument user into the view model each time the fragment is created. setValue
        // must run on the main thread. The observers attach later in onViewCreated and receive
        // these latest values once they become active.
        super.onCreate(savedInstanceState);
        UserProfileViewModel userProfileViewModel = getViewModel();
        UserInfoRich userInfoRich = getUserInfo();
        userProfileViewModel.userInfo.setValue(userInfoRich);
        userProfileViewModel.tags.setValue(userInfoRich.tagList);
        userProfileViewModel.hobbies.setValue(userInfoRich.interestList);
        userProfileViewModel.emotionalQas.setValue(userInfoRich.loveAnswerList);
    }

    /**
     * Throws NullPointerException when the argument was absent, so callers never get null.
     */
    public final UserInfoRich getUserInfo() {
        UserInfoRich userInfoRich = (UserInfoRich) this.userInfoDelegate.getValue();
        if (userInfoRich == null) {
            throw new NullPointerException();
        }
        return userInfoRich;
    }

    @Override
    public void onDestroyView() {
        this.hobbiesAdapter = null;
        this.emotionalQaAdapter = null;
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Turns a raw profile value into display text. A non-empty String comes back as is and a
     * positive Integer as its decimal string. Anything else, including null, an empty String,
     * zero, negatives or other types, becomes "~". For example "abc" stays "abc", 170 becomes
     * "170", and 0 becomes "~".
     */
    public final String formatProperty(Object obj) {
        if (obj instanceof String) {
            String str = (String) obj;
            if (!(str.length() == 0)) {
                return str;
            }
        }
        // Reached only by null, an empty String or a non-String; the first two return "~" here.
        if (!(obj instanceof String ? ((String) obj).length() != 0 : obj != null)) {
            return "~";
        }
        // Zero and negative numbers count as unset.
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            return intValue > 0 ? obj.toString() : "~";
        }
        return "~";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two level rows get LevelClickListener with first argument 0 for wealth and 1 for
        // charm.
        int charmLevel = getUserInfo().charmLevel;
        int wealthLevel = getUserInfo().wealthLevel;
        ((LevelView) findCachedView(ViewIds.levelCharm)).setLevel(charmLevel, LevelKind.Charm);
        ((LevelView) findCachedView(ViewIds.levelWealth)).setLevel(wealthLevel, LevelKind.Wealth);
        ((LinearLayout) findCachedView(ViewIds.levelWealthLL)).setOnClickListener(new LevelClickListener(0, this));
        ((LinearLayout) findCachedView(ViewIds.levelCharmLL)).setOnClickListener(new LevelClickListener(1, this));

        // Eight labelled properties, each formatted through formatProperty and paired with an icon
        // resource, so an unset value shows as "~".
        List userInfoProps = CollectionsKt.listOf(new UserProperty[]{
                new UserProperty("身高", formatProperty(getUserInfo().height), 2131231625),
                new UserProperty("体重", formatProperty(getUserInfo().weight), 2131231630),
                new UserProperty("所在地", formatProperty(getUserInfo().region), 2131231628),
                new UserProperty("职业", formatProperty(getUserInfo().occupation), 2131231627),
                new UserProperty("情感状态", formatProperty(getUserInfo().relationshipStatus), 2131231629),
                new UserProperty("年收入", formatProperty(getUserInfo().annualIncome), 2131231626),
                new UserProperty("学历", formatProperty(getUserInfo().education), 2131231624),
                new UserProperty("星座", formatProperty(getUserInfo().astrology), 2131231623)});
        // The same 16 dp serves as horizontal padding in the cell width and as spacing between
        // emotional answer rows. For example, if dpToPx(16) gives 48 and dpToPx(20) gives 60 on a
        // 1080 px screen, each cell is (1080 - 96 - 60) / 3 = 308 px wide.
        float spacingDp = 16;
        // Three property cells per row, between the horizontal paddings.
        int itemWidth = (AppUtils.getScreenWidth() - DensityKt.dpToPx(spacingDp) * 2 - DensityKt.dpToPx(20)) / 3;
        FlowLayout propertiesFlow = (FlowLayout) findCachedView(ViewIds.propertiesFlow);
        if (propertiesFlow != null) {
            // Cleared first so cells from an earlier pass are not kept.
            propertiesFlow.removeAllViews();
            if (userInfoProps.isEmpty()) {
                propertiesFlow.setVisibility(8);
            } else {
                propertiesFlow.setVisibility(0);
                for (UserProperty userInfo : (List<UserProperty>) userInfoProps) {
                    Context context = propertiesFlow.getContext();
                    UserInfoPropertyView userInfoPropertyView = new UserInfoPropertyView(context, null);
                    userInfoPropertyView.setIcon(userInfo.icon);
                    userInfoPropertyView.setTitle(userInfo.name);
                    userInfoPropertyView.setContent(userInfo.value);
                    int itemHeight = DensityKt.dpToPx(72);
                    // Each cell gets the width computed above and a fixed height from 72 dp, set
                    // here rather than left to the cell's own measuring.
                    propertiesFlow.addView(userInfoPropertyView, new ViewGroup.LayoutParams(itemWidth, itemHeight));
                }
            }
        }

        // Only sex value 1 replaces the title with a string resource; other values keep the
        // layout's text.
        if (getUserInfo().sex == 1) {
            TextView taChaTextView = (TextView) findCachedView(ViewIds.taChaTextView);
            taChaTextView.setText(getString(2131886261));
        }
        // A null or empty slogan hides its text, title and divider together; any other value shows
        // all three.
        String slogan = getUserInfo().slogan;
        TextView personalSignTextView = (TextView) findCachedView(ViewIds.personalSignTextView);
        personalSignTextView.setVisibility(slogan == null || slogan.length() == 0 ? 8 : 0);
        personalSignTextView.setText(slogan);
        LinearLayout personalSignTitle = (LinearLayout) findCachedView(ViewIds.personalSignTitle);
        personalSignTitle.setVisibility(slogan == null || slogan.length() == 0 ? 8 : 0);
        View personalSignDiv = findCachedView(ViewIds.personalSignDiv);
        personalSignDiv.setVisibility(slogan == null || slogan.length() == 0 ? 8 : 0);

        // A new adapter for each view creation, kept in the field so showEmotionalQas can feed it.
        EmotionalQaAdapter emotionalQaAdapter = this.emotionalQaAdapter = new EmotionalQaAdapter();
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.emotionalQARecyclerView);
        int spacePx = DensityKt.dpToPx(spacingDp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacePx, 1, false));
        recyclerView.setAdapter(emotionalQaAdapter);
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Kept in the field so showHobbies can hand it new lists.
        HobbyAdapter hobbiesAdapter = this.hobbiesAdapter = new HobbyAdapter(false, 1);
        RecyclerView hobbiesRecyclerView = (RecyclerView) findCachedView(ViewIds.hobbiesRecyclerView);
        hobbiesRecyclerView.setAdapter(hobbiesAdapter);
        Context hobbiesContext = hobbiesRecyclerView.getContext();
        hobbiesRecyclerView.setLayoutManager(new LinearLayoutManager(hobbiesContext));

        // Each observer follows the view lifecycle, so it stops with the view; a null list is
        // mapped to an empty one, which the show methods render as the empty or placeholder state.
        getViewModel().tags.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                UserProfileFragment.showTags(UserProfileFragment.this, list == null ? (List) EmptyList.INSTANCE : list);
            }
        });
        getViewModel().emotionalQas.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                UserProfileFragment.showEmotionalQas(UserProfileFragment.this, list == null ? (List) EmptyList.INSTANCE : list);
            }
        });
        getViewModel().hobbies.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                UserProfileFragment.showHobbies(UserProfileFragment.this, list == null ? (List) EmptyList.INSTANCE : list);
            }
        });
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The first call creates the view model through the lazy built in the constructor; later calls
     * return that same instance.
     */
    public final UserProfileViewModel getViewModel() {
        return (UserProfileViewModel) this.viewModelDelegate.getValue();
    }
}
