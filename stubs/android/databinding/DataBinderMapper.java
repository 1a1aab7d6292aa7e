/*
 * Stand-in for the class the data binding compiler generates for the app: the binding class of each
 * layout with bindings.
 */
package android.databinding;

import android.view.View;

import com.nd.ele.android.note.databinding.EleNoteFragmentNoteDetailBinding;

class DataBinderMapper {

    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/ele_note_fragment_note_detail_0".equals(view.getTag())) {
            return EleNoteFragmentNoteDetailBinding.bind(view, component);
        }
        return null;
    }
}
