/*
 * Robolectric test of SelectContactFragment pushed with request code 18: it checks the empty and
 * ten-digit phone toasts, keeps the page open on refusal, and then reads the returned phone from
 * the fragment's arguments.
 */
package com.garretro.hm.hmyouzhu.ui.address;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.event.StartBrotherEvent;

import org.junit.Test;

/** The contact phone picker returns a typed phone as its result (as the order screens start it, code 18). */
public class ContactPhonePickerTest extends JobTest {

    @Test
    public void typedPhoneReturnedAsTheResult() {
        login();
        startMain();
        StartBrotherEvent open = new StartBrotherEvent(new SelectContactFragment());
        open.requestCode = 18;
        SelectContactFragment page = push(open);
        View v = page.getView();
        click(v, R.id.btn_submit);
        assertEquals("请输入联系人手机号码", toast());
        type(v, R.id.et_user_phone, "1370000071");
        click(v, R.id.btn_submit);
        assertEquals("手机号码格式不正确", toast());
        assertEquals(page, main.getTopFragment());
        type(v, R.id.et_user_phone, "13700000710");
        click(v, R.id.btn_submit);

        // The result is stored in the arguments under "renvafen:result_data". The result code -1
        // equals Activity.RESULT_OK, and the fragment is removed once it has answered.
        Bundle result = page.getArguments().getBundle("renvafen:result_data");
        assertEquals("13700000710", result.getString("phone"));
        assertEquals(-1, page.getArguments().getInt("renvafen:result_code"));
        assertEquals(false, page.isAdded());
    }
}
