/*
 * Gives the note lists their shared screen: a header, a RecyclerView over one in-memory list, and
 * an empty or error text. Subclasses supply only loadNotes. refresh subscribes to it on the io
 * scheduler, replaces the list with the page's items on the main thread, and shows the empty text
 * when nothing came. Because onResume refreshes, a list reloads each time it returns to the front,
 * for example after a note was added or edited.
 */
package com.nd.ele.android.note.pages.list;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.note.R;
import com.nd.ele.android.note.model.Note;
import com.nd.ele.android.note.pages.detail.NoteDetailActivity;
import com.nd.ele.android.note.view.NoteSimpleHeader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Base of the note lists: the notes loadNotes() gives, loaded again whenever the list shows; a tap
 * opens the note.
 */
public abstract class NoteListActivity extends AppCompatActivity {

    /**
     * The lists show one page of this many notes.
     */
    protected static final int PAGE_SIZE = 100;

    /**
     * Only refresh's callback on the main thread changes this list, and the adapter reads it on
     * that same thread.
     */
    private final List<Note> mNotes = new ArrayList<Note>();
    private RecyclerView.Adapter mAdapter;
    private TextView mTvEmpty;
    private Subscription mSubscription;
    protected NoteSimpleHeader mHeader;

    /**
     * Called on each refresh, after onCreate, so it may read views and fields the subclass set
     * there after calling super.
     */
    protected abstract Observable<PagerContainer<Note>> loadNotes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ele_note_activity_list);
        mHeader = (NoteSimpleHeader) findViewById(R.id.header);
        mHeader.bindBackAction(this);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView rvNotes = (RecyclerView) findViewById(R.id.rv_notes);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ele_note_item_note, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Final so the click listener opens the note bound at this moment; a recycled view
                // gets a new listener on its next bind.
                final Note note = mNotes.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_note_content)).setText(note.getContent());
                ((TextView) holder.itemView.findViewById(R.id.tv_note_info)).setText(
                        getString(R.string.ele_note_info, TimeUtils.dateToMDhhmmString(note.getCreateTime()), note.getPraiseCount()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items always open in view mode; the detail screen decides from the
                        // writer whether the save action appears.
                        NoteDetailActivity.launch(NoteListActivity.this, NoteDetailActivity.MODE_VIEW, note.getId(), null, null);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mNotes.size();
            }
        };
        rvNotes.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected void refresh() {
        // Dropping the previous load keeps a slow earlier answer from replacing a newer one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = loadNotes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PagerContainer<Note>>() {
                    @Override
                    public void call(PagerContainer<Note> page) {
                        mNotes.clear();
                        // A page without items is treated as empty.
                        if (page.getItems() != null) {
                            mNotes.addAll(page.getItems());
                        }
                        mTvEmpty.setText(R.string.ele_note_empty);
                        mTvEmpty.setVisibility(mNotes.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list keeps what it showed before, and the empty text
                        // carries the error message.
                        mTvEmpty.setText(throwable.getMessage());
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }
}
