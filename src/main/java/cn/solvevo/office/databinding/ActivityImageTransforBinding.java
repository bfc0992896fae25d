/*
 * Gives the upload page typed references to its open and share buttons, close text, progress bar
 * and hint. Inflation and binding go through one path: both inflate methods call bind, which finds
 * five children by id in a fixed order. It returns a binding only when every one exists, and
 * otherwise throws a NullPointerException naming the first missing view.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

/**
 * Binding for R.layout.activity_image_transfor: upload progress, its hint, and open / share once done.
 */
public final class ActivityImageTransforBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnShare;

  /**
   * Bound as a TextView even though its id reads as an image, because findChildViewById's result
   * is assigned to TextView in bind; a view of another class under iv_close would fail at that
   * assignment.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUpdataHint;

  private ActivityImageTransforBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen, @NonNull Button btnShare, @NonNull TextView ivClose, @NonNull ProgressBar progressBar, @NonNull TextView tvUpdataHint) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.tvUpdataHint = tvUpdataHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageTransforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageTransforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added to it solely by the addView below,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_transfor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageTransforBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_open, btn_share, iv_close, progress_bar, tv_updata_hint; a layout missing
    // both btn_share and progress_bar reports btn_share, since the block is left at the first
    // null.
    missingId: {
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_share;
      // The same id name as in other layouts resolves only under this root, and here it must be a
      // Button for the assignment to hold.
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_updata_hint;
      TextView tvUpdataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataHint == null) {
        break missingId;
      }

      return new ActivityImageTransforBinding((LinearLayout) rootView, btnOpen, btnShare, ivClose, progressBar, tvUpdataHint);
    }
    // The int id held at the break becomes a resource name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
