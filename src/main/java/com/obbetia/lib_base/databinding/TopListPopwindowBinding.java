/*
 * Binds the top_list_popwindow layout, whose root is a ShadowLayout containing a RecyclerView. The
 * inflate overloads inflate the layout without attaching it, add it to the parent by hand when
 * asked, then call bind. bind requires the RecyclerView child and throws with its resource name if
 * it is absent.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.obbetia.lib_base.R;

public final class TopListPopwindowBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout clLayout;

  @NonNull
  public final RecyclerView rcServerList;

  private TopListPopwindowBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout clLayout,
      @NonNull RecyclerView rcServerList) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.rcServerList = rcServerList;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopListPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopListPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.top_list_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopListPopwindowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // clLayout is the root itself, so clLayout and getRoot return the same ShadowLayout; a root
      // of any other type throws ClassCastException before any lookup.
      ShadowLayout clLayout = (ShadowLayout) rootView;

      id = R.id.rc_server_list;
      RecyclerView rcServerList = ViewBindings.findChildViewById(rootView, id);
      if (rcServerList == null) {
        break missingId;
      }

      return new TopListPopwindowBinding((ShadowLayout) rootView, clLayout, rcServerList);
    }
    // Reached only via break, when id holds rc_server_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
