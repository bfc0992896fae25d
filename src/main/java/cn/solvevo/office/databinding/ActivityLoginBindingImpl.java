/*
 * Keeps a login form in sync with a view model: setters and observable-field callbacks record what
 * changed as bits in mDirtyFlags and request a rebind, and executeBindings later reads and clears
 * those bits to refresh only the affected views. Bit 0x1 tracks the show-password field, 0x2 the
 * password, 0x100 the phone, 0x8 the click handler, 0x10 the view model and 0x20 a full refresh.
 * The constructor must call invalidateAll so that the first pass installs the click listeners and
 * text watchers. After that, typed text flows back into the view model's fields through the two
 * inverse listeners.
 */
package cn.solvevo.office.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;



/**
 * Binds the login layout: views 1 and 4 forward clicks to the click handler, view 2 follows the
 * view model's show-password flag, and view 3 shows only while the password is non-empty. The text
 * of view 6 (phone) and view 2 (password) is bound both ways to the view model's fields.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ClickCallback.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, so
     * mapBindings still collects them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 holds the view that the private constructor hands to the base class.
        sViewsWithIds.put(cn.solvevo.office.R.id.downText, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * The two click listeners are created with source ids 1 and 2, and each routes back into
     * _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-refresh bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields watched, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[5]
        );
        // Each slot index follows the layout's numbering, and each view's tag is cleared once the
        // view is held in a field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Marks a full refresh, so the first executeBindings installs the listeners and text
        // watchers and reads every field.
        invalidateAll();
    }

    // Typed text goes back into the view model's fields.
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Reads mViewModel at edit time, so when no view model is set the typed password is
            // not stored anywhere.
            cn.solvevo.office.ui.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPassword().set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // Behaves like the password listener: with no view model, the typed phone text is
            // dropped.
            cn.solvevo.office.ui.viewmodel.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.getPhone().set(callbackArg_0);
            }
        }
    };

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending partial bits are replaced by 0x20. Every
            // mask tested in executeBindings includes 0x20, so that bit alone refreshes
            // everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether partial or full, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the click handler, 2 the view and 3 the view model. Any other id
        // returns false, which tells the caller that this binding has no such variable.
        boolean variableSet = true;
        if (2 == variableId) {
            setView((android.view.View) variable);
        } else if (1 == variableId) {
            setClick((cn.solvevo.office.ui.activity.LoginActivity.ClickHandler) variable);
        } else if (3 == variableId) {
            setViewModel((cn.solvevo.office.ui.viewmodel.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the view: no dirty bit is set, and executeBindings never reads mView.
        this.mView = View;
    }
    @Override
    public void setClick(@Nullable cn.solvevo.office.ui.activity.LoginActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized (this) {
            // Bit 0x8 makes the next pass fetch the handler's checked listener and attach it to
            // the check box.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.solvevo.office.ui.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in the 0x31, 0x32 and 0x130 masks, so all three observable fields are
            // re-read and re-registered from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // show-password, 1 for password and 2 for phone. An unknown slot returns false, and no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowPwd((me.hgj.mvvmhelper.core.databinding.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelPhone((me.hgj.mvvmhelper.core.databinding.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPwd(me.hgj.mvvmhelper.core.databinding.BooleanObservableField ViewModelIsShowPwd, int fieldId) {
        // Only fieldId 0, a change to the field's whole value, sets the bit; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(me.hgj.mvvmhelper.core.databinding.StringObservableField ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // The phone bit 0x100 is tested only by the 0x130 mask, so a phone change
                // refreshes just the phone text.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works with one handler and
        // one view model.
        final cn.solvevo.office.ui.activity.LoginActivity.ClickHandler click = mClick;
        final cn.solvevo.office.ui.viewmodel.LoginViewModel viewModel = mViewModel;
        boolean viewModelIsShowPwdGet = false;
        android.widget.CompoundButton.OnCheckedChangeListener clickCheckedListener = null;
        me.hgj.mvvmhelper.core.databinding.BooleanObservableField viewModelIsShowPwd = null;
        java.lang.String viewModelPasswordGet = null;
        boolean viewModelPasswordIsNotEmpty = false;
        me.hgj.mvvmhelper.core.databinding.StringObservableField viewModelPassword = null;
        int viewModelPasswordIsEmptyViewGONE = 0;
        me.hgj.mvvmhelper.core.databinding.StringObservableField viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;

        // Runs for a new click handler or a full refresh. A null handler leaves the listener null,
        // and that null is then set on the check box.
        if ((dirtyFlags & 0x28L) != 0) {
            if (click != null) {
                // read click.getCheckedListener()
                clickCheckedListener = click.getCheckedListener();
            }
        }
        // Outer guard for the show-password and password reads. The inner masks split them, so a
        // change to one field does not re-read the other.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPwd
                        viewModelIsShowPwd = viewModel.isShowPwd();
                    }
                    // Re-registers slot 0 on the current field. With no view model it passes null,
                    // which stops watching the previous field.
                    updateRegistration(0, viewModelIsShowPwd);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowPwd().get())
                    viewModelIsShowPwdGet = androidx.databinding.ViewDataBinding.safeUnbox(
                            viewModelIsShowPwd != null ? viewModelIsShowPwd.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateRegistration(1, viewModelPassword);
                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
                    // read viewModel.password.get().length() > 0
                    viewModelPasswordIsNotEmpty = (viewModelPasswordGet != null ? viewModelPasswordGet.length() : 0) > 0;
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelPasswordIsNotEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.password is empty ? View.GONE : View.VISIBLE
                    viewModelPasswordIsEmptyViewGONE = ((viewModelPasswordIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x130 means the phone field, the view model or everything changed.
        if ((dirtyFlags & 0x130L) != 0) {
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
            }
            // Slot 2 watches the phone field, so its changes arrive in onFieldChange as local
            // field id 2.
            updateRegistration(2, viewModelPhone);
            if (viewModelPhone != null) {
                // read viewModel.phone.get()
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners and text watchers are installed only on a full refresh, because the
            // objects they use are fixed at construction.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            // The watcher calls the inverse listener after each edit; the three nulls mean no
            // before, on or after text callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setShowPassword(this.mboundView2, viewModelIsShowPwdGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPasswordGet);
            this.mboundView3.setVisibility(viewModelPasswordIsEmptyViewGONE);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Guarded by 0x28, so the check box listener is replaced whenever the handler changes
            // and is cleared when the handler is null.
            BindingAdapters.setOnCheckedChange(this.mboundView3, clickCheckedListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean booleanviewnull = false;
        // click != null
        cn.solvevo.office.ui.activity.LoginActivity.ClickHandler click = mClick;

        // sourceId comes from the ClickCallback objects made in the constructor: 1 for view 1 and
        // 2 for view 4. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                booleanviewnull = (click) != (null);
                // A null handler ignores the click rather than throwing.
                if (booleanviewnull) {
                    // callback invocation
                    click.clearPhone();
                }
                break;
            }
            case 2: {
                // click != null
                booleanviewnull = (click) != (null);
                if (booleanviewnull) {
                    // callback invocation
                    click.login();
                }
                break;
            }
        }
    }
}
