/*
 * Fragment that shows a list of strings as checkable rows and returns the checked names through
 * the navigation host. Each time the view is created, the "data" argument is turned into unchecked
 * PropertyItem entries in the OptionListViewModel's options LiveData. An observer bound to the
 * view lifecycle pushes every new list to a PropertyListController shown in an EpoxyRecyclerView.
 * Tapping a row runs the controller's item callback, which toggles that item by name and assigns a
 * new list rather than changing the one already held. The save menu item collects the checked
 * names in list order and passes them to showPage.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.features.me.PropertyListController;
import com.google.android.material.appbar.MaterialToolbar;

import app.api.ViewIds;
import app.navigation.base.BaseFragment2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PropertyListPage extends BaseFragment2 {

    /**
     * Lazy OptionListViewModel created in this fragment's own ViewModelStore; read it through
     * getViewModel.
     */
    public final Lazy viewModel;
    public final int layoutId = 2131558538;
    public HashMap viewCache;
    public final Lazy title;
    public final Lazy dataList;
    /**
     * Assigned in onViewCreated; the options observer throws an uninitialized-property exception
     * if it runs before that.
     */
    public PropertyListController controller;

    public PropertyListPage() {
        final class TitleArgument extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // requireArguments throws IllegalStateException when the page has no arguments; a
                // missing "title" key gives "".
                return requireArguments().getString("title", "");
            }

            TitleArgument() {
                super(0);
            }
        }
        title = ChatUtilsKt.lazyValue(new TitleArgument());

        final class DataArgument extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Null when "data" is absent; onViewCreated treats null as an empty list.
                ArrayList<String> arrayList2 = requireArguments().getStringArrayList("data");

                return arrayList2;
            }

            DataArgument() {
                super(0);
            }
        }
        dataList = ChatUtilsKt.lazyValue(new DataArgument());

        final class StoreProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) PropertyListPage.this).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");

                return store;
            }

            StoreProducer() {
                super(0);
            }
        }
        // No factory producer is passed, so the fragment's default ViewModel factory creates the
        // instance.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OptionListViewModel.class), new StoreProducer(), null);
    }

    public static final OptionListViewModel viewModelOf(PropertyListPage page) {
        return page.getViewModel();
    }

    public static final void saveSelectedItems(PropertyListPage page) {
        // A null options value counts as empty, so saving with no data sends an empty list.
        Iterable options = page.getViewModel().options.getValue();

        if (options == null) {
            options = kotlin.collections.EmptyList.INSTANCE;
        }

        ArrayList arrayList = new ArrayList();

        // Example: options [A checked, B unchecked, C checked] keep A and C here, and the loop
        // below maps them to ["A", "C"] in list order.
        for (Object item : options) {
            if (((PropertyItem) item).checkedStatus) {
                arrayList.add(item);
            }
        }

        ArrayList arrayList2 = new ArrayList(ChatUtilsKt.sizeOrDefault(arrayList, 10));

        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            arrayList2.add(((PropertyItem) iterator.next()).name);
        }

        page.getNavigationHost().showPage(PropertyListPage.class, arrayList2);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public View findViewByIdCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Looked up before super.onDestroyView and clearViewCache, while the cache can still
        // return the recycler; setting the adapter to null detaches it from the controller's
        // adapter.
        EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) findViewByIdCached(ViewIds.epoxyContentRecyclerView);
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }

        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);

        ((MaterialToolbar) findViewByIdCached(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                navigateBack();
            }
        });

        Toolbar toolbar = (MaterialToolbar) findViewByIdCached(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        // A missing "title" argument gives "", so the toolbar title is empty.
        toolbar.setTitle((String) title.getValue());

        ((MaterialToolbar) findViewByIdCached(ViewIds.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");

                // The listener returns false for every item, including menu_save.
                if (it.getItemId() == ViewIds.menu_save) {
                    saveSelectedItems(PropertyListPage.this);
                }

                return false;
            }
        });

        PropertyListController controllerValue = new PropertyListController();

        // Controller callback for a tapped row; it flips checkedStatus of the item whose name
        // matches.
        final class ItemCheckedCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                final PropertyItem item = (PropertyItem) obj;
                Intrinsics.checkNotNullParameter(item, "$receiver");
                OptionListViewModel optionListViewModel = viewModelOf(PropertyListPage.this);
                String name = item.name;
                // The new state is derived from the tapped item passed in, not from the value
                // currently held in options.
                boolean checkedStatus = !item.checkedStatus;
                if (optionListViewModel == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(name, "name");
                List<PropertyItem> list = optionListViewModel.options.getValue();

                if (list == null) {
                    list = (List<PropertyItem>) (List) kotlin.collections.EmptyList.INSTANCE;
                }

                // set is called on the result of toMutableList, not on the list held by options. The result
                // of toList is then posted as the new value.
                List<PropertyItem> listCopy = kotlin.collections.CollectionsKt.toMutableList(list);

                Iterator<PropertyItem> iterator = listCopy.iterator();
                // Linear search for the first item with an equal name; with duplicate names only
                // the first one changes. Example: [A unchecked, B unchecked], tap B: the search
                // stops at index 1 and the list becomes [A unchecked, B checked].
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next().name, name)) {
                            break;
                        }

                        index++;
                    } else {
                        // When no name matches, index becomes -1 and the set call below throws
                        // IndexOutOfBoundsException, so the tapped item must be present in
                        // options.
                        index = -1;

                        break;
                    }
                }

                PropertyItem updatedPropertyItem = new PropertyItem(name, checkedStatus);

                listCopy.set(index, updatedPropertyItem);

                // Assigning a new list triggers the observer, which hands the list to the
                // controller.
                optionListViewModel.options.setValue(kotlin.collections.CollectionsKt.toList(listCopy));

                return Unit.INSTANCE;
            }

            ItemCheckedCallback() {
                super(1);
            }
        }
        controllerValue.setOnItemChecked(new ItemCheckedCallback());

        // Stored before the observer below is registered, because the observer reads this field.
        controller = controllerValue;

        ((EpoxyRecyclerView) findViewByIdCached(ViewIds.epoxyContentRecyclerView)).setController(controller);

        OptionListViewModel optionListViewModel = getViewModel();
        ArrayList arrayList = (ArrayList) dataList.getValue();
        // A null data argument gives an empty list, so the page shows no rows.
        Iterable data = arrayList != null ? kotlin.collections.CollectionsKt.toList(arrayList) : kotlin.collections.EmptyList.INSTANCE;
        if (optionListViewModel == null) {
            throw null;
        }

        Intrinsics.checkNotNullParameter(data, "data");

        androidx.lifecycle.MutableLiveData<List<PropertyItem>> propertyItems = optionListViewModel.options;
        Iterable collection = data;
        ArrayList arrayList2 = new ArrayList(ChatUtilsKt.sizeOrDefault(collection, 10));

        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            String item = (String) iterator.next();
            boolean checkedStatus = false;
            PropertyItem propertyItem = new PropertyItem(item, checkedStatus);

            arrayList2.add(propertyItem);
        }

        // Runs on every onViewCreated, so a recreated view rebuilds every item as unchecked and
        // discards the check states held in the view model.
        propertyItems.setValue(arrayList2);
        // Registered after setValue; LiveData delivers the current list once the view lifecycle is
        // started, so the first rows appear without another assignment.
        getViewModel().options.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object t) {
                List propertyItems = (List) t;

                TypedEpoxyController controllerForData = controller;
                if (controllerForData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                }
                controllerForData.setData(propertyItems);
            }
        });
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final OptionListViewModel getViewModel() {
        // Every call resolves the same Lazy, so the view model is obtained once and then reused.
        return (OptionListViewModel) viewModel.getValue();
    }
}
