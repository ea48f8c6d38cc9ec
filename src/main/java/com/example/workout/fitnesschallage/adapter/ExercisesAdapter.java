/*
 * Lists ExerciseModel entries in a ListView, with views recycled through a ViewHolder stored in
 * each row's tag. Each row shows the exercise's full name and an icon found by drawable name from
 * the model's image field. It also shows a background chosen by position from bg1 through bg6.
 */
package com.example.workout.fitnesschallage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.workout.fitnesschallage.MyApplication;
import com.example.workout.fitnesschallage.R;
import com.example.workout.fitnesschallage.model.ExerciseModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ExercisesAdapter extends BaseAdapter {

    private final List<ExerciseModel> listExercises;
    public DisplayImageOptions displayImageOptions;
    LayoutInflater inflater;
    private Context context;

    public ExercisesAdapter(Context context, final List<ExerciseModel> listExercises) {
        this.context = context;
        this.listExercises = listExercises;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem's null return is not reached through getView.
        if (listExercises != null)
            return listExercises.size();
        return 0;
    }

    @Override
    public ExerciseModel getItem(int position) {

        if (listExercises != null)
            return listExercises.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View vi;
        ExerciseModel ex = getItem(position);

        // A view is inflated only when none is recycled; otherwise the holder comes back from the
        // tag set here.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.item_exercises, null);
            holder = createViewHolder(vi);
            holder.tvName = vi.findViewById(R.id.exerciseName);
            holder.imIcon = vi.findViewById(R.id.exerciseIcon);
            holder.imgBg = vi.findViewById(R.id.imgBg);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            vi = convertView;
        }
        // The image field is a drawable name, e.g. "x" resolves to R.drawable.x; an unknown name
        // gives identifier 0, and getDrawable(0) throws Resources.NotFoundException.
        holder.imIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(ex.getImage(), "drawable", MyApplication.getAppContext().getPackageName())));
        holder.tvName.setText(ex.getFull_name());

        // Positions 0 to 5 set a background; position 6 and beyond clear it, as the layout's
        // default has none, so a recycled row does not keep an earlier row's background.
        if (position == 0) {
            holder.imgBg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg1));
        } else if (position == 1) {
            holder.imgBg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg2));
        } else if (position == 2) {
            holder.imgBg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg3));
        } else if (position == 3) {
            holder.imgBg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg4));
        } else if (position == 4) {
            holder.imgBg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg5));
        } else if (position == 5) {
            holder.imgBg.setImageDrawable(context.getResources().getDrawable(R.drawable.bg6));
        } else {
            holder.imgBg.setImageDrawable(null);
        }

        return vi;
    }

    /**
     * Returns a bare holder; the caller assigns its views.
     */
    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        return holder;
    }

    private static class ViewHolder {
        public TextView tvName;
        public ImageView imIcon;

        public ImageView imgBg;

    }
}
