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

import uv.app.config.X1;

/**
 * The profile form shown on first start. A filled form sets the X1 profile and VERIFIED, then
 * starts the hosting activity anew, whose first creation then saves the profile and moves on.
 */
public class Screen2Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_screen2, container, false);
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
                    values[i] = fields[i].getText().toString().trim();
                    if (values[i].isEmpty()) {
                        fields[i].setError(getString(R.string.field_required));
                        fields[i].requestFocus();
                        return;
                    }
                }
                X1.FNAME = values[0];
                X1.LNAME = values[1];
                X1.EMAIL = values[2];
                X1.COUNTRY = values[3];
                X1.VERIFIED = 1;
                Activity activity = getActivity();
                startActivity(new Intent(activity, activity.getClass()));
                activity.finish();
            }
        });
        return view;
    }
}
