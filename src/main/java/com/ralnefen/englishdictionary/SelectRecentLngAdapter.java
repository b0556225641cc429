/*
 * Shows a list of languages in a RecyclerView, each row with a flag image, the language name and a
 * radio button. The radio button shows only on the row whose name matches the language saved in
 * the "RecentPosition" preferences. Each bind rereads that saved language, so a change to the
 * preferences appears the next time a row is rebound. A tap on a row goes to the listener given
 * through setRecentLangInterface.
 */
package com.ralnefen.englishdictionary;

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
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SelectRecentLngAdapter extends RecyclerView.Adapter<SelectRecentLngAdapter.Holder>{
    Context context;
    ArrayList<LanguagesModel> languages;
    RecentLangInterface listener;
    public SelectRecentLngAdapter(Context context, ArrayList<LanguagesModel> languages, int pos) {
        this.context = context;
        this.languages = languages;
    }

    /**
     * Builds a model from the "RecentPosition" preferences file on every call; a missing key gives
     * an empty string, or 0 for the id.
     */
    public LanguagesModel getRecentLanguage() {
        final LanguagesModel recentLanguage = new LanguagesModel();
        final SharedPreferences i = context.getSharedPreferences("RecentPosition", Context.MODE_PRIVATE);
        recentLanguage.setLanguage(i.getString("language", ""));
        recentLanguage.setCountryCode(i.getString("countrycode", ""));
        recentLanguage.setLangCode(i.getString("langcode", ""));
        recentLanguage.setFlag(i.getString("flag", ""));
        recentLanguage.setId(i.getInt("id", 0));
        return recentLanguage;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seel_rc_lng,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The flag field names a drawable, so a flag of "fl_fr" looks up "drawable/fl_fr".
        // getIdentifier returns 0 when no such resource exists, and the image then keeps whatever
        // it held before.
        String mDrawableName = "drawable/" + languages.get(position).getFlag();
        int resID = context.getResources().getIdentifier(mDrawableName, null, context.getPackageName());
        if (resID > 0) {
            holder.image.setImageResource(resID);
        }
        holder.title.setText(languages.get(position).getLanguage());
        // This reads preferences once per bound row, which keeps the marker current without any
        // extra notify call.
        final LanguagesModel recentLng = getRecentLanguage();
        // Rows are matched by language name, not by id or code, so two entries with the same name
        // would both show the radio button.
        if (languages.get(position).getLanguage().equals(recentLng.getLanguage())){
            holder.radio.setVisibility(View.VISIBLE);
        }
        else {
            holder.radio.setVisibility(View.GONE);
        }
        // The listener gets the drawable resource ID looked up above as its fourth argument, while
        // the row index goes in the second.
        final int recentposition = resID;
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set do nothing, and any exception the listener
                // throws is caught and dropped.
                if (listener != null) {
                    try {
                        if (languages.size() > 0) {
                            listener.onRecentAction(v, position,"rad",recentposition);
                        }
                    }catch (Exception e){
                    }
                }

            }
        });

    }

    public void setRecentLangInterface(RecentLangInterface listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Looks up the row's four views once when the row is inflated, so binding does not search the
     * view tree again.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;
        RadioButton radio;
        LinearLayout layout;
        public Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_rc_lng_title);
            image = itemView.findViewById(R.id.img_lng_icon);
            radio = itemView.findViewById(R.id.radbtn_rc);
            layout = itemView.findViewById(R.id.lyaout_rcLng);
        }
    }
}
