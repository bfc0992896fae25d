/*
 * Binds the fragment_model layout: a LinearLayout root holding one RecyclerView. inflate builds
 * the tree and passes its root to bind, which finds rlv_model or throws an exception naming it.
 * Any returned binding therefore has a non-null rlvModel.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

public final class FragmentModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvModel;

  private FragmentModelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvModel) {
    this.rootView = rootView;
    this.rlvModel = rlvModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives the layout root, not parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.rlv_model;
      RecyclerView rlvModel = ViewBindings.findChildViewById(rootView, id);
      if (rlvModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentModelBinding((LinearLayout) rootView, rlvModel);
    }
    // This is reached only when rlv_model is absent, giving a message ending in id/rlv_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
