/*
 * Connects a note detail layout to a NoteItemViewModel through Android data binding. The
 * constructor picks up the layout's views. setNoteItem registers the model so that its property
 * changes arrive through onFieldChange. Each setter and each change ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of those bits, reads the model's
 * getters and writes text, checked state, enabled state, left drawables and visibility into the
 * affected views. The static inflate and bind methods build an instance either from the layout
 * resource or from an already inflated root view.
 */
package com.nd.ele.android.note.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.nd.ele.android.note.R;
import com.nd.ele.android.note.model.NoteItemViewModel;
import com.nd.ele.android.note.pages.detail.NoteDetailContract;
import com.nd.ele.android.note.view.NoteSimpleHeader;
import com.nd.sdp.imapp.fix.Hack;

public class EleNoteFragmentNoteDetailBinding
        extends ViewDataBinding {
    /**
     * Null because no included layouts are mapped; mapBindings receives it unchanged.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 10 to 19 of the bindings array, so these views are found by id. Slots
     * 0 to 9 hold the views that carry binding tags.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final AppCompatCheckBox cbNoteOpen;
    public final View dividerVertical;
    public final EditText etNote;
    public final NoteSimpleHeader header;
    public final ImageView ivNoteAvatar;
    public final LinearLayout llExcerpt;
    public final LinearLayout llInScrollView;
    public final LinearLayout llPraise;
    /**
     * boundTextView6 and boundLayout7 are toggled against cbNoteOpen and rlOpenAndPraiseAndLength
     * respectively, so each pair is never visible at the same time.
     */
    private final TextView boundTextView6;
    private final LinearLayout boundLayout7;
    private final ScrollView rootScrollView;
    public final RelativeLayout rlBizView;
    public final RelativeLayout rlOpenAndPraiseAndLength;
    public final TableRow trNoteUserInfo;
    public final TextView tvContentLength;
    public final TextView tvCreateTime;
    public final TextView tvExcerpt;
    public final TextView tvNoteUserName;
    public final TextView tvPraise;
    public final TextView tvPraiseForEdit;
    private NoteItemViewModel mNoteItem;
    private NoteDetailContract.Presenter mActionHandler;
    /**
     * Bit 1 means a new noteItem was set, bit 4096 means refresh everything, and the remaining
     * bits name single model properties as assigned in onChangeNoteItem. The initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static
    {
        VIEWS_WITH_IDS.put(R.id.ll_in_scroll_view, 10);
        VIEWS_WITH_IDS.put(R.id.header, 11);
        VIEWS_WITH_IDS.put(R.id.rl_biz_view, 12);
        VIEWS_WITH_IDS.put(R.id.tr_note_user_info, 13);
        VIEWS_WITH_IDS.put(R.id.iv_note_avatar, 14);
        VIEWS_WITH_IDS.put(R.id.tv_note_user_name, 15);
        VIEWS_WITH_IDS.put(R.id.tv_content_length, 16);
        VIEWS_WITH_IDS.put(R.id.ll_excerpt, 17);
        VIEWS_WITH_IDS.put(R.id.divider_vertical, 18);
        VIEWS_WITH_IDS.put(R.id.ll_praise, 19);
    }

    public EleNoteFragmentNoteDetailBinding(DataBindingComponent bindingComponent, View root)
    {
        // The 1 reserves a single observable slot, which setNoteItem fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // 20 is the total number of views that mapBindings fills, indexed 0 to 19.
        Object[] bindings = mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS);

        this.cbNoteOpen = ((AppCompatCheckBox) bindings[5]);
        // Clearing the binding tag once the view is found leaves the view's tag free; every tagged
        // slot from 0 to 9 gets the same treatment.
        this.cbNoteOpen.setTag(null);
        this.dividerVertical = ((View) bindings[18]);
        this.etNote = ((EditText) bindings[1]);
        this.etNote.setTag(null);
        this.header = ((NoteSimpleHeader) bindings[11]);
        this.ivNoteAvatar = ((ImageView) bindings[14]);
        this.llExcerpt = ((LinearLayout) bindings[17]);
        this.llInScrollView = ((LinearLayout) bindings[10]);
        this.llPraise = ((LinearLayout) bindings[19]);
        this.rootScrollView = ((ScrollView) bindings[0]);
        this.rootScrollView.setTag(null);
        this.boundTextView6 = ((TextView) bindings[6]);
        this.boundTextView6.setTag(null);
        this.boundLayout7 = ((LinearLayout) bindings[7]);
        this.boundLayout7.setTag(null);
        this.rlBizView = ((RelativeLayout) bindings[12]);
        this.rlOpenAndPraiseAndLength = ((RelativeLayout) bindings[3]);
        this.rlOpenAndPraiseAndLength.setTag(null);
        this.trNoteUserInfo = ((TableRow) bindings[13]);
        this.tvContentLength = ((TextView) bindings[16]);
        this.tvCreateTime = ((TextView) bindings[2]);
        this.tvCreateTime.setTag(null);
        this.tvExcerpt = ((TextView) bindings[8]);
        this.tvExcerpt.setTag(null);
        this.tvNoteUserName = ((TextView) bindings[15]);
        this.tvPraise = ((TextView) bindings[9]);
        this.tvPraise.setTag(null);
        this.tvPraiseForEdit = ((TextView) bindings[4]);
        this.tvPraiseForEdit.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);

        // Forces the first executeBindings pass to fill every view, even before any model is set.
        invalidateAll();
        if (Boolean.FALSE)
        {
            System.out.println(Hack.class);
        }
    }

    public void invalidateAll()
    {
        synchronized (this)
        {
            // This assigns rather than ORs, which is enough because every mask in executeBindings
            // includes 4096, so any bits pending before are covered.
            this.mDirtyFlags = 4096L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any nonzero bit, even one left from a single property change, counts as pending
            // work.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet = true;
        // Returns false for any id other than 1 and 13, which tells the caller that the variable
        // does not belong to this layout.
        switch (variableId)
        {
            case 1:
                setActionHandler((NoteDetailContract.Presenter) variable);
                break;
            case 13:
                setNoteItem((NoteItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setNoteItem(NoteItemViewModel NoteItem)
    {
        // Moves the observer in slot 0 to the new model, so later property changes from that model
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, NoteItem);
        this.mNoteItem = NoteItem;
        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id 13 that setVariable routes to setNoteItem.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public NoteItemViewModel getNoteItem()
    {
        return this.mNoteItem;
    }

    /**
     * Only stores the presenter for getActionHandler. executeBindings never reads it, so setting
     * it marks no bit and requests no rebind.
     */
    public void setActionHandler(NoteDetailContract.Presenter ActionHandler)
    {
        this.mActionHandler = ActionHandler;
    }

    public NoteDetailContract.Presenter getActionHandler()
    {
        return this.mActionHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The result tells the data binding base class whether the change needs a rebind, so false
        // means no refresh is scheduled.
        boolean llocalFieldId = false;
        switch (localFieldId)
        {
            case 0:
                llocalFieldId = onChangeNoteItem((NoteItemViewModel) object, fieldId);
                break;
            default:
                llocalFieldId = false;
        }
        return llocalFieldId;
    }

    private boolean onChangeNoteItem(NoteItemViewModel object, int fieldId)
    {
        // Each known field id maps to one bit, and exactly one mask in executeBindings tests that
        // bit. For example, content (3) sets 8, which only mask 4105 includes, so only the text of
        // etNote is rewritten.
        boolean refreshed = true;
        // field id 0 means every property of the note item changed
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        switch (fieldId)
        {
            case 2:
                // addNote
                synchronized (this)
                {
                    this.mDirtyFlags |= 256L;
                }
                break;
            case 3:
                // content
                synchronized (this)
                {
                    this.mDirtyFlags |= 8L;
                }
                break;
            case 5:
                // createTime
                synchronized (this)
                {
                    this.mDirtyFlags |= 16L;
                }
                break;
            case 6:
                // formalStatus
                synchronized (this)
                {
                    this.mDirtyFlags |= 32L;
                }
                break;
            case 7:
                // iExcerpted
                synchronized (this)
                {
                    this.mDirtyFlags |= 2048L;
                }
                break;
            case 8:
                // iPraised
                synchronized (this)
                {
                    this.mDirtyFlags |= 64L;
                }
                break;
            case 9:
                // myNote
                synchronized (this)
                {
                    this.mDirtyFlags |= 4L;
                }
                break;
            case 11:
                // myNoteAndReportedMoreThanFour
                synchronized (this)
                {
                    this.mDirtyFlags |= 1024L;
                }
                break;
            case 15:
                // open
                synchronized (this)
                {
                    this.mDirtyFlags |= 512L;
                }
                break;
            case 16:
                // praiseText
                synchronized (this)
                {
                    this.mDirtyFlags |= 128L;
                }
                break;
            default:
                // Changes to properties this layout does not display return false, which avoids a
                // useless rebind.
                refreshed = false;
        }
        return refreshed;
    }

    protected void executeBindings()
    {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NoteItemViewModel noteItem = this.mNoteItem;
        // These defaults apply when noteItem is null: strings stay null and booleans false. With
        // null, etNote is disabled, tvCreateTime and rlOpenAndPraiseAndLength are gone,
        // boundTextView6 is gone, and the excerpt and praise views show their normal icons.
        String noteItemContent = null;
        boolean noteItemAddNote = false;
        int tvPraiseForEditVISIBLEINVISIBLE = 0;
        boolean noteItemIsOpen = false;
        boolean noteItemMyNoteAndReportedMoreThanFour = false;
        boolean noteItemIPraised = false;
        boolean noteItemIExcerpted = false;
        Drawable tvPraiseAndroidDrawablePraisePressedIconTvPraiseAndroidDrawableEleNoteIconPraiseNormal = null;

        String noteItemCreateTime = null;
        boolean noteItemMyNote = false;
        int cbNoteOpenGONEVISIBLE = 0;
        int boundTextView6VISIBLEGONE = 0;
        String noteItemPraiseText = null;
        int rlOpenAndPraiseAndLengthVISIBLEGONE = 0;
        int boundLayout7GONEVISIBLE = 0;
        Drawable tvPraiseForEditAndroidDrawableEleNoteIconPraisePressedTvPraiseForEditAndroidDrawableEleNoteIconPraiseNormal = null;

        boolean noteItemFormalStatus = false;
        Drawable tvExcerptAndroidDrawableEleNoteIconExcerptPressedTvExcerptAndroidDrawableEleNoteIconExcerptNormal = null;

        String tvExcerptAndroidStringEleNoteAllNotesConcerptYetTvExcerptAndroidStringEleNoteAllNotesConcerpt = null;

        int tvCreateTimeVISIBLEGONE = 0;

        // 8189 is every bit from 1 to 4096 except 2, which nothing in this code sets. If no such
        // bit is dirty, the model is not read at all.
        if ((dirtyFlags & 8189L) != 0L)
        {
            // Each mask is the property's own bit plus 1 (new model) plus 4096 (full refresh).
            // Here 4353 = 4096 + 256 + 1 covers addNote.
            if ((dirtyFlags & 4353L) != 0L)
            {
                if (noteItem != null)
                {
                    noteItemAddNote = noteItem.isAddNote();
                }
                if ((dirtyFlags & 4353L) != 0L)
                {
                    // Bits from 8192 upward are ORed only into the local copy and record which
                    // branch was taken. mDirtyFlags is not changed.
                    if (noteItemAddNote) {
                        dirtyFlags |= 1073741824L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }
                // 4 is View.INVISIBLE: while a note is being added, the praise count for editing
                // is hidden but keeps its place in the layout. Otherwise 0 shows it.
                tvPraiseForEditVISIBLEINVISIBLE = noteItemAddNote ? 4 : 0;
            }
            if (((dirtyFlags & 4113L) != 0L) && (noteItem != null))
            {
                noteItemCreateTime = noteItem.getCreateTime();
            }
            if ((dirtyFlags & 5121L) != 0L)
            {
                if (noteItem != null)
                {
                    noteItemMyNoteAndReportedMoreThanFour = noteItem
                            .isMyNoteAndReportedMoreThanFour();
                }
                if ((dirtyFlags & 5121L) != 0L)
                {
                    if (noteItemMyNoteAndReportedMoreThanFour)
                    {
                        dirtyFlags |= 16777216L;
                        dirtyFlags |= 4294967296L;
                    }
                    else
                    {
                        dirtyFlags |= 8388608L;
                        dirtyFlags |= 2147483648L;
                    }
                }
                // 8 is View.GONE. For example, when isMyNoteAndReportedMoreThanFour is true, the
                // open checkbox is removed and boundTextView6 is shown in its place.
                cbNoteOpenGONEVISIBLE = noteItemMyNoteAndReportedMoreThanFour
                        ? 8
                        : 0;
                boundTextView6VISIBLEGONE = noteItemMyNoteAndReportedMoreThanFour ? 0
                        : 8;
            }
            if ((dirtyFlags & 4129L) != 0L)
            {
                if (noteItem != null)
                {
                    noteItemFormalStatus = noteItem.getFormalStatus();
                }
                if ((dirtyFlags & 4129L) != 0L)
                {
                    if (noteItemFormalStatus) {
                        dirtyFlags |= 67108864L;
                    } else {
                        dirtyFlags |= 33554432L;
                    }
                }
                // The creation time is shown only when getFormalStatus is true.
                tvCreateTimeVISIBLEGONE = noteItemFormalStatus ? 0 : 8;
            }
            if ((dirtyFlags & 4101L) != 0L)
            {
                if (noteItem != null)
                {
                    noteItemMyNote = noteItem.isMyNote();
                }
                if ((dirtyFlags & 4101L) != 0L)
                {
                    if (noteItemMyNote)
                    {
                        dirtyFlags |= 16384L;
                        dirtyFlags |= 4194304L;
                    }
                    else
                    {
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 2097152L;
                    }
                }
                // On one's own note, the open, praise and length row is visible and boundLayout7
                // is gone. On someone else's note, it is the other way round.
                rlOpenAndPraiseAndLengthVISIBLEGONE = noteItemMyNote ? 0 : 8;
                boundLayout7GONEVISIBLE = noteItemMyNote ? 8 : 0;
            }
            if (((dirtyFlags & 4105L) != 0L) && (noteItem != null))
            {
                noteItemContent = noteItem.getContent();
            }
            if (((dirtyFlags & 4609L) != 0L) && (noteItem != null))
            {
                // Mask 4609 = 4096 + 512 + 1 ties the checkbox state to the open property.
                noteItemIsOpen = noteItem.isOpen();
            }
            if ((dirtyFlags & 4161L) != 0L)
            {

                if (noteItem != null)
                {
                    noteItemIPraised = noteItem.isIPraised();
                }
                if ((dirtyFlags & 4161L) != 0L)
                {
                    if (noteItemIPraised)
                    {
                        dirtyFlags |= 65536L;
                        dirtyFlags |= 1048576L;
                    }
                    else
                    {
                        dirtyFlags |= 32768L;
                        dirtyFlags |= 524288L;
                    }
                }
                // The praised state selects the pressed or normal icon for both praise views. Both
                // use the same 4161 mask, so they always change together.
                tvPraiseForEditAndroidDrawableEleNoteIconPraisePressedTvPraiseForEditAndroidDrawableEleNoteIconPraiseNormal = noteItemIPraised ?
                        getDrawableFromResource(this.tvPraiseForEdit, R.drawable.ele_note_icon_praise_pressed)
                        : getDrawableFromResource(this.tvPraiseForEdit, R.drawable.ele_note_icon_praise_normal);
                tvPraiseAndroidDrawablePraisePressedIconTvPraiseAndroidDrawableEleNoteIconPraiseNormal = noteItemIPraised ?
                        getDrawableFromResource(this.tvPraise, R.drawable.ele_note_icon_praise_pressed)
                        : getDrawableFromResource(this.tvPraise, R.drawable.ele_note_icon_praise_normal);
            }
            if ((dirtyFlags & 6145L) != 0L)
            {
                if (noteItem != null)
                {
                    noteItemIExcerpted = noteItem.isIExcerpted();
                }
                if ((dirtyFlags & 6145L) != 0L)
                {
                    if (noteItemIExcerpted)
                    {
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 268435456L;
                    }
                    else
                    {
                        dirtyFlags |= 131072L;
                        dirtyFlags |= 134217728L;
                    }
                }
                // The excerpted state selects both the label string and the icon of tvExcerpt, so
                // a change to iExcerpted refreshes the text and the drawable together.
                tvExcerptAndroidStringEleNoteAllNotesConcerptYetTvExcerptAndroidStringEleNoteAllNotesConcerpt = noteItemIExcerpted ?
                        this.tvExcerpt
                                .getResources()
                                .getString(
                                        R.string.ele_note_all_notes_concerpt_yet)
                        : this.tvExcerpt
                                .getResources()
                                .getString(
                                        R.string.ele_note_all_notes_concerpt);
                tvExcerptAndroidDrawableEleNoteIconExcerptPressedTvExcerptAndroidDrawableEleNoteIconExcerptNormal = noteItemIExcerpted ?
                        getDrawableFromResource(this.tvExcerpt, R.drawable.ele_note_icon_excerpt_pressed)
                        : getDrawableFromResource(this.tvExcerpt, R.drawable.ele_note_icon_excerpt_normal);
            }
            if (((dirtyFlags & 4225L) != 0L) && (noteItem != null))
            {
                // Mask 4225 = 4096 + 128 + 1 covers praiseText, which fills both praise views.
                noteItemPraiseText = noteItem.getPraiseText();
            }
        }
        // In this second phase, each view is written under the same mask that computed its value
        // above, so views whose bits are clean are never touched.
        if ((dirtyFlags & 4609L) != 0L)
        {
            CompoundButtonBindingAdapter.setChecked(this.cbNoteOpen, noteItemIsOpen);
        }
        if ((dirtyFlags & 5121L) != 0L)
        {
            this.cbNoteOpen.setVisibility(cbNoteOpenGONEVISIBLE);
            this.boundTextView6.setVisibility(boundTextView6VISIBLEGONE);
        }
        if ((dirtyFlags & 4101L) != 0L)
        {
            // Only the owner can edit the note text, because enabled follows isMyNote.
            this.etNote.setEnabled(noteItemMyNote);
            this.boundLayout7.setVisibility(boundLayout7GONEVISIBLE);
            this.rlOpenAndPraiseAndLength.setVisibility(rlOpenAndPraiseAndLengthVISIBLEGONE);
        }
        if ((dirtyFlags & 4105L) != 0L) {
            // A change to content alone (bit 8) reaches only this setText.
            TextViewBindingAdapter.setText(this.etNote, noteItemContent);
        }
        if ((dirtyFlags & 4113L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCreateTime, noteItemCreateTime);
        }
        if ((dirtyFlags & 4129L) != 0L) {
            this.tvCreateTime.setVisibility(tvCreateTimeVISIBLEGONE);
        }
        if ((dirtyFlags & 6145L) != 0L)
        {
            TextViewBindingAdapter.setDrawableLeft(this.tvExcerpt, tvExcerptAndroidDrawableEleNoteIconExcerptPressedTvExcerptAndroidDrawableEleNoteIconExcerptNormal);
            TextViewBindingAdapter.setText(this.tvExcerpt, tvExcerptAndroidStringEleNoteAllNotesConcerptYetTvExcerptAndroidStringEleNoteAllNotesConcerpt);
        }
        if ((dirtyFlags & 4161L) != 0L)
        {
            TextViewBindingAdapter.setDrawableLeft(this.tvPraise, tvPraiseAndroidDrawablePraisePressedIconTvPraiseAndroidDrawableEleNoteIconPraiseNormal);
            TextViewBindingAdapter.setDrawableLeft(this.tvPraiseForEdit, tvPraiseForEditAndroidDrawableEleNoteIconPraisePressedTvPraiseForEditAndroidDrawableEleNoteIconPraiseNormal);
        }
        if ((dirtyFlags & 4225L) != 0L)
        {
            TextViewBindingAdapter.setText(this.tvPraise, noteItemPraiseText);
            TextViewBindingAdapter.setText(this.tvPraiseForEdit, noteItemPraiseText);
        }
        // Visibility for tvPraiseForEdit is set last, from the addNote value computed above.
        if ((dirtyFlags & 4353L) != 0L) {
            this.tvPraiseForEdit.setVisibility(tvPraiseForEditVISIBLEINVISIBLE);
        }
    }

    public static EleNoteFragmentNoteDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Uses the default binding component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EleNoteFragmentNoteDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        // When root is given, DataBindingUtil inflates the layout with that parent and returns the
        // binding attached to the new root.
        return (EleNoteFragmentNoteDetailBinding) DataBindingUtil.inflate(inflater, R.layout.ele_note_fragment_note_detail, root, attachToRoot, bindingComponent);
    }

    public static EleNoteFragmentNoteDetailBinding inflate(LayoutInflater inflater)
    {
        // Passes through to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EleNoteFragmentNoteDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with a null parent and attachToRoot false, so the view is detached, and then
        // checks and wraps it through bind.
        return bind(inflater.inflate(R.layout.ele_note_fragment_note_detail, null, false), bindingComponent);
    }

    public static EleNoteFragmentNoteDetailBinding bind(View view)
    {
        // Binds an existing view using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EleNoteFragmentNoteDetailBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // The view must be the root of this layout and carry its layout tag. Any other view, or a
        // view with no tag, throws instead of being cast to the wrong views.
        if (!"layout/ele_note_fragment_note_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EleNoteFragmentNoteDetailBinding(bindingComponent, view);
    }

}
