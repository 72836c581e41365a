/*
 * Concrete binding for the menu popup. It maps five view slots, then tracks pending work in two
 * dirty bits. setViewModel sets 0x1 and invalidateAll sets 0x2, and each one asks for a rebind.
 * executeBindings runs the binding step when either bit is set: it reads onMenuDismissClickCommand
 * from the view model and hands it to ViewAdapter.onClickCommand for btnDismiss.
 */
package com.obbetia.module_web.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.lib_base.binding.command.BindingCommand;
import com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter;
import com.obbetia.module_web.BR;

/**
 * Connects the menu's cancel button to WebFmViewModel's dismiss command.
 */
public class WebPopMenuBindingImpl extends WebPopMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root cl_root and slot 1 the tagged cancel button; the id-only views
        // follow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obbetia.module_web.R.id.tv_title, 2);
        sViewsWithIds.put(com.obbetia.module_web.R.id.line, 3);
        sViewsWithIds.put(com.obbetia.module_web.R.id.gl_menu, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WebPopMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a five-element array. Tagged views go in by their tag
        // index, and id-only views go in by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebPopMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields because the only variable is a plain object. This is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.GridLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to find these two views, which leaves the tags
        // free for other use.
        this.btnDismiss.setTag(null);
        this.clRoot.setTag(null);
        // Stores this binding on root so that a later bind or DataBindingUtil lookup on that view
        // finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits. 0x2 still
                // falls inside executeBindings' 0x3 mask, so the command is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.module_web.viewmodel.WebFmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obbetia.module_web.viewmodel.WebFmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate bit. For example, 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock. A setViewModel that arrives during
            // binding then sets fresh bits and triggers another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Void> viewModelOnMenuDismissClickCommand = null;
        com.obbetia.module_web.viewmodel.WebFmViewModel viewModel = mViewModel;

        // 0x3 matches either bit. After setViewModel alone, 0x1 & 0x3 = 0x1, which is non-zero, so
        // the command is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the command stays null, and null is what reaches the
                // cancel button below.
                if (viewModel != null) {
                    // read viewModel.onMenuDismissClickCommand
                    viewModelOnMenuDismissClickCommand = viewModel.getOnMenuDismissClickCommand();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.btnDismiss, viewModelOnMenuDismissClickCommand
                , false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
