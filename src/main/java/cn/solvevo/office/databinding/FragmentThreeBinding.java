/*
 * Declares the typed views of layout fragment_three for data binding: thirteen public final
 * fields, filled by a constructor that a subclass calls with views it has already resolved. Each
 * static bind and inflate method passes the layout id and a binding component to ViewDataBinding's
 * bind or inflateInternal, then casts the result to this type. The component is the default one
 * from DataBindingUtil unless a caller supplies its own through a deprecated overload.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.solvevo.office.R;

import com.allen.library.SuperTextView;

public abstract class FragmentThreeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadCrown;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final RelativeLayout rlUserRoot;

  @NonNull
  public final RelativeLayout rlVipRoot;

  @NonNull
  public final SuperTextView stvAgreement;

  @NonNull
  public final SuperTextView stvFeekbook;

  @NonNull
  public final SuperTextView stvFiling;

  @NonNull
  public final SuperTextView stvPrivacy;

  @NonNull
  public final SuperTextView stvVersion;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipButton;

  @NonNull
  public final TextView tvVipHint;

  @NonNull
  public final TextView tvVipType;

  public FragmentThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadCrown, ImageView ivPortrait, RelativeLayout rlUserRoot,
      RelativeLayout rlVipRoot, SuperTextView stvAgreement, SuperTextView stvFeekbook,
      SuperTextView stvFiling, SuperTextView stvPrivacy, SuperTextView stvVersion,
      TextView tvUserName, TextView tvVipButton, TextView tvVipHint, TextView tvVipType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadCrown = ivHeadCrown;
    this.ivPortrait = ivPortrait;
    this.rlUserRoot = rlUserRoot;
    this.rlVipRoot = rlVipRoot;
    this.stvAgreement = stvAgreement;
    this.stvFeekbook = stvFeekbook;
    this.stvFiling = stvFiling;
    this.stvPrivacy = stvPrivacy;
    this.stvVersion = stvVersion;
    this.tvUserName = tvUserName;
    this.tvVipButton = tvVipButton;
    this.tvVipHint = tvVipHint;
    this.tvVipType = tvVipType;
  }

  public static FragmentThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for fragment_three being a FragmentThreeBinding, such
    // as FragmentThreeBindingImpl.
    return (FragmentThreeBinding)bind(component, view, R.layout.fragment_three);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root takes no layout parameters from a
    // container.
    return (FragmentThreeBinding)inflateInternal(inflater, R.layout.fragment_three, null, false, component);
  }

  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form with the default component filled in; attachToRoot
    // and root are passed through without any check here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentThreeBinding)inflateInternal(inflater, R.layout.fragment_three, root, attachToRoot, component);
  }
}
