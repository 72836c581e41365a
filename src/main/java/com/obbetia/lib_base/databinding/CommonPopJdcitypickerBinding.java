/*
 * Binds the city picker popup layout: province, city, area and country TextViews, a
 * NestedScrollView held as chooseTab, a MyListView list, a close image, a selected-line view and a
 * title. inflate inflates the layout and passes the root to bind. bind checks all nine children in
 * a fixed order and throws a NullPointerException naming the first one that is missing, so a
 * successful binding never holds a null field. The root must be a LinearLayout.
 */
package com.obbetia.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lljjcoder.style.cityjd.MyListView;
import com.obbetia.lib_base.R;
import com.obbetia.lib_base.widget.fontview.CustomFontTextView;

public final class CommonPopJdcitypickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final NestedScrollView chooseTab;

  @NonNull
  public final MyListView cityListview;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView provinceTv;

  @NonNull
  public final View selectedLine;

  @NonNull
  public final CustomFontTextView tvTitle;

  private CommonPopJdcitypickerBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull NestedScrollView chooseTab, @NonNull MyListView cityListview,
      @NonNull TextView cityTv, @NonNull ImageView closeImg, @NonNull TextView countryTv,
      @NonNull TextView provinceTv, @NonNull View selectedLine,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.chooseTab = chooseTab;
    this.cityListview = cityListview;
    this.cityTv = cityTv;
    this.closeImg = closeImg;
    this.countryTv = countryTv;
    this.provinceTv = provinceTv;
    this.selectedLine = selectedLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopJdcitypickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopJdcitypickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView is called on it
    // afterwards, so the parent must be non-null then.
    View root = inflater.inflate(R.layout.common_pop_jdcitypicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopJdcitypickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in alphabetical order of ID, and if several IDs are absent the message names
    // only the earliest; for example, with city_tv and tv_title both missing, it reports city_tv.
    missingId: {
      id = R.id.area_tv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.choose_tab;
      NestedScrollView chooseTab = ViewBindings.findChildViewById(rootView, id);
      if (chooseTab == null) {
        break missingId;
      }

      id = R.id.city_listview;
      // The generic result is cast to MyListView on assignment, so a view of another type under
      // city_listview throws ClassCastException instead of reaching the null check.
      MyListView cityListview = ViewBindings.findChildViewById(rootView, id);
      if (cityListview == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.country_tv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.province_tv;
      TextView provinceTv = ViewBindings.findChildViewById(rootView, id);
      if (provinceTv == null) {
        break missingId;
      }

      id = R.id.selected_line;
      View selectedLine = ViewBindings.findChildViewById(rootView, id);
      if (selectedLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two of the same-typed
      // TextViews here would still compile but would bind the wrong views.
      return new CommonPopJdcitypickerBinding((LinearLayout) rootView, areaTv, chooseTab,
          cityListview, cityTv, closeImg, countryTv, provinceTv, selectedLine, tvTitle);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
