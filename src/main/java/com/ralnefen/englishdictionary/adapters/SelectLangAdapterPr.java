/*
 * Shows the selectable languages with flag, name and a download control whose look follows each
 * LanguagesModel's downloading, progress and downloaded fields. Binding picks one of four states
 * in a fixed order: English, downloading, downloaded, otherwise not downloaded. Action-icon taps
 * go through SelectLangAdapterPr$1 to bottomSheet.startDownload and row taps through
 * SelectLangAdapterPr$2 to langListener.onLangSelected, so languages, activity, bottomSheet and
 * langListener must all be set before the list is used.
 */
package com.ralnefen.englishdictionary.adapters;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BottomSheetP;
import com.ralnefen.englishdictionary.interfaces.LangInterface;
import com.ralnefen.englishdictionary.models.LanguagesModel;

import java.util.ArrayList;

public class SelectLangAdapterPr extends RecyclerView.Adapter {
    public ArrayList<LanguagesModel> languages;
    public static ArrayList<LanguagesModel> sharedLanguages;
    public FragmentActivity activity;
    public BottomSheetP bottomSheet;
    public LangInterface langListener;

    /**
     * Always throws NullPointerException; the int constructor ignores its argument and sets no
     * field.
     */
    public SelectLangAdapterPr() {
        throw null;
    }

    public SelectLangAdapterPr(int i) {}

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are looked up here, not in the Holder constructor, which leaves every field null.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_lang_item, parent, false);
        Holder holder = new Holder(view);
        holder.languageNameText = view.findViewById(R.id.langTvName);
        holder.flagImage = view.findViewById(R.id.idIc);
        holder.actionIcon = view.findViewById(R.id.idDownload);
        holder.itemLayout = view.findViewById(R.id.itemLayout);
        holder.progressBar = view.findViewById(R.id.langDownloadingProgressBar);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder mainHolder = (Holder) holder;

        String flagDrawable = "drawable/" + languages.get(position).flagName;
        int flagResourceId = activity.getResources().getIdentifier(flagDrawable, null, activity.getPackageName());

        // getIdentifier returns 0 when no drawable matches the flag name, and then the image is
        // left alone, so a recycled row keeps the flag it showed before.
        if (flagResourceId > 0) {
            mainHolder.flagImage.setImageResource(flagResourceId);
        }

        TextView languageNameText = mainHolder.languageNameText;
        ImageView actionIcon = mainHolder.actionIcon;
        ProgressBar progressBar = mainHolder.progressBar;

        languageNameText.setText(languages.get(position).languageName);
        // Reset on every bind so a row recycled from another state starts from the download icon.
        actionIcon.setImageResource(R.drawable.ic_download);

        // English is tested first and wins even if its model says downloading; its icon is made
        // INVISIBLE rather than GONE, so it keeps its space in the row.
        if (languages.get(position).languageName.equals("English")) {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            actionIcon.setVisibility(View.INVISIBLE);
        } else if (languages.get(position).downloading) {
            progressBar.setVisibility(View.VISIBLE);
            actionIcon.setVisibility(View.GONE);
            int progressValue = languages.get(position).progress;
            // Only 0 to 100 gives a determinate bar on a scale of 100, e.g. 42 fills 42 of 100;
            // any other value, such as -1 or 101, shows an indeterminate bar.
            if (progressValue >= 0 && progressValue <= 100) {
                progressBar.setIndeterminate(false);
                progressBar.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.progressbar_customdrawable));
                progressBar.setMax(100);
                progressBar.setProgress(progressValue);
            } else {
                progressBar.setIndeterminate(true);
            }
        } else if (languages.get(position).downloaded) {
            // A model both downloading and downloaded shows as downloading, since that branch
            // comes first; downloaded rows tint the icon blue, and the last branch clears the tint
            // so a recycled row loses it.
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            actionIcon.setVisibility(View.VISIBLE);
            actionIcon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.blue)));
        } else {
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.GONE);
            actionIcon.setVisibility(View.VISIBLE);
            actionIcon.setImageTintList(null);
        }

        // Both listeners capture this bind's position; the action listener also keeps the holder
        // so it can report the holder's adapter position at click time.
        actionIcon.setOnClickListener(new SelectLangAdapterPr$1(this, position, mainHolder));
        mainHolder.itemLayout.setOnClickListener(new SelectLangAdapterPr$2(this, position, flagResourceId));
    }

    @Override
    public final int getItemCount() {
        return languages.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public TextView languageNameText;
        public ImageView flagImage;
        public ImageView actionIcon;
        public LinearLayout itemLayout;
        public ProgressBar progressBar;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
