package cn.solvevo.office.ui.fragment;

import android.os.Bundle;

import cn.solvevo.office.R;
import cn.solvevo.office.ui.viewmodel.TestViewModel;

import logging.LogHelper;

import me.hgj.mvvmhelper.base.BaseVmFragment;

import org.jetbrains.annotations.Nullable;

public final class TestFragment3 extends BaseVmFragment<TestViewModel> {
	private final int layoutId;

	@Override
	public int u0() {
		return this.layoutId;
	}

	/**
	 * 初始化View
	 */
	@Override
	public void Q0(@Nullable final Bundle savedInstanceState) {
		LogHelper.log("TestFragment3-initView", "demoapp");
	}

	@Override
	public void S0() {
		LogHelper.log("TestFragment3-lazyLoadData", "demoapp");
	}

	@Override
	public void T0() {
		// Only delegates to the base class; it adds no behavior.
		super.T0();
	}

	public TestFragment3() {
		super();
		// This shares fragment_test with TestFragment2, so the two differ only in the tags they
		// log.
		this.layoutId = R.layout.fragment_test;
	}
}
