/*
 * Shows a menu of three cards. Each card sets Constants.wordOfDayIndex and then opens
 * ContinentActivity with its own "check" extra: the first card sets 1 and passes 3, the third sets
 * 2 and passes 1, and the fourth sets 3 and passes 2.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.Constants;

public class QuizActivity extends AppCompatActivity {

    public CardView thirdCard, fourthCard, firstCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        //initialize views
        thirdCard = (CardView) findViewById(R.id.third_layout);
        fourthCard = (CardView) findViewById(R.id.fourth_layout);
        firstCard = (CardView) findViewById(R.id.first_layout);
        fourthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static index is written before the intent is sent, and on every card the
                // "check" value differs from that index.
                Constants.wordOfDayIndex = 3;
                Context context = QuizActivity.this;
                context.startActivity(new Intent(context, ContinentActivity.class).putExtra("check", 2));

            }
        });
        thirdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.wordOfDayIndex = 2;
                Context context = QuizActivity.this;
                context.startActivity(new Intent(context, ContinentActivity.class).putExtra("check", 1));

            }
        });
        firstCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.wordOfDayIndex = 1;
                Context context = QuizActivity.this;
                context.startActivity(new Intent(context, ContinentActivity.class).putExtra("check", 3));

            }
        });
    }
}
