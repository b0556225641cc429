/*
 * Shows the list of past game rounds and lets the player clear it. onCreate inflates the layout,
 * injects the factory through the app component and obtains GameHistoryViewModel. It then observes
 * gameDataList: every emission replaces the adapter's items wholesale, shows the empty text for an
 * empty list and disables the clear button when there is nothing to clear. Loading and clearing
 * run as coroutines in lifecycleScope, so they are cancelled with the activity, while the view
 * model moves the storage work onto the IO dispatcher.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.MyApp
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.DurationFormatter
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameData
import com.ralnefen.englishdictionary.databinding.ActivityGameHistoryBinding
import com.ralnefen.englishdictionary.databinding.ItemGameDataHistoryBinding
import kotlinx.coroutines.launch
import javax.inject.Inject

class GameHistoryActivity : FullscreenActivity() {
    @Inject
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    private var binding: ActivityGameHistoryBinding? = null
    private lateinit var viewModel: GameHistoryViewModel
    private val adapter = HistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityGameHistoryBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        (application as MyApp).appComponent.inject(this)
        // This must follow the inject call. After rotation the provider hands back the retained
        // view model, so the factory runs only on first creation.
        viewModel = ViewModelProvider(this, viewModelFactory!!).get(GameHistoryViewModel::class.java)

        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = adapter
        viewModel.gameDataList.observe(this) { list ->
            adapter.items = list
            adapter.notifyDataSetChanged()
            binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.actionButton.isEnabled = list.isNotEmpty()
        }
        binding.actionButton.setOnClickListener {
            // clearHistory reloads the list itself, so the observer above, not this listener,
            // refreshes the screen.
            lifecycleScope.launch { viewModel.clearHistory() }
        }
        // This runs on every onCreate, rotation included, so the list is read again from storage
        // each time.
        lifecycleScope.launch { viewModel.loadGameHistory() }
    }

    class HistoryHolder(val binding: ItemGameDataHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter is an inner class so that binding can call the activity's getString.
     */
    inner class HistoryAdapter : RecyclerView.Adapter<HistoryHolder>() {
        var items: List<GameData> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder =
            HistoryHolder(ItemGameDataHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
            val gameData = items[position]
            holder.binding.primaryText.text = gameData.name
            // Every round must have a grid; the !! throws on a null one.
            holder.binding.secondaryText.text = getString(
                R.string.game_history_grid, gameData.grid!!.rowCount, gameData.grid!!.colCount, gameData.gameMode.name
            )
            holder.binding.tertiaryText.text = getString(
                R.string.game_history_score, gameData.score, DurationFormatter.format(gameData.duration)
            )
        }
    }
}
