/*
 * Shows a list of HistoryModel translations as cards: source and target language names and flags,
 * the input sentence and its translation. The constructor's viewType picks one row layout for the
 * whole list, where 1 gives favorite rows. Row buttons do no work of their own; they pass the
 * bound position and a type string to the SelectLangInterface listener, so clicks are ignored
 * until setListener is called. Each bind also asks the favorites table whether the item's id is
 * saved, so the star icon shows that.
 */
package com.ralnefen.englishdictionary;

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
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.models.HistoryModel;

import java.util.ArrayList;

public class MainlstAdapter extends RecyclerView.Adapter<MainlstAdapter.Holder> {

    ArrayList<HistoryModel> items;
    /**
     * Position of the last result text that was tapped.
     */
    int clickedPosition;
    /**
     * One value shared by every row: 0 means expanded and 1 means collapsed, so a toggle in one
     * row starts from the state the last toggle in any row left.
     */
    int expandState = 0;
    /**
     * Layout choice from the constructor, kept apart from the viewType parameter of
     * onCreateViewHolder.
     */
    int viewType;
    Context context;
    SelectLangInterface listener;
    DatabaseHelper dbHelper;


    public MainlstAdapter(ArrayList<HistoryModel> items, Context context, int viewType) {
        this.items = items;
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.wordText.setText(items.get(position).languageNameFrom);
        holder.infoText.setText(items.get(position).languageNameTo);
        holder.sentenceText.setText(items.get(position).inputSentence);
        holder.resultText.setText(items.get(position).translation);



        // Flag images are found by drawable name at runtime, e.g. toFlagName "fr" looks up
        // "drawable/fr"; getIdentifier returns 0 when no such drawable exists.
        String flagNameTo="drawable/"+items.get(position).toFlagName;
        int toImage = context.getResources().getIdentifier(flagNameTo , null, context.getPackageName());

        String flagNameFrom="drawable/"+items.get(position).fromFlagName;
        int fromImage = context.getResources().getIdentifier(flagNameFrom , null, context.getPackageName());
        holder.fromFlagView.setImageResource(fromImage);
        holder.toFlagView.setImageResource(toImage  );


        // Text captured at bind time for the tap-to-enlarge dialogs.
        final String stringTypeC = holder.sentenceText.getText().toString();
        final String stringResult = holder.resultText.getText().toString();

        // One helper is opened on the first bind and reused so the star reflects whether this
        // item's id is in the favorites table.
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper(context);
            dbHelper.open();
        }
        Boolean databaseBoolean = dbHelper.isFavorite(items.get(position).id);


        if (databaseBoolean) {
            holder.starButton.setImageResource(R.drawable.ic_star_selected);
        } else {
            holder.starButton.setImageResource(R.drawable.ic_star_grey);
        }

        // Each listener captures the bind position; the type strings must match the cases in the
        // host's onItemAction.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, position, "parnet", 0);
                }
            }
        });
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, position, "copyS", 0);
                }
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, position, "shareS", 0);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, position, "DeleteS", 0);
                }
            }
        });

        holder.starButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, position, "StarS", 0);
                }
            }
        });

        holder.speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, position, "speakS", 0);
                }
            }
        });


        holder.resultText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickedPosition = position;
                showTextDialog(2, stringResult);
            }
        });
        holder.sentenceText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTextDialog(1, stringTypeC);
            }
        });


        // The first row is forced open; with no else branch, other rows keep whatever expand state
        // their recycled view already had.
        if (position == 0) {
            holder.toggleButton.setImageResource(R.drawable.ic_up_arrow);
            holder.expandedLayout.setVisibility(View.VISIBLE);
        }

        holder.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (expandState == 0) {
                    expandState = 1;
                    holder.expandedLayout.setVisibility(View.GONE);
                    holder.toggleButton.setImageResource(R.drawable.ic_down_arrow);
                } else {
                    holder.toggleButton.setImageResource(R.drawable.ic_up_arrow);

                    expandState = 0;
                    holder.expandedLayout.setVisibility(View.VISIBLE);
                    // When the last row is expanded, "Scroll" is sent so the host can bring the
                    // opened content into view.
                    if(position==getItemCount()-1){
                        if (listener != null) {
                            listener.onItemAction(v, position, "Scroll", 0);
                        }
                    }
                }
            }
        });


    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Decided by the constructor's viewType; getItemViewType is not overridden, so the
        // parameter here is always the default.
        if (this.viewType == 1) {
            View view = layoutInflater.inflate(R.layout.row_layout_favrt, parent, false);
            return new Holder(view);

        }
        View view = layoutInflater.inflate(R.layout.card_activity, parent, false);
        return new Holder(view);

    }


    public void setListener(SelectLangInterface listener) {
        this.listener = listener;
    }

    /**
     * Shows the given text in a plain dialog; types 1 and 2 both put dialogText into the same
     * view.
     */
    public void showTextDialog(int type, String dialogText) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_input_result);
        TextView t1 = dialog.findViewById(R.id.tv_dialog_text);
        if (type == 1) {
            t1.setText(dialogText);
        }
        if (type == 2) {
            t1.setText(dialogText);
        }

        dialog.show();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds each row view by id once, so both row layouts need every one of these ids; a missing
     * id leaves a null field, which the next bind would dereference.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private ImageView fromFlagView;
        private ImageView toFlagView;
        private ImageView shareButton;
        private ImageView copyButton;
        private ImageView deleteButton;
        private ImageView starButton;
        private ImageView toggleButton;
        private LinearLayout parentLayout;
        private LinearLayout expandedLayout;
        private TextView infoText;
        private TextView wordText;

        private TextView sentenceText;
        private TextView resultText;
        private ImageView speakButton;


        public Holder(View itemView) {
            super(itemView);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.parent);
            expandedLayout = itemView.findViewById(R.id.extra_linear_container);
            toggleButton = itemView.findViewById(R.id.list_item_expand_toggle_button);
            wordText = itemView.findViewById(R.id.tv_first_line);
            shareButton = itemView.findViewById(R.id.iv_share_button);
            speakButton = itemView.findViewById(R.id.iv_bottom_sheet_speak_button);
            copyButton = itemView.findViewById(R.id.iv_copy_button);
            deleteButton = itemView.findViewById(R.id.iv_delete_button);

            starButton = itemView.findViewById(R.id.iv_star_button);

            sentenceText = itemView.findViewById(R.id.tv_result);
            infoText = itemView.findViewById(R.id.tv_second_line);
            resultText = itemView.findViewById(R.id.tv_dialog_text);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            fromFlagView = itemView.findViewById(R.id.iv_from_flag);
            toFlagView = itemView.findViewById(R.id.iv_to_flag);
        }
    }
}
