package com.prirero.android.notes

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.honda.hondaevents.R
import com.prirero.android.databinding.FragmentNoteBinding
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.NoteNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.logError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import o.DeleteNoteListener
import o.FunctionFactory
import o.NoteNavPresenter
import o.NoteStatusView
import o.NoteViewHolder

/**
 * The note screen (nav `note_nav`, destination fragment_note). Its nav doc comes in the "nav_doc"
 * argument; the notes are the rows of the doc's data source, one [NoteViewHolder] row each in the
 * notes list: the note's "text" and a delete icon that runs the note's "delete" app script. A "note_nav" doc's
 * [NoteNavPresenter] shows the note's parent as a link above the list.
 */
class NoteNavUi : NavFrg<NavDoc>(R.layout.fragment_note), NoteNavPresenter.Ui {

    private var binding: FragmentNoteBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentNoteBinding.bind(view)
        this.binding = binding
        val doc = navDoc ?: return
        (doc as? NoteNavDoc)?.let { NoteNavPresenter(this, it).loadNoteParent(viewLifecycleOwner.lifecycleScope) }
        viewLifecycleOwner.lifecycleScope.launch {
            doc.sourceLoader.load<List<Map<String, Any>>>(isHome)
                .catch { it.logError() }
                .collect { notes -> showNotes(binding.notesLayout, notes) }
        }
    }

    override fun removeNoteParent() {
        binding?.noteParent?.visibility = View.GONE
    }

    /** Shows the parent's title; a tap runs its actions as a session row's. */
    override fun showNoteParent(title: String?, actions: List<Map<String, Any>>?) {
        val parent = binding?.noteParent ?: return
        binding?.parentTitle?.text = title
        parent.visibility = View.VISIBLE
        parent.setOnClickListener { actions?.forEach { FunctionFactory.fromMap(HashMap(it)).build().execute(this) } }
    }

    private fun showNotes(list: LinearLayout, notes: List<Map<String, Any>>) {
        list.removeAllViews()
        notes.forEach { list.addView(noteRow(list, it).itemView) }
    }

    private fun noteRow(list: LinearLayout, note: Map<String, Any>): NoteViewHolder {
        val context = list.context
        val row = LinearLayout(context)
        row.addView(TextView(context).apply { text = note["text"]?.toString() },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val status = NoteStatusView(context).apply { setImageResource(android.R.drawable.ic_menu_delete) }
        row.addView(status)
        val holder = NoteViewHolder(row, status)
        holder.deleteScript = note["delete"]?.let { ObjectMapperFactory.getMapper().convertValue(it, AppScriptInfo::class.java) }
        status.setOnClickListener(DeleteNoteListener(holder))
        return holder
    }
}
