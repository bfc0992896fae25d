/*
 * Holds a set of observable signals. Six EventLiveData fields cover loading, finish, refresh,
 * dismiss, a page index and an import file path, and one MutableLiveData carries message text.
 * Every getter returns the same final instance each time. Code that posts through a getter and
 * code that observes it therefore share one stream.
 */
package cn.solvevo.office.ui.viewmodel.event;

import androidx.lifecycle.MutableLiveData;

import cn.solvevo.office.app.util.EventLiveData;

import me.hgj.mvvmhelper.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class EventViewModel extends BaseViewModel {
	@NotNull
	private final EventLiveData<Boolean> loadingEvent = new EventLiveData<>();
	@NotNull
	private final EventLiveData<Boolean> finishEvent = new EventLiveData<>();
	/**
	 * As a plain MutableLiveData, this keeps the last message posted and delivers it to each
	 * observer that registers later.
	 */
	@NotNull
	private final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
	@NotNull
	private final EventLiveData<Boolean> refreshEvent = new EventLiveData<>();
	@NotNull
	private final EventLiveData<Boolean> dismissEvent = new EventLiveData<>();
	@NotNull
	private final EventLiveData<Integer> pageIndexEvent = new EventLiveData<>();
	/**
	 * The path of a file another app shared, waiting for the Home page to import it.
	 */
	@NotNull
	private final EventLiveData<String> importFilePath = new EventLiveData<>();

	@NotNull
	public final EventLiveData<String> getImportFilePath() {
		return this.importFilePath;
	}

	@NotNull
	public final MutableLiveData<String> getMessageLiveData() {
		return this.messageLiveData;
	}

	@NotNull
	public final EventLiveData<Boolean> getRefreshEvent() {
		return this.refreshEvent;
	}

	@NotNull
	public final EventLiveData<Integer> getPageIndexEvent() {
		return this.pageIndexEvent;
	}

	@NotNull
	public final EventLiveData<Boolean> getLoadingEvent() {
		return this.loadingEvent;
	}

	@NotNull
	public final EventLiveData<Boolean> getFinishEvent() {
		return this.finishEvent;
	}

	@NotNull
	public final EventLiveData<Boolean> getDismissEvent() {
		return this.dismissEvent;
	}
}
