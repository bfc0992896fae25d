/*
 * Gives the file-search page typed references to its input box, search trigger and result list.
 * The inflate methods call bind, which finds three children by id in a fixed order and returns a
 * binding only when all are found. Otherwise bind throws a NullPointerException naming the first
 * view it could not find.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

/**
 * Binding for R.layout.activity_search_file: the search box and the found files.
 */
public final class ActivitySearchFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  /**
   * Bound as a TextView; the assignment in bind fails with ClassCastException if the layout puts
   * another class under iv_search.
   */
  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final RecyclerView rlList;

  private ActivitySearchFileBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull TextView ivSearch, @NonNull RecyclerView rlList) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivSearch = ivSearch;
    this.rlList = rlList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; the explicit addView below is the only attach and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.activity_search_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_input, iv_search, rl_list, and the first null breaks out with id naming it.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      TextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws here.
      return new ActivitySearchFileBinding((LinearLayout) rootView, etInput, ivSearch, rlList);
    }
    // Turns the int id left by the break into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
