/*
 * Runs a chat screen whose messages live in ChatViewModel. The adapter shares viewModel.messages,
 * and the model notifies this activity through update with a ChatMessage, "connected" or "error".
 * Whether the member may write is decided once in onCreate, and the connection opens only in that
 * case. send hands the typed text and a timestamp to the model. secondText is a waiting state
 * until a message or the connection arrives, and firstText takes its place when there is an error.
 */
package com.brinora.view.chat

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ChatBinding
import app.ui.adapters.MessagesAdapter
import com.banglamatrimony.R
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.viewmodel.chat.ChatViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * One-to-one chat with a member. Extras: OppMatriid (the member), UserName (the title), UserImage
 * and PaidStatus ("1" paid). Only a paid member can write: otherwise the upgrade offer shows in
 * place of the message box.
 */
class MvvmChatScreen : BaseActivity(), Observer, MessagesAdapter.OnChatItemClick {

    lateinit var binding: ChatBinding
    val viewModel = ChatViewModel()
    lateinit var adapter: MessagesAdapter
    var oppMatriId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mvvm_chat_screen)
        // Global reference to the open chat screen. onDestroy clears it only if it still points
        // here, so a newer chat screen keeps its entry.
        Constants.ChatScreenActivity = this
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setToolbarTitle(intent.getStringExtra("UserName") ?: "")
        oppMatriId = intent.getStringExtra("OppMatriid") ?: ""
        // The adapter reads the model's message list directly, so update only needs to notify it.
        adapter = MessagesAdapter(this, viewModel.messages, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.firstText.visibility = View.GONE
        // Counts as paid if either this extra or the session's own paid status is "1". A missing
        // extra is read as empty, which means not paid.
        val paid = "1" == (intent.getStringExtra("PaidStatus") ?: "") || "1" == Constants.SESSPAIDSTATUS
        if (paid) {
            binding.thirdText.visibility = View.GONE
            binding.button.visibility = View.GONE
        } else {
            binding.editText.visibility = View.GONE
            binding.imageView.visibility = View.GONE
            binding.thirdText.visibility = View.VISIBLE
            binding.button.visibility = View.VISIBLE
            binding.button.setOnClickListener {
                CommonUtilities.getInstance().showChatPromoPopup(this, getString(R.string.One_To_one_Chat))
            }
        }
        binding.secondText.visibility = View.VISIBLE
        binding.imageView.setOnClickListener { send() }
        viewModel.addObserver(this)
        // The chat socket opens only for a chat the member may write in (the server refuses others).
        if (paid && CommonUtilities.getInstance().isNetAvailable(this)) {
            viewModel.connect(oppMatriId)
        } else if (paid) {
            showError(getString(R.string.network_msg))
        }
    }

    /**
     * Blank or whitespace-only text is not sent. The timestamp gives day, short month, year and
     * 12-hour time with AM/PM, using English month names whatever the device language. The box is
     * cleared only after a send.
     */
    private fun send() {
        val text = binding.editText.text.toString().trim()
        if (text.isEmpty()) return
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        viewModel.sendMessage(text, SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(Date()))
        binding.editText.setText("")
    }

    private fun showError(message: String) {
        binding.secondText.visibility = View.GONE
        binding.firstText.visibility = View.VISIBLE
        binding.firstText.text = message
    }

    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is ChatViewModel.ChatMessage -> {
                binding.secondText.visibility = View.GONE
                adapter.notifyDataSetChanged()
                // Scrolls to the newest message, which is the last row.
                binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
            }
            "connected" -> binding.secondText.visibility = View.GONE
            "error" -> showError(getString(R.string.chat_unavailable))
        }
    }

    override fun onInterestAction(type: Int, position: Int, view: View) {
        // Either answer closes the interest row; the answer itself is given from the mailbox.
        view.visibility = View.GONE
        // showInterest is switched off for the whole adapter, so the interest row does not come
        // back when rows are rebound.
        adapter.showInterest = false
        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The model is closed before the observer is removed, so anything it reports while closing
        // can still reach update.
        viewModel.close()
        viewModel.deleteObserver(this)
        if (Constants.ChatScreenActivity === this) Constants.ChatScreenActivity = null
    }
}
