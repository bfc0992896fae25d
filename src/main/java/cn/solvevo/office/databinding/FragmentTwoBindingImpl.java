/*
 * Concrete binding for fragment_two. It locates four id-tagged child views plus the root
 * LinearLayout and records whether a bind pass is pending in one dirty-flag long. The constructor
 * maps the views, clears the root's tag, tags the root with this binding and calls invalidateAll.
 * invalidateAll sets the flag and requests a rebind, and executeBindings later clears it. No
 * variables or observable fields are bound, so the flag only marks that a pass is due.
 */
package cn.solvevo.office.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvevo.office.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentTwoBindingImpl extends FragmentTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 holds the root, so
        // five slots are requested for four ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search_root, 1);
        sViewsWithIds.put(R.id.rl_tablayout, 2);
        sViewsWithIds.put(R.id.listSmartRefresh, 3);
        sViewsWithIds.put(R.id.rl_list, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by index: 3 to listSmartRefresh, 4 to rlList, 1 to rlSearchRoot and 2
        // to rlTablayout. The local field count is 0 because nothing observable is watched.
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag written. While the flag is nonzero, hasPendingBindings
                // reports true until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
