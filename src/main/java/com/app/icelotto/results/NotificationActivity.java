/*
 * Builds a two-line list from a bundled JSON resource. onCreate reads the whole raw file and picks
 * one array by the "flag" extra. Each entry becomes a NotifBean in beans and a title/date map in
 * rows, both filled in the same loop. So list position i always matches beans index i, which the
 * click handler relies on to pass the tapped bean to ViewNotifActivity as a Serializable extra. A
 * JSON error ends the loop and keeps the items already read.
 */
package com.app.icelotto.results;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import uv.app.config.NotifBean;

/**
 * Lists the promotions ("flag" 1) or the notifications ("flag" 2) from res/raw/notifications.json,
 * title and date a row. A tap opens the item in ViewNotifActivity.
 */
public class NotificationActivity extends AppCompatActivity {
    /**
     * Appended in step with the adapter rows, so an index into it is a list position.
     */
    final List<NotifBean> beans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        List<Map<String, String>> rows = new ArrayList<>();
        try {
            // The "\\A" delimiter (start of input) makes next() return the whole stream as one
            // token.
            String json = new Scanner(getResources().openRawResource(R.raw.notifications), "UTF-8").useDelimiter("\\A").next();
            // Any flag other than 1 selects "notifications", and so does a missing extra, which
            // defaults to 2.
            JSONArray items = new JSONObject(json).getJSONArray(
                    getIntent().getIntExtra("flag", 2) == 1 ? "promotions" : "notifications");
            for (int i = 0; i < items.length(); i++) {
                // getString throws JSONException on a missing key, so an incomplete item is never
                // added and parsing stops there.
                JSONObject item = items.getJSONObject(i);
                NotifBean bean = new NotifBean();
                bean.setTitle(item.getString("title"));
                bean.setDate(item.getString("date"));
                bean.setLink(item.getString("link"));
                bean.setMsg1(item.getString("msg1"));
                bean.setMsg2(item.getString("msg2"));
                bean.setIsBan(item.getString("banner"));
                beans.add(bean);
                Map<String, String> row = new HashMap<>();
                row.put("title", bean.getTitle());
                row.put("date", bean.getDate());
                rows.add(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ListView lvNotifs = (ListView) findViewById(R.id.lvNotifs);
        // The map keys "title" and "date" are bound to text1 and text2 of the built-in two-line
        // row layout.
        lvNotifs.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "date"}, new int[]{android.R.id.text1, android.R.id.text2}));
        lvNotifs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // beans.get(position) lines up with the tapped row because each bean and its row
                // were appended together.
                startActivity(new Intent(NotificationActivity.this, ViewNotifActivity.class)
                        .putExtra("bean", beans.get(position)));
            }
        });
    }
}
