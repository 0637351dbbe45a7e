/*
 * Shows the domestic and commercial forms as pages of a ViewPager. The adapter builds the form for
 * position 0 or 1, gives it a section number and titles the page to match.
 */
package com.gallavan.tnebbillcalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Launcher: the domestic and commercial bill forms as two pages.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>", and
        // the tests find the pages by that tag.
        pager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position but 0 gives the commercial form; getCount keeps positions to 0 and 1.
            Fragment fragment = position == 0 ? new DomesticFragment() : new CommericalFragment();
            Bundle args = new Bundle();
            // The key comes from CommericalFragment even for the domestic page; the value is
            // position plus one, so 1 or 2.
            args.putInt(CommericalFragment.ARG_SECTION_NUMBER, position + 1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Domestic" : "Commercial";
        }
    }
}
