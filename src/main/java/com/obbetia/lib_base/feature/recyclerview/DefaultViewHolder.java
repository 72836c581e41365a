/*
 * Holds a ViewBinding so that adapters reach item views through its generated fields. The
 * binding's root becomes this holder's itemView.
 */
package com.obbetia.lib_base.feature.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder that keeps the binding of its item view.
 */
public class DefaultViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    private final T dataBinding;

    public DefaultViewHolder(@NonNull T dataBinding) {
        super(dataBinding.getRoot());
        this.dataBinding = dataBinding;
    }

    public T getDataBinding() {
        return dataBinding;
    }
}
