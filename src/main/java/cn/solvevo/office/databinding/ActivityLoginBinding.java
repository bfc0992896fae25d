/*
 * Gives the login page a data-binding class rather than a plain view binding: it holds one fixed
 * view, downText, plus three layout variables. The setters are abstract, and nothing in this class
 * writes the three fields; the getters only return what those fields hold.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solvevo.office.R;
import cn.solvevo.office.ui.activity.LoginActivity;
import cn.solvevo.office.ui.viewmodel.LoginViewModel;

/**
 * Binding for R.layout.activity_login, a data-bound form: its variables are the page's view, its
 * click handler and its view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView downText;

  /**
   * Starts null; getView returns it until something assigns it.
   */
  @Nullable
  protected View mView;

  @Nullable
  protected LoginActivity.ClickHandler mClick;

  @Nullable
  protected LoginViewModel mViewModel;

  /**
   * downText arrives already found by the caller; the super call passes the binding component,
   * root and local field count through unchanged.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downText = downText;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setClick(@Nullable LoginActivity.ClickHandler click);

  @Nullable
  public LoginActivity.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no root and no attach, through the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation goes through the data-binding library using the app's default component, not a
    // plain LayoutInflater call, and the result is typed by the explicit type argument.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login,
        root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Unlike the other overloads this method carries no @NonNull; the library's bind result is
    // cast to this class.
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
