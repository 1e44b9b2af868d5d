package com.dravotor.property.customer;

import static org.junit.Assert.*;

import android.content.Intent;

import com.dravotor.property.customer.ui.MainActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void startsWithoutLogin() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());
        SimpleBackActivity s = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        assertNotNull(s);
    }
}
