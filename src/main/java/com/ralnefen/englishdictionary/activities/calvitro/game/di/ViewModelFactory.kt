/*
 * Supplies view models to ViewModelProvider from the creators map: the requested class is looked
 * up exactly, then the first registered class assignable to it is accepted, and the matched
 * provider's get() yields the instance.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory : ViewModelProvider.Factory {
    @JvmField
    var creators: Map<Class<out ViewModel>, Provider<out ViewModel>> = emptyMap()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        return creator.get() as T
    }
}
