/*
 * Gives the settings page typed references to its back text, three settings rows and user-name
 * text. Callers use either inflate method, both ending in bind, or call bind on a view they
 * already have. bind finds five children in a fixed order, and either builds the binding with all
 * of them or throws a NullPointerException naming the first one missing.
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
 * Binding for R.layout.activity_setting: back, the user's name, and the settings rows.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast makes a root other than LinearLayout throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivLeftBack;

  /**
   * The three rows are typed as the library's SuperTextView, so a plain TextView left under one of
   * these ids fails at its assignment in bind.
   */
  @NonNull
  public final SuperTextView stvAgreement;

  @NonNull
  public final SuperTextView stvPrivacy;

  @NonNull
  public final SuperTextView stvVersion;

  @NonNull
  public final TextView tvUserName;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView ivLeftBack, @NonNull SuperTextView stvAgreement, @NonNull SuperTextView stvPrivacy, @NonNull SuperTextView stvVersion, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.stvAgreement = stvAgreement;
    this.stvPrivacy = stvPrivacy;
    this.stvVersion = stvVersion;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever the flag; attachToParent true adds it below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_left_back, stv_agreement, stv_privacy, stv_version, tv_user_name; a layout
    // missing stv_privacy and tv_user_name reports stv_privacy, because the block is left at the
    // first null.
    missingId: {
      id = R.id.iv_left_back;
      TextView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.stv_agreement;
      SuperTextView stvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (stvAgreement == null) {
        break missingId;
      }

      id = R.id.stv_privacy;
      SuperTextView stvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (stvPrivacy == null) {
        break missingId;
      }

      id = R.id.stv_version;
      SuperTextView stvVersion = ViewBindings.findChildViewById(rootView, id);
      if (stvVersion == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, so the constructor never gets a null view.
      return new ActivitySettingBinding((LinearLayout) rootView, ivLeftBack, stvAgreement, stvPrivacy, stvVersion, tvUserName);
    }
    // The break leaves id at the lookup that failed, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
