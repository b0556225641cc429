package com.ralnefen.englishdictionary

public class Const {
    companion object {
        /**
         * Shared across screens; the detail screen reads it each time it is created.
         */
        val dataListLocal = arrayListOf<OfflineDicListData>()

        init {
            // Further lists are built when the class loads but none of them is kept
            arrayListOf<Any>()
            arrayListOf<Any>()
            arrayListOf<Any>()
        }
    }
}
