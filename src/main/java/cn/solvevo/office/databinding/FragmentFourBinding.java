/*
 * Binds the fragment_four layout: a LinearLayout root with a RelativeLayout search container, a
 * RecyclerView, a CommonTabLayout and a ViewPager2. inflate builds the tree without attaching it,
 * adds it to parent on request, and hands the root to bind. bind checks all four ids and throws on
 * the first one missing. The binding sets up no adapters or listeners, so callers configure the
 * list, tabs and pager through the public fields.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.solvevo.office.R;

import com.flyco.tablayout.CommonTabLayout;

public final class FragmentFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rlvHotList;

  /**
   * This is the third-party tab widget. The lookup casts to it, so the view with id tablayout must
   * be of this class.
   */
  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final ViewPager2 vpModel;

  private FragmentFourBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rlvHotList, @NonNull CommonTabLayout tablayout,
      @NonNull ViewPager2 vpModel) {
    this.rootView = rootView;
    this.rlSearch = rlSearch;
    this.rlvHotList = rlvHotList;
    this.tablayout = tablayout;
    this.vpModel = vpModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order and stop at the first null. For example, if rlv_hot_list is
    // missing, id equals R.id.rlv_hot_list and neither tablayout nor vp_model is checked.
    missingId: {
      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlv_hot_list;
      RecyclerView rlvHotList = ViewBindings.findChildViewById(rootView, id);
      if (rlvHotList == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp_model;
      ViewPager2 vpModel = ViewBindings.findChildViewById(rootView, id);
      if (vpModel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new FragmentFourBinding((LinearLayout) rootView, rlSearch, rlvHotList, tablayout,
          vpModel);
    }
    // The message names only the first missing view, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
