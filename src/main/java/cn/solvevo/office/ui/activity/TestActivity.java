/*
 * Shows a tabbed test screen. It has a pager with one page per entry in pageTitles, and each page
 * is a new TestFragment1. The pager is linked to a tab layout that reads its labels from the same
 * array. After the base class applies its status-bar setup, the toolbar's center title is set.
 */
package cn.solvevo.office.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.solvevo.office.app.base.BaseNewActivity;
import cn.solvevo.office.databinding.ActivityTestBinding;
import cn.solvevo.office.ui.fragment.TestFragment1;

import me.hgj.mvvmhelper.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TestActivity extends BaseNewActivity<BaseViewModel, ActivityTestBinding> {
	@NotNull
	private final String[] pageTitles = new String[]{"页面1", "页面2", "页面3"};

	/**
	 * Static accessor that the anonymous pager adapter uses to reach pageTitles.
	 */
	public static final String[] getPageTitles(TestActivity activity) {
		return activity.pageTitles;
	}

	@Override
	public void initView(@Nullable final Bundle bundle) {
		((ActivityTestBinding)this.getBinding()).testViewPager.setAdapter(new FragmentPagerAdapter(this.getSupportFragmentManager(), 1) {
			@Override
			public int getCount() {
				return TestActivity.getPageTitles(TestActivity.this).length;
			}

			@Override
			@NotNull
			public Fragment getItem(int position) {
				return new TestFragment1();
			}

			@Override
			@Nullable
			public CharSequence getPageTitle(int position) {
				return TestActivity.getPageTitles(TestActivity.this)[position];
			}
		});
		((ActivityTestBinding)this.getBinding()).testTableLayout.setupWithViewPager(((ActivityTestBinding)this.getBinding()).testViewPager);
		((ActivityTestBinding)this.getBinding()).testViewPager.setOffscreenPageLimit(this.pageTitles.length);
	}

	/**
	 * 状态栏 适配、全屏之类
	 */
	@Override
	public void initImmersionBar() {
		super.initImmersionBar();
		this.getMToolbar().setCenterTitle("测试Fragment");
	}
}
