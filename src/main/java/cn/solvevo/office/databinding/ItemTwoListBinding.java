/*
 * Binds the item_two_list layout, a RelativeLayout root with four required children: the ImageView
 * iv_item_icon and the TextViews iv_item_more, tv_item_date and tv_item_title. The inflate
 * overloads inflate the layout, attach it on request and hand it to bind. bind resolves the
 * children in that order and stops at the first one missing, so the error always names a single
 * id.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

public final class ItemTwoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  /**
   * Typed as TextView, so code using it gets text methods, not image methods.
   */
  @NonNull
  public final TextView ivItemMore;

  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemTitle;

  private ItemTwoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemIcon,
      @NonNull TextView ivItemMore, @NonNull TextView tvItemDate, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivItemMore = ivItemMore;
    this.tvItemDate = tvItemDate;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. attachToParent true with a null
    // parent fails when addView is called.
    View root = inflater.inflate(R.layout.item_two_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoListBinding bind(@NonNull View rootView) {
    // id holds the view that was being looked up when the lookup fails
    int id;
    missingId: {
      // id is reassigned before each of the four lookups. For example, if tv_item_date and
      // tv_item_title are both absent, the break happens at tv_item_date and only that name
      // appears in the exception.
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_item_more;
      // A view under this id that is not a TextView throws ClassCastException at this assignment.
      TextView ivItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMore == null) {
        break missingId;
      }

      id = R.id.tv_item_date;
      TextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another root class throws ClassCastException at this
      // cast.
      return new ItemTwoListBinding((RelativeLayout) rootView, ivItemIcon, ivItemMore, tvItemDate,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name of the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
