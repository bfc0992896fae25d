/*
 * Binds the user-agreement dialog layout: a LinearLayout root with cancel, confirm and detail-text
 * TextViews. inflate produces the tree from dialog_popup_user_agreement and hands the root to
 * bind. bind returns a binding only if all three views are found. Callers take getRoot() as the
 * content and reach the three TextViews through the public fields.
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

public final class DialogPopupUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDetailsStr;

  private DialogPopupUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDetailsStr) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDetailsStr = tvDetailsStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root that bind expects.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_popup_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupUserAgreementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Views are checked in the order tv_cancel, tv_confirm, tv_details_str. If tv_confirm is
    // missing, the loop breaks with id set to it, tv_details_str is never looked up, and the
    // message ends in id/tv_confirm.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_details_str;
      TextView tvDetailsStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsStr == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogPopupUserAgreementBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvDetailsStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
