/*
 * Connects MainViewModel's two commands to the bottom bar and the pager. setViewModel sets dirty
 * bit 0x1, raises a property change and requests a rebind. executeBindings takes and clears the
 * flags under the lock, reads the tab and page listener commands from the view model if it is
 * non-null, and passes them to the two view adapters. A null view model leaves both commands null,
 * and the adapters are still called with them.
 */
package com.obbetia.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.BR;

public class MainActivityMainBindingImpl extends MainActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all three slots are reached through their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root ConstraintLayout at 0, the pager at 1 and the bottom bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Clears the tags left for mapping on each of the three views.
        this.bottomBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The catch-all flag 0x2 also passes the 0x3 mask in executeBindings, so a full
                // invalidation re-applies both commands even when the view model did not change.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.module_main.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Flag 0x1 records the new view model; the lock matches the one executeBindings uses when
        // it reads and clears the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks about the new view model before scheduling the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change arriving during
        // this pass sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass works with a single view model.
        com.obbetia.module_main.viewmodel.MainViewModel viewModel = mViewModel;
        com.obbetia.lib_base.binding.command.BindingCommand<java.lang.Integer> viewModelOnPageSelectedListenerCommand = null;
        com.obbetia.lib_base.binding.command.BindingCommand<java.lang.Integer> viewModelOnTabSelectedListenerCommand = null;

        // Either flag is enough: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, which
        // is nonzero, so the commands are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onPageSelectedListener
                    viewModelOnPageSelectedListenerCommand = viewModel.getOnPageSelectedListener();
                    // read viewModel.onTabSelectedListener
                    viewModelOnTabSelectedListenerCommand = viewModel.getOnTabSelectedListener();
                }
        }
        // Same mask as above, so the adapters run exactly in the passes that read the commands.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obbetia.lib_base.binding.viewadapter.bottombar.ViewAdapter.onTabChangeCommand(this.bottomBar, viewModelOnTabSelectedListenerCommand);
            // Only the third argument is bound here; the other two command parameters receive
            // null.
            com.obbetia.lib_base.binding.viewadapter.viewpager.ViewAdapter.onScrollChangeCommand(this.viewPager2, null, viewModelOnPageSelectedListenerCommand, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
