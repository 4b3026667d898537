/*
 * Screen for picking an occupation from two linked lists: occupation types from
 * OccupationViewModel on the left, and the current type's sub-occupations on the right. onCreate
 * starts a refresh in the view model's scope. onViewCreated wires the toolbar, builds both
 * adapters and observes the occupations LiveData; each new list marks one type as selected (the
 * first if none is) and fills both lists. The left adapter's onItemSelected callback replaces the
 * right list, and the save menu item hands control to OccupationSelectAction. The adapters only
 * exist after onViewCreated, so rightAdapterOf and confirmSelection must not run before it.
 */
package app.profile.edit;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import app.navigation.base.BaseFragment2;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewIds;
import app.message.util.ChatUtilsKt;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.OccupationSubModel;
import pub.fury.im.features.user.OccupationTypeModel;

public final class OccupationPickerFragment extends BaseFragment2 {
    /**
     * Map from view id to found view used by findViewCached; created on first lookup and emptied
     * by clearViewCache.
     */
    public HashMap findViewCache;
    /**
     * Adapter for occupation types in the left list; unset until onViewCreated.
     */
    public OccupationAdapter leftAdapter;
    /**
     * Adapter for sub-occupations in the right list; unset until onViewCreated and read through
     * rightAdapterOf.
     */
    public OccupationSubAdapter rightAdapter;
    public final int layoutId;
    /**
     * Lazy holder for OccupationViewModel; the first getValue, in onCreate, creates or fetches the
     * instance.
     */
    public final kotlin.Lazy viewModel$delegate;

    /**
     * Static accessor used by the lambdas and by OccupationSelectAction. It throws
     * UninitializedPropertyAccessException if called before onViewCreated has assigned the right
     * adapter.
     */
    public static final OccupationSubAdapter rightAdapterOf(OccupationPickerFragment occupationPickerFragment) {
        OccupationSubAdapter occupationSubAdapter = occupationPickerFragment.rightAdapter;
        if (occupationSubAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rightAdapter");
            throw null;
        }
        return occupationSubAdapter;
    }

    /**
     * Hands OccupationSelectAction to ChatUtilsKt.runOnUiDelayed with a delay of 0, instead of
     * calling it directly from the menu click.
     */
    public static final void confirmSelection(OccupationPickerFragment occupationPickerFragment) {
        ChatUtilsKt.runOnUiDelayed(occupationPickerFragment, 0L, new OccupationSelectAction(occupationPickerFragment));
    }

