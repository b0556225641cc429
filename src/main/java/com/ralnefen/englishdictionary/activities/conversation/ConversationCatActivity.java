/*
 * Lists the distinct conversation categories from the phrase database and shows them in a
 * RecyclerView. Tapping a category opens ConversationCatDetailActivity with the category name in
 * the "concat" extra. An analytics event is logged each time the screen resumes.
 */
package com.ralnefen.englishdictionary.activities.conversation;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ConversationCateAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.utils.PhUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ConversationCatActivity extends AppCompatActivity implements ItemClickListener {
    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * Holds category names as Strings. onCreate replaces the list on a successful query, so it
     * stays empty if the query fails.
     */
    public ArrayList categories = new ArrayList<>();
    public String selectedCategory = "";
    /**
     * Finishes the screen, with the same effect as the back-button listener set in onCreate.
     */
    public void OnbackClick(View v){
        finish();
    }
    @Override
    public final void onItemClick(int pos, String str,String str2, boolean boool) {
        Locale locale= new Locale("en");
        selectedCategory=str;
        // ConversationCatDetailActivity reads the "concat" key to choose which conversations to
        // list.
        Intent intent = new Intent(this, ConversationCatDetailActivity.class)
                .putExtra("concat", selectedCategory);
        startActivity(intent);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        recyclerView = findViewById(R.id.recyclerview);
        backButton = findViewById(R.id.backButton);
        // Any exception while opening or querying the database is swallowed. categories then stays
        // empty, and no adapter is attached.
        try {
            DBManager_Phrase dbPhraseOpenHelper = DBManager_Phrase.getInstance(this);
            dbPhraseOpenHelper.open();
            ArrayList categories = new ArrayList();
            // Grouping by category returns one row per distinct category, so each name appears
            // once.
            Cursor cursor = dbPhraseOpenHelper.db.rawQuery("select  category from tbl_conversation group by category ", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        categories.add(cursor.getString(cursor.getColumnIndex("category")));
                    } while (cursor.moveToNext());
                }
                // The cursor is closed before the helper's close(), which runs on the next lines.
                cursor.close();
            }
            this.categories = categories;
            dbPhraseOpenHelper.close();
        } catch (Exception e) {
        }
        // The adapter is attached only when at least one category was read; with none, the list
        // stays blank.
        if (this.categories.size() > 0) {
            ArrayList arrayList2 = this.categories;
            ConversationCateAdapter conversationCategoryAdapter = new ConversationCateAdapter(0);
            conversationCategoryAdapter.categories = arrayList2;
            conversationCategoryAdapter.activity = this;
            conversationCategoryAdapter.listenerActivity = this;
            recyclerView.setAdapter(conversationCategoryAdapter);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        PhUtils.logEvent("conversations_screen");
    }
}
