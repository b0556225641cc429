/*
 * Clicks each of the six cards on the CalviTro hub in turn and checks which screen it starts,
 * along with the "from" extra that FunandLeadnQuizActivity reads; it then checks that the top icon
 * closes the hub.
 */
package com.ralnefen.englishdictionary.games

import com.ralnefen.englishdictionary.activities.calvitro.CalviTroActivity
import com.ralnefen.englishdictionary.activities.calvitro.FunandLeadnQuizActivity
import com.ralnefen.englishdictionary.activities.calvitro.WordGuessingActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.mainmenu.MainMenuActivity
import com.ralnefen.englishdictionary.activities.geoquiz.QuizActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalviTroHubTest {
    @Test
    fun hubCardsOpenTheirScreens() {
        val hub = Robolectric.buildActivity(CalviTroActivity::class.java).setup().get()
        val b = hub.binding!!
        // Each card is paired with its target screen and expected "from" value, where null leaves
        // the extra unchecked; by FunZoneTest's titles, 0, 1 and 2 are brain teasers, riddles and
        // who am I.
        val expected = listOf(
            b.cardOne to (WordGuessingActivity::class.java to null),
            b.cardTwo to (QuizActivity::class.java to null),
            b.cardThree to (FunandLeadnQuizActivity::class.java to 2),
            b.cardFour to (MainMenuActivity::class.java to null),
            b.cardFive to (FunandLeadnQuizActivity::class.java to 1),
            b.cardSix to (FunandLeadnQuizActivity::class.java to 0)
        )
        for ((card, target) in expected) {
            card.performClick()
            // nextStartedActivity takes this click's start off the shadow's queue, so each round
            // sees only its own card's intent.
            val started = shadowOf(hub).nextStartedActivity
            assertEquals(target.first.name, started.component!!.className)
            target.second?.let { assertEquals(it, started.getIntExtra("from", -1)) }
        }
        b.iconImage.performClick()
        assertTrue(hub.isFinishing)
    }
}
