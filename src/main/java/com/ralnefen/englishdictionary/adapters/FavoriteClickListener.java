/*
 * Handles clicks on rows of the favorite quotes list and the favorites/history word list, with
 * kind choosing the branch. For quotes, it takes the quote text at the stored position, strips
 * every "@", and hands it to the quote adapter's DispatchingListener with the action "fav" or
 * "share". For word rows, it deletes the entry from the database, then removes it from the
 * adapter's displayedItems and redraws, showing a toast for success or failure.
 */
package com.ralnefen.englishdictionary.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DispatchingListener;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.models.NameModel;

public final class FavoriteClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object data;
    /**
     * Index captured when the listener was built; every branch reads the adapter's list at this
     * index, so it must still match the row when it is clicked.
     */
    public final int position;

    /** kind 0: "fav" on a quote, kind 1: "share" on a quote, other kinds: delete a favorite/history row. */
    public FavoriteClickListener(RecyclerView.Adapter adapter, Object data, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                FavQuotesAdapter a = (FavQuotesAdapter) adapter;
                FavQuotesAdapter.MyViewHolder vh = (FavQuotesAdapter.MyViewHolder) data;
                DispatchingListener bs = a.clickListener;
                vh.getAdapterPosition();
                // Every "@" is removed, so a quote stored as "@Hello@" is passed on as "Hello".
                bs.handleShareOrFavorite(a.quotes.get(position).replace("@", ""), "fav");
                break;
            }
            case 1: {
                FavQuotesAdapter a2 = (FavQuotesAdapter) adapter;
                FavQuotesAdapter.MyViewHolder vh2 = (FavQuotesAdapter.MyViewHolder) data;
                DispatchingListener bs2 = a2.clickListener;
                vh2.getAdapterPosition();
                bs2.handleShareOrFavorite(a2.quotes.get(position).replace("@", ""), "share");
                break;
            }
            default: {
                FavoriteAdapter a3 = (FavoriteAdapter) adapter;
                NameModel model = (NameModel) data;
                int id = model.id;
                Activity ctx = a3.activity;
                boolean del;
                DBManager db = DBManager.getInstance(ctx);
                // The database is opened before either delete and closed right after, before the
                // list is touched.
                db.open();
                // A listType of "favorite" deletes by id and category; any other list type deletes
                // the tbl_history row whose id matches, and counts success as at least one row
                // removed.
                if (a3.listType.equals("favorite")) {
                    del = db.deleteFavorite(id, model.category);
                } else {
                    del = db.database.delete("tbl_history", "id=" + id, null) > 0;
                }
                db.close();
                if (del) {
                    // The list entry is dropped only after the database reports a delete, so the
                    // screen and storage stay in step.
                    int pos = position;
                    // Removing the last entry also closes the screen.
                    if (a3.displayedItems.size() == 1 && a3.displayedItems != null) {
                        Toast.makeText(ctx, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                        a3.displayedItems.remove(pos);
                        a3.notifyDataSetChanged();
                        ctx.finish();
                    } else {
                        Toast.makeText(ctx, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                        a3.displayedItems.remove(pos);
                        a3.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(ctx, "Problem Occured", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
