/*
 * Stand-in for the chat screen of an outside chat service, which is not served here: a plain
 * screen that shows the chat title it is given and talks to no server.
 */
package com.hipmob.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HipmobCore extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("com.hipmob.android.KEY_TITLE"));
        setContentView(title);
    }
}
