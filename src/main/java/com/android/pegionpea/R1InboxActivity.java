/*
 * Builds the inbox list from a shared preference file. The filled slots are collected once in
 * onCreate, and the adapter maps each list position back to its slot number to read that message's
 * text and read flag. A tap writes the flag for that slot and redraws the list, so the row's
 * colour changes at once. Back and both header buttons lead to Home rather than the previous
 * screen.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Inbox: the push messages kept in MESSAGE_PREF slots 1 to 3 ("title|data|type|imageURL|date"),
 * newest first. Unread ones (READ_INDICATE_n "false") are highlighted; a tap marks one read.
 * Opening the inbox clears Home's unread count.
 */
public class R1InboxActivity extends Activity {
	static final int UNREAD_COLOR = Color.parseColor("#FFF9C4");
	SharedPreferences preferences;
	ListView listView;
	/**
	 * Slot numbers of the non-empty messages, in ascending order; list position i shows slot
	 * slots.get(i).
	 */
	final ArrayList<Integer> slots = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a submenuheaderid extra, the header falls back to the Home header image.
		ScreenHeader.setUp(this, R.layout.activity_inbox, getIntent().getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId()));
		getSharedPreferences("Messagereceived", Context.MODE_PRIVATE).edit().putInt("MessageNumber", 0).commit();
		preferences = getSharedPreferences("MESSAGE_PREF", Context.MODE_PRIVATE);
		listView = (ListView) findViewById(R.id.inbox_list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes slots, so the flag written is the tapped message's own slot:
				// with slots 1 and 3 filled, position 1 marks READ_INDICATE_3.
				preferences.edit().putString("READ_INDICATE_" + slots.get(position), "true").commit();
				((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
			}
		});
		// A slot with an empty or missing message is skipped, so gaps leave no blank rows.
		for (int slot = 1; slot <= 3; slot++) {
			if (!preferences.getString("SAVED_MESSAGE_" + slot, "").isEmpty())
				slots.add(slot);
		}
		findViewById(R.id.emptyTextView).setVisibility(slots.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setAdapter(new MessageAdapter());
	}

	private class MessageAdapter extends ArrayAdapter<Integer> {
		MessageAdapter() {
			super(R1InboxActivity.this, R.layout.inbox_item, slots);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row is inflated anew instead of reusing convertView, so an image made visible
			// for one message cannot carry over to another row.
			View row = LayoutInflater.from(getContext()).inflate(R.layout.inbox_item, parent, false);
			int slot = slots.get(position);
			String[] fields = (preferences.getString("SAVED_MESSAGE_" + slot, "") + "||||").split("\\|");
			((TextView) row.findViewById(R.id.inbox_title)).setText(fields[0]);
			((TextView) row.findViewById(R.id.inbox_text)).setText(fields[1]);
			((TextView) row.findViewById(R.id.inbox_date)).setText(fields[4]);
			if (fields[2].equals(Constants.MESSAGE_IMAGE) || fields[2].equals(Constants.MESSAGE_IMAGE_SURVEY)) {
				ImageView image = (ImageView) row.findViewById(R.id.inbox_image);
				image.setVisibility(View.VISIBLE);
				// The image field may hold several comma-separated URLs; only the first is shown.
				Picasso.with(getContext()).load(fields[3].split(",")[0]).placeholder(R.drawable.default_icon).into(image);
			}
			// A missing read flag defaults to "false", so a message counts as unread until it is
			// tapped.
			boolean unread = "false".equals(preferences.getString("READ_INDICATE_" + slot, "false"));
			row.setBackgroundColor(unread ? UNREAD_COLOR : Color.WHITE);
			return row;
		}
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}
}
