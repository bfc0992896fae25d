/*
 * Exposes typed handles for the fragment_two layout: a SmartRefreshLayout, two RecyclerViews and a
 * RelativeLayout, each assigned once through the constructor and never reassigned. Callers get an
 * instance through the static inflate or bind methods. The overloads without a component pass
 * DataBindingUtil's default binding component to the component-taking overloads, which do the
 * actual inflation or binding against R.layout.fragment_two.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvevo.office.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTwoBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout listSmartRefresh;

  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlSearchRoot;

  @NonNull
  public final RecyclerView rlTablayout;

  /**
   * Stores the four views already found by the concrete subclass as final fields;
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding.
   */
  public FragmentTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout listSmartRefresh, RecyclerView rlList, RelativeLayout rlSearchRoot,
      RecyclerView rlTablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listSmartRefresh = listSmartRefresh;
    this.rlList = rlList;
    this.rlSearchRoot = rlSearchRoot;
    this.rlTablayout = rlTablayout;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the parent supply layout parameters
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoBinding>inflateInternal(inflater, R.layout.fragment_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentTwoBinding>inflateInternal(inflater, R.layout.fragment_two, null, false, component);
  }

  public static FragmentTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to FragmentTwoBinding, so view must be the root of an inflated
    // fragment_two layout.
    return (FragmentTwoBinding)bind(component, view, R.layout.fragment_two);
  }
}
