/*
 * Inflates fragment_personnel_test and does nothing else: no presenter type is given, newInstance
 * passes no arguments, and the view, data and listener hooks are empty.
 */
package app.detection.fragment;

import android.view.View;

import app.res.base.BaseMvpFragment;

import com.zalviro.cloudapp.R;

public class PersonnelTestFragment extends
        BaseMvpFragment {
    public static PersonnelTestFragment newInstance() {
        return new PersonnelTestFragment();
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personnel_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

}
