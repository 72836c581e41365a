/*
 * Declares the view holder for R.layout.main_fragment_home: nine views reached by id, among them a
 * CommonClearEditText and a search button, a SmartRefreshLayout, a RecyclerView and two
 * ImageViews, plus a bindable PlantEditModel slot. Subclasses supply that slot's setter. The
 * static inflate and bind methods create or attach a binding for this layout and return it typed
 * as this class. The non-deprecated overloads forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package com.obbetia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obbetia.lib_base.widget.CommonClearEditText;
import com.obbetia.lib_base.widget.fontview.CustomFontButton;
import com.obbetia.lib_base.widget.fontview.CustomTextView;
import com.obbetia.module_main.R;
import com.obbetia.module_main.viewmodel.PlantEditModel;

public abstract class MainFragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnLogin;
    
    @NonNull
    public final CustomFontButton btnSearch;
    
    @NonNull
    public final CommonClearEditText etSearch;
    
    @NonNull
    public final ImageView ivCreatePlant;
    
    @NonNull
    public final SmartRefreshLayout layoutRefresh;
    
    @NonNull
    public final RelativeLayout llPlantAdd;
    
    @NonNull
    public final RecyclerView ryPlant;
    
    @NonNull
    public final ImageView tvMyPlant;
    
    @NonNull
    public final View viewListBg;
    
    /**
     * Only the subclass setter writes this field, and getViewModel returns it as is, so it is null
     * until a model has been set.
     */
    @Bindable
    protected PlantEditModel mViewModel;

    /**
     * Each view argument is stored in the field of the same name; _localFieldCount is the number
     * of observable fields the subclass tracks.
     */
    protected MainFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView btnLogin, CustomFontButton btnSearch, CommonClearEditText etSearch,
        ImageView ivCreatePlant, SmartRefreshLayout layoutRefresh, RelativeLayout llPlantAdd,
        RecyclerView ryPlant, ImageView tvMyPlant, View viewListBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.ivCreatePlant = ivCreatePlant;
        this.layoutRefresh = layoutRefresh;
        this.llPlantAdd = llPlantAdd;
        this.ryPlant = ryPlant;
        this.tvMyPlant = tvMyPlant;
        this.viewListBg = viewListBg;
    }

    public abstract void setViewModel(@Nullable PlantEditModel viewModel);

    @Nullable
    public PlantEditModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.main_fragment_home under root, attaching it only when
        // attachToRoot is true, and returns the binding made for it.
        return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, root, attachToRoot, component);
    }
    @NonNull
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the inflated root gets no layout params from a parent,
        // and the caller must add it to a view tree.
        return ViewDataBinding.<MainFragmentHomeBinding>inflateInternal(inflater, R.layout.main_fragment_home, null, false, component);
    }
    public static MainFragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout instead of inflating a new one, and
        // casts the result to this type.
        return (MainFragmentHomeBinding)bind(component, view, R.layout.main_fragment_home);
    }
}
