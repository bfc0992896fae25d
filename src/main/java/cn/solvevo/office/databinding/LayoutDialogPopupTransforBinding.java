/*
 * Binds the conversion popup, which has two sections: a loading container with the waiting and
 * cancel buttons, and a success container with open and share. A close control sits beside them.
 * bind resolves all seven children and returns them with the root. The caller switches between the
 * sections by changing their visibility on the two LinearLayout fields.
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
 * Binding for R.layout.layout_dialog_popup_transfor: a conversion's waiting state and its done state.
 */
public final class LayoutDialogPopupTransforBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAwait;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llTransforLoadingRoot;

  @NonNull
  public final LinearLayout llTransforSuccessRoot;

  /**
   * The constructor is private, so the static bind is the only way to get an instance, and no
   * field can be null.
   */
  private LayoutDialogPopupTransforBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAwait, @NonNull TextView btnCancel, @NonNull TextView btnOpen, @NonNull TextView btnShare, @NonNull TextView ivClose, @NonNull LinearLayout llTransforLoadingRoot, @NonNull LinearLayout llTransforSuccessRoot) {
    this.rootView = rootView;
    this.btnAwait = btnAwait;
    this.btnCancel = btnCancel;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.llTransforLoadingRoot = llTransforLoadingRoot;
    this.llTransforSuccessRoot = llTransforSuccessRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPopupTransforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupTransforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is built with the parent's layout params, then attached only when the flag asks.
    // That branch calls the parent directly.
    View root = inflater.inflate(R.layout.layout_dialog_popup_transfor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupTransforBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order: await, cancel, open, share, close, loading root, success
    // root. The first null ends the block with id still naming it. If both btn_open and
    // ll_transfor_success_root are missing, the message names btn_open.
    missingId: {
      id = R.id.btn_await;
      TextView btnAwait = ViewBindings.findChildViewById(rootView, id);
      if (btnAwait == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The two section containers are checked like the buttons, so a layout missing either one
      // fails binding even when every button exists.
      id = R.id.ll_transfor_loading_root;
      LinearLayout llTransforLoadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTransforLoadingRoot == null) {
        break missingId;
      }

      id = R.id.ll_transfor_success_root;
      LinearLayout llTransforSuccessRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTransforSuccessRoot == null) {
        break missingId;
      }

      return new LayoutDialogPopupTransforBinding((LinearLayout) rootView, btnAwait, btnCancel, btnOpen, btnShare, ivClose, llTransforLoadingRoot, llTransforSuccessRoot);
    }
    // Converts the failing id to its resource name so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
