/*
 * Calls the goods manager against the server and service that SdkTest starts, and reads the
 * results from the events it posts. The first test loads page 1 of the home list; the second
 * searches for a word taken from the first home item. await skips events of other types for up to
 * 10 seconds, so each call's result is picked out by its event class.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.bean.resource.Goods;
import com.sdk.event.resource.GoodsEvent;
import com.sdk.event.resource.SearchEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoodsTest extends SdkTest {

    @Test
    public void theHomeListArrivesWithItsGoods() throws Exception {
        service.getGoodsManager().homeGoods(0, 1, 10, 0);
        GoodsEvent event = await(GoodsEvent.class);
        assertEquals(GoodsEvent.EventType.FETCH_HOME_LIST_SUCCESS, event.getEvent());
        assertEquals(1, event.getPage());
        assertFalse(event.getList().isEmpty());
        Goods first = event.getList().get(0);
        assertTrue(first.getId() > 0);
        assertFalse(first.getProd_name().isEmpty());
    }

    @Test
    public void aSearchArrivesWithGoodsMatchingTheKeyword() throws Exception {
        service.getGoodsManager().homeGoods(0, 1, 10, 0);
        // The keyword is the first two characters of the first item's name, so the search has at
        // least that item to match; substring throws on a name shorter than two characters.
        String word = await(GoodsEvent.class).getList().get(0).getProd_name().substring(0, 2);
        service.getGoodsManager().search(word, 0);
        SearchEvent event = await(SearchEvent.class);
        assertEquals(SearchEvent.EventType.FETCH_DATA_SUCCESS, event.getEvent());
        assertFalse(event.getGoods().isEmpty());
        for (Goods goods : event.getGoods()) {
            // Every result must contain the word, and the product name is the message shown for a
            // failing row.
            assertTrue(goods.getProd_name(), goods.getProd_name().contains(word));
        }
    }
}
