/*
 * Gives typed access to the test screen's tab strip and pager, the two children a caller needs to
 * link tabs to pages. Both inflate paths end in bind, which finds the children in turn and returns
 * a binding only when both exist. The root is kept for getRoot.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.activity_test: tabs over a pager of test pages.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout testTableLayout;

  @NonNull
  public final ViewPager testViewPager;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TabLayout testTableLayout, @NonNull ViewPager testViewPager) {
    this.rootView = rootView;
    this.testTableLayout = testTableLayout;
    this.testViewPager = testViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it without
    // adding the view. The optional addView below then attaches it, and calls addView on the
    // parent, so a true flag needs a parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and break leaves the block, the message
    // below names exactly that view. When both views are found, the return inside the block skips
    // the throw.
    int id;
    missingId: {
      id = R.id.testTableLayout;
      TabLayout testTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (testTableLayout == null) {
        break missingId;
      }

      id = R.id.testViewPager;
      ViewPager testViewPager = ViewBindings.findChildViewById(rootView, id);
      if (testViewPager == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, testTableLayout, testViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
