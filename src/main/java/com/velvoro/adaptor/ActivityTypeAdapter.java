/*
 * Backs a list of activity types: each row, inflated fresh from the dialog list item layout, shows
 * the type's description. getItem returns the ActivityType at a position, and the id is the
 * position itself.
 */
package com.velvoro.adaptor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvoro.LayoutRes;
import com.velvoro.R;
import com.velvoro.model.ActivityType;

import java.util.List;

public class ActivityTypeAdapter extends BaseAdapter {
    private List<ActivityType> activityType;
    private Context mCtx;
    private boolean flag;

    public ActivityTypeAdapter(List activityType,Context mCtx) {
        this.activityType = activityType;
        this.mCtx = mCtx;
    }

    public int getCount() {
        return activityType.size();
    }

    public Object getItem(int position) {
        return activityType.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // The view passed in is not reused. With a null root, attachToRoot has no effect and the
        // newly inflated layout is returned.
        view = inflater.inflate(LayoutRes.item_reg_dialog_list, null, true);
        TextView desc = (TextView) view.findViewById(R.id.text);
        desc.setText(activityType.get(position).getActivityDesc());
        return view;
    }
}
