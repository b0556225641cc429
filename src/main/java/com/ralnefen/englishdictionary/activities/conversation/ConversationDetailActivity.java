/*
 * Plays a conversation line by line. The "conversationdetail" text is split on "~" into lines, the
 * lines are shown in a RecyclerView, and each line is spoken through the shared TextToSpeechHelper
 * singleton, starting automatically when the screen opens. When the helper reports a line
 * finished, the listener advances currentIndex and speaks the next line. The play button toggles
 * playState, and tapping a line jumps playback to it. Speaker voices alternate between US and UK
 * locales by line index.
 */
package com.ralnefen.englishdictionary.activities.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ConversationAdapter;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.ralnefen.englishdictionary.interfaces.ItemClickListener;

import java.util.Locale;

public class ConversationDetailActivity extends AppCompatActivity implements ItemClickListener {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public ImageView playButton;

    public static final int FIRST_INDEX = 0;
    public ConversationAdapter adapter;
    public String[] lines;
    public int currentIndex = FIRST_INDEX;
    /**
     * 0 means idle or paused and 1 means speaking; no other values are set.
     */
    public int playState = 0; // 1 for playing

    @Override
    public final void onItemClick(int pos, String str, String str2, boolean boool) {
        // Jumps playback to the tapped line and starts speaking from there.
        currentIndex = pos;
        playState = 1;
        playButton.setImageResource(R.drawable.icon_pause);
        speakCurrentLine();
    }

    public final TextToSpeechHelper.iTextToSpeechHelper ttsListener = new TextToSpeechHelper.iTextToSpeechHelper() {
        @Override
        public final void onSpeechDone(String utteranceId) {
            // On the last line the test still passes and the index moves past the end. For
            // example, with 3 lines, finishing index 2 sets the index to 3, lines[3] throws inside
            // speakCurrentLine, and its catch calls resetPlayback.
            if (currentIndex <= lines.length - 1) {
                try {
                    currentIndex = currentIndex + 1;
                    speakCurrentLine();
                } catch (Exception exception) {
                    resetPlayback();
                }
            } else {
                resetPlayback();
            }
        }

        @Override
        public final void onSpeechStopped() {
            resetPlayback();
        }
    };

    /**
     * Returns to the first line, clears the highlight (-1 selects no row) and shows the play icon.
     * It is used both at the natural end of a conversation and after any speaking error.
     */
    public final void resetPlayback() {
        currentIndex = FIRST_INDEX;
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        playState = 0;
        playButton.setImageResource(R.drawable.play);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);
        recyclerView = findViewById(R.id.recyclerview);
        backButton = findViewById(R.id.backButton);
        playButton = findViewById(R.id.playButton);
        playButton.setVisibility(View.VISIBLE);
        getIntent().getStringExtra("concat");
        // Each "~"-separated piece becomes one line. If the extra is absent, getStringExtra
        // returns null and this call throws.
        lines = getIntent().getStringExtra("conversationdetail").split("~");
        // The helper is a shared singleton, so this replaces whatever listener and activity
        // another screen had set; onDestroy clears the callback again.
        TextToSpeechHelper.INSTANCE.callback = ttsListener;
        TextToSpeechHelper.INSTANCE.activity = this;
        if (lines.length > 0) {
            adapter = new ConversationAdapter();
            adapter.selectedPosition = RecyclerView.NO_POSITION;
            adapter.rightViewType = 1;
            adapter.sentences = lines;
            adapter.activity = this;
            adapter.listenerActivity = this;

            recyclerView.setAdapter(adapter);
            // Playback starts as soon as the screen opens, beginning at FIRST_INDEX.
            playState = 1;
            speakCurrentLine();
            playButton.setImageResource(R.drawable.icon_pause);
        }
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playState == 0) {
                    playState = 1;
                    speakCurrentLine();
                    playButton.setImageResource(R.drawable.icon_pause);
                } else if (playState == 1) {
                    // Only playState and the icon change here; currentIndex is left as it is, so
                    // pressing play again speaks that line unless resetPlayback has run in the
                    // meantime.
                    playState = 0;
                    TextToSpeechHelper.INSTANCE.stop();
                    playButton.setImageResource(R.drawable.play);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Stops the shared helper and drops this screen's listener, so speech does not carry on
        // with this conversation after the screen is gone.
        TextToSpeechHelper.INSTANCE.stop();
        TextToSpeechHelper.INSTANCE.callback = null;
        super.onDestroy();
    }

    public final void speakCurrentLine() {
        try {
            // Even indexes use US English and odd indexes use UK English, so alternating speakers
            // get different voices: index 0 is US, 1 is UK, 2 is US.
            Locale locale = (currentIndex % 2 == 0) ? Locale.US : Locale.UK;
            // Each line is expected as "Speaker:text", and only the part between the first and
            // second colon is spoken. For example, "A: Hi: there" speaks " Hi". A line without a
            // colon throws, and playback resets.
            String i = lines[currentIndex].split(":")[1];
            TextToSpeechHelper.INSTANCE.setLanguage(locale);
            TextToSpeechHelper.INSTANCE.speak(i);
            // Highlights the line being spoken so the adapter can mark it.
            adapter.selectedPosition = currentIndex;
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            resetPlayback();
        }
    }
}
