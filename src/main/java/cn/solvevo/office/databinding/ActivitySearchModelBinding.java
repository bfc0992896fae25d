/*
 * Gives the template-search page typed references to its input box and result list. Inflation
 * always ends in bind, which finds both children under the root and builds the binding only when
 * both are present. A missing child ends binding with a NullPointerException naming it.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

/**
 * Binding for R.layout.activity_search_model: the search box and the found templates.
 */
public final class ActivitySearchModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id name as on the file-search page, but resolved only under this layout's root.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rlList;

  private ActivitySearchModelBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the root is added solely by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchModelBinding bind(@NonNull View rootView) {
    int id;
    // et_input is checked before rl_list, so when both are missing the error names et_input.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivitySearchModelBinding((LinearLayout) rootView, etInput, rlList);
    }
    // id is the failed lookup's id, named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
