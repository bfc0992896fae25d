package cn.solvevo.office.ui.fragment;

import android.os.Bundle;

import cn.solvevo.office.R;
import cn.solvevo.office.ui.viewmodel.TestViewModel;

import logging.LogHelper;

import me.hgj.mvvmhelper.base.BaseVmFragment;

import org.jetbrains.annotations.Nullable;

public final class TestFragment2 extends BaseVmFragment<TestViewModel> {
	/**
	 * Set once in the constructor; every instance uses fragment_test.
	 */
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
		// Only logs, tagged with the class name and "demoapp", so it is easy to tell which
		// fragment ran.
		LogHelper.log("TestFragment2-initView", "demoapp");
	}

	@Override
	public void S0() {
		LogHelper.log("TestFragment2-lazyLoadData", "demoapp");
	}

	public TestFragment2() {
		super();
		this.layoutId = R.layout.fragment_test;
	}
}
