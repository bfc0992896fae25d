/*
 * A BaseViewModel with no fields or behavior of its own.
 */
package cn.solvevo.office.ui.viewmodel;

import me.hgj.mvvmhelper.base.BaseViewModel;

public final class ThreeFragmentViewModel extends BaseViewModel {
}