    public OccupationPickerFragment() {
        // The view model is scoped to this fragment's own ViewModelStore: FragmentOwnerLambda
        // returns this fragment, and ViewModelStoreLambda reads the store from it. The null
        // factory argument keeps the default factory.
        FragmentOwnerLambda fragmentOwnerLambda = new FragmentOwnerLambda(this);
        this.viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OccupationViewModel.class), new ViewModelStoreLambda(fragmentOwnerLambda), null);
        // Layout resource handed out by getLayoutId; fixed at construction.
        this.layoutId = 2131558600;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Caches lookups by view id. When getView() is null it returns null and caches nothing. A null lookup
     * result is stored but looked up again next time, since null counts as a miss.
     */
    public View findViewCached(int i) {
        // The map is created on first use, so a fragment whose views are never looked up does not
        // allocate one.
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Resolving the delegate here creates the view model before any view exists.
        OccupationViewModel viewModel = (OccupationViewModel) this.viewModel$delegate.getValue();
        // The refresh runs in the view model's scope, so it survives view recreation and is
        // cancelled only when the view model is cleared. A re-created view receives the results
        // through the LiveData observer.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshOccupationCoroutine(viewModel, null));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The toolbar's navigation icon goes up one level through navigateUp.
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewCached(ViewIds.toolbar);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OccupationPickerFragment.this.navigateUp();
            }
        });
        ((MaterialToolbar) findViewCached(ViewIds.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuItem, "it");
                // Only the save item is handled here; other items return false so the toolbar can
                // pass them on.
                if (menuItem.getItemId() == ViewIds.menu_save) {
                    OccupationPickerFragment.confirmSelection(OccupationPickerFragment.this);
                    return true;
                }
                return false;
            }
        });
        // The left adapter is built and given its selection callback before it is attached to the
        // RecyclerView.
        OccupationAdapter occupationAdapter = new OccupationAdapter();
        // Shows the picked type's sub-occupations, or the type itself when it has none.
        final class SubOccupationSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object obj) {
                OccupationTypeModel model = (OccupationTypeModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "$receiver");
                Collection children = model.sub;
                List list;
                // The ternary gives 1 when sub is null or empty. In that case the right list
                // becomes a single OccupationSubModel carrying the type's own name, so it can
                // still be picked.
                if ((children != null && !children.isEmpty() ? 0 : 1) != 0) {
                    list = ChatUtilsKt.listOf(new OccupationSubModel(model.name, false, 2));
                } else {
                    list = model.sub;
                }
                // An empty list is shown instead of null, so the right adapter never receives
                // null.
                OccupationPickerFragment.rightAdapterOf(OccupationPickerFragment.this).setItems(list == null ? kotlin.collections.EmptyList.INSTANCE : list);
                return kotlin.Unit.INSTANCE;
            }

            public SubOccupationSelector() {
                super(1);
            }
        }
        // The selector reaches the right adapter through rightAdapterOf when it fires, so it only
        // works once rightAdapter is assigned a few lines below.
        occupationAdapter.onItemSelected = new SubOccupationSelector();
        this.leftAdapter = occupationAdapter;
        // The left list goes into recyclerView and the right list into recyclerViewChild; both use
        // a vertical LinearLayoutManager.
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.recyclerView);
        OccupationAdapter occupationAdapter2 = this.leftAdapter;
        if (occupationAdapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("leftAdapter");
            throw null;
        }
        recyclerView.setAdapter(occupationAdapter2);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        this.rightAdapter = new OccupationSubAdapter();
        RecyclerView recyclerView3 = (RecyclerView) findViewCached(ViewIds.recyclerViewChild);
        OccupationSubAdapter occupationSubAdapter = this.rightAdapter;
        if (occupationSubAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rightAdapter");
            throw null;
        }
        recyclerView3.setAdapter(occupationSubAdapter);
        recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext()));
        // distinctUntilChanged drops emissions equal to the previous value, so re-posting an equal
        // list does not re-run the selection logic or rebind the adapters.
        LiveData liveData = androidx.lifecycle.Transformations.distinctUntilChanged(((OccupationViewModel) this.viewModel$delegate.getValue()).occupations);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.distinctUntilChanged(this)");
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and added again on the next onViewCreated.
        liveData.observe(getViewLifecycleOwner(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object obj) {
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "occ");
                // Linear search for the first type whose selected flag is set; found ends as null
                // if no type is selected.
                Iterator iterator = list.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!((OccupationTypeModel) found).selected);
                OccupationTypeModel model = (OccupationTypeModel) found;
                // Fall back to the first type when none is selected yet.
                if (model == null) {
                    model = (OccupationTypeModel) kotlin.collections.CollectionsKt.getOrNull(list, 0);
                }
                // An empty list leaves model null, so neither adapter changes.
                if (model != null) {
                    int i = 1;
                    // Marks the chosen type inside the emitted list itself, so a fallback to index
                    // 0 becomes the stored selection. Example: for types [A, B] with none
                    // selected, A is marked and A's sub-occupations fill the right list.
                    model.selected = true;
                    OccupationAdapter adapter = OccupationPickerFragment.this.leftAdapter;
                    if (adapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("leftAdapter");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "d");
                    if (!list.isEmpty()) {
                        adapter.items = list;
                        adapter.notifyDataSetChanged();
                    }
                    // Same fallback as SubOccupationSelector: a type without children appears on
                    // the right as one item named after the type.
                    List<OccupationSubModel> children = model.sub;
                    OccupationPickerFragment.rightAdapterOf(OccupationPickerFragment.this)
                            .setItems((children != null && !children.isEmpty() ? 0 : i) != 0
                            ? ChatUtilsKt.listOf(new OccupationSubModel(model.name, false, 2)) : children);
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after super.onDestroyView so later findViewCached calls go back to getView() instead of
        // returning earlier views.
        clearViewCache();
    }
}
