/*
 * Gives typed access to the phone-login screen's layout: inflate builds the view tree, and bind
 * finds eleven required views under a ConstraintLayout root. These are two buttons, an image, a
 * check box, two edit texts, an icon, a linear layout, two text views and a title bar. Each lookup
 * must succeed before the next runs, and a single absent view makes bind throw instead of
 * returning a partial binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.hjq.bar.TitleBar;

public final class ActivityMobileLoginBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, which getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGetSms;

  @NonNull
  public final AppCompatButton btnMobileLogin;

  @NonNull
  public final ImageView btnWxLogin;

  @NonNull
  public final CheckBox cbView;

  @NonNull
  public final AppCompatEditText etInputCode;

  @NonNull
  public final AppCompatEditText etInputPhone;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleBar titleAppBar;

  @NonNull
  public final TextView tvAppEula;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   */
  private ActivityMobileLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGetSms, @NonNull AppCompatButton btnMobileLogin,
      @NonNull ImageView btnWxLogin, @NonNull CheckBox cbView,
      @NonNull AppCompatEditText etInputCode, @NonNull AppCompatEditText etInputPhone,
      @NonNull AppCompatImageView ivAppIcon, @NonNull LinearLayout llOther, @NonNull TextView textView,
      @NonNull TitleBar titleAppBar, @NonNull TextView tvAppEula) {
    this.rootView = rootView;
    this.btnGetSms = btnGetSms;
    this.btnMobileLogin = btnMobileLogin;
    this.btnWxLogin = btnWxLogin;
    this.cbView = cbView;
    this.etInputCode = etInputCode;
    this.etInputPhone = etInputPhone;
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
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout's own root; when attaching through the
    // inflater, it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      // Assumes a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.btn_get_sms;
      // findChildViewById infers its type from the assignment, so a view with this id but of
      // another type throws ClassCastException instead of returning null.
      AppCompatButton btnGetSms = ViewBindings.findChildViewById(rootView, R.id.btn_get_sms);
      if (btnGetSms == null) {
        break missingId;
      }

      id = R.id.btn_mobile_login;
      AppCompatButton btnMobileLogin = ViewBindings.findChildViewById(rootView, R.id.btn_mobile_login);
      if (btnMobileLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      ImageView btnWxLogin = ViewBindings.findChildViewById(rootView, R.id.btn_wx_login);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.cb_view;
      CheckBox cbView = ViewBindings.findChildViewById(rootView, R.id.cb_view);
      if (cbView == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      AppCompatEditText etInputCode = ViewBindings.findChildViewById(rootView, R.id.et_input_code);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      AppCompatEditText etInputPhone = ViewBindings.findChildViewById(rootView, R.id.et_input_phone);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, R.id.iv_app_icon);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, R.id.ll_other);
      if (llOther == null) {
        break missingId;
      }

      // The lookup order follows the field order, which decides which id is reported when several
      // views are absent.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_app_bar;
      TitleBar titleAppBar = ViewBindings.findChildViewById(rootView, R.id.title_app_bar);
      if (titleAppBar == null) {
        break missingId;
      }

      id = R.id.tv_app_eula;
      TextView tvAppEula = ViewBindings.findChildViewById(rootView, R.id.tv_app_eula);
      if (tvAppEula == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityMobileLoginBinding((ConstraintLayout) rootView, btnGetSms,
          btnMobileLogin, btnWxLogin, cbView, etInputCode, etInputPhone, ivAppIcon, llOther,
          textView, titleAppBar, tvAppEula);
    }
    // Resolves the failing id to its resource name so that the exception text identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
