/*
 * Lists languages with a flag and a name, and marks with a visible radio button the language saved
 * under "language" in the "RecentPosition" preferences. Flags are looked up at bind time as
 * drawable resources named by each model's flagName. A click on a row calls onRecentLangClick with
 * that row's bound position on recentLangListener, which must be set from outside and implement
 * RecentLangInterface.
 */
package com.ralnefen.englishdictionary.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.interfaces.RecentLangInterface;
import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;

public class SelectRecentLngAdapter extends RecyclerView.Adapter {
    // Cast to RecentLangInterface when a row is clicked.
    public AppCompatActivity recentLangListener;

    public final ArrayList<LanguagesModel> languageList;
    /**
     * Supplies the resources, the package name and the preferences read on each bind.
     */
    public final AppCompatActivity activity;

    public SelectRecentLngAdapter(AppCompatActivity activity, ArrayList<LanguagesModel> languageList) {
        this.activity = activity;
        this.languageList = languageList;
    }

    @Override
    public int getItemCount() {
        int originalCount = languageList.size();
        return originalCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        Holder rowHolder = (Holder) holder;
        String s = "drawable/";

        final ArrayList<LanguagesModel> list = this.languageList;
        s = ResourceUtil.ResourcePathHelper.concatTwo(s, list.get(pos).flagName);
        // getIdentifier returns 0 when no drawable has that name, so the image is set only for a
        // resource that was found.
        int res = activity.getResources().getIdentifier(s, (String) null, activity.getPackageName());
        if (res > 0) rowHolder.flagView.setImageResource(res);

        TextView name = rowHolder.nameView;
        RadioButton checkBox = rowHolder.checkBox;

        name.setText(list.get(pos).languageName);
        final LanguagesModel prefModel = new LanguagesModel();
        // The saved choice is read again from preferences on every bind; when nothing is saved,
        // the default "" is compared instead.
        SharedPreferences pref = activity.getSharedPreferences("RecentPosition", Context.MODE_PRIVATE);
        prefModel.languageName = pref.getString("language", "");
        prefModel.countryCode = pref.getString("countrycode", "");
        prefModel.languageCode = pref.getString("langcode", "");
        prefModel.flagName = pref.getString("flag", "");
        prefModel.id = pref.getInt("id", 0);

        // Only the language name decides the mark; visibility is set in both branches because
        // holders are reused for other rows.
        if (list.get(pos).languageName.equals(prefModel.languageName)) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        rowHolder.backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppCompatActivity listener = recentLangListener;
                if (recentLangListener != null) {
                    // Any exception from the cast or the callback is caught and ignored, so a
                    // listener that does not implement RecentLangInterface makes the click do
                    // nothing.
                    try {
                        if (languageList.size() > 0) {
                            ((RecentLangInterface) listener).onRecentLangClick(pos);
                        }
                    } catch (Exception e) {
                    }
                }

            }
        });

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each view is found once here and kept on the Holder, so binding only sets values.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_row, parent, false);
        SelectRecentLngAdapter.Holder holder = new Holder(v);
        TextView textView = v.findViewById(R.id.name);
        holder.nameView = (TextView) textView;

        ImageView icon = v.findViewById(R.id.flag);
        holder.flagView = (ImageView) icon;
        RadioButton radio = v.findViewById(R.id.recentinputCheckBox);
        holder.checkBox = (RadioButton) radio;
        LinearLayout layout2 = v.findViewById(R.id.back_linear);
        holder.backLayout = (LinearLayout) layout2;

        return holder;
    }

    /**
     * Its view fields stay null until onCreateViewHolder fills them.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        public TextView nameView;
        public ImageView flagView;
        public RadioButton checkBox;
        public LinearLayout backLayout;

    }
}
