/*
 * Gives a list page typed references to its RecyclerView and the SmartRefreshLayout that drives
 * pull-to-refresh. Inflation always ends in bind, which looks both children up under the root and
 * builds the binding only when both exist. A missing child ends binding with a
 * NullPointerException naming it.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_list: a refreshable list.
 */
public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Its class comes from the SmartRefresh library; bind assigns the lookup result to it, so a view
   * of another type under this id throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  private ActivityListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listRecyclerView, @NonNull SmartRefreshLayout listSmartRefresh) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
    this.listSmartRefresh = listSmartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; attachToParent true with a null parent fails
    // at the addView below.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the refresh layout, so if both are missing the error
    // names listRecyclerView.
    missingId: {
      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.listSmartRefresh;
      SmartRefreshLayout listSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listSmartRefresh == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityListBinding((LinearLayout) rootView, listRecyclerView, listSmartRefresh);
    }
    // id holds the id whose lookup returned null, turned here into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
