/*
 * Binds layout fragment_test to typed fields: a ConstraintLayout root, a RecyclerView and a
 * SmartRefreshLayout. bind resolves them in that order after either inflate overload has inflated
 * the layout and optionally added it to a parent; a missing view makes bind throw with its
 * resource name.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTestBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView testRecyclerView;

  @NonNull
  public final SmartRefreshLayout testSwipeRefresh;

  private FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView testRecyclerView, @NonNull SmartRefreshLayout testSwipeRefresh) {
    this.rootView = rootView;
    this.testRecyclerView = testRecyclerView;
    this.testSwipeRefresh = testSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned view the layout root
    // rather than the parent, which bind needs; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the first view not found, so if only
    // testSwipeRefresh is absent the message names it, not testRecyclerView.
    missingId: {
      id = R.id.testRecyclerView;
      RecyclerView testRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerView == null) {
        break missingId;
      }

      id = R.id.testSwipeRefresh;
      SmartRefreshLayout testSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (testSwipeRefresh == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new FragmentTestBinding((ConstraintLayout) rootView, testRecyclerView,
          testSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
