/*
 * Serves a list of fragments as pager pages with optional titles.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the visible page reaches the resumed state.
 */
package app.res.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments with optional tab titles (null: no titles).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages. When titles is given, it needs an entry for every
        // position getCount reports.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }
}
