/*
 * Builds the entries of a "more" menu in a ListView from R.array.mores, giving each of the first
 * five its own icon by index. The list is static and built only by the first adapter constructed.
 * Configs.isPro is therefore read once, and the sixth entry is dropped only if it was true at that
 * time.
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
import com.example.workout.fitnesschallage.utils.Configs;

import java.util.ArrayList;

public class MoreAdapter extends BaseAdapter {

    /**
     * Shared by every instance; filled once when it is first null.
     */
    private static ArrayList<MoreItem> moreList;
    LayoutInflater inflater;
    private Context context;

    public MoreAdapter(Context context_) {
        this.context = context_;
        inflater = LayoutInflater.from(context);
        if (moreList == null) {
            initMoreList();
        }
    }

    private void initMoreList() {
        moreList = new ArrayList<MoreItem>();
        String[] mores = context.getResources().getStringArray(R.array.mores);
        for (int i = 0; i < mores.length; i++) {
            MoreItem more = new MoreItem();
            String name = mores[i];
            more.setName(name);
            // Icons follow the array index before any entry is skipped; entries from index 5 on
            // keep idIcon 0.
            switch (i) {
                case 0:
                    more.setIdIcon(R.drawable.ic_inf);
                    break;
                case 1:
                    more.setIdIcon(R.drawable.ic_email);
                    break;
                case 2:
                    more.setIdIcon(R.drawable.ic_more);
                    break;
                case 3:
                    more.setIdIcon(R.drawable.ic_rating);
                    break;
                case 4:
                    more.setIdIcon(R.drawable.ic_share);
                    break;
                default:
                    break;
            }

            // The sixth item is left out in the Pro version
            if (Configs.isPro && i == 5) {
                // Skipping the add shifts every later entry down one position, so getCount and
                // positions refer to the filtered list.
                continue;
            }

            moreList.add(more);

        }
    }

    @Override
    public int getCount() {
        return moreList.size();
    }

    @Override
    public MoreItem getItem(int position) {
        return moreList.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoreItem more = moreList.get(position);
        // Each call inflates a fresh row and ignores convertView, so no view is reused.
        convertView = inflater.inflate(R.layout.item_more, null);
        ((TextView) convertView.findViewById(R.id.moreName)).setText(more.getName());
        ((ImageView) convertView.findViewById(R.id.moreIcon)).setImageDrawable(
                context.getResources().getDrawable(more.getIdIcon()));
        return convertView;
    }

    public class MoreItem {
        private String name;
        private int idIcon;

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
    }
}
