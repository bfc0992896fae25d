/*
 * Binds the item_search_tablayout layout, a LinearLayout root with one required TextView, tv_text.
 * Both inflate overloads funnel into bind, which finds tv_text and wraps it with the root. If
 * tv_text is not found, bind throws a NullPointerException naming it.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

public final class ItemSearchTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ItemSearchTablayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params while inflating. Attaching is a separate addView call
    // that needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTablayoutBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when the lookup fails
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchTablayoutBinding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only tv_text is looked up, so this message can only name that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
