/*
 * Exercises the main screen of both packages and the shared widgets it uses: pager tabs and draw
 * rows, the three buttons, the notification list and the ball-row adapters. Expected values come
 * from the bundled draws and notifications resources. The text and classes helpers are also used
 * by the other test classes.
 */
package com.app.icelotto.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hipmob.android.HipmobCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import uv.app.config.AppConfig;
import uv.app.config.NotifBean;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Robolectric records started activities here; getNextStartedActivity pops them in start
     * order.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void tabsListTheDrawsOfEachGame() throws Exception {
        // Both LotterActivity classes must meet the same expectations, so both must use the shared
        // resource ids.
        for (Class<? extends Activity> lotter : classes(LotterActivity.class, com.app.results.lottoland.LotterActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(lotter).setup();
            Activity activity = controller.get();
            // Idling the main looper lets the pager attach its fragments before lvDraws is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            ViewPager pager = (ViewPager) activity.findViewById(R.id.lotter_pager);
            assertEquals(AppConfig.GAMES.length, pager.getAdapter().getCount());
            assertEquals("Star 5+2", pager.getAdapter().getPageTitle(3));

            // The checks below match the first game, Pick 5: three draws, five white balls and no
            // red, so the sixth ball view is hidden.
            ListView draws = (ListView) activity.findViewById(R.id.lvDraws);
            assertEquals(3, draws.getCount());
            View row = draws.getAdapter().getView(0, null, draws);
            assertEquals("3", text(row, R.id.tvB1));
            assertEquals("35", text(row, R.id.tvB5));
            assertEquals(View.GONE, row.findViewById(R.id.tvB6).getVisibility());

            controller.destroy();
            // mViewPager is a public static field, and the activity is expected to null it on
            // destroy.
            assertNull(lotter.getField("mViewPager").get(null));
        }
    }

    @Test
    public void buttonsOpenPromotionsNotificationsAndChat() {
        // The chat intent carries these profile values as extras.
        AppConfig.FNAME = "Ada";
        AppConfig.EMAIL = "ada@example.com";
        for (Class<? extends Activity> lotter : classes(LotterActivity.class, com.app.results.lottoland.LotterActivity.class)) {
            Activity activity = Robolectric.buildActivity(lotter).setup().get();
            activity.findViewById(R.id.llPromo).performClick();
            Intent promo = app.getNextStartedActivity();
            assertEquals(NotificationActivity.class.getName(), promo.getComponent().getClassName());
            // Promotions are flag 1 and notifications flag 2, matching how NotificationActivity
            // picks its JSON array.
            assertEquals(1, promo.getIntExtra("flag", 0));

            activity.findViewById(R.id.llNotifs).performClick();
            assertEquals(2, app.getNextStartedActivity().getIntExtra("flag", 0));
            // After the notifications button is pressed, the icon shows the notific drawable.
            assertEquals(R.drawable.notific,
                    shadowOf(((ImageView) activity.findViewById(R.id.imvNotif)).getDrawable()).getCreatedFromResId());

            activity.findViewById(R.id.llChat).performClick();
            Intent chat = app.getNextStartedActivity();
            assertEquals(HipmobCore.class.getName(), chat.getComponent().getClassName());
            assertEquals("Ada", chat.getStringExtra("com.hipmob.android.KEY_NAME"));
            assertEquals("ada@example.com", chat.getStringExtra("com.hipmob.android.KEY_EMAIL"));
            // With REGID unset, the push-token extra holds the text "null", not a null value.
            assertEquals("null", chat.getStringExtra("com.hipmob.android.KEY_PUSH_TOKEN"));
        }
    }

    @Test
    public void notificationListShowsEachFlagAndHandsOnTheTappedBean() {
        Activity promos = Robolectric.buildActivity(NotificationActivity.class,
                new Intent().putExtra("flag", 1)).setup().get();
        // The promotions array in the resource has two entries.
        assertEquals(2, ((ListView) promos.findViewById(R.id.lvNotifs)).getCount());

        Activity notifs = Robolectric.buildActivity(NotificationActivity.class,
                new Intent().putExtra("flag", 2)).setup().get();
        ListView list = (ListView) notifs.findViewById(R.id.lvNotifs);
        assertEquals(3, list.getCount());
        // A null convertView makes getView build a fresh row for position 1.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Jackpot rollover", text(row, android.R.id.text1));
        assertEquals("2026-12-10", text(row, android.R.id.text2));

        // The click at position 1 must hand over the bean for the same item whose row was just
        // checked.
        list.performItemClick(row, 1, 1);
        Intent open = app.getNextStartedActivity();
        assertEquals(ViewNotifActivity.class.getName(), open.getComponent().getClassName());
        NotifBean bean = (NotifBean) open.getSerializableExtra("bean");
        assertEquals("Jackpot rollover", bean.getTitle());
        assertEquals("https://example.com/jackpot", bean.getLink());
        // The "banner" value of the JSON item arrives as isBan.
        assertEquals("1", bean.getIsBan());
    }

    /** Both packages' adapters: 5, 6 and 7 balls, a recycled row, and the style without red balls. */
    @Test
    public void rowsShowFiveSixOrSevenBalls() {
        // Draws of 7, 6 and 5 numbers. The withRed adapters split them as 5 white and 2 red; the
        // noRed adapters as 7 white and 0 red.
        int[][] nums = {{1, 2, 3, 4, 5, 6, 7}, {1, 2, 3, 4, 5, 6}, {1, 2, 3, 4, 5}};
        Activity context = Robolectric.buildActivity(Activity.class).get();
        BaseAdapter[] withRed = {new ListRowAdapter(context, nums, 5, 2),
                new com.app.results.lottoland.ListRowAdapter(context, nums, 5, 2)};
        BaseAdapter[] noRed = {new ListRowAdapter(context, nums, 7, 0),
                new com.app.results.lottoland.ListRowAdapter(context, nums, 7, 0)};
        for (int i = 0; i < 2; i++) {
            // With 5 white balls, ball six is the first red ball and is expected to have white
            // text.
            View row = withRed[i].getView(0, null, null);
            assertEquals("7", text(row, R.id.tvB7));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tvB7).getVisibility());
            assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.tvB6)).getCurrentTextColor());

            // The previous row goes back in as convertView, which checks that recycling resets
            // visibility. tvB7, shown for the 7-number draw, must be hidden for the 6-number one.
            row = withRed[i].getView(1, row, null);
            assertEquals("6", text(row, R.id.tvB6));
            assertEquals(View.VISIBLE, row.findViewById(R.id.tvB6).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.tvB7).getVisibility());

            row = withRed[i].getView(2, row, null);
            assertEquals("5", text(row, R.id.tvB5));
            assertEquals(View.GONE, row.findViewById(R.id.tvB6).getVisibility());

            // With no red balls, balls six and seven use black text on the plain circle drawable.
            row = noRed[i].getView(0, null, null);
            assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.tvB6)).getCurrentTextColor());
            assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.tvB7)).getCurrentTextColor());
            assertEquals(R.drawable.circle, shadowOf(row.findViewById(R.id.tvB7).getBackground()).getCreatedFromResId());
        }
    }

    /**
     * Reads a TextView's text by id inside any view tree; ViewNotifTest reuses it.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @SafeVarargs
    static <T> T[] classes(T... classes) {
        return classes;
    }
}
