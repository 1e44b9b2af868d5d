package com.dravotor.property.customer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;

import org.junit.Test;

public class StartAndLoginTest extends AppTest {

    @Test
    public void startWithoutLoginChoosesCommunityAndLogsIn() {
        MainActivity main = launchMain();
        assertTrue(main.isFinishing());
        SimpleBackActivity community = followStarted(main);
        assertEquals(SimpleBackPage.AuthCommunityFragment.getValue(),
                community.getIntent().getIntExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, 0));
        assertEquals("杭州", text(community, R.id.title_city));
        ListView list = (ListView) community.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        settle();
        assertTrue(AppContext.getInstance().isLogin());
        assertEquals("文鼎苑", AppContext.getInstance().getSavedLoginUser().getCommunityName());
        MainActivity tabs = followStarted(community);
        assertFalse(tabs.isFinishing());
        assertEquals("文鼎苑", text(tabs, R.id.title_text));
    }
}
