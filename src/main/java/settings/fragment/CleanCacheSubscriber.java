/*
 * Ends the settings screen's cache clearing: completion hides the host activity's loading
 * indicator and shows a done toast, an error only hides it, and a detached fragment (null
 * activity) is skipped.
 */
package settings.fragment;

import com.dorridex.base.view.BaseActivity;

import rx.Observer;

public class CleanCacheSubscriber implements Observer<Object> {
	public final SettingsFragment fragment;

	public CleanCacheSubscriber(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCompleted() {
		BaseActivity activity = (BaseActivity) fragment.getActivity();
		if (activity == null) {
			return;
		}
		activity.dismissLoading();
		fragment.showToast("清理完成");
	}

	@Override
	public void onError(Throwable e) {
		BaseActivity activity = (BaseActivity) fragment.getActivity();
		if (activity != null) {
			activity.dismissLoading();
		}
	}

	@Override
	public void onNext(Object o) {
	}
}
