/*
 * Dialog fragment for setting the teenager-mode password in two entries. Its ModalViewModel keeps
 * a state code in stateLiveData and the first entry in firstPassword. ConfirmClickListener
 * advances the state. The observer set up in onViewCreated maps each code to hint text, clears the
 * input for the second entry or, on FINISH, saves firstPassword through AppUtils. findCachedView
 * caches view lookups by id, and onDestroyView clears that cache.
 */
package app.teenager;

import app.navigation.dialog.BaseDialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.R;
import app.api.ViewIds;
import app.navigation.NavigationHost;
import app.util.AppUtils;



import com.garrerix.android.widget.PwdInputEditText;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

/**
 * 弹窗样式下的青少年模式密码设置
 */
public final class TeenagerPwdSetModal extends BaseDialogFragment {
    public final int themeResId = R.style.AppDialogStyle;
    public final int layoutResId = R.layout.modal_teenager_pwd_set;
    /**
     * Created on the first getValue(), in the fragment's own ViewModelStore and with the
     * fragment's default factory since none is passed, so the state survives re-creation of the
     * view.
     */
    public final Lazy viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ModalViewModel.class), new ModalViewModelOwnerSupplier(new ModalFragmentSupplier(this)), null);
    /**
     * Maps boxed view ids to views; created on the first lookup and emptied when the view is
     * destroyed.
     */
    public HashMap viewCache;

    public static final class ModalViewModel extends ViewModel {
        /**
         * Holds a ModalState code, starting at 0 (READY).
         */
        public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>(0);
        /**
         * First entry, kept until the second one is compared against it.
         */
        public String firstPassword = "";
    }

    /**
     * Steps of the two-entry flow; only the int code goes into LiveData, so every comparison uses
     * code.
     */
    public enum ModalState {
        READY(0),
        CONFIRM(1),
        ERROR(2),
        FINISH(3);

        public final int code;

        ModalState(int code) {
            this.code = code;
        }
    }

    public static final NavigationHost presenterOf(TeenagerPwdSetModal modal) {
        return modal.getNavigationHost();
    }

    @Override
    public int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    // Looks views up once and keeps them by id
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            // Without a root view the lookup returns null and caches nothing.
            if (rootView == null) {
                return null;
            }

            // A null findViewById result is stored too, but get() then yields null again, so the
            // next call repeats the lookup.
            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView closeView = (ImageView) this.findCachedView(ViewIds.close);
        if (closeView != null) {
            closeView.setOnClickListener(new ModalClickListener(closeView, true, closeView, 500L, this));
        }

        ((ModalViewModel) viewModel.getValue()).stateLiveData.observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Example: READY (0) shows the set-password hint, CONFIRM (1) shows the confirm
                // hint and clears the input, ERROR (2) shows the error text in a different color,
                // FINISH (3) saves firstPassword; any other code does nothing.
                int confirm = ModalState.CONFIRM.code;
                if (state != null && state == confirm) {
                    TextView errorText = (TextView) TeenagerPwdSetModal.this.findCachedView(ViewIds.errorText);
                    errorText.setText(TeenagerPwdSetModal.this.getString(R.string.teenager_mode_pwd_confirm_text));
                    errorText.setTextColor(Color.parseColor("#666666"));
                    ((PwdInputEditText) TeenagerPwdSetModal.this.findCachedView(ViewIds.pwdInputText)).setText("");
                } else {
                    int ready = ModalState.READY.code;
                    if (state != null && state == ready) {
                        TextView errorText = (TextView) TeenagerPwdSetModal.this.findCachedView(ViewIds.errorText);
                        errorText.setText(TeenagerPwdSetModal.this.getString(R.string.teenger_mode_pwd_set_text));
                        errorText.setTextColor(Color.parseColor("#666666"));
                    } else {
                        int error = ModalState.ERROR.code;
                        if (state != null && state == error) {
                            TextView errorText = (TextView) TeenagerPwdSetModal.this.findCachedView(ViewIds.errorText);
                            errorText.setText(TeenagerPwdSetModal.this.getString(R.string.teenager_mode_pwd_error_text));
                            errorText.setTextColor(Color.parseColor("#F35464"));
                        } else {
                            int finish = ModalState.FINISH.code;
                            if (state != null && state == finish) {
                                // The saved value is the stored first entry; ConfirmClickListener
                                // sets FINISH only after the second entry equals it.
                                AppUtils.saveTeenagerModePwd(((ModalViewModel) TeenagerPwdSetModal.this.viewModel.getValue()).firstPassword);
                            }
                        }
                    }
                }
            }
        });

        MaterialButton confirmButton = (MaterialButton) this.findCachedView(ViewIds.confirm);
        if (confirmButton != null) {
            // The confirm button gets the debounced listener that drives the state changes
            // observed above.
            confirmButton.setOnClickListener(new ConfirmClickListener(confirmButton, true, confirmButton, 500L, this));
        }

    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            // Cached views belong to the destroyed view hierarchy, so dropping them makes the next
            // lookup search the new root.
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
