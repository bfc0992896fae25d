/*
 * Gives the pdfmin page typed references to its share button, close text, progress bar and hint.
 * The inflate methods resolve to bind, which finds the four children by id under the root and
 * builds the binding only when every one is found. If one is absent, bind throws a
 * NullPointerException naming the first missing view.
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
 * Binding for R.layout.activity_pdfmin: progress, its hint, and share once done.
 */
public final class ActivityPdfminBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  /**
   * Bound as a TextView; a view of a different class under iv_close fails at the assignment in
   * bind.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUpdataHint;

  private ActivityPdfminBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare, @NonNull TextView ivClose, @NonNull ProgressBar progressBar, @NonNull TextView tvUpdataHint) {
    this.rootView = rootView;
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
  public static ActivityPdfminBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null parent and false, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without adding it; the add below
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdfmin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfminBinding bind(@NonNull View rootView) {
    int id;
    // Order is btn_share, iv_close, progress_bar, tv_updata_hint; for a layout missing iv_close
    // and tv_updata_hint, the error names iv_close.
    missingId: {
      id = R.id.btn_share;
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

      // Only reached when all four lookups succeeded, so every field passed is non-null.
      return new ActivityPdfminBinding((LinearLayout) rootView, btnShare, ivClose, progressBar, tvUpdataHint);
    }
    // The break leaves id at the failed lookup, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
