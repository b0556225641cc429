/*
 * Shows the titles of all conversations in the category passed in the "concat" extra. Each
 * matching row of tbl_conversation becomes a ConversationModel holding its title and its full
 * conversation text. Tapping a title opens ConversationDetailActivity with that title and text,
 * and that screen splits the text into lines on "~".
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
import com.ralnefen.englishdictionary.adapters.ConversationTitleAdapter;
import com.ralnefen.englishdictionary.databse.DBManager_Phrase;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;
import com.ralnefen.englishdictionary.models.ConversationModel;

import java.util.ArrayList;

public class ConversationCatDetailActivity extends AppCompatActivity implements ItemClickListener {
    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * Holds ConversationModel objects and is replaced by the query result in onCreate.
     */
    public ArrayList conversations = new ArrayList<>();
    public String category = "";
    public String selectedTitle = "";
    public String selectedDetail = "";
    /**
     * Finishes the screen, with the same effect as the back-button listener.
     */
    public void OnbackClick(View v){
        finish();
    }
    @Override
    public final void onItemClick(int pos, String str,String str2, boolean boool) {
        selectedTitle=str;
        selectedDetail=str2;
        // "concat" is reused here for the conversation title, and "conversationdetail" carries the
        // full text that the detail screen splits on "~".
        Intent intent = new Intent(this, ConversationDetailActivity.class)
                .putExtra("concat", selectedTitle)
                .putExtra("conversationdetail", selectedDetail);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        backButton = findViewById(R.id.backButton);
        recyclerView = findViewById(R.id.recyclerview);
        category = getIntent().getStringExtra("concat");
        // Unlike the category screen, this database work has no try/catch, so any exception
        // propagates out of onCreate.
        DBManager_Phrase dbPhraseOpenHelper = DBManager_Phrase.getInstance(this);
        dbPhraseOpenHelper.open();
        String str = this.category;
        ArrayList items = new ArrayList();
        // A missing category is matched as the text "null"
        Cursor favoriteConversations = dbPhraseOpenHelper.db.rawQuery(
                "select  * from tbl_conversation where  category=?", new String[]{String.valueOf(str)});
        if (favoriteConversations != null) {
            if (favoriteConversations.moveToFirst()) {
                do {
                  ConversationModel conversation =new ConversationModel();
                    conversation.title = favoriteConversations.getString(favoriteConversations.getColumnIndex("title"));
                    // The conversation column holds the whole dialogue in one string, which is
                    // later split into lines by the detail screen.
                    conversation.content = favoriteConversations.getString(favoriteConversations.getColumnIndex("conversation"));
                    favoriteConversations.getString(favoriteConversations.getColumnIndex("category"));
                    items.add(conversation);
                } while (favoriteConversations.moveToNext());
            }
            favoriteConversations.close();
        }
        this.conversations = items;
        dbPhraseOpenHelper.close();
        // The adapter is attached only when the category matched at least one row; otherwise the
        // list stays empty.
        if (this.conversations.size() > 0) {

            ArrayList conversations = this.conversations;
            ConversationTitleAdapter conversationTitleAdapter = new ConversationTitleAdapter(0);
            conversationTitleAdapter.conversations = conversations;
            conversationTitleAdapter.activity = this;
            conversationTitleAdapter.listenerActivity = this;
            recyclerView.setAdapter(conversationTitleAdapter);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
