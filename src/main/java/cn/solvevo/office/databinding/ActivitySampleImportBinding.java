/*
 * Gives the import-guide page typed references to its banner pager and detail text. Either inflate
 * method ends in bind, which finds both children by id under the root and builds the binding only
 * when both exist. If either is missing, bind throws a NullPointerException naming it.
 */
package cn.solvevo.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solvevo.office.R;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for R.layout.activity_sample_import: the guide's banner and its text.
 */
public final class ActivitySampleImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Integer type argument is not checked at runtime because of erasure; only the
   * BannerViewPager class is, when bind assigns the lookup result.
   */
  @NonNull
  public final BannerViewPager<Integer> bannerView;

  @NonNull
  public final TextView tvDetails;

  private ActivitySampleImportBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager<Integer> bannerView, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attachToParent true adds it below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_sample_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleImportBinding bind(@NonNull View rootView) {
    int id;
    // The banner is looked up first, so a layout missing both views reports banner_view.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager<Integer> bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivitySampleImportBinding((LinearLayout) rootView, bannerView, tvDetails);
    }
    // id still holds the lookup that returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
