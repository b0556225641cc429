/*
 * Feeds a RecyclerView with one row per DefinitionModel: the definition text, a 1-based index, an
 * optional example and thirteen optional relation sections. onCreateViewHolder inflates the row
 * and caches every TextView in MyViewHolder. onBindViewHolder reads them back, fills the text and
 * passes each relation to bindLabelAndValue, which shows or hides a heading and its value
 * together. When showExtraLabels is true, headings are rewritten through getLabel, which prefers
 * the caller's customLabels over the built-in labelNames. In that case the fa, ar and ur languages
 * also swap the leading index for a trailing one.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivity;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.DefinitionModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefinitionAdapter extends RecyclerView.Adapter {
    public final List<DefinitionModel> items;
    public final BaseActivity activity;
    public final String language;
    public final boolean showExtraLabels;

    /**
     * Default heading for each relation key that getLabel is asked for. The "examples" key maps to
     * the singular "Example". The map is filled by an instance initializer of an anonymous HashMap
     * subclass, so each adapter gets its own copy.
     */
    public final Map<String, String> labelNames = new HashMap<String, String>() {{
        put("synonyms", "Synonyms");
        put("antonyms", "Antonyms");
        put("also", "Also");
        put("similar", "Similar");
        put("hypernyms", "Hypernyms");
        put("hyponyms", "Hyponyms");
        put("instHypernyms", "Instance Hypernyms");
        put("instHyponyms", "Instance Hyponyms");
        put("partHolonyms", "Part Holonyms");
        put("memberHolonyms", "Member Holonyms");
        put("substanceHolonyms", "Substance Holonyms");
        put("partMeronyms", "Part Meronyms");
        put("memberMeronyms", "Member Meronyms");
        put("substanceMeronyms", "Substance Meronyms");
        put("examples", "Example");
    }};

    /**
     * Heading names in a fixed sequence, example first; it holds the same fifteen names as the
     * values of labelNames.
     */
    public final List<String> labelOrder = Arrays.asList(
            "Example", "Synonyms", "Antonyms", "Also", "Similar", "Hypernyms", "Hyponyms",
            "Instance Hypernyms", "Instance Hyponyms",
            "Part Holonyms", "Member Holonyms", "Substance Holonyms",
            "Part Meronyms", "Member Meronyms", "Substance Meronyms"
    );

    /**
     * Heading overrides keyed like labelNames. getLabel reads this map on every bind while
     * showExtraLabels is true, so it must not be null in that case.
     */
    public final Map<String, String> customLabels;

    /**
     * Keeps the list and settings by reference; the activity later serves as the inflation context
     * in onCreateViewHolder.
     */
    public DefinitionAdapter(BaseActivity activity, List<DefinitionModel> items,
                             ItemClickListener clickListener, String language,
                             boolean showExtraLabels, HashMap<String, String> customLabels) {
        this.items = items;
        this.activity = activity;
        this.language = language;
        this.showExtraLabels = showExtraLabels;
        this.customLabels = customLabels;
    }

    /**
     * Returns the custom heading when customLabels has the key, otherwise the labelNames default.
     * For example, with customLabels {"also": "See also"}, getLabel("also") gives "See also" and
     * getLabel("antonyms") gives "Antonyms". A key in neither map gives null. Map.getOrDefault
     * needs API level 24, hence the annotation, which callers such as onBindViewHolder inherit.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final String getLabel(String key) {
        String defaultLabel = labelNames.get(key);
        return customLabels.getOrDefault(key, defaultLabel);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.definition_item, parent, false);
        // MyViewHolder's constructor sets no fields, so every view reference is looked up here
        // once per created row and then reused on each rebind.
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        LinearLayout layout = itemView.findViewById(R.id.defItemLayout);
        viewHolder.word = itemView.findViewById(R.id.tv_def_word);
        viewHolder.exampleLabel = itemView.findViewById(R.id.tv_def_example_label);
        viewHolder.indexSuffix = itemView.findViewById(R.id.tv_index_suffix);
        viewHolder.hyponymsLabel = itemView.findViewById(R.id.tv_def_hyponyms_label);
        viewHolder.hyponymsText = itemView.findViewById(R.id.tv_def_hyponyms_text);
        viewHolder.instanceHyponymsText = itemView.findViewById(R.id.tv_def_inst_hyponyms_text);
        viewHolder.instanceHyponymsLabel = itemView.findViewById(R.id.tv_def_inst_hypnyms_label);
        viewHolder.hypernymsText = itemView.findViewById(R.id.tv_def_hypernyms_text);
        viewHolder.hypernymsLabel = itemView.findViewById(R.id.tv_def_hypernyms_label);
        viewHolder.indexPrefix = itemView.findViewById(R.id.tv_index_prefix);
        viewHolder.alsoLabel = itemView.findViewById(R.id.tv_def_also_label);
        viewHolder.alsoText = itemView.findViewById(R.id.tv_def_also_text);
        viewHolder.antonymsLabel = itemView.findViewById(R.id.tv_def_antonyms_label);
        viewHolder.antonymsText = itemView.findViewById(R.id.tv_def_antonyms_text);
        viewHolder.antonymsText = itemView.findViewById(R.id.tv_def_antonyms_text);
        viewHolder.similarText = itemView.findViewById(R.id.tv_def_similar_text);
        viewHolder.similarLabel = itemView.findViewById(R.id.tv_def_similar_label);
        viewHolder.substanceMeronymsText = itemView.findViewById(R.id.tv_def_substance_meronyms_text);
        viewHolder.substanceMeronymsLabel = itemView.findViewById(R.id.tv_def_substance_meronyms_label);
        viewHolder.memberMeronymsText = itemView.findViewById(R.id.tv_def_member_meronyms_text);
        viewHolder.memberMeronymsLabel = itemView.findViewById(R.id.tv_def_member_meronyms_label);
        viewHolder.partMeronymsText = itemView.findViewById(R.id.tv_def_part_meronyms_text);
        viewHolder.partMeronymsLabel = itemView.findViewById(R.id.tv_def_part_meronyms_label);
        viewHolder.substanceHolonymsText = itemView.findViewById(R.id.tv_def_substance_holonyms_text);
        viewHolder.substanceHolonymsLabel = itemView.findViewById(R.id.tv_def_substance_holonyms_label);
        viewHolder.memberHolonymsText = itemView.findViewById(R.id.tv_def_member_holonyms_text);
        viewHolder.memberHolonymsLabel = itemView.findViewById(R.id.tv_def_member_holonyms_label);
        viewHolder.partHolonymsText = itemView.findViewById(R.id.tv_def_part_holonyms_text);
        viewHolder.partHolonymsLabel = itemView.findViewById(R.id.tv_def_part_holonyms_label);
        viewHolder.instanceHypernymsText = itemView.findViewById(R.id.tv_def_inst_hyperonyms_text);
        viewHolder.instanceHypernymsLabel = itemView.findViewById(R.id.tv_def_inst_hyperonyms_label);
        viewHolder.exampleText = itemView.findViewById(R.id.tv_def_example_text);

        return viewHolder;
    }

    /**
     * Runs each time a row is shown or recycled, so every item-dependent text and visibility is
     * set on every call. Headings are rewritten only when showExtraLabels is true; otherwise they
     * keep the text the layout gives them.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The displayed index is 1-based: position 0 shows "1- " before the text and " -1" after
        // it.
        int index = position + 1;
        DefinitionModel model = items.get(position);
        boolean isEnglish = language.equalsIgnoreCase("en");
        // The row's main text is the model's definition field.
        String word = model.definition;

        // Link all views
        TextView wordTextView = viewHolder.word;
        TextView alsoLabelTextView = viewHolder.alsoLabel;
        TextView similarLabelTextView = viewHolder.similarLabel;
        TextView antonymsLabelTextView = viewHolder.antonymsLabel;
        TextView substanceMeronymsLabelTextView = viewHolder.substanceMeronymsLabel;
        TextView memberMeronymsLabelTextView = viewHolder.memberMeronymsLabel;
        TextView partMeronymsLabelTextView = viewHolder.partMeronymsLabel;
        TextView substanceHolonymsLabelTextView = viewHolder.substanceHolonymsLabel;
        TextView memberHolonymsLabelTextView = viewHolder.memberHolonymsLabel;
        TextView partHolonymsLabelTextView = viewHolder.partHolonymsLabel;
        TextView instanceHypernymsLabelTextView = viewHolder.instanceHypernymsLabel;
        TextView hypernymsLabelTextView = viewHolder.hypernymsLabel;
        TextView instanceHyponymsLabelTextView = viewHolder.instanceHyponymsLabel;
        TextView hyponymsLabelTextView = viewHolder.hyponymsLabel;
        TextView exampleLabelTextView = viewHolder.exampleLabel;

        // Bind word
        wordTextView.setText(word);

        // Handle example
        String example = model.examples;
        TextView exampleTextView = viewHolder.exampleText;
        // model.examples must not be null, since isEmpty is called on it just below. An empty
        // string hides both the example heading and the example text.
        exampleTextView.setText(example);

        // Index prefix and suffix
        TextView indexPrefixTextView = viewHolder.indexPrefix;
        indexPrefixTextView.setText(index + "- ");
        TextView indexSuffixTextView = viewHolder.indexSuffix;
        indexSuffixTextView.setText(" -" + index);

        // Display example only if not empty
        if (example.isEmpty()) {
            exampleLabelTextView.setVisibility(View.GONE);
            exampleTextView.setVisibility(View.GONE);
        } else {
            exampleTextView.setVisibility(View.VISIBLE);
            exampleLabelTextView.setVisibility(View.VISIBLE);
        }

        // Bind data using the helper
        bindLabelAndValue(hyponymsLabelTextView, viewHolder.hyponymsText, model.hyponyms);
        // Each relation goes through bindLabelAndValue, so a null or empty value hides its heading
        // and text together.
        bindLabelAndValue(instanceHyponymsLabelTextView, viewHolder.instanceHyponymsText, model.instanceHyponyms);
        bindLabelAndValue(hypernymsLabelTextView, viewHolder.hypernymsText, model.hypernyms);
        bindLabelAndValue(instanceHypernymsLabelTextView, viewHolder.instanceHypernymsText, model.instanceHypernyms);
        bindLabelAndValue(partHolonymsLabelTextView, viewHolder.partHolonymsText, model.partHolonyms);
        bindLabelAndValue(memberHolonymsLabelTextView, viewHolder.memberHolonymsText, model.memberHolonyms);
        bindLabelAndValue(substanceHolonymsLabelTextView, viewHolder.substanceHolonymsText, model.substanceHolonyms);
        bindLabelAndValue(partMeronymsLabelTextView, viewHolder.partMeronymsText, model.partMeronyms);
        bindLabelAndValue(memberMeronymsLabelTextView, viewHolder.memberMeronymsText, model.memberMeronyms);
        bindLabelAndValue(substanceMeronymsLabelTextView, viewHolder.substanceMeronymsText, model.substanceMeronyms);
        bindLabelAndValue(antonymsLabelTextView, viewHolder.antonymsText, model.antonyms);
        bindLabelAndValue(similarLabelTextView, viewHolder.similarText, model.similar);
        bindLabelAndValue(alsoLabelTextView, viewHolder.alsoText, model.also);


        // Localized labels; right-to-left languages show the index suffix instead of the prefix
        if (showExtraLabels) {
            // The index swap sits inside the showExtraLabels check, so it only happens when extra
            // labels are on. Only these three codes, compared case-insensitively, switch to the
            // trailing index. No other branch touches the prefix and suffix visibility, so other
            // languages keep what the layout defines.
            if (language.equalsIgnoreCase("fa") || language.equalsIgnoreCase("ar") || language.equalsIgnoreCase("ur")) {
                indexSuffixTextView.setVisibility(View.VISIBLE);
                indexPrefixTextView.setVisibility(View.GONE);
            }
            // Every key passed here exists in labelNames, so a key absent from customLabels falls
            // back to the default heading.
            antonymsLabelTextView.setText(getLabel("antonyms"));
            alsoLabelTextView.setText(getLabel("also"));
            similarLabelTextView.setText(getLabel("similar"));
            hypernymsLabelTextView.setText(getLabel("hypernyms"));
            hyponymsLabelTextView.setText(getLabel("hyponyms"));
            instanceHypernymsLabelTextView.setText(getLabel("instHypernyms"));
            instanceHyponymsLabelTextView.setText(getLabel("instHyponyms"));
            partHolonymsLabelTextView.setText(getLabel("partHolonyms"));
            memberHolonymsLabelTextView.setText(getLabel("memberHolonyms"));
            substanceHolonymsLabelTextView.setText(getLabel("substanceHolonyms"));
            partMeronymsLabelTextView.setText(getLabel("partMeronyms"));
            memberMeronymsLabelTextView.setText(getLabel("memberMeronyms"));
            substanceMeronymsLabelTextView.setText(getLabel("substanceMeronyms"));
            exampleLabelTextView.setText(getLabel("examples"));
        }
    }


    /**
     * Helper method to set the value text and show both the label and the value
     * when the value is not null or empty.
     *
     * @param labelTextView The TextView for the label.
     * @param valueTextView The TextView for the value.
     * @param value         The string value.
     */
    public final void bindLabelAndValue(TextView labelTextView, TextView valueTextView, String value) {
        // A null or empty value hides both views, so a recycled row does not carry over the
        // previous row's relation.
        if (value != null && !value.isEmpty()) {
            boolean isEnglish = language.equalsIgnoreCase("en");
            valueTextView.setText(value);
            labelTextView.setVisibility(View.VISIBLE);
            valueTextView.setVisibility(View.VISIBLE);
        } else {
            labelTextView.setVisibility(View.GONE);
            valueTextView.setVisibility(View.GONE);
        }
    }


    /**
     * One row per definition. The list is read live, so a caller that changes it must notify the
     * adapter.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder of view references. The fields start null and are filled only by onCreateViewHolder,
     * so holders must come from there before onBindViewHolder uses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView exampleLabel, word, indexPrefix, indexSuffix;
        public TextView hyponymsLabel, hyponymsText;
        public TextView instanceHypernymsLabel, instanceHypernymsText;
        public TextView hypernymsLabel, hypernymsText;
        public TextView alsoLabel, alsoText;
        public TextView antonymsLabel, antonymsText;
        public TextView similarLabel, similarText;
        public TextView partMeronymsLabel, partMeronymsText;
        public TextView partHolonymsLabel, partHolonymsText;
        public TextView memberMeronymsLabel, memberMeronymsText;
        public TextView memberHolonymsLabel, memberHolonymsText;
        public TextView substanceHolonymsLabel, substanceHolonymsText;
        public TextView substanceMeronymsLabel, substanceMeronymsText;
        public TextView exampleText;
        public TextView instanceHyponymsText;
        public TextView instanceHyponymsLabel;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
