/*
 * Gives typed access to the member screen's layout: inflate builds the view tree, and bind finds
 * eight required views under the root. These are a confirm button, a title bar, a circular
 * portrait image, a bottom container, two recycler views and two text views. The binding object
 * then holds them as final fields, and it can only be created once every lookup has succeeded.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.hjq.bar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMemberBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TitleBar customToolBar;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rlvPayList;

  @NonNull
  public final RecyclerView rlvStoreList;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvNikeName;

  private ActivityMemberBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull TitleBar customToolBar, @NonNull CircleImageView ivPortrait,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rlvPayList,
      @NonNull RecyclerView rlvStoreList, @NonNull TextView tvAllPrice,
      @NonNull TextView tvNikeName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customToolBar = customToolBar;
    this.ivPortrait = ivPortrait;
    this.rlBottom = rlBottom;
    this.rlvPayList = rlvPayList;
    this.rlvStoreList = rlvStoreList;
    this.tvAllPrice = tvAllPrice;
    this.tvNikeName = tvNikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no parent layout params.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching through it would return the parent
    // instead of the root that bind needs. Attaching is done by addView instead.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order. The first one that is absent stops the search, and id
    // then names that view in the exception.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.customToolBar;
      TitleBar customToolBar = ViewBindings.findChildViewById(rootView, R.id.customToolBar);
      if (customToolBar == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, R.id.rl_bottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlv_pay_list;
      RecyclerView rlvPayList = ViewBindings.findChildViewById(rootView, R.id.rlv_pay_list);
      if (rlvPayList == null) {
        break missingId;
      }

      id = R.id.rlv_store_list;
      RecyclerView rlvStoreList = ViewBindings.findChildViewById(rootView, R.id.rlv_store_list);
      if (rlvStoreList == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, R.id.tv_all_price);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, R.id.tv_nike_name);
      if (tvNikeName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast assumes a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityMemberBinding((LinearLayout) rootView, btnConfirm, customToolBar,
          ivPortrait, rlBottom, rlvPayList, rlvStoreList, tvAllPrice, tvNikeName);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
