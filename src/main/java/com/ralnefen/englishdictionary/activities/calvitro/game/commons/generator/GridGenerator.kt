/*
 * Declares only the In and Out type parameters and has no members.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons.generator

abstract class GridGenerator<In, Out>
