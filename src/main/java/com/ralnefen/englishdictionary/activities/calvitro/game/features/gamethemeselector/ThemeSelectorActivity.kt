/*
 * Lists the game themes and turns a tap on one, or the apply button for all themes, into a
 * word-availability check for the grid size passed in through the intent extras. The view model is
 * built from the injected factory, so injection must run before it. Its themes LiveData fills the
 * adapter and hides the loading bar on each emission. The check's result is handed, with the
 * chosen theme id, to a new ThemeSelectorResultCallback.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.activities.MyApp
import com.ralnefen.englishdictionary.activities.calvitro.game.custom.easyadapter.SimpleAdapterDelegate
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme
import com.ralnefen.englishdictionary.databinding.ActivityThemeSelectorBinding
import javax.inject.Inject

class ThemeSelectorActivity : FullscreenActivity() {
    @Inject
    @JvmField
    var viewModelFactory: ViewModelFactory? = null

    private var binding: ActivityThemeSelectorBinding? = null
    private lateinit var viewModel: ThemeSelectorViewModel
    /**
     * Grid size read from the "row_count" and "col_count" extras; both stay 0 when an extra is
     * missing.
     */
    private var rowCount = 0
    private var colCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityThemeSelectorBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        (application as MyApp).appComponent.inject(this)
        // The factory is filled by the inject call just above; the !! throws if that has not
        // happened.
        viewModel = ViewModelProvider(this, viewModelFactory!!).get(ThemeSelectorViewModel::class.java)
        rowCount = intent.getIntExtra("row_count", 0)
        colCount = intent.getIntExtra("col_count", 0)

        // One click listener serves every row, so a tap always selects by the tapped item's
        // themeId.
        val delegate = SimpleAdapterDelegate(this, object : SimpleAdapterDelegate.OnItemClickListener<GameThemeItem> {
            override fun onItemClick(context: Context, model: GameThemeItem) {
                selectTheme(model.themeId)
            }
        })
        val adapter = ThemeAdapter(delegate)
        binding.themeList.layoutManager = LinearLayoutManager(this)
        binding.themeList.adapter = adapter
        // Bound to this activity's lifecycle; each emission replaces the whole list and redraws
        // every row.
        viewModel.themes.observe(this) { themes ->
            binding.loadingBar.visibility = View.GONE
            adapter.items = themes
            adapter.notifyDataSetChanged()
        }
        // Words of every theme
        binding.applyButton.setOnClickListener { selectTheme(GameTheme.NONE.id) }
    }

    /**
     * Runs the check with this screen's row and column counts; the callback gets true only when
     * the count is above 0.
     */
    fun selectTheme(themeId: Int) {
        viewModel.checkWordAvailability(themeId, rowCount, colCount, { ThemeSelectorResultCallback(themeId, this).invoke(it) })
    }

    /**
     * All view creation and binding go to the delegate, so every row uses the same holder type.
     */
    class ThemeAdapter(val delegate: SimpleAdapterDelegate<GameThemeItem>) : RecyclerView.Adapter<SimpleAdapterDelegate.ViewHolder>() {
        var items: List<GameThemeItem> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegate.onCreateViewHolder(parent)

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: SimpleAdapterDelegate.ViewHolder, position: Int) {
            delegate.bindViewHolder(items[position], holder)
        }
    }
}
