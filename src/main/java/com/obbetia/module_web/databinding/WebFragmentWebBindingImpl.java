/*
 * Binds a WebFmViewModel to the page toolbar: the back, forward, menu and like buttons, the
 * address field and an included web_pop_link binding. Setters and observable-field callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. Bits 0x1 to 0x8 mark the four
 * observed fields tvTitle, canForwardFlag, canGoBackFlag and collectFlag; 0x10 marks a new model
 * and 0x20 a full refresh. A click on the back button goes through mCallback2 to
 * _internalCallbackOnClick, which calls finish on the model.
 */
package com.obbetia.module_web.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.obbetia.lib_base.binding.command.BindingCommand;
import com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter;
import com.obbetia.module_web.BR;

public class WebFragmentWebBindingImpl extends WebFragmentWebBinding implements com.obbetia.module_web.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, at index 0, includes web_pop_link, whose binding is placed in slot 6 of the
        // 9-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"web_pop_link"},
            new int[] {6},
            new int[] {com.obbetia.module_web.R.layout.web_pop_link});
        // app_bar and tl_web have ids but no expressions; they get slots 7 and 8 so the
        // constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obbetia.module_web.R.id.app_bar, 7);
        sViewsWithIds.put(com.obbetia.module_web.R.id.tl_web, 8);
    }
    // views
    @NonNull
    private final com.obbetia.module_web.databinding.WebPopLinkBinding mboundView01;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Created once in the constructor; the 1 passed there comes back as sourceId on a click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public WebFragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 9-element array using sIncludes and
        // sViewsWithIds, and the private constructor unpacks it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WebFragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of watched observable fields, matching slots 0 to 3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // Tags are cleared once the views are mapped; setRootTag below then ties this binding to
        // the root view.
        this.btnBack.setTag(null);
        this.btnForward.setTag(null);
        this.btnMenu.setTag(null);
        this.clWebRoot.setTag(null);
        this.etWeb.setTag(null);
        this.mboundView01 = (com.obbetia.module_web.databinding.WebPopLinkBinding) bindings[6];
        // Registering the included binding makes this binding its container, so it is driven from
        // here.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obbetia.module_web.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with every view marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x20. That
                // bit is contained in every mask that executeBindings tests (0x3f, 0x31, 0x32,
                // 0x30, 0x34, 0x38 and 0x20), so every view is refreshed anyway.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists when this binding or the included one still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (3) is accepted; any other id returns false and the value is ignored,
        // and a value that is not a WebFmViewModel throws ClassCastException.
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
            // 0x10 falls in the masks 0x31, 0x32, 0x30, 0x34 and 0x38, so a new model re-reads
            // every field and re-registers the listeners. It is not in 0x20, so the back button
            // listener is left as it is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that both observe under one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is tvTitle, 1
        // canForwardFlag, 2 canGoBackFlag and 3 collectFlag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTvTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanForwardFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanGoBackFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCollectFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTvTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTvTitle, int fieldId) {
        // Only a change of the whole field, BR._all, is acted on; any other property id returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 only meets the masks 0x3f and 0x31, so only the address text is read and
                    // set again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanForwardFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanForwardFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 only meets the mask 0x32, so only the forward button's drawable is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanGoBackFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanGoBackFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 only meets the mask 0x34, the back button's drawable branch.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCollectFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCollectFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 only meets the mask 0x38, the like button's drawable branch.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field change that arrives during this
        // pass sets new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Void> viewModelOnMenuClickCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanGoBackFlag = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanForwardFlag = null;
        boolean viewModelCollectFlagInt0 = false;
        java.lang.String viewModelTvTitleGet = null;
        boolean viewModelCanForwardFlagInt0 = false;
        boolean viewModelCanGoBackFlagInt0 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCollectFlag = null;
        BindingCommand<Boolean> viewModelOnWebLinkFocusCommand = null;
        Drawable viewModelCanGoBackFlagBtnBackDrawable = null;
        View.OnClickListener viewModelOnGoForwardClick = null;
        Drawable viewModelCanForwardFlagBtnForwardDrawable = null;
        java.lang.Boolean viewModelCollectFlageGet = null;
        BindingCommand<Void> viewModelOnCollectClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTvTitle = null;
        java.lang.Boolean viewModelCanGoBackFlageGet = null;
        java.lang.Boolean viewModelCanForwardFlageGet = null;
        Drawable viewModelCollectFlagMboundView1Drawable = null;
        // The model is read once into a local, so every branch uses the same instance even if
        // setViewModel runs during the pass.
        com.obbetia.module_web.viewmodel.WebFmViewModel viewModel = mViewModel;

        // 0x3f covers the bits from 0x1 to 0x20; when none of them is set, only the included
        // binding is executed at the end.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Example: after setViewModel the flags are 0x10, and 0x10 & 0x31 is 0x10, which
                // is not zero, so tvTitle is fetched from the new model.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tvTitle
                            viewModelTvTitle = viewModel.getTvTitle();
                        }
                        // This is called even when the field is null, so a listener on a field of
                        // the previous model is dropped; slot 0 sends changes to
                        // onChangeViewModelTvTitle.
                        updateRegistration(0, viewModelTvTitle);


                        // A null field leaves the text null, and null is what goes to the address
                        // field.
                        if (viewModelTvTitle != null) {
                            // read viewModel.tvTitle.get()
                            viewModelTvTitleGet = viewModelTvTitle.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.canForwardFlag
                            viewModelCanForwardFlag = viewModel.getCanForwardFlag();
                        }
                        // Slot 1 sends changes of this field to onChangeViewModelCanForwardFlag.
                        updateRegistration(1, viewModelCanForwardFlag);


                        // A null field or null value stays null here, and safeUnbox below turns
                        // null into false, which selects ic_arrow_right_grey.
                        if (viewModelCanForwardFlag != null) {
                            // read viewModel.canForwardFlag.get()
                            viewModelCanForwardFlageGet = viewModelCanForwardFlag.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canForwardFlag.get())
                        viewModelCanForwardFlagInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanForwardFlageGet);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelCanForwardFlagInt0) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canForwardFlag.get()) ? @drawable/ic_arrow_right_white : @drawable/ic_arrow_right_grey
                        viewModelCanForwardFlagBtnForwardDrawable = ((viewModelCanForwardFlagInt0) ? (AppCompatResources.getDrawable(this.btnForward.getContext(), com.obbetia.lib_base.R.drawable.ic_arrow_right_white)) : (AppCompatResources.getDrawable(this.btnForward.getContext(), com.obbetia.lib_base.R.drawable.ic_arrow_right_grey)));
                }

                // Commands and listeners are not observable fields, so they are read only on a new
                // model (0x10) or on a full refresh (0x20).
                if ((dirtyFlags & 0x30L) != 0) {

                        // With a null model all four stay null and are passed to the views as
                        // null.
                        if (viewModel != null) {
                            // read viewModel.onGoForwardClick
                            viewModelOnGoForwardClick = viewModel.getOnGoForwardClick();
                            // read viewModel.onCollectClickCommand
                            viewModelOnCollectClickCommand = viewModel.getOnCollectClickCommand();
                            // read viewModel.onMenuClickCommand
                            viewModelOnMenuClickCommand = viewModel.getOnMenuClickCommand();
                            // read viewModel.onWebLinkFocusCommand
                            viewModelOnWebLinkFocusCommand = viewModel.getOnWebLinkFocusCommand();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.canGoBackFlag
                            viewModelCanGoBackFlag = viewModel.getCanGoBackFlag();
                        }
                        // Slot 2 sends changes of this field to onChangeViewModelCanGoBackFlag.
                        updateRegistration(2, viewModelCanGoBackFlag);


                        // A false or missing value selects ic_close_white instead of
                        // ic_arrow_left_white.
                        if (viewModelCanGoBackFlag != null) {
                            // read viewModel.canGoBackFlag.get()
                            viewModelCanGoBackFlageGet = viewModelCanGoBackFlag.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canGoBackFlag.get())
                        viewModelCanGoBackFlagInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanGoBackFlageGet);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelCanGoBackFlagInt0) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canGoBackFlag.get()) ? @drawable/ic_arrow_left_white : @drawable/ic_close_white
                        viewModelCanGoBackFlagBtnBackDrawable = ((viewModelCanGoBackFlagInt0) ? (AppCompatResources.getDrawable(this.btnBack.getContext(), com.obbetia.lib_base.R.drawable.ic_arrow_left_white)) : (AppCompatResources.getDrawable(this.btnBack.getContext(), com.obbetia.lib_base.R.drawable.ic_close_white)));
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.collectFlag
                            viewModelCollectFlag = viewModel.getCollectFlag();
                        }
                        // Slot 3 sends changes of this field to onChangeViewModelCollectFlag.
                        updateRegistration(3, viewModelCollectFlag);


                        // A false or missing value selects ic_like_off_20dp instead of ic_like_on.
                        if (viewModelCollectFlag != null) {
                            // read viewModel.collectFlag.get()
                            viewModelCollectFlageGet = viewModelCollectFlag.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.collectFlag.get())
                        viewModelCollectFlagInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCollectFlageGet);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelCollectFlagInt0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.collectFlag.get()) ? @drawable/ic_like_on : @drawable/ic_like_off_20dp
                        viewModelCollectFlagMboundView1Drawable = ((viewModelCollectFlagInt0) ? (AppCompatResources.getDrawable(this.mboundView1.getContext(), com.obbetia.lib_base.R.drawable.ic_like_on)) : (AppCompatResources.getDrawable(this.mboundView1.getContext(), com.obbetia.lib_base.R.drawable.ic_like_off_20dp)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full refresh (0x20), as the constructor triggers, because
            // mCallback2 is created once and never changes.
            this.btnBack.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Each view setter below uses the same mask as the branch that computed its value, so
            // a view is only touched when its input was recomputed.
            ImageViewBindingAdapter.setImageDrawable(this.btnBack, viewModelCanGoBackFlagBtnBackDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnForward.setOnClickListener(viewModelOnGoForwardClick);
            ViewAdapter.onClickCommand(this.btnMenu, viewModelOnMenuClickCommand
                , false);
            ViewAdapter.onFocusChangeCommand(this.etWeb, viewModelOnWebLinkFocusCommand);
            // The included web_pop_link binding is given the same model, so it follows every
            // change of model.
            this.mboundView01.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelOnCollectClickCommand
                , false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnForward, viewModelCanForwardFlagBtnForwardDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeb, viewModelTvTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelCollectFlagMboundView1Drawable);
        }
        // Runs the included binding's pending work after this binding's views are set, so it sees
        // the model passed to it above.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.obbetia.module_web.viewmodel.WebFmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a model is set does nothing; sourceId is not checked because mCallback2,
        // with id 1, is the only callback.
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }
}
