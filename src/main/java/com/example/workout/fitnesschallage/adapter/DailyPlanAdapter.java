/*
 * Shows the plan's days as RecyclerView cells, one per DayLevelModel. Each cell shows the day
 * number in a font loaded from assets. It shows a tick icon with the number hidden when status is
 * 1, and a day icon with the number shown otherwise. Tapping a cell's icon plays the shared scale
 * animation and reports the day number and level to the ClickDayLevelListener, if one is set.
 */
package com.example.workout.fitnesschallage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.model.DayLevelModel;
import com.example.workout.fitnesschallage.tab.ClickDayLevelListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class DailyPlanAdapter extends RecyclerView.Adapter<DailyPlanAdapter.ViewHolder> {

    private final List<DayLevelModel> listDays;
    LayoutInflater inflater;
    public DisplayImageOptions displayImageOptions;
    private Context context;
    /**
     * Loaded at field initialization for each adapter instance; it reads
     * MyApplication.getAppContext(), so the adapter must be built after the application's
     * onCreate.
     */
    private Typeface dayNoTypeface = Typeface.createFromAsset(
            MyApplication.getAppContext().getAssets(), "fonts/markazitext_semibold.ttf");
    private ClickDayLevelListener clickDayLevelListener;

    /**
     * listDays must not be null, because the constructor logs listDays.size() and getItemCount
     * reads it without a check.
     */
    public DailyPlanAdapter(Context context, final List<DayLevelModel> listDays) {
        this.context = context;
        this.listDays = listDays;
        inflater = LayoutInflater.from(context);
        Log.e("listDays", "" + listDays.size());
    }

    public void setClickDayLevelListener(ClickDayLevelListener listener) {
        this.clickDayLevelListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dayNoTv;
        public ImageView dayIcon;

        public ViewHolder(View v) {
            super(v);
            dayIcon = v.findViewById(R.id.dayLevelIcon);
            dayNoTv = v.findViewById(R.id.dayLevelNoTv);
        }
    }

    @Override
    public DailyPlanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout parameters are not applied
        // against the RecyclerView.
        View v = inflater.inflate(R.layout.item_dailyplan, null);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(DailyPlanAdapter.ViewHolder holder, int position) {

        final DayLevelModel dl = listDays.get(position);
        holder.dayNoTv.setTypeface(dayNoTypeface);
        holder.dayIcon.setClickable(true);
        // A new listener is attached on every bind, capturing this position's model, so a recycled
        // holder reports the day it currently shows rather than an earlier one.
        holder.dayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(MyApplication.scaleAnim);
                if (clickDayLevelListener != null) {
                    clickDayLevelListener.onClickDay(dl.getDay_no(), dl.getLevel());
                    Log.i("Seven", "hihi");
                } else {
                    Log.i("Seven", "hoho");
                }

            }
        });
        // A status of 1 means the day is done; the text color is still set while the number is
        // invisible, so it is correct if later shown.
        if (dl.getStatus() == 1) {
            holder.dayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick));
            holder.dayNoTv.setVisibility(View.INVISIBLE);
            holder.dayNoTv.setTextColor(context.getResources().getColor(R.color.selected_text_color));
        } else {
            holder.dayIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_day));
            holder.dayNoTv.setVisibility(View.VISIBLE);
            holder.dayNoTv.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Concatenating with "" passes a String, because setText(int) would treat the day number
        // as a string resource id.
        holder.dayNoTv.setText(dl.getDay_no() + "");

    }


    @Override
    public int getItemCount() {
        return listDays.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not tied to a particular day.
        return position;
    }


}
