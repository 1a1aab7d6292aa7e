/*
 * Drives GiftAdapter directly on a plain Activity: it calls setItems with an empty list, then
 * seven items, then two, and checks getCount and the texts inside the MybagGridItemView cells that
 * getView builds.
 */
package com.nd.social;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.backpacksystem.adapter.GiftAdapter;
import com.nd.android.backpacksystem.sdk.bean.Item;
import com.nd.android.backpacksystem.view.MybagGridItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The gift grid: whole rows of three, one placeholder for an empty bag, and a new list replacing
 * the shown one.
 */
@RunWith(RobolectricTestRunner.class)
public class BackpackGiftListTest {

    /**
     * Every test item has amount 2, so each filled cell's amount text reads x2.
     */
    private static Item item(String name) {
        Item item = new Item();
        item.setName(name);
        item.setAmount(2);
        return item;
    }

    /**
     * Joins the texts of the cell's inner LinearLayout from child 1 onward, each followed by '|'.
     * Child 0 is skipped, so a padding cell with three empty text views gives "|||".
     */
    private static String texts(MybagGridItemView view) {
        LinearLayout content = (LinearLayout) view.getChildAt(0);
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < content.getChildCount(); i++) {
            sb.append(((TextView) content.getChildAt(i)).getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void rowsArePaddedAndListsReplaced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GiftAdapter adapter = new GiftAdapter(activity);

        adapter.setItems(new ArrayList<Item>());
        // An empty bag still gives one row, and that row is not a grid cell.
        assertEquals(1, adapter.getCount());
        assertFalse(adapter.getView(0, null, null) instanceof MybagGridItemView);

        List<Item> seven = new ArrayList<Item>();
        for (int i = 0; i < 7; i++) {
            seven.add(item("gift" + i));
        }
        adapter.setItems(seven);
        // Seven items round up to nine cells, three whole rows of three. Position 6 holds gift6,
        // and positions 7 and 8 are empty padding.
        assertEquals(9, adapter.getCount());
        assertTrue(texts((MybagGridItemView) adapter.getView(6, null, null)).startsWith("gift6|x2|"));
        assertEquals("|||", texts((MybagGridItemView) adapter.getView(8, null, null)));

        adapter.setItems(Arrays.asList(item("rose"), item("cake")));
        assertEquals(3, adapter.getCount());
        // getCount pads to a whole row of three, while getItemCount gives the real two. The
        // earlier gift0 to gift6 are gone, so position 1 shows cake.
        assertEquals(2, adapter.getItemCount());
        assertTrue(texts((MybagGridItemView) adapter.getView(1, null, null)).startsWith("cake|"));
    }
}
