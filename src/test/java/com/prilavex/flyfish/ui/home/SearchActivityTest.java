/*
 * Opens SearchActivity for type 1, waits for the hot tags, then searches a word from a product
 * title with the keyboard's done action. It checks the single match, the total line and that
 * another product is left out. The searched word must be in UserSp's search history once the
 * activity finishes.
 */
package com.prilavex.flyfish.ui.home;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends AppTestCase {

    @Test
    public void findsProductByAWordOfItsTitleAndKeepsTheWord() {
        SearchActivity a = launch(SearchActivity.class, new Intent(MyApplication.getInstance(), SearchActivity.class).putExtra("type", 1));
        waitUntil("hot tags", () -> texts(a.findViewById(R.id.fl_hot_search)).contains("鱼竿"));
        EditText et = a.findViewById(R.id.et_search);
        et.setText("碳素");
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("results", () -> texts(a.findViewById(R.id.list_recyclerview)).contains("光威 碳素台钓竿 4.5米"));
        assertEquals("共1件商品", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        assertFalse(texts(a.findViewById(R.id.list_recyclerview)).contains("路亚竿套装"));
        // finish() comes before the history check, so the word must be stored in UserSp by the
        // time the activity closes.
        a.finish();
        assertTrue(UserSp.sharedInstance().historySearchs.contains("碳素"));
    }
}
