/*
 * Base fragment for MVP screens that holds the presenter, the host context and the inflated root
 * view, and offers toast and dial helpers.
 */
package app.res.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import lib.mvp.BasePresenter;

/**
 * Fragment of an MVP screen: inflates getLayoutId, then runs initView, initData and initListener
 * in that order. Subclasses create and attach the presenter themselves; it is detached on destroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    public P presenter;
    public Context context;
    public View rootView;

    public abstract int getLayoutId();

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is set here, before onCreateView runs the init hooks, so those hooks can use it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing is detached if the subclass never assigned a presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
