/*
 * Registers three providers with SearchManager, opens the search screen for several code lists,
 * and reads the rows its RecyclerView shows, joined with '|'. Names filters a fixed list by
 * case-insensitive substring and pages the matches by offset and count, Pets reuses it with other
 * names, and Inactive reports itself inactive. The expected strings show that one provider lists
 * every match flat, while several providers each get a section with a header and a footer.
 */
package com.nd.sdp.android.common.search_widget;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.sdp.android.common.search_widget.provider.ISearchCondition;
import com.nd.sdp.android.common.search_widget.provider.ISearchProvider;
import com.nd.sdp.android.common.search_widget.provider.ISearchProviderSelector;
import com.nd.smartcan.appfactory.HostDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The search screen picks its result page by the registered providers of the request: none, one
 * (all its results) or several (a section each); inactive providers are never registered.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {

    /** Searches a list of names for the keyword. */
    public static class Names implements ISearchProvider<String> {
        /**
         * Package-private so that Pets can swap the list while reusing the search.
         */
        List<String> names() {
            return Arrays.asList("Anna", "Annette", "Hannah", "Joanna", "Bob");
        }

        @Override
        public String getSearchSourceCode() {
            return "names";
        }

        @Override
        public Observable<List<String>> getSearchObservable(ISearchCondition condition) {
            List<String> found = new ArrayList<String>();
            for (String name : names()) {
                // Both sides are lower-cased, so "ann" matches Anna, Annette, Hannah and Joanna.
                if (name.toLowerCase().contains(condition.getKeyword().toLowerCase())) {
                    found.add(name);
                }
            }
            // Clamps the page: with 4 matches, offset 3 and count 3 give subList(3, 4); offset 10
            // gives subList(4, 4), an empty list.
            int end = Math.min(found.size(), condition.getOffset() + condition.getCount());
            return Observable.just(found.subList(Math.min(condition.getOffset(), end), end));
        }

        @Override
        public int getSectionHeaderStringResId() {
            // The header and footer strings show up as "Search" and "Recent searches" in the
            // expected rows.
            return R.string.search_widget_search;
        }

        @Override
        public int getSectionFooterStringResId() {
            return R.string.search_widget_history;
        }

        @Override
        public int getItemViewType(String item) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Plain TextView rows let shown() cast each child and read its text.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, String item) {
            ((TextView) holder.itemView).setText(item);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
        }

        @Override
        public View getSearchNoneView(ViewGroup parent, String keyword) {
            return null;
        }

        @Override
        public SearchMode getSearchMode() {
            return SearchMode.LOCAL;
        }

        @Override
        public void onDestroy() {
        }
    }

    public static class Pets extends Names {
        @Override
        List<String> names() {
            return Arrays.asList("Nana", "Rex");
        }
    }

    public static class Inactive extends Names implements ISearchProviderSelector {
        @Override
        public boolean isActive() {
            return false;
        }
    }

    /** the caller passes an ArrayList: other lists are not handed to the screen */
    private static List<String> codes(String... codes) {
        return new ArrayList<String>(Arrays.asList(codes));
    }

    private static String shown(Activity activity) {
        // Only rows attached to the list are read; rows scrolled out of view would be missing.
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_search_result);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            sb.append(((TextView) list.getChildAt(i)).getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void resultPageFollowsTheRegisteredProviders() {
        SearchManager.INSTANCE.registerSearchProvider("t_names", Names.class);
        SearchManager.INSTANCE.registerSearchProvider("t_pets", Pets.class);
        SearchManager.INSTANCE.registerSearchProvider("t_inactive", Inactive.class);
        // isActive returning false keeps Inactive out of the provider map at registration.
        assertFalse(SearchManager.INSTANCE.getSearchProviderMap().containsKey("t_inactive"));
        HostDriver host = new HostDriver();
        host.startApp();
        Activity start = host.current();

        // With no registered code in the request, a toast appears instead of a result page.
        SearchManager.INSTANCE.innerStartSearchActivity(start, codes("t_inactive", "t_unknown"), "ann");
        host.settle(3000);
        assertEquals("Nothing can be searched here", ShadowToast.getTextOfLatestToast());

        // The unknown code is skipped; the one provider left lists all four matches without
        // sections.
        SearchManager.INSTANCE.innerStartSearchActivity(start, codes("t_unknown", "t_names"), "ann");
        host.settle(3000);
        assertTrue(host.current() instanceof SearchActivity);
        assertEquals("Anna|Annette|Hannah|Joanna|", shown(host.current()));
        // The screen is finished and the host settled before the next search starts.
        host.current().finish();
        host.settle(500);

        // "an" gives Names four matches and Pets one (Nana).
        SearchManager.INSTANCE.innerStartSearchActivity(start, codes("t_names", "t_pets"), "an");
        host.settle(3000);
        // three names of four and the "more" row, then the one pet
        assertEquals("Search|Anna|Annette|Hannah|Recent searches|Search|Nana|", shown(host.current()));
    }
}
