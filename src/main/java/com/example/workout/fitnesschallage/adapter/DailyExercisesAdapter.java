/*
 * Renders a day's plan in a ListView, one row per DayModel. An exercise row shows the repeat
 * count, the exercise name and an icon found by the drawable name "ab_" plus the exercise id. A
 * DayModel whose ex_id is 0 is shown as a "Rest Day" row with its icon and arrow hidden. Rows are
 * recycled through a ViewHolder kept in each view's tag. Binding a rest-day row also writes status
 * 1 for that day and level through DatabaseHelper, so showing the list changes the database.
 * Tapping an exercise row reports its day, level and exercise number to the listener, if one is set.
 */
package com.example.workout.fitnesschallage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.customview.MyCustomTextView;
import com.example.workout.fitnesschallage.databasehelper.DatabaseHelper;
import com.example.workout.fitnesschallage.model.DayModel;
import com.example.workout.fitnesschallage.tab.ClickDailyExerciseListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class DailyExercisesAdapter extends BaseAdapter {

    private final List<DayModel> listExercises;
    LayoutInflater inflater;
    private Context context;

    public DisplayImageOptions displayImageOptions;
    private ClickDailyExerciseListener clickDailyExerciseListener;

    public void setClickDailyExerciseListener(ClickDailyExerciseListener listener) {
        this.clickDailyExerciseListener = listener;
    }

    public DailyExercisesAdapter(Context context, final List<DayModel> listExercises) {
        this.context = context;
        this.listExercises = listExercises;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list is treated as empty, so getView is never asked for a row.
        if (listExercises != null)
            return listExercises.size();
        return 0;
    }

    @Override
    public DayModel getItem(int position) {

        if (listExercises != null)
            return listExercises.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list order changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View vi;
        final DayModel ex = getItem(position);

        // A fresh row is inflated only when there is no recycled view; its holder is stored with
        // setTag so later reuse reads the same views back.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.item_daily_exercises, null);
            holder = createViewHolder(vi);
            holder.tvName = vi.findViewById(R.id.dailyExName);
            holder.imIcon = vi.findViewById(R.id.dailyExIcon);
            holder.imArrow = vi.findViewById(R.id.dailyExArrow);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            vi = convertView;
        }

        // Visibility is reset on every bind because a recycled row may come from a rest day, where
        // both images were hidden.
        holder.imIcon.setVisibility(View.VISIBLE);
        holder.imArrow.setVisibility(View.VISIBLE);

        // An ex_id of 0 marks a rest day; any other id is an exercise.
        if (ex.getEx_id() != 0) {

            holder.tvName.setText(ex.getCount_ex() + " " + ex.getEx().getName());
            // For ex_id 12 the lookup is drawable "ab_12"; getIdentifier returns 0 for an unknown
            // name, and getDrawable(0) then throws Resources.NotFoundException.
            holder.imIcon.setImageDrawable(context.getResources().getDrawable(
                    context.getResources().getIdentifier("ab_" + ex.getEx_id(), "drawable", MyApplication.getAppContext().getPackageName())));
            vi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(MyApplication.scaleAnim);
                    if (clickDailyExerciseListener != null)
                        clickDailyExerciseListener.onClickDailyExercise(ex.getDay_no(), ex.getLevel(), ex.getNo_ex());
                }
            });
        } else {
            holder.imIcon.setVisibility(View.INVISIBLE);
            holder.imArrow.setVisibility(View.INVISIBLE);
            vi.setOnClickListener(null);
            // The status write runs on every bind of this row, including each time it scrolls back
            // into view.
            holder.tvName.setText("Rest Day");
            // A rest day is marked as done as soon as it is shown
            new DatabaseHelper(context).updateStatusDayLevel(ex.getDay_no(), ex.getLevel(), 1);

        }


        return vi;
    }

    /**
     * Returns an empty holder; getView fills in its view fields right after.
     */
    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        return holder;
    }

    private static class ViewHolder {
        public MyCustomTextView tvName;
        public ImageView imIcon;
        public ImageView imArrow;

    }

}
