/*
 * Binds the more-actions popup for a file: a close button and three action rows for delete, rename
 * and share, the rows typed as SuperTextView. Every inflate path ends in bind, which fetches all
 * four children in order. bind either returns a binding holding them with the root or throws for
 * the first one absent. Callers set text and click listeners on the public fields.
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

import com.allen.library.SuperTextView;

/**
 * Binding for R.layout.layout_dialog_popup_more_file: what can be done with a file.
 */
public final class LayoutDialogPopupMoreFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final SuperTextView stvDel;

  @NonNull
  public final SuperTextView stvRename;

  @NonNull
  public final SuperTextView stvShare;

  private LayoutDialogPopupMoreFileBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose, @NonNull SuperTextView stvDel, @NonNull SuperTextView stvRename, @NonNull SuperTextView stvShare) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.stvDel = stvDel;
    this.stvRename = stvRename;
    this.stvShare = stvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogPopupMoreFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogPopupMoreFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params only. The flag decides whether addView is then
    // called on that parent, which must exist in that case.
    View root = inflater.inflate(R.layout.layout_dialog_popup_more_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogPopupMoreFileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the view that was not found. The
    // order close, delete, rename, share decides which id is named when several are absent.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.stv_del;
      SuperTextView stvDel = ViewBindings.findChildViewById(rootView, id);
      if (stvDel == null) {
        break missingId;
      }

      id = R.id.stv_rename;
      SuperTextView stvRename = ViewBindings.findChildViewById(rootView, id);
      if (stvRename == null) {
        break missingId;
      }

      id = R.id.stv_share;
      SuperTextView stvShare = ViewBindings.findChildViewById(rootView, id);
      if (stvShare == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new LayoutDialogPopupMoreFileBinding((LinearLayout) rootView, btnClose, stvDel, stvRename, stvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
