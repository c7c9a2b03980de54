/*
 * Checks the first-start flow in both app packages. A HomeActivity with VERIFIED 0 shows the
 * profile form, and a submit with one empty field is refused. A full submit restarts HomeActivity.
 * That restart saves the profile to the package's own preferences file and opens LotterActivity.
 * AppConfig fields are static and shared by both runs, so VERIFIED is reset before each one.
 */
package com.app.icelotto.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import uv.app.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * Static fields keep their values between tests in one JVM; resetting VERIFIED makes
     * HomeActivity show the form.
     */
    @Before
    public void unverified() {
        AppConfig.VERIFIED = 0;
    }

    @Test
    public void formSavesProfileAndOpensMainScreen() {
        fillForm(HomeActivity.class, "ICELOTTO_PREF", LotterActivity.class);
        // The first run left VERIFIED at 1, which would make the second home activity skip the
        // form.
        AppConfig.VERIFIED = 0;
        fillForm(com.app.results.lottoland.HomeActivity.class, "LOTRNTER_PREF",
                com.app.results.lottoland.LotterActivity.class);
    }

    private void fillForm(Class<? extends Activity> home, String prefsName, Class<?> lotter) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(home).setup().get();
        // Country is left blank, so the first submit passes three fields and fails on the last.
        EditText country = (EditText) activity.findViewById(R.id.etCountry);
        ((EditText) activity.findViewById(R.id.etFname)).setText("Ada");
        ((EditText) activity.findViewById(R.id.etLname)).setText("Lovelace");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("ada@example.com");

        activity.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(country.getError());
        assertEquals(0, AppConfig.VERIFIED);
        // No started activity proves the click returned before restarting.
        assertNull(app.getNextStartedActivity());

        country.setText("UK");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals(1, AppConfig.VERIFIED);
        Intent restart = app.getNextStartedActivity();
        assertEquals(home.getName(), restart.getComponent().getClassName());

        // Replays the captured restart intent; creating this second instance is what writes the
        // preferences.
        Robolectric.buildActivity(home, restart).setup();
        // Reads through the first activity's context; it is the same application, so the same
        // preferences file.
        SharedPreferences prefs = activity.getSharedPreferences(prefsName, 0);
        assertEquals("Ada", prefs.getString(AppConfig.KEY_FNAME, null));
        assertEquals("Lovelace", prefs.getString(AppConfig.KEY_LNAME, null));
        assertEquals("ada@example.com", prefs.getString(AppConfig.KEY_EMAIL, null));
        assertEquals("UK", prefs.getString(AppConfig.KEY_COUNTRY, null));
        assertEquals(1, prefs.getInt(AppConfig.KEY_VERIFIED, 0));
        // The main screen is the next activity started after the restart.
        assertEquals(lotter.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
