/*
 * Binds the login screen layout: eight named child views under a ConstraintLayout root. inflate
 * builds the tree from activity_wx_login without attaching it and adds it to parent only on
 * request. It then passes the root to bind, which checks each id in turn and either returns a
 * fully filled binding or throws. Each field's type must match the view in the layout. The generic
 * lookup's result is cast on assignment, so a type mismatch shows up as ClassCastException at that
 * lookup.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.hjq.bar.TitleBar;

public final class ActivityWxLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView despite the btn prefix. The lookup below assigns to this type, so the
   * layout's view must be an ImageView.
   */
  @NonNull
  public final ImageView btnMobileLogin;

  @NonNull
  public final AppCompatButton btnWxLogin;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Takes its name from the layout id textView as it stands.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleAppBar;

  @NonNull
  public final TextView tvAppEula;

  private ActivityWxLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMobileLogin, @NonNull AppCompatButton btnWxLogin,
      @NonNull CheckBox cbView, @NonNull AppCompatImageView ivAppIcon,
      @NonNull LinearLayout llOther, @NonNull TextView textView, @NonNull TitleBar titleAppBar,
      @NonNull TextView tvAppEula) {
    this.rootView = rootView;
    this.btnMobileLogin = btnMobileLogin;
    this.btnWxLogin = btnWxLogin;
    this.cbView = cbView;
    this.ivAppIcon = ivAppIcon;
    this.llOther = llOther;
    this.textView = textView;
    this.titleAppBar = titleAppBar;
    this.tvAppEula = tvAppEula;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root rather than parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // There are eight lookups in field order. For example, if cb_view is missing, btn_mobile_login
    // and btn_wx_login were found, id equals R.id.cb_view, and the five ids after it are never
    // looked up.
    missingId: {
      id = R.id.btn_mobile_login;
      ImageView btnMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      AppCompatButton btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.cb_view;
      CheckBox cbView = ViewBindings.findChildViewById(rootView, id);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_app_bar;
      TitleBar titleAppBar = ViewBindings.findChildViewById(rootView, id);
      if (titleAppBar == null) {
        break missingId;
      }

      id = R.id.tv_app_eula;
      TextView tvAppEula = ViewBindings.findChildViewById(rootView, id);
      if (tvAppEula == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new ActivityWxLoginBinding((ConstraintLayout) rootView, btnMobileLogin, btnWxLogin,
          cbView, ivAppIcon, llOther, textView, titleAppBar, tvAppEula);
    }
    // id holds the failed lookup's id here. The message reports only that first missing view, even
    // if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
