/*
 * Adapts an int[][] for a list, where each inner array is one row of numbers shown in up to seven
 * ball views. The first five values are always shown. The sixth ball appears only when the row has
 * more than five entries, and the seventh only when it has exactly seven. A countRd of zero
 * restyles balls six and seven with the plain circle and black text.
 */
package com.app.results.lottoland;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ListRowAdapter extends BaseAdapter {

	int nums[][];
	Context mContext;
	int countWt=0,countRd=0;

	public ListRowAdapter(Context context, int[][] results, int countElementWT,int countElementRd) {
		mContext=context;
		nums=results;
		countRd=countElementRd;
		countWt=countElementWT;
	}

	@Override
	public int getCount() {
		// Each inner array becomes one list row.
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
		LayoutInflater li = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A recycled row is reused as is; only a missing one is inflated, with no parent attached.
		if (convertView == null) {
			convertView = li.inflate(R.layout.row_lotter_numbers, null);}

		TextView tvB1 = (TextView)convertView.findViewById(R.id.tvB1);
		TextView tvB2 = (TextView)convertView.findViewById(R.id.tvB2);
		TextView tvB3 = (TextView)convertView.findViewById(R.id.tvB3);
		TextView tvB4 = (TextView)convertView.findViewById(R.id.tvB4);
		TextView tvB5 = (TextView)convertView.findViewById(R.id.tvB5);
		TextView tvB6 = (TextView)convertView.findViewById(R.id.tvB6);
		TextView tvB7 = (TextView)convertView.findViewById(R.id.tvB7);

		// Indexes 0 to 4 are read unconditionally, so every row needs at least five entries or an
		// ArrayIndexOutOfBoundsException is thrown.
		tvB1.setText(String.valueOf(nums[position][0]));
		tvB2.setText(String.valueOf(nums[position][1]));
		tvB3.setText(String.valueOf(nums[position][2]));
		tvB4.setText(String.valueOf(nums[position][3]));
		tvB5.setText(String.valueOf(nums[position][4]));
		if(nums[position].length>5)
		{ tvB6.setVisibility(View.VISIBLE);
		tvB6.setText(String.valueOf(nums[position][5]));
		} else
		{ tvB6.setVisibility(View.GONE); }
		// countRd is fixed per adapter, so every row gets the same styling; with a nonzero value
		// the sixth and seventh balls keep the layout's look.
		if(countRd==0)
		{ tvB6.setBackgroundResource(R.drawable.circle); tvB6.setTextColor(mContext.getResources().getColor(R.color.black));
		tvB7.setBackgroundResource(R.drawable.circle); tvB7.setTextColor(mContext.getResources().getColor(R.color.black)); }
		// Example: a six-number row shows tvB6 and hides tvB7, while a seven-number row shows
		// both.
		if(nums[position].length==7)
		{ tvB7.setVisibility(View.VISIBLE); tvB7.setText(String.valueOf(nums[position][6]));
		} else { tvB7.setVisibility(View.GONE); }
		return convertView;
	}

}
