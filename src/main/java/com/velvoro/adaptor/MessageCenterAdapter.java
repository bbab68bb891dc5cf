/*
 * Backs a ListView of notification messages, inflating a new notification_model row for each call
 * and filling it with the message's title and date-time text. The list is kept by reference, so
 * the count and rows follow the caller's list.
 */
package com.velvoro.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvoro.R;
import com.velvoro.model.MessageCenter;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {

    private Context mCtx;
    private List<MessageCenter> messageCenter;

    public MessageCenterAdapter(List<MessageCenter> messageCenter, Context mCtx) {
        this.messageCenter = messageCenter;
        this.mCtx = mCtx;
    }

    @Override
    public int getCount() {
        return messageCenter.size();
    }

    @Override
    public Object getItem(int i) {
        return messageCenter.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * convertView is ignored, so every call inflates a new row instead of reusing a scrolled-off
     * one.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup parent) {

        //Getting layout inflater object
        LayoutInflater inflater = LayoutInflater.from(mCtx);

        //Creating a list_item
        View row = inflater.inflate(R.layout.notification_model, null, true);

        TextView msg = (TextView) row.findViewById(R.id.msg);
        TextView date_time = (TextView) row.findViewById(R.id.date_time);

        // The title goes into msg and the date-time string is shown unchanged in date_time.
        msg.setText(messageCenter.get(i).getTittle());
        date_time.setText(messageCenter.get(i).getDate_time());

        return row;
    }
}
