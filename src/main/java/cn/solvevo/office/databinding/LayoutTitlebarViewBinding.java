/*
 * Wraps the layout_titlebar_view layout, whose root view is itself a TitleBar. Because of that,
 * getRoot and customToolBar hand back the same view. Both inflate overloads end in bind, and bind
 * casts the root instead of searching it for a child id.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.solvevo.office.R;

import com.hjq.bar.TitleBar;

/**
 * 布局文件 layout_titlebar_view 提供绑定对象:{@link TitleBar}
 */
public final class LayoutTitlebarViewBinding implements ViewBinding {
  @NonNull
  private final TitleBar rootView;

  @NonNull
  public final TitleBar customToolBar;

  private LayoutTitlebarViewBinding(@NonNull TitleBar rootView, @NonNull TitleBar customToolBar) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
  }

  @Override
  @NonNull
  public TitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards. The parent still supplies layout
    // params, and bind gets the layout's own root rather than the parent, which inflating attached
    // would return.
    View root = inflater.inflate(R.layout.layout_titlebar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type makes this cast throw ClassCastException.
    TitleBar customToolBar = (TitleBar) rootView;

    return new LayoutTitlebarViewBinding((TitleBar) rootView, customToolBar);
  }
}
