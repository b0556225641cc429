/*
 * Shows the language list for the picker and records a tap. Binding marks the row whose name is
 * saved under "RecentPosition". A tap writes that row's fields back to the same preferences and
 * calls onSelectLang on listenerActivity with the row position and the tag "rad". The adapter
 * keeps the caller's list object as languages and a static copy in allLanguages. filter rebuilds
 * languages from that copy, so the caller sees the filtered contents in the same list, and
 * positions passed back index the filtered list.
 */
package com.ralnefen.englishdictionary;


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

import com.ralnefen.englishdictionary.interfaces.SelectLangInterface;
import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Lists languages with a flag, a name and a radio button. The radio button is visible only on the
 * row whose languageName matches the "language" value saved in the "RecentPosition" preferences.
 */
public class SelectLangAdapter extends RecyclerView.Adapter<SelectLangAdapter.Holder> {
    /**
     * Used for resources, the package name and the "RecentPosition" preferences during binding and
     * clicks.
     */
    public final AppCompatActivity activity;
    /**
     * This is the list object passed in, not a copy. filter clears and refills it, so a caller
     * holding the same reference sees exactly the visible rows.
     */
    public final ArrayList<LanguagesModel> languages;
    /**
     * Static snapshot of the unfiltered list, replaced by each new adapter. filter always reads
     * from it, so entries removed from languages by one query come back with the next.
     */
    public static ArrayList<LanguagesModel> allLanguages;

    /**
     * Copies the initial entries into allLanguages before any filtering, so the full list can be
     * restored later.
     */
    public SelectLangAdapter(AppCompatActivity activity, ArrayList<LanguagesModel> languages2) {
        this.activity = activity;
        this.languages = languages2;
        allLanguages = new ArrayList<>();
        allLanguages.addAll(languages2);
        ArrayList arrayList2 = new ArrayList();
    }

    @NonNull
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_lang_text, viewGroup, false);
        // Child views are looked up once here and reused on every later bind of this holder.
        Holder holder = new Holder(inflate);
        holder.nameView = inflate.findViewById(R.id.lang_name);
        holder.flagView = inflate.findViewById(R.id.lang_flag);
        holder.radioButton = inflate.findViewById(R.id.LanguageRadioButton);
        holder.rowLayout = inflate.findViewById(R.id.rowLayout);
        return holder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Counts the filtered list, so after filter the row count matches the current query.
        return this.languages.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter. Its fields are filled by
     * onCreateViewHolder rather than by the constructor.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public ImageView flagView;
        public TextView nameView;
        public LinearLayout rowLayout;
        public RadioButton radioButton;

       public Holder(View view) {
            super(view);
       }
    }

    /**
     * Case-insensitive prefix match on languageName, using the default locale. For example "eng"
     * matches "English" and "ENGLISH". An empty query restores the full list.
     */
    public void filter(String str) {
        // The query and each name are lowered with the same locale, so the comparison ignores case
        // consistently.
        String lowerCase = str.toLowerCase(Locale.getDefault());
        // Clears before refilling. For a query that matches nothing, the list stays empty and no
        // rows are shown.
        this.languages.clear();
        if (lowerCase.length() == 0) {
            this.languages.addAll(allLanguages);
        } else {
            Iterator<LanguagesModel> it = allLanguages.iterator();
            while (it.hasNext()) {
                LanguagesModel next = it.next();
                if (next.languageName.toLowerCase(Locale.getDefault()).startsWith(lowerCase)) {
                    this.languages.add(next);
                    notifyDataSetChanged();
                }
            }
        }
        // Redraws all rows once after the list is rebuilt, which also covers the empty-query and
        // no-match cases.
        notifyDataSetChanged();
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull final Holder holder, final int i) {
        final Holder holder2 = holder;
        // The resource name is "drawable/" plus flagName. getIdentifier returns 0 when there is no
        // such drawable, and then the flag view is not touched.
        int identifier = this.activity.getResources().getIdentifier("drawable/" + this.languages.get(i).flagName, null, this.activity.getPackageName());
        if (identifier > 0) {
            holder2.flagView.setImageResource(identifier);
        }
        holder2.nameView.setText(this.languages.get(i).languageName);
        LanguagesModel languagesModel = new LanguagesModel();
        LanguagesModel languagesModel2 = new LanguagesModel();
        // Preferences are read on every bind, so a selection written by a tap shows once the rows
        // are rebound.
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("RecentPosition", 0);
        languagesModel2.languageName = sharedPreferences.getString("language", "");
        languagesModel2.countryCode = sharedPreferences.getString("countrycode", "");
        languagesModel2.languageCode = sharedPreferences.getString("langcode", "");
        languagesModel2.flagName = sharedPreferences.getString("flag", "");
        languagesModel2.id = sharedPreferences.getInt("id", 0);
        // Only languageName is compared, so entries with equal names all show the radio button.
        if (this.languages.get(i).languageName.equals(languagesModel2.languageName)) {
            // Both visibilities are set because holders are recycled. A row that showed the button
            // would keep it unless GONE is set here.
            holder2.radioButton.setVisibility(View.VISIBLE);
        } else {
            holder2.radioButton.setVisibility(View.GONE);
        }
        // The listener captures the position i given at bind time. A later filter calls
        // notifyDataSetChanged, which rebinds the row and refreshes the captured position.
        holder2.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes all five fields under the same keys the bind step reads. apply saves
                // asynchronously, so this row becomes the marked one on the next bind.
                SharedPreferences.Editor edit = activity.getSharedPreferences("RecentPosition", 0).edit();
                String str = languages.get(i).languageName;
                String str2 = languages.get(i).countryCode;
                String str3 = languages.get(i).languageCode;
                String str4 = languages.get(i).flagName;
                int id = languages.get(i).id;
                edit.putString("language", str);
                edit.putString("countrycode", str2);
                edit.putString("langcode", str3);
                edit.putString("flag", str4);
                edit.putInt("id", id);
                edit.apply();
                ((SelectLangInterface) listenerActivity).onSelectLang(view, i, "rad");
                AppCompatActivity listenerActivity = SelectLangAdapter.this.listenerActivity;
                String str5 = SelectLangAdapter.this.languages.get(i).languageName;
                listenerActivity.getClass();
            }
        });

    }

    /**
     * Receives the selection callback. It is cast to SelectLangInterface on click, so it must be
     * set to an implementing activity before any row is tapped.
     */
    public AppCompatActivity listenerActivity;
}
