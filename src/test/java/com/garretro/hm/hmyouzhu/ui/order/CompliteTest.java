package com.garretro.hm.hmyouzhu.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The completion page (other version, nothing opens it), started by its Intent as the system can. */
public class CompliteTest extends OrderJobs {

    @Test
    public void showsItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompliteActivity.class);
        CompliteActivity page = Robolectric.buildActivity(CompliteActivity.class, intent).setup().visible().get();
        idle();
        assertFalse(page.isFinishing());
        assertEquals(List.of("已完成"), allTexts(page.getWindow().getDecorView()));
    }
}
