/*
 * Test fragment shown on the fragment_test layout. It only writes a debug log line under the
 * "demoapp" tag when its view is initialized and when its lazy data load runs. Each line names
 * this fragment and the callback.
 */
package cn.solvevo.office.ui.fragment;

import android.os.Bundle;

import cn.solvevo.office.R;
import cn.solvevo.office.ui.viewmodel.TestViewModel;

import com.blankj.utilcode.util.LogUtils;

import me.hgj.mvvmhelper.base.BaseVmFragment;

import org.jetbrains.annotations.Nullable;

public final class TestFragment2 extends BaseVmFragment<TestViewModel> {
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
		LogUtils.dTag("demoapp", "TestFragment2-initView");
	}

	@Override
	public void lazyLoadData() {
		LogUtils.dTag("demoapp", "TestFragment2-lazyLoadData");
	}

	/**
	 * The layout id is fixed when the fragment is constructed and is returned unchanged by
	 * getLayoutId.
	 */
	public TestFragment2() {
		super();
		this.layoutId = R.layout.fragment_test;
	}
}
