/*
 * Binds the popup shown after a conversion finishes: a title line for the result plus open and
 * share buttons. Both inflate methods funnel into bind, which requires all three children. A
 * caller passes an already inflated root straight to bind. The public fields let a dialog set the
 * title text and attach click handlers.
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

/**
 * Binding for R.layout.layout_dialog_popup_transfor_succeed: a finished conversion's name, open and share.
 */
public final class LayoutDialogPopupTransforSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogPopupTransforSucceedBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen, @NonNull TextView btnShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPopupTransforSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupTransforSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is added to it afterward when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_popup_transfor_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupTransforSucceedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go open, share, title. The first absent view ends the block with id naming it, which
    // is the id the exception reports.
    missingId: {
      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new LayoutDialogPopupTransforSucceedBinding((LinearLayout) rootView, btnOpen, btnShare, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
