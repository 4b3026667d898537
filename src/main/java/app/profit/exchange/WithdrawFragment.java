/*
 * Screen that lists withdrawal amounts in a two-column grid, shows the current balance, and starts
 * a withdrawal when an affordable amount is tapped. Two lazily created view models feed it:
 * WithDrawModelViewModel, kept in the fragment's own store, supplies the amount list, and
 * UserViewModel, kept in the activity's store, supplies profitInfo with the balance. onViewCreated
 * wires everything together: it refreshes profit data, starts loading the amounts, hooks up the
 * toolbar, and observes both sources with the view's lifecycle. Views are found through a
 * per-fragment cache that is emptied when the view is destroyed.
 */
package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewIds;
import app.common.TextFormatUtils;
import app.gallery.GridDividerDecoration;
import app.message.util.ChatUtilsKt;
import app.navigation.NavigationHost;
import app.navigation.base.BaseFragment2;
import app.profile.edit.UserViewModel;
import app.util.AppUtils;
import com.garrerix.android.features.me.profit.ProfitInfo;
import com.garrerix.android.features.me.profit.WithDrawModel;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class WithdrawFragment extends BaseFragment2 {
    
    public final int layoutResId;
    /**
     * Created in onViewCreated and null before then. The combined observer replaces its items.
     */
    public WithdrawMoneyAdapter adapter;
    /**
     * Holds the WithDrawModelViewModel with the list of withdrawal amounts, scoped to this
     * fragment.
     */
    public final Lazy profitViewModel;
    /**
     * Holds the UserViewModel with profitInfo, scoped to the host activity, so any code using that
     * activity's store sees the same instance.
     */
    public final Lazy withdrawViewModel;
    /**
     * Maps view ids to views found in the current view. It is created on the first lookup and
     * emptied by clearCachedViews.
     */
    public HashMap viewCache;
    
    public WithdrawFragment() {
        this.layoutResId = 2131558614;
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from the fragment itself through FragmentProvider. The null factory
        // producer makes createViewModelLazy fall back to the fragment's default factory.
        this.profitViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WithDrawModelViewModel.class), new ViewModelStoreSupplier(1, fragmentProvider), null);
        // The store comes from the activity and the factory from RequireActivityProvider. Neither
        // is built until the lazy is first read.
        this.withdrawViewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreSupplier(0, this), new RequireActivityProvider(this));
    }
    
    /**
     * Reads the balance string from the activity-scoped profitInfo and parses it with
     * parseFloatOrZero. It passes null when no profitInfo has arrived yet. The click handler
     * compares each tapped amount against this value.
     */
    public static final float parseBalance(final WithdrawFragment withdrawFragment) {
        final TextFormatUtils instance = TextFormatUtils.INSTANCE;
        final ProfitInfo profitInfo = withdrawFragment.getWithdrawVm().profitInfo.getValue();
        return instance.parseFloatOrZero((profitInfo != null) ? profitInfo.money : null);
    }
    
    /**
     * Static accessor, and the delegate of withdrawVmOf, that reaches the activity-scoped view
     * model from outside the instance.
     */
    public static final UserViewModel getWithdrawVmOf(final WithdrawFragment withdrawFragment) {
        return withdrawFragment.getWithdrawVm();
    }
    
    public static final UserViewModel withdrawVmOf(final WithdrawFragment withdrawFragment) {
        return getWithdrawVmOf(withdrawFragment);
    }

    /**
     * Static access to the navigator, used by the toolbar menu listener.
     */
    public static final NavigationHost getNavigatorOf(final WithdrawFragment withdrawFragment) {
        return withdrawFragment.getNavigator();
    }
    
    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }
    
    /**
     * Example: the first call for ViewIds.toolbar searches the view tree and stores the result,
     * and later calls return it from the map. With no view, the method returns null and caches
     * nothing. A miss that findViewById returns as null is stored as null and is searched again on
     * the next call.
     */
    public View findViewByIdCached(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(n);
        if (view == null) {
            final View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Asks the activity-scoped view model to reload profit data each time the view is created.
        this.getWithdrawVm().refreshProfitData();
        final WithDrawModelViewModel withDrawModelViewModel = (WithDrawModelViewModel)this.profitViewModel.getValue();
        // The load runs in the view model's scope, so it is tied to that view model's lifetime
        // rather than to this view. It is cancelled when the view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(withDrawModelViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawDataCoroutine(withDrawModelViewModel, null));
        ((MaterialToolbar)this.findViewByIdCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                WithdrawFragment.this.navigateUp();
            }
        });
        ((MaterialToolbar)this.findViewByIdCached(ViewIds.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(final MenuItem item) {
                // withdraw record menu entry
                if (item.getItemId() == ViewIds.menu_withdraw_record) {
                    WithdrawFragment.getNavigatorOf(WithdrawFragment.this).navigate("withdrawRecord", null, null, null);
                    // Returning true consumes the click. Any other item returns false and is left
                    // to the toolbar's default handling.
                    return true;
                }
                return false;
            }
        });
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not collect a second observer.
        this.getWithdrawVm().profitInfo.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(final Object o) {
                final ProfitInfo profitInfo = (ProfitInfo)o;
                final TextView textView = (TextView)WithdrawFragment.this.findViewByIdCached(ViewIds.moneyLeftTextView);
                String money;
                // A missing profitInfo or a null money value is shown as "0" rather than an empty
                // label.
                if (profitInfo != null) {
                    money = profitInfo.money;
                    if (money == null) {
                        money = "0";
                    }
                }
                else {
                    money = "0";
                }
                textView.setText(money);
            }
        });
        final WithdrawMoneyAdapter withdrawMoneyAdapter = new WithdrawMoneyAdapter();
        // requests a withdrawal when the balance covers the chosen amount
        final class WithdrawRequestHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(final Object o) {
                final WithDrawModel model = (WithDrawModel)o;
                // Only an amount strictly above the balance is refused with a toast. With a
                // balance of 30.5, an item of "50" shows the toast, while "30.5" starts
                // WithdrawMoneyCoroutine. The balance is read at click time, not taken from
                // canExchange.
                if (TextFormatUtils.INSTANCE.parseFloatOrZero(model.money) > WithdrawFragment.parseBalance(WithdrawFragment.this)) {
                    AppUtils.showToast(WithdrawFragment.this.getContext(), "\u4f59\u989d\u4e0d\u8db3");
                }
                else {
                    // The coroutine receives this fragment and the tapped model, and is started
                    // through the base fragment's launch helper.
                    WithdrawFragment.this.launch(new WithdrawMoneyCoroutine(WithdrawFragment.this, model, null));
                }
                return Unit.INSTANCE;
            }

            WithdrawRequestHandler() {
                super(1);
            }
        }
        withdrawMoneyAdapter.onItemClick = new WithdrawRequestHandler();
        this.adapter = withdrawMoneyAdapter;
        final RecyclerView recyclerView = (RecyclerView)this.findViewByIdCached(ViewIds.recyclerView);
        final WithdrawMoneyAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);
        // The grid has two spans, vertical and not reversed. The adapter is assigned above before
        // the combined observer is registered, because that observer writes straight into
        // this.adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, 1, false));
        recyclerView.addItemDecoration(new GridDividerDecoration(2, 0.0f, 0, true, 0, 22));
        // Combines the amount list and profitInfo through ZipProfitWithModels into a Pair holding
        // the list first and profitInfo second, which is the order the observer reads them in.
        ChatUtilsKt.combineLiveData(((WithDrawModelViewModel)this.profitViewModel.getValue()).withDrawModelsLiveData, this.getWithdrawVm().profitInfo, ZipProfitWithModels.INSTANCE).observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(final Object o) {
                final Pair pair = (Pair)o;
                final TextFormatUtils instance = TextFormatUtils.INSTANCE;
                ProfitInfo profitInfo;
                String money;
                // A missing pair, profitInfo or money value falls back to an empty string, which
                // is then parsed for the balance by parseFloatOrZero.
                if (pair == null || (profitInfo = (ProfitInfo)pair.getSecond()) == null || (money = profitInfo.money) == null) {
                    money = "";
                }
                final float balance = instance.parseFloatOrZero(money);
                final List list = (List)pair.getFirst();
                if (list != null) {
                    for (final WithDrawModel model : (List<WithDrawModel>)list) {
                        // Marks each amount as exchangeable when the balance covers it. With a
                        // balance of 100 and amounts "50", "100" and "200", the flags become true,
                        // true and false, matching the click check above.
                        model.canExchange = balance >= TextFormatUtils.INSTANCE.parseFloatOrZero(model.money);
                    }
                }
                final WithdrawMoneyAdapter adapter = WithdrawFragment.this.adapter;
                // A null or empty list becomes EmptyList. Otherwise the adapter gets its own copy,
                // so later changes to the view model's list do not reach it.
                final List items = (list == null || list.isEmpty()) ? EmptyList.INSTANCE : kotlin.collections.CollectionsKt.toList(list);
                adapter.items = (List<WithDrawModel>)items;
                // Redraws every item, since the whole list was replaced.
                adapter.notifyDataSetChanged();
            }
        });
    }
    
    @Override
    public void clearCachedViews() {
        // Emptying the map drops the views of the destroyed hierarchy, so lookups on a recreated
        // view search the new tree instead of returning old views.
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    public final UserViewModel getWithdrawVm() {
        // The first read creates or fetches the UserViewModel from the activity store, and later
        // reads return that same instance.
        return (UserViewModel)this.withdrawViewModel.getValue();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared on every view destruction, because the fragment instance can outlive its view
        // and later build a new one.
        this.clearCachedViews();
    }
    
}
