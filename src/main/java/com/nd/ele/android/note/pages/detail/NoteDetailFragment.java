/*
 * Binds one note to the detail layout and passes the user's taps to NoteDetailPresenter, which it
 * builds from the hosting activity's extras in onActivityCreated and starts there. The presenter
 * calls back showNote with a view model, which becomes the binding's data, and the presenter
 * becomes its action handler. A save action appears in the header only for the user's own note.
 * Pending work is dropped in onDestroyView, and the toasts and finishing run only while the
 * fragment still has an activity.
 */
package com.nd.ele.android.note.pages.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.nd.ele.android.note.R;
import com.nd.ele.android.note.databinding.EleNoteFragmentNoteDetailBinding;
import com.nd.ele.android.note.model.NoteItemViewModel;

/**
 * A note bound to ele_note_fragment_note_detail: the user's own note is edited and saved from the
 * header; another user's open note can be praised and excerpted.
 */
public class NoteDetailFragment extends Fragment implements NoteDetailContract.View {

    private EleNoteFragmentNoteDetailBinding mBinding;
    private NoteDetailContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = EleNoteFragmentNoteDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        // A missing mode counts as viewing, and the mode decides the header title below.
        int mode = intent.getIntExtra(NoteDetailActivity.MODE, NoteDetailActivity.MODE_VIEW);
        mPresenter = new NoteDetailPresenter(getActivity(), this, intent.getStringExtra(NoteDetailActivity.NOTE_ID),
                intent.getStringExtra(NoteDetailActivity.TARGET_ID), intent.getStringExtra(NoteDetailActivity.BIZ_URL));
        mBinding.header.bindBackAction(getActivity());
        mBinding.header.setTitle(mode == NoteDetailActivity.MODE_ADD ? R.string.ele_note_add
                : mode == NoteDetailActivity.MODE_EDIT ? R.string.ele_note_edit : R.string.ele_note_view);
        mBinding.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.togglePraise();
            }
        });
        mBinding.llExcerpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.excerpt();
            }
        });
        mBinding.cbNoteOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The binding sets the checkbox from the view model, and setOpen notifies the open
                // property back, so the value is pushed only when it differs; this keeps the two
                // from echoing each other, and taps before a note is shown are ignored.
                if (mBinding.getNoteItem() != null && mBinding.getNoteItem().isOpen() != isChecked) {
                    mBinding.getNoteItem().setOpen(isChecked);
                }
            }
        });
        mPresenter.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter's requests so their callbacks no longer reach this view's binding.
        mPresenter.unSubscribe();
        super.onDestroyView();
    }

    @Override
    public void showNote(NoteItemViewModel noteItem) {
        mBinding.setNoteItem(noteItem);
        // The presenter is handed to the layout only once a note exists, since its actions act on
        // that note.
        mBinding.setActionHandler(mPresenter);
        mBinding.executePendingBindings();
        if (noteItem.isMyNote()) {
            mBinding.header.bindRightAction(R.string.ele_note_save, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The typed text and the switch state are read at tap time, not from the view
                    // model.
                    mPresenter.save(mBinding.etNote.getText().toString(), mBinding.cbNoteOpen.isChecked());
                }
            });
        }
    }

    @Override
    public void showWriterName(String name) {
        mBinding.tvNoteUserName.setText(name);
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSaved() {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), R.string.ele_note_saved, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }
}
