/*
 * Drives two recruiting forms through the UI for a logged-in user and checks what the backend
 * store holds afterwards. The first test opens the recruit form from the mine tab and fills it
 * through typing, pickers and label rows. It then reads back the one record in 'recruits'. The
 * second test pushes the settle-in form directly for a user without an application and checks the
 * newest 'joins' record. It then pushes the form again to see it reload that application
 * read-only.
 */
package com.garretro.hm.hmyouzhu.ui.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import backend.Backend;

/**
 * Recruiting installers (JoinInstallFragment from the mine tab's 工友招聘): labels, service
 * zone, experience, stored; and the settle-in form JoinSubmitFragment, which nothing opens.
 */
public class JoinInstallTest extends JobTest {

    @Test
    public void recruitsInstallersWithTheirZoneExperienceAndLabels() {
        login();
        startMain();
        tapMineMenu("工友招聘");
        View form = top(JoinInstallFragment.class).getView();
        click(form, R.id.but_jion);

        // Submitting with every field empty reports the name first, so the name check runs ahead
        // of the others.
        click(form, R.id.btn_submit);
        assertEquals("请输入您的称呼!", toast());
        type(form, R.id.et_contact_name, "王师傅");
        type(form, R.id.et_contact_phone, "13700000000");
        click(form, R.id.ll_select_area);
        // pick(1) chooses the second entry of the open picker, and the field then shows its label.
        pick(1);
        assertEquals("越秀区", text(form, R.id.tv_select_area));
        click(form, R.id.ll_work_experience);
        pick(2);
        assertEquals("三年到五年", text(form, R.id.tv_work_experience));
        RecyclerView labels = form.findViewById(R.id.rv_build_type);
        assertEquals(2, labels.getAdapter().getItemCount());
        // Tapping both rows appends each label followed by a comma, so the field and the stored
        // 'type' both end in a trailing comma.
        row(labels, 0).performClick();
        row(labels, 1).performClick();
        assertEquals("环保,包安装,", text(form, R.id.et_build_type));
        click(form, R.id.btn_submit);
        assertEquals("提交工友招聘成功", toast());

        // Exactly one record proves the earlier empty submit stored nothing and the full one
        // stored once.
        List<JsonObject> recruits = Backend.store().coll("recruits");
        assertEquals(1, recruits.size());
        JsonObject r = recruits.get(0);
        assertEquals("王师傅", r.get("name").getAsString());
        assertEquals("13700000000", r.get("phone").getAsString());
        // The record keeps a numeric zone id for the picked district rather than its name.
        assertEquals(47, r.get("zoneId").getAsInt());
        assertEquals("环保,包安装,", r.get("type").getAsString());
        assertEquals("三年到五年", r.get("experience").getAsString());
    }

    @Test
    public void theSettleInFormStoresAnApplicationAndThenShowsIt() {
        // An owner who has not applied yet (the seed user has an application, which the form would show).
        login("13800000450", PASSWORD);
        startMain();
        View form = push(new JoinSubmitFragment()).getView();
        type(form, R.id.et_company_name, "好美建材");
        type(form, R.id.et_contact_name, "刘经理");
        type(form, R.id.et_contact_phone, "13600000000");
        click(form, R.id.ll_select_area);
        // pick takes one index per picker column: first province, first city, second district,
        // shown joined as one string.
        pick(0, 0, 1);
        assertEquals("广东省广州市越秀区", text(form, R.id.tv_select_area));
        type(form, R.id.et_deal_brand, "好美");
        // A build type alone is not enough; the company nature is checked after it, so this submit
        // fails on that.
        row(form.findViewById(R.id.rv_build_type), 1).performClick();
        click(form, R.id.btn_submit);
        assertEquals("请输入或选择您的公司性质!", toast());
        row(form.findViewById(R.id.rv_company_type), 1).performClick();
        click(form, R.id.btn_submit);
        assertEquals("提交入驻成功", toast());

        List<JsonObject> joins = Backend.store().coll("joins");
        // The last element is taken because the seed data already holds other applications.
        JsonObject join = joins.get(joins.size() - 1);
        assertEquals(450, join.get("userId").getAsInt());
        assertEquals("好美建材", join.get("name").getAsString());
        // areaId holds the picked district's id, while the reloaded form below shows only the
        // district name.
        assertEquals(440104, join.get("areaId").getAsInt());
        assertEquals("包安装,", join.get("type").getAsString());
        assertEquals("有限公司,", join.get("label").getAsString());

        // A fresh form fills itself from the stored application and locks the company name.
        form = push(new JoinSubmitFragment()).getView();
        assertEquals("好美建材", text(form, R.id.et_company_name));
        assertEquals("越秀区", text(form, R.id.tv_select_area));
        assertFalse(form.findViewById(R.id.et_company_name).isEnabled());
    }
}
