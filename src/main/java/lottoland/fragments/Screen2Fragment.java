/*
 * Checks the four profile fields in order: first name, last name, email, country. The first one
 * that is empty after trimming gets the required error and takes focus. The click then returns
 * without touching AppConfig. Only when all four are filled are the static fields and VERIFIED
 * set. Nothing is persisted here; the static fields are the only hand-off to the restarted
 * activity.
 */
package lottoland.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.icelotto.results.R;

import uv.app.config.AppConfig;

/**
 * The profile form shown on first start. A filled form sets the AppConfig profile and VERIFIED,
 * then starts the hosting activity anew, whose first creation then saves the profile and moves on.
 */
public class Screen2Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen2, container, false);
        // The array order fixes the indexes read into FNAME, LNAME, EMAIL and COUNTRY below.
        final EditText[] fields = {
                (EditText) view.findViewById(R.id.etFname),
                (EditText) view.findViewById(R.id.etLname),
                (EditText) view.findViewById(R.id.etEmail),
                (EditText) view.findViewById(R.id.etCountry)};
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = new String[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    // Because of trim, an entry of only spaces counts as empty.
                    values[i] = fields[i].getText().toString().trim();
                    if (values[i].isEmpty()) {
                        fields[i].setError(getString(R.string.field_required));
                        fields[i].requestFocus();
                        return;
                    }
                }
                AppConfig.FNAME = values[0];
                AppConfig.LNAME = values[1];
                AppConfig.EMAIL = values[2];
                AppConfig.COUNTRY = values[3];
                AppConfig.VERIFIED = 1;
                Activity activity = getActivity();
                // The restart uses the host's own class, so the fragment works in any activity
                // that hosts it; finish then drops the old instance.
                startActivity(new Intent(activity, activity.getClass()));
                activity.finish();
            }
        });
        return view;
    }
}
