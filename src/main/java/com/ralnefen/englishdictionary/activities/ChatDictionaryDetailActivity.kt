/*
 * Builds a word-detail screen from three RecyclerView adapters: the detail list takes the list
 * kept in Const's companion object, the alternatives adapter gets no data here, and tapping a
 * synonym reopens ChatDictionaryActivity with that word as the "keyword" extra, then closes this
 * screen.
 */
package com.ralnefen.englishdictionary.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralnefen.englishdictionary.Const
import com.ralnefen.englishdictionary.adapters.ChatDetailAdapter
import com.ralnefen.englishdictionary.adapters.OnlineAlternativeAdapter
import com.ralnefen.englishdictionary.adapters.SynonymDetailAdapter
import com.ralnefen.englishdictionary.databinding.ActivityOnlineChatDetailBinding
import com.ralnefen.englishdictionary.models.SynsetsModel

class ChatDictionaryDetailActivity : BaseActivitywihtou_layout() {
    lateinit var binding: ActivityOnlineChatDetailBinding
    lateinit var mContext : ChatDictionaryDetailActivity
    lateinit var mOnlineDicDetailAdapter : ChatDetailAdapter
    lateinit var mOnlineAlternativeAdapter : OnlineAlternativeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineChatDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        binding.back.setOnClickListener { finish() }

        binding.textInfo.visibility = View.GONE


        mOnlineDicDetailAdapter = ChatDetailAdapter(mContext)
        // The adapter is handed the list from Const's companion object, so what it shows depends
        // on what other code has put there before this screen opens.
        mOnlineDicDetailAdapter.dataList = Const.dataListLocal
        mOnlineDicDetailAdapter.i(0, Const.dataListLocal.size)

        mOnlineAlternativeAdapter = OnlineAlternativeAdapter(mContext)

        val onlineSynonymSdapter = SynonymDetailAdapter(mContext, object : SynonymDetailAdapter.
        ListItemClickListener {
            override fun onItemClick(mWord: SynsetsModel) {
                val intent = Intent(this@ChatDictionaryDetailActivity, ChatDictionaryActivity::class.java)
                intent.putExtra("keyword", mWord.word)
                startActivity(intent)
                // Turning off the transition makes the jump to the new search screen look instant,
                // and finish() keeps this screen out of the back stack.
                overridePendingTransition(0, 0)
                finish()

            }

        });
        binding.recyclerSynonyms.setAdapter(onlineSynonymSdapter)
        binding.recyclerAlternatives.setAdapter(mOnlineAlternativeAdapter)
        binding.recyclerDetail.adapter = mOnlineDicDetailAdapter
    }
}
