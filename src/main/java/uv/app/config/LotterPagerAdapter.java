/*
 * Feeds the lottery ViewPager. The page count, each page title and the fragment for an index all
 * come from AppConfig.GAMES. Adding a game there adds a tab, provided COUNT_WT and COUNT_RD get
 * matching entries and the draws resource has a same-named array.
 */
package uv.app.config;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import lottoland.fragments.LotterFragment;

/** One page per game in AppConfig.GAMES, titled with the game's name. */
public class LotterPagerAdapter extends FragmentPagerAdapter {

    public LotterPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return LotterFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return AppConfig.GAMES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AppConfig.GAMES[position];
    }
}
