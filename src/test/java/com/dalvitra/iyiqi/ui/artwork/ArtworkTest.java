/*
 * Drives the artwork screens under Robolectric against a server whose JSON data the tests read and
 * change through StandInServer.data(). Each test builds an activity, acts on its views, waits with
 * waitUntil for the server round trip, and then checks both the screen and the stored data.
 * Robolectric does not launch the screens an activity opens. Instead, started() takes the matching
 * intent off the application's started-activity queue and the test builds the next activity from
 * it, so setUp must empty that queue first. settle() idles the main looper briefly before menus,
 * rows or toasts are read, so posted main-thread work has run.
 */
package com.dalvitra.iyiqi.ui.artwork;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.adapter.SwipeMenuHolder;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.AddCaseActivity;
import com.dalvitra.iyiqi.ui.activity.CaseDetailsActivity;
import com.dalvitra.iyiqi.ui.activity.CaseShowActivity;
import com.dalvitra.iyiqi.ui.activity.ContactUsActivity;
import com.dalvitra.iyiqi.ui.activity.DaShangActivity;
import com.dalvitra.iyiqi.ui.activity.MakeSureOrderActivity;
import com.dalvitra.iyiqi.ui.activity.PriceActivity;
import com.dalvitra.iyiqi.ui.activity.WorksInstructionActivity;
import com.dalvitra.iyiqi.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wq.photo.MediaChoseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static com.dalvitra.iyiqi.TestSupport.logIn;
import static com.dalvitra.iyiqi.TestSupport.startServer;
import static com.dalvitra.iyiqi.TestSupport.tile;
import static com.dalvitra.iyiqi.TestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Artworks: detail with collect and share, buying and tipping (both end unpaid), an artist's works, adding a work. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkTest {

    /**
     * The Robolectric application, reused to build intents and to read the popups and started
     * activities it records.
     */
    private Application app;

    @Before
    public void setUp() {
        startServer();
        app = RuntimeEnvironment.getApplication();
        logIn(app);
        // Drains intents queued before the test body, so started() only finds activities this test
        // launches.
        clearStarted();
    }

    @Test
    public void detailShowsArtworkCollectStaysAndShareCompletes() {
        // Artwork 5 is the work the detail, buy and tip tests share; its price 500 is the unit
        // price behind the order totals checked later.
        CaseDetailsActivity detail = openDetail("5");
        assertEquals("500", text(detail, R.id.tv_money));
        assertEquals("苏青", text(detail, R.id.tv_name));
        assertEquals("定制内容可议", text(detail, R.id.tv_content02));

        // Collecting is checked through the menu icon's resource id. icon() returns 0 until the
        // menu exists, so the wait keeps polling instead of failing.
        clickMenu(detail, R.id.action_collection);
        assertTrue(waitUntil(() -> icon(detail) == R.drawable.note_collection_button_press01, 5000));
        // A fresh detail screen for the same id must also show the pressed icon, so the state has
        // to come from the server's answer and not from the first screen's views.
        CaseDetailsActivity reopened = openDetail("5");
        assertTrue(waitUntil(() -> icon(reopened) == R.drawable.note_collection_button_press01, 5000));

        clickMenu(detail, R.id.action_share);
        // The share board is a platform AlertDialog whose item 0 is the first share target; the
        // check only needs the latest toast to end with the success text.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertTrue(waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("分享成功"), 2000));
    }

    @Test
    public void buyingCreatesTheOrderAndEndsUnpaid() {
        CaseDetailsActivity detail = openDetail("5");
        // The customisation button queues a MakeSureOrderActivity intent, and the order screen is
        // built from it so it gets the artwork's extras.
        detail.findViewById(R.id.tv_customization).performClick();
        MakeSureOrderActivity order = Robolectric.buildActivity(MakeSureOrderActivity.class,
                started(MakeSureOrderActivity.class)).setup().get();
        // Inside asb_count, child 2 raises the quantity and child 0 lowers it. Two raises take 1
        // to 3, so 3 × 500 = 1500; one lowering gives 2, so 2 × 500 = 1000.
        ViewGroup count = (ViewGroup) order.findViewById(R.id.asb_count);
        count.getChildAt(2).performClick();
        count.getChildAt(2).performClick();
        assertEquals("合计：1500", text(order, R.id.tv_total));
        count.getChildAt(0).performClick();
        assertEquals("合计：1000", text(order, R.id.tv_total));

        // The size before paying is the index the new order will take at the end of the orders
        // array.
        int orders = orders().size();
        order.findViewById(R.id.bt_pay).performClick();
        // Any toast marks the end of the pay attempt. By then the order must exist, unpaid, with
        // the total and quantity chosen above.
        assertTrue(waitUntil(() -> ShadowToast.shownToastCount() > 0, 5000));
        JsonObject created = orders().get(orders).getAsJsonObject();
        assertEquals("1000", created.get("money").getAsString());
        assertEquals("2", created.get("artworkcount").getAsString());
        assertEquals("未支付", created.get("state").getAsString());
        // A failed payment keeps the user on the order screen and must not go on to
        // ContactUsActivity.
        assertFalse(order.isFinishing());
        assertNull(started(ContactUsActivity.class));
    }

    @Test
    public void tippingCreatesTheOrderAndEndsUnpaid() {
        CaseDetailsActivity detail = openDetail("5");
        // The tip button queues DaShangActivity, and building it from that intent carries the
        // artist's name over.
        detail.findViewById(R.id.bt_reward).performClick();
        DaShangActivity tip = Robolectric.buildActivity(DaShangActivity.class,
                started(DaShangActivity.class)).setup().get();
        assertEquals("苏青", text(tip, R.id.tv_name));
        ((TextView) tip.findViewById(R.id.et_price)).setText("20");
        // Paying with the default method records an order of the tip type for 20, then shows the
        // failure toast, and the screen stays open.
        int orders = orders().size();
        tip.findViewById(R.id.bt_pay).performClick();
        assertTrue(waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject created = orders().get(orders).getAsJsonObject();
        assertEquals("打赏", created.get("type").getAsString());
        assertEquals("20", created.get("money").getAsString());
        assertFalse(tip.isFinishing());

        // WeChat: the order is made, WeChat answers not paid on the pay result screen
        tip.findViewById(R.id.bt_weixing).performClick();
        tip.findViewById(R.id.bt_pay).performClick();
        // A one-element array lets the lambda keep the intent it found. started() removes intents
        // from the queue, so calling it again would not return this one.
        Intent[] wechat = new Intent[1];
        assertTrue(waitUntil(() -> (wechat[0] = started(WXPayEntryActivity.class)) != null, 5000));
        // Two new orders in total: one from the failed default attempt and one made before handing
        // over to WeChat.
        assertEquals(orders + 2, orders().size());
        // Building the pay result screen from that intent shows the cancel toast and finishes it
        // straight away.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, wechat[0]).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void artistWorksSortAndDeleteOwnWork() {
        // User 1 has three works at the start, as tv_number's count shows.
        CaseShowActivity works = openWorks();
        RecyclerView list = (RecyclerView) works.findViewById(R.id.rv_cases);
        assertEquals("3部", text(works, R.id.tv_number));

        // The sort choices sit in a PopupWindow found through the application shadow. rl_nobuy
        // filters to not-for-sale works, which is one of the three.
        works.findViewById(R.id.rl_sort).performClick();
        PopupWindow sort = shadowOf(app).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.rl_nobuy).performClick();
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("非卖品", text(works, R.id.tv_sort));

        // Deleting that row removes the work on the server: the artworks array drops to 4, and a
        // newly opened list for user 1 shows 2.
        row(list, 0).findViewById(R.id.delete).performClick();
        assertTrue(waitUntil(() -> StandInServer.data().getAsJsonArray("artworks").size() == 4, 5000));
        assertEquals(2, count(openWorks()));
    }

    @Test
    public void artistWorksLoadTheirSecondPageOnScroll() {
        // 15 works: a page of 13, then 2
        for (int i = 0; i < 12; i++) {
            // Copies of the first work keep its other fields, so user 1 goes from 3 works to 15;
            // ids 100 to 111 keep them distinct.
            JsonObject work = StandInServer.data().getAsJsonArray("artworks").get(0).getAsJsonObject().deepCopy();
            work.addProperty("id", String.valueOf(100 + i));
            StandInServer.data().getAsJsonArray("artworks").add(work);
        }
        CaseShowActivity works = Robolectric.buildActivity(CaseShowActivity.class,
                new Intent(app, CaseShowActivity.class).putExtra("userid", "1")).setup().get();
        // The first request returns 13 rows while tv_number already shows the full total of 15.
        assertTrue(waitUntil(() -> count(works) == 13, 5000));
        assertEquals("15部", text(works, R.id.tv_number));
        ((RecyclerView) works.findViewById(R.id.rv_cases)).scrollBy(0, 100000);
        assertTrue(waitUntil(() -> count(works) == 15, 5000));
    }

    @Test
    public void recycledRowsShowTheirOwnPriceTypeAndAddress() {
        // 15 works; every other one has no price, type or address
        for (int i = 0; i < 12; i++) {
            JsonObject work = StandInServer.data().getAsJsonArray("artworks").get(0).getAsJsonObject().deepCopy();
            work.addProperty("id", String.valueOf(100 + i));
            // Even i, six of the twelve copies, get the marker title and lose price, type and
            // address; the loop uses that title to tell the two kinds apart.
            if (i % 2 == 0) {
                work.addProperty("title", "无价");
                work.addProperty("price", "");
                work.addProperty("type", "");
                work.addProperty("add", "");
            }
            StandInServer.data().getAsJsonArray("artworks").add(work);
        }
        CaseShowActivity works = Robolectric.buildActivity(CaseShowActivity.class,
                new Intent(app, CaseShowActivity.class).putExtra("userid", "1")).setup().get();
        assertTrue(waitUntil(() -> count(works) == 13, 5000));
        RecyclerView list = (RecyclerView) works.findViewById(R.id.rv_cases);
        // Scrolling to each position makes holders get reused across both kinds. A row must not
        // keep the visibility or price left by the item it showed before.
        for (int position = 0; position < 13; position++) {
            list.scrollToPosition(position);
            View row = row(list, position);
            boolean priced = !"无价".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(priced, row.findViewById(R.id.tv_yuan).isShown());
            assertEquals(priced, row.findViewById(R.id.tv_type).isShown());
            assertEquals(priced, row.findViewById(R.id.ll_address).isShown());
            assertEquals(priced, !text(row, R.id.tv_money).isEmpty());
        }
    }

    @Test
    public void aTouchedFixedRowStillShowsItsMenuWhenOpened() {
        // User 2 has a single work.
        CaseShowActivity works = Robolectric.buildActivity(CaseShowActivity.class,
                new Intent(app, CaseShowActivity.class).putExtra("userid", "2")).setup().get();
        assertTrue(waitUntil(() -> count(works) == 1, 5000));
        RecyclerView list = (RecyclerView) works.findViewById(R.id.rv_cases);
        View row = row(list, 0);
        // An ACTION_DOWN with no ACTION_UP leaves a touch in progress on the row; opening the menu
        // from code afterwards must still show the delete button.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        SwipeMenuHolder.fromViewHolder(list.findViewHolderForAdapterPosition(0)).openMenu();
        assertTrue(row.findViewById(R.id.delete).isShown());
    }

    @Test
    public void addedWorkAppearsInTheList() throws Exception {
        CaseShowActivity works = openWorks();
        // The right title text queues AddCaseActivity. Its intent is kept because the form's
        // result is later delivered against it.
        works.findViewById(R.id.tv_title_right_text).performClick();
        Intent addIntent = started(AddCaseActivity.class);
        AddCaseActivity add = Robolectric.buildActivity(AddCaseActivity.class, addIntent).setup().get();

        // pick a photo, preview it and delete it (back to the form), then pick one again
        pickPhoto(add);
        // Tile 0 is the picked photo and opens its preview. iv_delet there removes the photo and
        // leaves only the add tile, so the count is 1.
        tile(grid(add), 0).performClick();
        settle();
        add.findViewById(R.id.iv_delet).performClick();
        settle();
        assertEquals(1, grid(add).getAdapter().getCount());
        // After picking again the grid holds the photo plus the add tile, so the count is 2.
        pickPhoto(add);
        assertEquals(2, grid(add).getAdapter().getCount());

        fillForm(add);
        add.findViewById(R.id.tv_title_right_text).performClick();
        // Submitting the filled form leads to a support AlertDialog; its positive button finishes
        // the form.
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(add.isFinishing());

        // Robolectric does not return results by itself, so the form's result intent is handed to
        // the list with request code 1. After that the list must reload to 4 works, with the new
        // title first.
        shadowOf(works).receiveResult(addIntent, 1, shadowOf(add).getResultIntent());
        RecyclerView list = (RecyclerView) works.findViewById(R.id.rv_cases);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 4, 5000));
        assertEquals("新作", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void emptyFieldsAreRefused() {
        // Built without an intent; each refusal below comes before the form would succeed.
        AddCaseActivity add = Robolectric.buildActivity(AddCaseActivity.class).setup().get();
        add.findViewById(R.id.tv_title_right_text).performClick();
        assertEquals("类目或描述不能为空", ShadowToast.getTextOfLatestToast());
        // category and description given, for sale without a price
        ((TextView) add.findViewById(R.id.tv_type)).setText("国画");
        describe(add, "说明");
        add.findViewById(R.id.tv_title_right_text).performClick();
        assertEquals("价格或地址不能为空", ShadowToast.getTextOfLatestToast());
        // not for sale and no title: the server refuses, and the app shows its answer, not success
        add.findViewById(R.id.tv_nobuy).performClick();
        add.findViewById(R.id.tv_title_right_text).performClick();
        assertTrue(waitUntil(() -> "作品描述不能为空".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // With no AlertDialog shown, the success path was not taken.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // A tip with no amount is refused with the toast_reward_mix message. After settling the
        // orders array keeps its size, so no order was created.
        openDetail("5").findViewById(R.id.bt_reward).performClick();
        DaShangActivity tip = Robolectric.buildActivity(DaShangActivity.class,
                started(DaShangActivity.class)).setup().get();
        int orders = orders().size();
        tip.findViewById(R.id.bt_pay).performClick();
        assertEquals(app.getString(R.string.toast_reward_mix), ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(orders, orders().size());
    }

    /**
     * Waits for tv_title to get text, which marks the artwork as loaded.
     */
    private CaseDetailsActivity openDetail(String id) {
        CaseDetailsActivity detail = Robolectric.buildActivity(CaseDetailsActivity.class,
                new Intent(app, CaseDetailsActivity.class).putExtra("artworkid", id)).setup().get();
        assertTrue(waitUntil(() -> !text(detail, R.id.tv_title).isEmpty(), 5000));
        return detail;
    }

    private CaseShowActivity openWorks() {
        CaseShowActivity works = Robolectric.buildActivity(CaseShowActivity.class,
                new Intent(app, CaseShowActivity.class).putExtra("userid", "1")).setup().get();
        // Accepts 2 as well as 3 because the delete test reopens the list after removing one of
        // user 1's works.
        assertTrue(waitUntil(() -> count(works) == 3 || count(works) == 2, 5000));
        return works;
    }

    private void pickPhoto(AddCaseActivity add) throws Exception {
        // The last tile is the add tile. Clicking it queues MediaChoseActivity, whose intent is
        // taken so the pick can be returned against it.
        tile(grid(add), grid(add).getAdapter().getCount() - 1).performClick();
        Intent picker = started(MediaChoseActivity.class);
        // A real 40 × 30 JPEG is written so the form gets a path to a file that decodes.
        File photo = File.createTempFile("work", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker's answer is a one-item string list under the data extra, with RESULT_OK.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        settle();
    }

    /** Title, category, price, address and description; the pickers' names are hidden text, so the two picked fields are typed in. */
    private void fillForm(AddCaseActivity add) {
        ((TextView) add.findViewById(R.id.tv_sendcontent)).setText("新作");
        ((TextView) add.findViewById(R.id.tv_type)).setText("国画");
        ((TextView) add.findViewById(R.id.tvOptions)).setText("杭州");
        // The price editor is a separate activity built from its queued intent; confirming 300
        // there must show it on the form.
        add.findViewById(R.id.rl_price).performClick();
        PriceActivity price = Robolectric.buildActivity(PriceActivity.class, started(PriceActivity.class)).setup().get();
        ((TextView) price.findViewById(R.id.tv_sendcontent)).setText("300");
        price.findViewById(R.id.tv_title_right_text).performClick();
        assertEquals("300", text(add, R.id.tv_moneyshow));
        describe(add, "绢本设色");
        assertEquals("绢本设色", text(add, R.id.tv_shoumingshow));
    }

    /**
     * The description editor follows the same pattern: open it from rl_instruction, build it from
     * its intent, type the text and confirm.
     */
    private void describe(AddCaseActivity add, String description) {
        add.findViewById(R.id.rl_instruction).performClick();
        WorksInstructionActivity instruction = Robolectric.buildActivity(WorksInstructionActivity.class,
                started(WorksInstructionActivity.class)).setup().get();
        ((TextView) instruction.findViewById(R.id.tv_sendcontent)).setText(description);
        instruction.findViewById(R.id.tv_title_right_text).performClick();
    }

    private static GridView grid(AddCaseActivity add) {
        return (GridView) add.findViewById(R.id.gridview);
    }

    private static void clickMenu(CaseDetailsActivity detail, int id) {
        // Settles first so the toolbar menu is in place, then performs the action by id as a tap
        // would.
        settle();
        ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    private static int icon(CaseDetailsActivity detail) {
        settle();
        MenuItem item = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_collection);
        // Returns 0 when the item is missing; otherwise it returns the resource id the icon was
        // created from, for comparison with R.drawable ids.
        return item == null ? 0 : ((ShadowDrawable) shadowOf(item.getIcon())).getCreatedFromResId();
    }

    private static com.google.gson.JsonArray orders() {
        return StandInServer.data().getAsJsonArray("orders");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int count(CaseShowActivity works) {
        RecyclerView list = (RecyclerView) works.findViewById(R.id.rv_cases);
        // Returns 0 until the adapter is set, so callers can poll before the first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        settle();
        // Settles so the row is laid out. findViewHolderForAdapterPosition gives null for a
        // position with no bound holder, and this line would then throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void settle() {
        // Runs the main-looper tasks due within the next 50 ms, advancing the looper's clock by
        // that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static Intent started(Class<? extends Activity> type) {
        Intent intent;
        // Reads and discards queued intents until one names the given class, so intents queued
        // before it are lost. Returns null once the queue is empty.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void clearStarted() {
        // The loop body is empty on purpose: each call removes one intent until none remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }
}
