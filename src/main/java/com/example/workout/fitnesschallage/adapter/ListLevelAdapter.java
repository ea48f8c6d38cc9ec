/*
 * Lists the levels named in R.array.levels, each with a star icon and a 1-based level number. The
 * list is static: the first adapter built fills it, and all later instances share it, so level
 * names are read from resources only once per process.
 */
package com.example.workout.fitnesschallage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.workout.fitnesschallage.R;

import java.util.ArrayList;

public class ListLevelAdapter extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater;
    private Context context;
    /**
     * Shared by all instances; it stays null until the first constructor call builds it.
     */
    private static ArrayList<LevelItem> listLevel;

    public ListLevelAdapter(Context context_) {
        this.context = context_;
        inflater = LayoutInflater.from(context);
        if (listLevel == null) {
            initLevelList();
        }
    }

    private void initLevelList() {
        listLevel = new ArrayList<LevelItem>();
        String[] levels = context.getResources().getStringArray(R.array.levels);
        for (int i = 0; i < levels.length; i++) {
            LevelItem level = new LevelItem();
            String name = levels[i];
            level.setName(name);
            // Indexes 0 and 1 get one star, 2 and 3 get two, 4 and 5 get three; entries past index
            // 5 keep idIcon 0.
            if (i == 0 || i == 1)
                level.setIdIcon(R.drawable.star_1);
            if (i == 2 || i == 3)
                level.setIdIcon(R.drawable.star_2);
            if (i == 4 || i == 5)
                level.setIdIcon(R.drawable.star_3);

            // Stored as 1-based, so the first array entry is level 1.
            level.setLevel(i + 1);
            listLevel.add(level);

        }
    }

    @Override
    public int getCount() {
        return listLevel.size();
    }

    @Override
    public LevelItem getItem(int position) {
        return listLevel.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelItem level = listLevel.get(position);
        // A new view is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        convertView = inflater.inflate(R.layout.item_level, null);
        ((TextView) convertView.findViewById(R.id.levelName)).setText(level.getName());

        ((ImageView) convertView.findViewById(R.id.levelIcon)).setImageDrawable(
                context.getResources().getDrawable(level.getIdIcon()));

        return convertView;
    }

    public class LevelItem {
        private String name;
        private int idIcon;
        private int level;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIdIcon() {
            return idIcon;
        }

        public void setIdIcon(int idIcon) {
            this.idIcon = idIcon;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

    }

    @Override
    public void onClick(View v) {
    }
}
