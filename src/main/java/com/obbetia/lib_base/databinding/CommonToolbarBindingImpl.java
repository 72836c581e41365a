/*
 * Binds a shared toolbar layout to a BaseViewModel. It drives the title text, the right-hand text
 * and its visibility, the right-hand image, and the click commands for the back, image and text
 * views. Setting the view model, or a change in one of its four observable fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and refreshes only the views whose bits are set. The observable fields are
 * registered under local ids 0 to 3, and onFieldChange maps each id back to the same bit that
 * executeBindings tests.
 */
package com.obbetia.lib_base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.BR;
import com.obbetia.lib_base.R;
import com.obbetia.lib_base.binding.command.BindingCommand;

/**
 * Concrete binding for the toolbar layout. The parent constructor receives the view references,
 * and this class adds the dirty-flag logic that keeps them in step with the view model.
 */
public class CommonToolbarBindingImpl extends CommonToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots in the bindings array:
        // cl_root goes to slot 5 and toolbarShadow to slot 6, after the five bound views in slots
        // 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 5);
        sViewsWithIds.put(R.id.toolbarShadow, 6);
    }

    public CommonToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers the five bound views plus the two id-only views, and
        // mapBindings fills it by walking the view tree from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable fields this binding tracks, matching ids 0 to 3
        // in onFieldChange and updateRegistration. Each array slot is cast to the view type the
        // parent constructor expects.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Bound views carry tags that mapBindings uses to find them, so once the views are found
        // those tags are cleared. setRootTag then associates root with this binding.
        this.homeToolbar.setTag(null);
        this.ivBack.setTag(null);
        this.toolbarContentTitle.setTag(null);
        this.toolbarRightImg.setTag(null);
        this.toolbarRightText.setTag(null);
        setRootTag(root);
        // This call runs only after every view reference is assigned, so the first binding pass
        // never meets an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is contained in every mask that executeBindings tests (0x3f, 0x31,
                // 0x30, 0x32, 0x34, 0x38), so setting only this bit forces every read and every
                // view update. For example, 0x20 & 0x31 = 0x20, which is non-zero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due. This includes the all-ones starting value,
            // which lasts until invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.obbetia.lib_base.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbetia.lib_base.base.BaseViewModel ViewModel) {
        // Bit 0x10 is in every per-view mask, so a new view model re-reads all four fields, moves
        // the field registrations to the new objects, and reattaches the click commands.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's own viewModel property are told first, and then a pass is
        // scheduled to apply the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // title, 1 the right-text visibility, 2 the icon res and 3 the right text. An unknown id
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnRightTextVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIvToolbarIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelToolbarRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTvTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTvTitle, int fieldId) {
        // Only a whole-value change (BR._all) marks the title bit 0x1. Any other property id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnRightTextVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBtnRightTextVisibility, int fieldId) {
        // A whole-value change to the visibility field marks bit 0x2, which only the 0x32 blocks
        // test.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIvToolbarIconRes(androidx.databinding.ObservableInt ViewModelIvToolbarIconRes, int fieldId) {
        // A whole-value change to the icon field marks bit 0x4, which selects only the 0x34
        // blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarRightText(androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarRightText, int fieldId) {
        // A whole-value change to the right-text field marks bit 0x8, which selects only the 0x38
        // blocks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the bits and clearing them under one lock means a change that arrives during
            // this pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what the views receive when the view model or one of
        // its fields is null.
        java.lang.String viewModelTvTitleGet = null;
        java.lang.String viewModelToolbarRightTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBtnRightTextVisibility = null;
        com.obbetia.lib_base.base.BaseViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarRightText = null;
        androidx.databinding.ObservableInt viewModelIvToolbarIconRes = null;
        int viewModelBtnRightTextVisibilityViewVISIBLEViewINVISIBLE = 0;
        boolean viewModelBtnRightTextVisibilityGet = false;
        java.lang.Boolean viewModelBtnRightTextVisibilityGet1 = null;
        BindingCommand viewModelIvToolbarBackOnClick = null;
        int viewModelIvToolbarIconResGet = 0;
        BindingCommand viewModelIvToolbarIconOnClick = null;
        java.lang.String viewModelTvTitleGetToString = null;
        BindingCommand viewModelIvToolbarRightTextOnClick = null;
        java.lang.String viewModelToolbarRightTextGetToString = null;

        // 0x3f is the union of bits 0 to 5. With none of them set there is nothing to read,
        // although the apply blocks below still run their own checks.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tvTitle
                        viewModelTvTitle = viewModel.getTvTitle();
                    }
                    // The registration runs even when the field is null, so slot 0 drops any field
                    // it observed before and follows only the current one.
                    updateRegistration(0, viewModelTvTitle);


                    if (viewModelTvTitle != null) {
                        // read viewModel.tvTitle.get()
                        viewModelTvTitleGet = viewModelTvTitle.get();
                    }


                    viewModelTvTitleGetToString = null;


                    // A null title stays null rather than having toString called on it.
                    if (viewModelTvTitleGet != null) {
                        // read viewModel.tvTitle.get().toString()
                        viewModelTvTitleGetToString = (viewModelTvTitleGet).toString();
                    }
            }
            // The click commands are read through plain getters, not observables. They are
            // therefore refreshed only when the view model changes or on a full invalidation (mask
            // 0x30), never by a field bit.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.IvToolbarRightTextOnClick
                        viewModelIvToolbarRightTextOnClick = viewModel.getIvToolbarRightTextOnClick();
                        // read viewModel.IvToolbarBackOnClick
                        viewModelIvToolbarBackOnClick = viewModel.getIvToolbarBackOnClick();
                        // read viewModel.IvToolbarIconOnClick
                        viewModelIvToolbarIconOnClick = viewModel.getIvToolbarIconOnClick();
                    }
            }
            // Mask 0x32 selects this block when the visibility field changes, the view model
            // changes, or everything is invalidated.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btnRightTextVisibility
                        viewModelBtnRightTextVisibility = viewModel.getBtnRightTextVisibility();
                    }
                    updateRegistration(1, viewModelBtnRightTextVisibility);


                    if (viewModelBtnRightTextVisibility != null) {
                        // read viewModel.btnRightTextVisibility.get()
                        viewModelBtnRightTextVisibilityGet1 = viewModelBtnRightTextVisibility.get();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing field or value
                    // leaves the right text INVISIBLE. INVISIBLE still keeps the view's layout
                    // space.
                    viewModelBtnRightTextVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBtnRightTextVisibilityGet1);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelBtnRightTextVisibilityGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.btnRightTextVisibility.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelBtnRightTextVisibilityViewVISIBLEViewINVISIBLE = ((viewModelBtnRightTextVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
            }
            // Mask 0x34 selects this block for the icon field bit, a view model change or a full
            // invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ivToolbarIconRes
                        viewModelIvToolbarIconRes = viewModel.getIvToolbarIconRes();
                    }
                    updateRegistration(2, viewModelIvToolbarIconRes);


                    // A null ObservableInt leaves the value at 0.
                    if (viewModelIvToolbarIconRes != null) {
                        // read viewModel.ivToolbarIconRes.get()
                        viewModelIvToolbarIconResGet = viewModelIvToolbarIconRes.get();
                    }
            }
            // Mask 0x38 selects this block for the right-text field bit, a view model change or a
            // full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.toolbarRightText
                        viewModelToolbarRightText = viewModel.getToolbarRightText();
                    }
                    updateRegistration(3, viewModelToolbarRightText);


                    if (viewModelToolbarRightText != null) {
                        // read viewModel.toolbarRightText.get()
                        viewModelToolbarRightTextGet = viewModelToolbarRightText.get();
                    }


                    viewModelToolbarRightTextGetToString = null;


                    if (viewModelToolbarRightTextGet != null) {
                        // read viewModel.toolbarRightText.get().toString()
                        viewModelToolbarRightTextGetToString = (viewModelToolbarRightTextGet).toString();
                    }
            }
        }
        // Each view is applied under the same mask as the read that feeds it, so a view is touched
        // only when its inputs may have changed. For example, dirtyFlags 0x8 alone passes only the
        // 0x38 check and updates only toolbarRightText.
        if ((dirtyFlags & 0x30L) != 0) {

            com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, viewModelIvToolbarBackOnClick, false);
            com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.toolbarRightImg, viewModelIvToolbarIconOnClick, false);
            com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.toolbarRightText, viewModelIvToolbarRightTextOnClick, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarContentTitle, viewModelTvTitleGetToString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.toolbarRightImg.setVisibility(viewModelIvToolbarIconResGet);
            // setImageRes is given the ObservableInt itself, which may be null, rather than its
            // unboxed value.
            com.obbetia.lib_base.binding.viewadapter.image.ViewAdapter.setImageRes(this.toolbarRightImg, viewModelIvToolbarIconRes);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarRightText, viewModelToolbarRightTextGetToString);
        }
        // The visibility computed in the 0x32 read block is applied only under that same mask.
        if ((dirtyFlags & 0x32L) != 0) {

            this.toolbarRightText.setVisibility(viewModelBtnRightTextVisibilityViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tvTitle
        flag 1 (0x2L): viewModel.btnRightTextVisibility
        flag 2 (0x4L): viewModel.ivToolbarIconRes
        flag 3 (0x8L): viewModel.toolbarRightText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.btnRightTextVisibility.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.btnRightTextVisibility.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
