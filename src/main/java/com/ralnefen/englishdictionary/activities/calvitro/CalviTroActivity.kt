/*
 * Shows a grid of cards, and each card launches a game screen. Each card listener stores the
 * screen to open in selectedOption, and for the quiz screen also stores the question set in from.
 * It then calls openSelectedScreen, which turns those two fields into an Intent. Tapping the icon
 * image closes this screen.
 */
package com.ralnefen.englishdictionary.activities.calvitro

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ralnefen.englishdictionary.activities.calvitro.game.features.mainmenu.MainMenuActivity
import com.ralnefen.englishdictionary.activities.geoquiz.QuizActivity
import com.ralnefen.englishdictionary.databinding.ActivityCalviTroBinding

class CalviTroActivity : AppCompatActivity() {
    // 0 games menu, 1 word guessing, 3 quiz screen, 4 geo quiz
    var selectedOption = 0
    /**
     * Sent as the "from" extra to the quiz screen. Cards Six, Five and Three set it to
     * defaultFrom, 1 and 2, which pick brain teasers, riddles and who-am-I there.
     */
    var from = FunandLeadnQuizActivity.defaultFrom
    var binding: ActivityCalviTroBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalviTroBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.iconImage.setOnClickListener {
            finish()
        }

        binding!!.cardSix.setOnClickListener {
            selectedOption = 3
            from = FunandLeadnQuizActivity.defaultFrom
            openSelectedScreen()
        }

        binding!!.cardFive.setOnClickListener {
            selectedOption = 3
            from = 1
            openSelectedScreen()
        }
        binding!!.cardTwo.setOnClickListener {
            selectedOption = 4
            openSelectedScreen()
        }
        binding!!.cardOne.setOnClickListener {
            selectedOption = 1
            openSelectedScreen()
        }
        binding!!.cardThree.setOnClickListener {
            selectedOption = 3
            from = 2
            openSelectedScreen()
        }
        binding!!.cardFour.setOnClickListener {
            selectedOption = 0
            openSelectedScreen()
        }
    }

    /**
     * Only option 3 reads from, and each card that picks option 3 sets from just before. A value
     * left over from an earlier tap therefore never reaches the quiz screen. A value with no
     * branch starts nothing.
     */
    fun openSelectedScreen() {
        when (selectedOption) {
            0 -> {
                val intent = Intent(this, MainMenuActivity::class.java)
                startActivity(intent)
            }

            1 -> {
                startActivity(
                    Intent(
                        this,
                        WordGuessingActivity::class.java
                    )
                )
            }

            3 -> {
                startActivity(
                    Intent(this, FunandLeadnQuizActivity::class.java).putExtra(
                        "from", from
                    )
                )
            }

            4 -> {
                startActivity(
                    Intent(
                        this,
                        QuizActivity::class.java
                    )
                )
            }
        }
    }
}
