/*
 * Binds irregular verb entries to RecyclerView rows, one per IVerbsFullModel in items. Each row
 * shows the verb's forms and its meaning, and its action icon hands the adapter and holder to
 * ItemClickAction. activity must be set before rows are created, since it is the inflater's
 * context.
 */
package com.ralnefen.englishdictionary.adapters;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.activities.vocabulary.IrregularVerbsActivity;
import com.ralnefen.englishdictionary.models.IVerbsFullModel;

import java.util.ArrayList;

public class IrregularverbAdapter extends RecyclerView.Adapter {


    /**
     * Raw list; each element is cast to IVerbsFullModel when bound, so it must hold only that
     * type.
     */
    public ArrayList items;
    public IrregularVerbsActivity activity;
    public IrregularVerbsActivity clickHandler;

    // always throws; use the int constructor
    public IrregularverbAdapter() {
        throw null;
    }

    // leaves all fields unset
    public IrregularverbAdapter(int i) {}

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(2131558576, parent, false);
        MyViewHolder holder = new MyViewHolder(itemView);

        holder.actionIcon =itemView.findViewById(2131362426);
        holder.baseFormView =itemView.findViewById(2131363216);
        holder.pastSimpleView =itemView.findViewById(2131363197);
        holder.pastParticipleView =itemView.findViewById(2131363198);
        holder.altFormView =itemView.findViewById(2131363214);
        holder.hiddenView =itemView.findViewById(2131363200);
        holder.usageView =itemView.findViewById(2131363187);
        holder.translationView =itemView.findViewById(2131363178);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;

        // add the text to the components
        TextView baseFormView = myViewHolder.baseFormView;
        baseFormView.setText(((IVerbsFullModel) items.get(position)).baseForm);


        TextView pastSimpleView = myViewHolder.pastSimpleView;
        pastSimpleView.setText(((IVerbsFullModel) items.get(position)).pastForm);


        TextView pastParticipleView = myViewHolder.pastParticipleView;
        pastParticipleView.setText(((IVerbsFullModel) items.get(position)).pastParticiple);



        TextView altFormView = myViewHolder.altFormView;
        // altFormView carries the third-person form.
        altFormView.setText(((IVerbsFullModel) items.get(position)).thirdPerson);



        TextView hiddenView = myViewHolder.hiddenView;
        // This view is hidden on every bind and is never given text.
        hiddenView.setVisibility(View.GONE);


        TextView usageView = myViewHolder.usageView;
        // usageView carries the present participle.
        usageView.setText(((IVerbsFullModel) items.get(position)).presentParticiple);



        TextView translationView = myViewHolder.translationView;
        // The meaning passes through Html.fromHtml, so HTML tags in it are rendered as styling
        // rather than shown as text, and entities such as &amp; are decoded.
        translationView.setText(Html.fromHtml(((IVerbsFullModel) items.get(position)).meaning));


        ImageView showLessView = myViewHolder.actionIcon;

        // This is the same action class the vocabulary rows use, but with 5 as the last argument;
        // the holder is passed rather than the position.
        showLessView.setOnClickListener(new ItemClickAction(this, myViewHolder, 5));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView actionIcon;
        public TextView baseFormView;
        public TextView pastSimpleView;
        public TextView pastParticipleView;
        public TextView altFormView;
        public TextView hiddenView;
        public TextView usageView;
        public TextView translationView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
