/*
 * Binds the user-info screen layout to typed fields. inflate builds the view tree from
 * activity_user_info and passes its root to bind. bind can also take a root that was inflated some
 * other way. bind looks up six child views by id and either returns a binding or throws. The
 * constructor is private, so every returned binding has all six views found and a LinearLayout
 * root. Callers reach the views through the public final fields and show getRoot().
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.hjq.bar.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The root is kept private and typed as the layout's root class, so getRoot() returns it without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLogoutUser;

  @NonNull
  public final AppCompatButton btnOffUser;

  @NonNull
  public final AppCompatImageView ivPortrait;

  @NonNull
  public final TitleBar titleAppBar;

  @NonNull
  public final TextView tvInfoId;

  @NonNull
  public final TextView tvInfoName;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogoutUser, @NonNull AppCompatButton btnOffUser,
      @NonNull AppCompatImageView ivPortrait, @NonNull TitleBar titleAppBar,
      @NonNull TextView tvInfoId, @NonNull TextView tvInfoName) {
    this.rootView = rootView;
    this.btnLogoutUser = btnLogoutUser;
    this.btnOffUser = btnOffUser;
    this.ivPortrait = ivPortrait;
    this.titleAppBar = titleAppBar;
    this.tvInfoId = tvInfoId;
    this.tvInfoName = tvInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root instead of parent, and
    // bind needs that root. A given parent still supplies layout params. Attaching by hand
    // afterwards keeps this, but attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that view's id,
    // and later views are never checked.
    missingId: {
      id = R.id.btn_logout_user;
      AppCompatButton btnLogoutUser = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutUser == null) {
        break missingId;
      }

      id = R.id.btn_off_user;
      AppCompatButton btnOffUser = ViewBindings.findChildViewById(rootView, id);
      if (btnOffUser == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      AppCompatImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.title_app_bar;
      TitleBar titleAppBar = ViewBindings.findChildViewById(rootView, id);
      if (titleAppBar == null) {
        break missingId;
      }

      id = R.id.tv_info_id;
      TextView tvInfoId = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoId == null) {
        break missingId;
      }

      id = R.id.tv_info_name;
      TextView tvInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new ActivityUserInfoBinding((LinearLayout) rootView, btnLogoutUser, btnOffUser,
          ivPortrait, titleAppBar, tvInfoId, tvInfoName);
    }
    // getResourceName turns the int id into its package:id/name form. If both tv_info_id and
    // tv_info_name are absent, only the first is reported, so the message ends in id/tv_info_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
