/*
 * Fixes GridGenerator's type arguments to a List of Word as input and a List of PlacedWord as
 * output, and adds no members of its own.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons.generator;

import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word;

import java.util.List;

public class StringListGridGenerator extends GridGenerator<List<Word>, List<PlacedWord>> {
}
