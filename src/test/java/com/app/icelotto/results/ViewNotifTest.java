/*
 * Checks ViewNotifActivity for its three ways in. The first is loose extras from a push
 * notification; the second is a banner that forwards the link to a web screen; the third is a
 * NotifBean from the list. Push extras clear the badge and broadcast zero. A bean leaves the badge
 * as it was.
 */
package com.app.icelotto.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

import uv.app.config.AppConfig;
import uv.app.config.NotifBean;

@RunWith(RobolectricTestRunner.class)
public class ViewNotifTest {
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void messageFromNotificationShowsTextsClearsBadgeAndOpensLink() {
        // A nonzero start makes the clearing visible.
        AppConfig.badge_count = 3;
        Activity activity = open(new Intent().putExtra("title", "Draw results").putExtra("date", "2026-12-15")
                .putExtra("link", "https://example.com/r").putExtra("msg1", "Numbers are in")
                .putExtra("msg2", "Check your lines").putExtra("banner", "0"));
        View screen = activity.getWindow().getDecorView();
        assertEquals("Draw results", MainScreenTest.text(screen, R.id.tvViewTitle));
        assertEquals("Numbers are in", MainScreenTest.text(screen, R.id.tvViewMsg1));
        assertEquals("Check your lines", MainScreenTest.text(screen, R.id.tvViewMsg2));
        assertEquals(0, AppConfig.badge_count);
        List<Intent> sent = app.getBroadcastIntents();
        // The default of -1 tells a missing extra apart from a broadcast count of 0.
        assertEquals(0, sent.get(sent.size() - 1).getIntExtra("badge_count", -1));

        TextView link = (TextView) activity.findViewById(R.id.tvViewLink);
        assertEquals("https://example.com/r", link.getText().toString());
        // The link text must carry an underline span from its first character.
        assertTrue(((Spanned) link.getText()).getSpans(0, 1, UnderlineSpan.class).length > 0);
        // A tap must start ACTION_VIEW with the link as the data URI.
        link.performClick();
        Intent view = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/r"), view.getData());
    }

    @Test
    public void bannersForwardTheLinkToTheWebScreens() {
        // Banner i + 1 maps to screens[i]: "1" to WebViewActivity and "2" to PromoWebActivity.
        Class<?>[] screens = {WebViewActivity.class, PromoWebActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = open(new Intent().putExtra("link", "https://example.com/p")
                    .putExtra("banner", String.valueOf(i + 1)));
            Intent web = app.getNextStartedActivity();
            assertEquals(screens[i].getName(), web.getComponent().getClassName());
            assertEquals("https://example.com/p", web.getStringExtra("url"));
            // The viewer finishes itself after forwarding, so it does not stay behind the web
            // screen.
            assertTrue(activity.isFinishing());

            Activity page = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), web).setup().get();
            // The WebView is the only child of the content frame, since WebViewActivity sets it as
            // the whole content view.
            WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
            // The shadow records the URL passed to loadUrl.
            assertEquals("https://example.com/p", shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void beanIsShownAsGivenAndKeepsTheBadge() {
        AppConfig.badge_count = 2;
        NotifBean bean = new NotifBean();
        bean.setTitle("Holiday draw times");
        bean.setIsBan("0");
        bean.setLink("https://example.com/holidays");
        // NotifBean is Serializable, so it travels as a single extra.
        Activity activity = open(new Intent().putExtra("bean", bean));
        assertEquals("Holiday draw times", MainScreenTest.text(activity.getWindow().getDecorView(), R.id.tvViewTitle));
        // Opening from a bean must leave the badge count alone.
        assertEquals(2, AppConfig.badge_count);
    }

    /**
     * Creates, starts and resumes ViewNotifActivity with the given intent.
     */
    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(ViewNotifActivity.class, intent).setup().get();
    }
}
