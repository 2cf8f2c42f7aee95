/*
 * Walks a supplier application from the mine tab to RuZhuNewActivity, then to the WDCGActivity
 * list and back into the form for an edit, and ends with a delete. Each screen is built from the
 * Intent its caller started. The record saved in "joins" is held, and after the edit that same
 * object is asserted on. The second test builds RuZhuActivity_copy directly and checks where each
 * of its two buttons leads.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretro.hm.hmyouzhu.JobTest;
import com.garretro.hm.hmyouzhu.R;
import com.google.gson.JsonObject;
import com.renvafen.widget.AppTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** Settle-in from the mine tab (我要入驻): a supplier's application with labels, my applications, an edit. */
public class SettleInTest extends JobTest {

    @Test
    public void appliesListsAndModifiesAnApplication() {
        login();
        startMain();
        click(main.getWindow().getDecorView(), R.id.btn_container_mine);
        // ll_my_rz starts RuZhuActivity from main, which is read from main's started Intents.
        click(main.getWindow().getDecorView(), R.id.ll_my_rz);
        RuZhuActivity ruzhu = Robolectric.buildActivity(RuZhuActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        click(ruzhu.getWindow().getDecorView(), R.id.btn_submit);
        RuZhuNewActivity form = Robolectric.buildActivity(RuZhuNewActivity.class,
                shadowOf(ruzhu).getNextStartedActivity()).setup().get();
        View v = form.getWindow().getDecorView();
        // An empty submit is refused on the first field checked, the company name.
        click(v, R.id.btn_submit);
        assertEquals("请输入您的公司名称!", toast());                     // nothing filled in yet

        type(v, R.id.et_company_name, "蓉城地板商行");
        type(v, R.id.et_contact_name, "张三");
        type(v, R.id.et_contact_phone, "13800000000");
        click(v, R.id.ll_select_area);
        pick(2, 0, 1);                                                 // 四川省 成都市 锦江区
        type(v, R.id.et_dizhi, "东大街8号");
        type(v, R.id.et_deal_brand, "好美");
        RecyclerView buildTypes = v.findViewById(R.id.rv_build_type);
        assertEquals(Arrays.asList("环保", "包安装"), texts(buildTypes, R.id.tv_label_type));
        row(buildTypes, 0).performClick();
        row(buildTypes, 1).performClick();
        // Each tapped label is appended with a trailing comma, so two taps give "环保,包安装,".
        assertEquals("环保,包安装,", text(v, R.id.et_build_type));
        // Row 1 of the company types gives "有限公司,", with the same trailing comma.
        row(v.findViewById(R.id.rv_company_type), 1).performClick();
        assertEquals("有限公司,", text(v, R.id.et_company_type));
        click(v, R.id.btn_submit);

        List<JsonObject> joins = Backend.store().coll("joins");
        JsonObject saved = joins.get(joins.size() - 1);
        assertEquals("蓉城地板商行", saved.get("name").getAsString());
        assertEquals(510104, saved.get("areaId").getAsInt());
        // The build-type text is stored as type and the company-type text as label.
        assertEquals("环保,包安装,", saved.get("type").getAsString());
        assertEquals("有限公司,", saved.get("label").getAsString());
        // userId 1 is the user the asserts expect after login().
        assertEquals(1, saved.get("userId").getAsInt());

        ((AppTitleBar) v.findViewById(R.id.title_bar)).getRightLayout().performClick();
        WDCGActivity mine = Robolectric.buildActivity(WDCGActivity.class, shadowOf(form).getNextStartedActivity())
                .setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // In this list the new application comes first, ahead of 张三建材.
        assertEquals(Arrays.asList("店名：蓉城地板商行", "店名：张三建材"), texts(list, R.id.tvDianName));
        // The address line shows only the district picked, not the street typed.
        assertEquals("地址：锦江区", texts(list, R.id.tvAddress).get(0));

        row(list, 0).findViewById(R.id.btnEdit).performClick();
        RuZhuNewActivity edit = Robolectric.buildActivity(RuZhuNewActivity.class, shadowOf(mine).getNextStartedActivity())
                .setup().get();
        View e = edit.getWindow().getDecorView();
        // The edit form opens filled in, including the label string with its trailing comma.
        assertEquals("环保,包安装,", text(e, R.id.et_build_type));
        type(e, R.id.et_deal_brand, "好美,优筑");
        click(e, R.id.btn_submit);
        assertEquals("好美,优筑", saved.get("brand").getAsString());
        assertEquals(510104, saved.get("areaId").getAsInt());         // the area not picked again stays
        // The edit updates the existing record: the collection size is unchanged.
        assertEquals(joins.size(), Backend.store().coll("joins").size());

        // Row 1 is 张三建材. Confirming its delete removes it from the list and removes record 882
        // from the store.
        tap(row(list, 1), R.id.btnDelete);
        confirm();
        assertEquals(Arrays.asList("店名：蓉城地板商行"), texts(list, R.id.tvDianName));
        assertEquals(null, Backend.store().byId("joins", "882"));
    }

    /** The other version of the settle-in screen, which nothing opens: started by its Intent, it leads to the same forms. */
    @Test
    public void otherVersionLeadsToBothForms() {
        login();
        RuZhuActivity_copy ruzhu = Robolectric.buildActivity(RuZhuActivity_copy.class, new Intent()).setup().get();
        View v = ruzhu.getWindow().getDecorView();
        // Tapping llYou makes llContentYou visible.
        click(v, R.id.llYou);
        assertEquals(View.VISIBLE, v.findViewById(R.id.llContentYou).getVisibility());
        click(v, R.id.btn_submit);
        // getNextStartedActivity removes the Intent it returns, so each check sees only the
        // activity started by the click just before it.
        assertEquals(RuZhuNewActivity.class.getName(), shadowOf(ruzhu).getNextStartedActivity().getComponent().getClassName());
        click(v, R.id.tv_submit);
        assertEquals(FuJinRuZhuActivity.class.getName(), shadowOf(ruzhu).getNextStartedActivity().getComponent().getClassName());
    }
}
