/*
 * Turns a list of MyApp entries into rows that show a name and an icon, with a share button on
 * each row. Row taps go through the view holder to the ItemClickListener with the adapter
 * position. Share taps are handled here by starting a plain-text send chooser. The list is
 * replaced only through setItems and is cast to MyApp for each row, so callers must pass MyApp
 * elements and notify the adapter themselves.
 */
package com.ralsarex.coachboard.ui.more_apps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsarex.coachboard.R;
import com.ralsarex.coachboard.app.App;
import com.ralsarex.coachboard.ui.more_apps.model.MyApp;

import java.util.List;

public class MyAppsListAdapter extends RecyclerView.Adapter {
    /**
     * May stay null until setItems is called; getItemCount then reports 0, so no row is bound.
     */
    List items;
    ItemClickListener listener;
    /**
     * Used for resource lookups, the chooser title and starting the share chooser.
     */
    Context context;

    public MyAppsListAdapter(ItemClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    private void shareApp(MyApp app, View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        App.getInstance().getApplicationContext();
        // The shared text has three lines: the localized name, a store link built from the package
        // name, and the item's iOS URL.
        sendIntent.putExtra(Intent.EXTRA_TEXT, app.getLocalizedName() + "\nAndroid: https://play.google.com/store/apps/details?id=" + app.getPackageName() + "\niOS: " + app.getIosUrl());
        sendIntent.setType("text/plain");
        // createChooser makes the system ask which app receives the text each time, with the share
        // string as its title.
        this.context.startActivity(Intent.createChooser(sendIntent, this.context.getString(R.string.share)));
    }

    MyApp getItem(int position) {
        // Throws ClassCastException if the list holds anything but MyApp.
        return (MyApp) items.get(position);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyAppItemViewHolder vHolder = (MyAppItemViewHolder) holder;

        MyApp app = getItem(position);
        vHolder.tvAppName.setText(app.getLocalizedName());

        String iconName = app.getIconName();
        // Looks up the drawable by name at run time. For package com.example and icon name icon_a,
        // the query is com.example:drawable/icon_a. getIdentifier returns 0 when no such drawable
        // exists.
        int resId = context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + iconName, null, null);
        vHolder.ivAppImage.setImageResource(resId);

        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // so share always uses the app currently shown.
        vHolder.ivAppShare.setOnClickListener(view -> shareApp(app, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.layout_item_my_apps_list, parent, false);
        // The listener is handed to each holder, which calls it on row taps.
        return new MyAppItemViewHolder(v, listener);
    }

    public interface ItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class MyAppItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAppName)
        TextView tvAppName;

        @BindView(R.id.ivAppImage)
        ImageView ivAppImage;

        @BindView(R.id.ivAppShare)
        ImageView ivAppShare;

        public MyAppItemViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One click listener per holder, set once at creation; the position is read at click
            // time.
            itemView.setOnClickListener(view -> notifyClick(listener, view));
        }

        private void notifyClick(ItemClickListener listener, View view) {
            // NO_POSITION means the holder's row is being removed or the data changed before
            // layout, so the click is dropped.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
