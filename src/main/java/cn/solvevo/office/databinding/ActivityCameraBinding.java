/*
 * Gives the camera page typed references to its camera view, mask image and two text buttons. The
 * inflate methods resolve to bind, which finds the four children by id under the root and builds
 * the binding only when all are present. Any absent child ends binding with a NullPointerException
 * naming that child.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.otaliastudios.cameraview.CameraView;

/**
 * Binding for R.layout.activity_camera: the camera, the card mask over it, album and shutter buttons.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because the layout's top element is one; bind casts to it, so changing
   * the layout's root type without changing this class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type comes from the cameraview library, and the lookup assigns to it unchecked, so a view
   * of another class under this id fails at the assignment with ClassCastException.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final TextView ivAblum;

  @NonNull
  public final ImageView ivCameraMask;

  @NonNull
  public final TextView ivTake;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera, @NonNull TextView ivAblum, @NonNull ImageView ivCameraMask, @NonNull TextView ivTake) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivAblum = ivAblum;
    this.ivCameraMask = ivCameraMask;
    this.ivTake = ivTake;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even with a parent; only the explicit addView below
    // attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run camera, iv_ablum, iv_camera_mask, iv_take, and the first miss jumps past the
    // return with id still set to the missing view.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_ablum;
      TextView ivAblum = ViewBindings.findChildViewById(rootView, id);
      if (ivAblum == null) {
        break missingId;
      }

      id = R.id.iv_camera_mask;
      ImageView ivCameraMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraMask == null) {
        break missingId;
      }

      id = R.id.iv_take;
      TextView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      return new ActivityCameraBinding((RelativeLayout) rootView, camera, ivAblum, ivCameraMask, ivTake);
    }
    // Builds the error from the resource name, so it reads as package:id/name rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
