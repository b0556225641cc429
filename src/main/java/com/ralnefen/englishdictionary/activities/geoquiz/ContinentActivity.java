/*
 * Shows six level tiles and, on a tap, starts one of three quiz screens with the tapped tile's
 * number as the level extra. Which quiz opens depends on the check extra read once in onCreate: 1
 * opens EmblemQuizActivity, 2 FlagQuizActivity and 3 CapitalQuizActivity. Each tile has its own
 * listener with the same three-way branch, differing only in the level number it sends.
 */
package com.ralnefen.englishdictionary.activities.geoquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnefen.englishdictionary.R;

public class ContinentActivity extends AppCompatActivity {

    /**
     * Each field holds the view with the matching id, level1 through level6, and the level number
     * sent on a tap matches too; they are looked up in onCreate out of numeric order, which does
     * no harm since no listener is set until all six are found.
     */
    public RelativeLayout Level1, Level2, Level3, Level4, Level5, Level6;

    /**
     * Quiz type chosen by the launching intent; it defaults to 0 when the extra is absent, and any
     * value other than 1, 2 or 3 makes every tile do nothing on tap.
     */
    public int check;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continent);
        // findViewById has to come after setContentView, otherwise these lookups return null and
        // the setOnClickListener calls below throw.
        Level2 = findViewById(R.id.level2);
        Level5 = findViewById(R.id.level5);
        Level1 = findViewById(R.id.level1);
        Level3 = findViewById(R.id.level3);
        Level4 = findViewById(R.id.level4);
        Level6 = findViewById(R.id.level6);

        Intent intent = getIntent();
        // Read before any listener is attached, and the listeners read the field at tap time, so
        // the value set in this onCreate decides the target.
        check = intent.getIntExtra("check", 0);

        Level2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: if the activity was started with check 2, tapping this tile starts
                // FlagQuizActivity with level 2.
                if (check == 1) {
                    startActivity(new Intent(ContinentActivity.this, EmblemQuizActivity.class).putExtra("level", 2));
                } else if (check == 2) {
                    startActivity(new Intent(ContinentActivity.this, FlagQuizActivity.class).putExtra("level", 2));
                } else if (check == 3) {
                    startActivity(new Intent(ContinentActivity.this, CapitalQuizActivity.class).putExtra("level", 2));
                }

            }
        });

        Level5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (check == 1) {
                    startActivity(new Intent(ContinentActivity.this, EmblemQuizActivity.class).putExtra("level", 5));
                } else if (check == 2) {
                    startActivity(new Intent(ContinentActivity.this, FlagQuizActivity.class).putExtra("level", 5));
                } else if (check == 3) {
                    startActivity(new Intent(ContinentActivity.this, CapitalQuizActivity.class).putExtra("level", 5));
                }

            }
        });

        Level1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (check == 1) {
                    startActivity(new Intent(ContinentActivity.this, EmblemQuizActivity.class).putExtra("level", 1));
                } else if (check == 2) {
                    startActivity(new Intent(ContinentActivity.this, FlagQuizActivity.class).putExtra("level", 1));
                } else if (check == 3) {
                    startActivity(new Intent(ContinentActivity.this, CapitalQuizActivity.class).putExtra("level", 1));
                }

            }
        });

        Level4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (check == 1) {
                    startActivity(new Intent(ContinentActivity.this, EmblemQuizActivity.class).putExtra("level", 4));
                } else if (check == 2) {
                    startActivity(new Intent(ContinentActivity.this, FlagQuizActivity.class).putExtra("level", 4));
                } else if (check == 3) {
                    startActivity(new Intent(ContinentActivity.this, CapitalQuizActivity.class).putExtra("level", 4));
                }

            }
        });

        Level3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (check == 1) {
                    startActivity(new Intent(ContinentActivity.this, EmblemQuizActivity.class).putExtra("level", 3));
                } else if (check == 2) {
                    startActivity(new Intent(ContinentActivity.this, FlagQuizActivity.class).putExtra("level", 3));
                } else if (check == 3) {
                    startActivity(new Intent(ContinentActivity.this, CapitalQuizActivity.class).putExtra("level", 3));
                }

            }
        });

        Level6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For check 3, this last tile launches CapitalQuizActivity with level 6, and with
                // check 0 the tap is ignored.
                if (check == 1) {
                    startActivity(new Intent(ContinentActivity.this, EmblemQuizActivity.class).putExtra("level", 6));
                } else if (check == 2) {
                    startActivity(new Intent(ContinentActivity.this, FlagQuizActivity.class).putExtra("level", 6));
                } else if (check == 3) {
                    startActivity(new Intent(ContinentActivity.this, CapitalQuizActivity.class).putExtra("level", 6));
                }

            }
        });

    }

}
