/*
 * Shows HistoryModel entries as expandable rows, each with two labels and flags, the input
 * sentence, its translation and a favorite star. onCreateViewHolder inflates one of two layouts
 * chosen by layoutType, and onBindViewHolder fills a Holder and attaches a new listener to each
 * control. Icon and row taps reach the activity as SelectLangInterface.onSelectLang calls with the
 * bound position and a string key, text taps open showTextDialog, and the expand icon flips the
 * adapter-wide expandedState.
 */
package com.ralnefen.englishdictionary.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.databse.DatabaseHelper;
import com.ralnefen.englishdictionary.models.HistoryModel;

import java.util.ArrayList;

public class MainlstAdapter extends RecyclerView.Adapter {
    /**
     * Read only in onCreateViewHolder: 1 picks the full row layout, any other value the collapsed
     * one.
     */
    public final int layoutType;
    public DatabaseHelper databaseHelper;
    /**
     * Shared by every row: 0 makes the next expand-icon tap on any row collapse it and store 1,
     * and 1 makes the next tap expand and store 0.
     */
    public int expandedState = 0;
    /**
     * Held by reference, so counts and binds see the caller's list as it is at that moment.
     */
    public final ArrayList<HistoryModel> items;
    public final Context context;

    /**
     * The activity is kept only as the Context for dialogs, resources and the database; the
     * activity field checked by the click listeners is not assigned here.
     */
    public MainlstAdapter(ArrayList<HistoryModel> tabHeading, AppCompatActivity activity, int layoutType) {
        this.items = tabHeading;
        this.context = activity;
        this.layoutType = layoutType;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Builds and shows a new Dialog on every call. transType 1 and 2 put the text into the same
     * view; any other value, such as 3, shows the layout's own text unchanged.
     */
    public final void showTextDialog(int transType, String text) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.activity_text_dialog);
        TextView englishText = dialog.findViewById(R.id.tvItemUrduMeaning);

        if (transType == 1) {
            englishText.setText(text);
        }
        if (transType == 2) {
            englishText.setText(text);
        }
        dialog.show();
    }

    public AppCompatActivity activity;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Holder mainHolder = (Holder) holder;

        TextView wordText = mainHolder.wordText;
        ImageView expandIcon = mainHolder.expandIcon;
        ImageView starIcon = mainHolder.starIcon;
        wordText.setText(items.get(position).languageNameFrom);
        mainHolder.partOfSpeechText.setText(items.get(position).languageNameTo);
        TextView englishText = mainHolder.englishText;
        englishText.setText(items.get(position).inputSentence);
        TextView meaningText = mainHolder.meaningText;
        meaningText.setText(items.get(position).translation);

        String flag2 = "drawable/" + items.get(position).toFlagName;
        // getIdentifier turns a name such as drawable/ plus the flag name into an id in this
        // package, or 0 when none matches; the id goes to setImageResource unchecked.
        int imageResource2 = context.getResources().getIdentifier(flag2, null, context.getPackageName());

        String flag1 = "drawable/" + items.get(position).fromFlagName;
        int imageResource1 = context.getResources().getIdentifier(flag1, null, context.getPackageName());
        mainHolder.flagIcon1.setImageResource(imageResource1);
        mainHolder.flagIcon2.setImageResource(imageResource2);

        // Read back from the views just filled, so the text listeners keep this bind's strings
        // instead of reading the model on click.
        String englishWord = englishText.getText().toString();
        String urduWord = meaningText.getText().toString();

        // Favorite state is read from the database on every bind, so the star follows changes made
        // after the list was built. One helper is opened on the first bind and reused.
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context);
            databaseHelper.open();
        }

        if (databaseHelper.isFavorite(items.get(position).id)) {
            starIcon.setImageResource(R.drawable.ic_star_filled);
        } else {
            starIcon.setImageResource(R.drawable.ic_star);
        }

        // Each listener stores the position passed here, so a click reports the bind-time position
        // even if the row has moved since.
        mainHolder.clickableLayout.setOnClickListener(new MainlstAdapter$1(this, position));
        mainHolder.shareIcon.setOnClickListener(new MainlstAdapter$3(this, position));
        mainHolder.copyIcon.setOnClickListener(new MainlstAdapter$2(this, position));
        mainHolder.deleteIcon.setOnClickListener(new MainlstAdapter$4(this, position));
        starIcon.setOnClickListener(new MainlstAdapter$5(this, position));
        mainHolder.speakIcon.setOnClickListener(new MainlstAdapter$6(this, position));
        meaningText.setOnClickListener(new MainlstAdapter$7(this, position, urduWord));
        englishText.setOnClickListener(new MainlstAdapter$8(this, englishWord));

        // Only the first row is forced open; other rows are not reset, so a recycled holder keeps
        // the icon and panel visibility it last had.
        if (position == 0) {
            expandIcon.setImageResource(R.drawable.ic_up_arrow);
            mainHolder.expandableLayout.setVisibility(View.VISIBLE);
        }
        expandIcon.setOnClickListener(new MainlstAdapter$9(this, mainHolder, position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // viewType is ignored; both layouts are wrapped in the same Holder, which looks up the
        // same ids in either.
        if (layoutType == 1) {
            view = inflater.inflate(R.layout.single_lst_item, parent, false);
            return new Holder(view);
        } else {
            view = inflater.inflate(R.layout.single_lst_item_collaps, parent, false);
            return new Holder(view);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final TextView wordText;
        public final ImageView expandIcon;
        public final TextView meaningText;
        public final TextView partOfSpeechText;
        public final TextView englishText;
        public final LinearLayout expandableLayout;
        public final ImageView copyIcon;
        public final ImageView speakIcon;
        public final ImageView shareIcon;
        public final ImageView deleteIcon;
        public final ImageView starIcon;
        public final LinearLayout clickableLayout;
        public final ImageView flagIcon2;
        public final ImageView flagIcon1;

        public Holder(@NonNull View itemView) {
            super(itemView);

            RelativeLayout mainLayoutH = itemView.findViewById(R.id.tvMainlayout);
            expandableLayout = itemView.findViewById(R.id.layOptions);
            expandIcon = itemView.findViewById(R.id.imgOption);
            wordText = itemView.findViewById(R.id.tvItemEnglish);
            copyIcon = itemView.findViewById(R.id.ivCopy);
            speakIcon = itemView.findViewById(R.id.ivSpeaker);
            shareIcon = itemView.findViewById(R.id.ivShare);
            deleteIcon = itemView.findViewById(R.id.ivDelete);
            starIcon = itemView.findViewById(R.id.ivFav);
            englishText = itemView.findViewById(R.id.tvItemTitle);
            partOfSpeechText = itemView.findViewById(R.id.tvItemMeaning);
            meaningText = itemView.findViewById(R.id.tvItemUrduMeaning);
            clickableLayout = itemView.findViewById(R.id.layMain);
            flagIcon1 = itemView.findViewById(R.id.flag1);
            flagIcon2 = itemView.findViewById(R.id.flag2);
        }
    }
}
