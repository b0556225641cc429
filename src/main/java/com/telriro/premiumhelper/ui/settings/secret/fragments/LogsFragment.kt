/*
 * Lists log files and, when one is tapped, shows its contents in a WebView. Once the view exists,
 * a coroutine on the IO dispatcher loads log items through PhLogsHelper and builds the adapter. It
 * then switches to Main to attach the adapter and wire the back icon. A tap reveals the second
 * icon and the content layout, binds a kind-2 share listener to that item, and starts another IO
 * read whose text is posted to Main. Both coroutines run in lifecycleScope and are cancelled when
 * the fragment's lifecycle is destroyed.
 */
package com.telriro.premiumhelper.ui.settings.secret.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.premiumhelper.databinding.FragmentLogsBinding
import com.telriro.premiumhelper.ui.settings.secret.PhLogsHelper
import com.telriro.premiumhelper.ui.settings.secret.adapters.LogsAdapter
import com.telriro.premiumhelper.ui.settings.secret.dialog.SecretDialogClickListener
import com.telriro.premiumhelper.ui.settings.secret.model.LogItem
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogsFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLogsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null context means the fragment is detached, so nothing is loaded.
        context?.let { context ->
            val fragment = this
            lifecycleScope.launch(Dispatchers.IO) {
                val logItem = PhLogsHelper.loadLogs(context)
                // The adapter is built on the IO thread; only attaching it to the RecyclerView
                // happens on Main.
                val adapter = LogsAdapter(logItem, object : LogsAdapter.OnClickListener {
                    override fun onLogClicked(model: LogItem) {
                        binding.secondIcon.visibility = View.VISIBLE
                        binding.rootLayout.visibility = View.VISIBLE
                        // fragment is the outer fragment, since this inside the object expression
                        // is the listener; each tap replaces the earlier listener, so sharing
                        // targets the last tapped log.
                        binding.secondIcon.setOnClickListener(SecretDialogClickListener(2, fragment, model))
                        lifecycleScope.launch(Dispatchers.IO) {
                            val path = model.path
                            // If the fragment has lost its context, let yields null and orEmpty
                            // passes an empty string on.
                            val log = fragment.context?.let {
                                val directory = File(path)
                                val text = StringBuilder()
                                try {
                                    val br = BufferedReader(FileReader(directory))
                                    var line: String?
                                    while (br.readLine().also { line = it } != null) {
                                        // readLine drops line terminators and none are added, so
                                        // "<p>a</p>" and "<p>b</p>" become "<p>a</p><p>b</p>".
                                        text.append(line)
                                    }
                                    br.close()
                                } catch (ex: Exception) {
                                    // On a read error, the stack trace is printed and any text
                                    // read so far is still returned.
                                    ex.printStackTrace()
                                }
                                text.toString()
                            }.orEmpty()
                            withContext(Dispatchers.Main) {
                                // With the text/html MIME type, the file content is rendered as
                                // HTML markup.
                                binding.webView.loadData(log, "text/html", "UTF-8")
                            }
                        }
                    }
                })
                withContext(Dispatchers.Main) {
                    binding.logList.apply {
                        // Inside apply, this.context is the RecyclerView's context.
                        layoutManager = LinearLayoutManager(this.context)
                        this.adapter = adapter
                    }
                    // The back icon hands off to the activity's back handling.
                    binding.firstIcon.setOnClickListener { requireActivity().onBackPressed() }
                }
            }
        }
    }
}
