/*
 * Test fragment on the fragment_test layout that logs under the "demoapp" tag in initView and
 * lazyLoadData, naming itself as TestFragment3. Its observeData override only calls the base
 * version, so observation behaves as in BaseVmFragment.
 */
package cn.solvevo.office.ui.fragment;

import android.os.Bundle;

import cn.solvevo.office.R;
import cn.solvevo.office.ui.viewmodel.TestViewModel;

import com.blankj.utilcode.util.LogUtils;

import me.hgj.mvvmhelper.base.BaseVmFragment;

import org.jetbrains.annotations.Nullable;

public final class TestFragment3 extends BaseVmFragment<TestViewModel> {
	private final int layoutId;

	@Override
	public int getLayoutId() {
		return this.layoutId;
	}

	/**
	 * 初始化View
	 */
	@Override
	public void initView(@Nullable final Bundle savedInstanceState) {
		LogUtils.dTag("demoapp", "TestFragment3-initView");
	}

	@Override
	public void lazyLoadData() {
		LogUtils.dTag("demoapp", "TestFragment3-lazyLoadData");
	}

	@Override
	public void observeData() {
		super.observeData();
	}

	/**
	 * The layout id is set once here and is read back through getLayoutId.
	 */
	public TestFragment3() {
		super();
		this.layoutId = R.layout.fragment_test;
	}
}
