/*
 * Turns each inner array of nums into one row of numbered balls, reusing recycled row views. The
 * first five values always show; a sixth and seventh appear only when the row is that long, and
 * countRd decides whether those two get the plain circle styling.
 */
package com.app.icelotto.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListRowAdapter extends BaseAdapter{

    /**
     * Every inner array needs at least five values, or getView throws on the fifth lookup.
     */
    int nums[ ][ ];
    Context mContext;
    int countWt,countRd;

    /**
     * Note the order: ct goes to countWt and cr goes to countRd.
     */
    public ListRowAdapter(Context mContext, int[][] nums,int ct,int cr) {
        this.mContext = mContext;
        this.nums = nums;
        countRd = cr;
        countWt = ct;
    }

    @Override
    public int getCount() {
        return nums.length;
    }

    @Override
    public Object getItem(int position) {
        return nums[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView;
        rowView = convertView;
        if (convertView == null) {
            rowView = li.inflate(R.layout.row_lotter_numbers, null);
        }
        TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
        tv1 = (TextView)rowView.findViewById(R.id.tvB1);
        tv2 = (TextView)rowView.findViewById(R.id.tvB2);
        tv3 = (TextView)rowView.findViewById(R.id.tvB3);
        tv4 = (TextView)rowView.findViewById(R.id.tvB4);
        tv5 = (TextView)rowView.findViewById(R.id.tvB5);
        tv6 = (TextView)rowView.findViewById(R.id.tvB6);
        tv7 = (TextView)rowView.findViewById(R.id.tvB7);

        tv1.setText(String.valueOf(nums[position][0]));
        tv2.setText(String.valueOf(nums[position][1]));
        tv3.setText(String.valueOf(nums[position][2]));
        tv4.setText(String.valueOf(nums[position][3]));
        tv5.setText(String.valueOf(nums[position][4]));
        // Row length picks the extra balls: 5 values hide both tv6 and tv7, 6 values show tv6
        // only, 7 values show both; values past the seventh are never shown.
        if((nums[position].length)>5){
            tv6.setVisibility(View.VISIBLE);
            tv6.setText(String.valueOf(nums[position][5]));
        }else{
            tv6.setVisibility(View.GONE);
        }
        // countRd is fixed for the whole adapter, so every row gets the same treatment; when it is
        // not 0, the styling from the row layout is left untouched.
        if(countRd==0){
            tv6.setBackgroundResource(R.drawable.circle);
            tv6.setTextColor(mContext.getResources().getColor(R.color.black));
            tv7.setBackgroundResource(R.drawable.circle);
            tv7.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        if((nums[position].length)==7){
            tv7.setVisibility(View.VISIBLE);
            tv7.setText(String.valueOf(nums[position][6]));
        }else{
            tv7.setVisibility(View.GONE);
        }

        return rowView;
    }
}
