/*
 * Fills each banner page with an image. The page's data is a drawable resource id, which is set on
 * banner_img inside layout_splash_banner. A null holder or null data leaves the page unchanged.
 */
package cn.solvevo.office.ui.adapter;

import cn.solvevo.office.R;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import org.jetbrains.annotations.Nullable;

public final class SplashBannerAdapter extends BaseBannerAdapter<Integer> {
	@Override
	public void bindData(@Nullable BaseViewHolder<Integer> holder, @Nullable Integer data, int position, int pageSize) {
		if (holder == null) {
			return;
		}

		if (data != null) {
			holder.setImageResource(R.id.banner_img, data);
		}
	}

	@Override
	public int getLayoutId(int viewType) {
		return R.layout.layout_splash_banner;
	}
}
