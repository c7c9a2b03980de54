/*
 * Builds one tab's draw list. newInstance stores the tab index in the arguments. onCreateView uses
 * that index to pick the game name, white-ball count and red-ball count from AppConfig's parallel
 * arrays. The draws array for the game is parsed into a jagged int array and handed to
 * ListRowAdapter. The inflated layout root is itself the ListView. On a JSON error the list is
 * returned without an adapter.
 */
package lottoland.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.app.icelotto.results.ListRowAdapter;
import com.app.icelotto.results.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

import uv.app.config.AppConfig;

/** One lottery tab: the draws of the game AppConfig.GAMES[position], one row per draw. */
public class LotterFragment extends Fragment {

    public static LotterFragment newInstance(int position) {
        LotterFragment fragment = new LotterFragment();
        // The index lives in the arguments bundle, not a field, so it is restored when the system
        // recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView lvDraws = (ListView) inflater.inflate(R.layout.fragment_lotter, container, false);
        int position = getArguments().getInt("position");
        try {
            String json = new Scanner(getResources().openRawResource(R.raw.draws), "UTF-8").useDelimiter("\\A").next();
            JSONArray draws = new JSONObject(json).getJSONArray(AppConfig.GAMES[position]);
            // Each inner length is taken from its own draw, so draws of different sizes stay as
            // given; a 5+2 draw gives a row of 7.
            int[][] nums = new int[draws.length()][];
            for (int i = 0; i < nums.length; i++) {
                JSONArray draw = draws.getJSONArray(i);
                nums[i] = new int[draw.length()];
                for (int j = 0; j < nums[i].length; j++) {
                    nums[i][j] = draw.getInt(j);
                }
            }
            // position must be below the length of GAMES, COUNT_WT and COUNT_RD, since all three
            // are indexed by it.
            lvDraws.setAdapter(new ListRowAdapter(getActivity(), nums, AppConfig.COUNT_WT[position], AppConfig.COUNT_RD[position]));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lvDraws;
    }
}
