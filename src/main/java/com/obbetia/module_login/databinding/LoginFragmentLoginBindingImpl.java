/*
 * Concrete binding for the login layout: it finds its views by tag and id, keeps the welcome
 * include as a child binding, and wires two click commands from LoginViewModel. A long of dirty
 * bits records what changed, and setViewModel, invalidateAll and whole-object changes reported by
 * the include set bits and request a rebind. executeBindings later takes and clears the bits under
 * the lock, re-reads the commands when the view-model or invalidate bit is set, and then runs the
 * include's own bindings. hasPendingBindings reports work pending in either this binding or the
 * include.
 */
package com.obbetia.module_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.module_login.BR;
import com.obbetia.module_login.R;

public class LoginFragmentLoginBindingImpl extends LoginFragmentLoginBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The bindings array has 17 slots. Slot 1 (clAccount) contains one include, the login_welcome
    // layout, and its binding is placed in slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(1, 
            new String[] {"login_welcome"},
            new int[] {5},
            new int[] {R.layout.login_welcome});
    // Maps view ids to bindings-array slots for views that have no expressions; slots 0 to 3 are
    // found by tag and slot 5 comes from the include.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_policy, 4);
    sViewsWithIds.put(R.id.ll_language, 6);
    sViewsWithIds.put(R.id.tv_language, 7);
    sViewsWithIds.put(R.id.tv_code, 8);
    sViewsWithIds.put(R.id.view_split, 9);
    sViewsWithIds.put(R.id.tv_password, 10);
    sViewsWithIds.put(R.id.ll_content, 11);
    sViewsWithIds.put(R.id.cip_phone, 12);
    sViewsWithIds.put(R.id.et_phone_pwd, 13);
    sViewsWithIds.put(R.id.csc_code, 14);
    sViewsWithIds.put(R.id.btnLogin, 15);
    sViewsWithIds.put(R.id.view_url, 16);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LoginFragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the 17 slot objects, which the private
    // constructor casts into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private LoginFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 is the included welcome binding, observed as field 0. Slot 4 holds
    // the plain root view of the policy layout, so it is wrapped in its own binding when present.
    super(bindingComponent, root, 1
      , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[15]
      , (com.obbetia.lib_base.widget.inputView.CustomInputPhoneView) bindings[12]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.obbetia.lib_base.widget.inputView.CustomSmsCodeView) bindings[14]
      , (com.obbetia.lib_base.widget.fontview.CustomEditText) bindings[13]
      , (com.obbetia.module_login.databinding.LoginWelcomeBinding) bindings[5]
      , bindings[4] != null ? com.obbetia.module_login.databinding.LoginLayoutPolicyBinding.bind((android.view.View) bindings[4]) : null
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[6]
      , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[8]
      , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[2]
      , (com.obbetia.lib_base.widget.fontview.CustomTextView) bindings[7]
      , (com.obbetia.lib_base.widget.fontview.CustomFontTextView) bindings[10]
      , (com.obbetia.lib_base.widget.fontview.CustomFontButton) bindings[3]
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[16]
      );
    // The tags that mapBindings used to find these views are cleared once the views are mapped.
    this.clAccount.setTag(null);
    // Registering the include lets this binding observe it as a child and send it rebinds and the
    // lifecycle owner.
    setContainedBinding(this.includeWelcome);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvForgetPwd.setTag(null);
    this.tvRegister.setTag(null);
    // Stores this binding on the root view so that a later bind on the same view returns it.
    setRootTag(root);
    // Marks everything dirty and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. The assignment replaces any bits already set, and the 0x6
        // mask in executeBindings still triggers a full re-read.
        mDirtyFlags = 0x4L;
    }
    // The include keeps its own dirty bits, so it has to be invalidated separately.
    includeWelcome.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A rebind is also pending when only the include has unbound changes.
    if (includeWelcome.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and any other id returns false. An object of the wrong type
    // fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.obbetia.module_login.viewmodel.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.obbetia.module_login.viewmodel.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x2 records that the view model was replaced.
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding's viewModel property. requestRebind schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the include so that its LiveData bindings follow this lifecycle.
    this.includeWelcome.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is includeWelcome, and no other local field is observed.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeWelcome((com.obbetia.module_login.databinding.LoginWelcomeBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeWelcome(com.obbetia.module_login.databinding.LoginWelcomeBinding IncludeWelcome, int fieldId) {
    // Only a whole-object change (BR._all) on the include sets bit 0x1; any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits in one lock means that changes arriving during this pass set
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obbetia.module_login.viewmodel.LoginViewModel viewModel = mViewModel;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> registerClickCommand = null;
    com.obbetia.lib_base.binding.command.BindingCommand<Void> touristClickCommand = null;

    // The mask 0x6 covers the view-model bit (0x2) and the invalidate bit (0x4). Example: after
    // setViewModel alone the bits are 0x2, and 0x2 & 0x6 = 0x2, so the commands are read again; an
    // include change alone (0x1) gives 0 and skips them.
    if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, both commands stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.registerClickCommand
                    registerClickCommand = viewModel.getRegisterClickCommand();
                    // read viewModel.touristClickCommand
                    touristClickCommand = viewModel.getTouristClickCommand();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // tvForgetPwd is wired to touristClickCommand and tvRegister to registerClickCommand. The
        // third argument, false, goes to ViewAdapter.onClickCommand unchanged.
        com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvForgetPwd, touristClickCommand, false);
        com.obbetia.lib_base.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRegister, registerClickCommand, false);
    }
    // Runs the include's pending bindings after this binding's own.
    executeBindingsOn(includeWelcome);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeWelcome
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
