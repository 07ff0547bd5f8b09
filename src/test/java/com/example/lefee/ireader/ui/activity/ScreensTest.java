/*
 * Robolectric tests of the launch consent flow, the two prompts and the book list screen, against
 * a BookServer on port 8787 started and stopped around each test. Screens open through their own
 * startActivity helpers, so extras are checked under the keys the app writes, and rows are read
 * from the laid-out RecyclerView.
 */
package com.example.lefee.ireader.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lefee.ireader.R;
import com.sun.net.httpserver.HttpServer;

import bookserver.BookServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The tall h1000dp screen lets RecyclerView lay out every row of these short lists, so rows() sees
 * each one as a child.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ScreensTest {
    /**
     * Rows in order: the books BookServer lists for each request, then the no-more row's text.
     */
    private static final List<String> FEATURED = List.of("星河书院", "青山剑客", "长安旧事", "没有更多了");
    private static final List<String> SHELF = List.of("北境来信", "青山剑客", "没有更多了");

    private final Locale mLocale = Locale.getDefault();
    private HttpServer mServer;

    /** Requests run at once; their results wait on the main looper, which setup() and idle() run. */
    @Before
    public void startServer() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        mServer = BookServer.start(8787);
    }

    @After
    public void stopServer() {
        mServer.stop(0);
        Locale.setDefault(mLocale);
    }

    /**
     * Pops the next started intent from the shadow, so each call consumes one, and checks its
     * target class.
     */
    private static Intent next(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity splash, Class<? extends Activity> prompt, int button) {
        Robolectric.buildActivity(prompt, next(splash, prompt)).setup().get().findViewById(button).performClick();
    }

    /**
     * Expects the featured title, id and type under name, id and EXTRA_TYPE, and a finishing
     * splash; destroy() disposes its subscriptions, else the shared RxBus would let it react to
     * the next flow's events.
     */
    private static void assertOpensFeaturedList(ActivityController<SplashActivity> splash) {
        Intent list = next(splash.get(), UserBookjListActivity.class);
        assertEquals(List.of("精选书单", "jingxuan", 1), List.of(list.getStringExtra("name"), list.getStringExtra("id"), list.getIntExtra("EXTRA_TYPE", -1)));
        assertTrue(splash.get().isFinishing());
        splash.destroy();
    }

    /** Starts the list through its own startActivity: featured for a type, else the bookshelf form. */
    private static ActivityController<UserBookjListActivity> open(String id, int type) {
        // Any set-up activity serves as the Context; its shadow records the intent the list screen
        // is then built from.
        BookDetailActivity launcher = Robolectric.setupActivity(BookDetailActivity.class);
        if (type == -1) {
            UserBookjListActivity.startActivity(launcher, "书架", id);
        } else {
            UserBookjListActivity.startActivity(launcher, "精选书单", id, type);
        }
        return Robolectric.buildActivity(UserBookjListActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
    }

    /** The text of each row shown: a book's title, or the "no more" row's text. */
    private static List<String> rows(UserBookjListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.ranking_refresh_rv_content);
        List<String> rows = new ArrayList<>();
        // isShown() is false while RefreshLayout hides the content, so the empty or error state
        // yields no rows.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that is itself a TextView is taken as the no-more row; a book row is read
            // through its title view.
            rows.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.ranking_tv_title))).getText().toString());
        }
        return rows;
    }

    private static boolean shows(UserBookjListActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String title(UserBookjListActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void launcherAsksConsentThenOpensListOrCloses() {
        // Three flows: accept on the first prompt; decline it, then accept on the second; decline
        // both, which only finishes the launcher.
        ActivityController<SplashActivity> accepted = Robolectric.buildActivity(SplashActivity.class).setup();
        click(accepted.get(), SplashXieYiDialogActivity.class, R.id.account_exception_login);
        assertOpensFeaturedList(accepted);

        ActivityController<SplashActivity> declined = Robolectric.buildActivity(SplashActivity.class).setup();
        click(declined.get(), SplashXieYiDialogActivity.class, R.id.account_exception_exit);
        click(declined.get(), SplashXieYiDialogTwoActivity.class, R.id.account_exception_login);
        assertOpensFeaturedList(declined);

        ActivityController<SplashActivity> exited = Robolectric.buildActivity(SplashActivity.class).setup();
        click(exited.get(), SplashXieYiDialogActivity.class, R.id.account_exception_exit);
        click(exited.get(), SplashXieYiDialogTwoActivity.class, R.id.account_exception_exit);
        assertTrue(exited.get().isFinishing());
        exited.destroy();
    }

    @Test
    public void promptsLinkTheirColouredTitlesAndIgnoreBack() {
        // Each prompt's text holds two links with matching colour spans; each link must open its
        // own URL, and back must leave the prompt open.
        Intent web = null;
        for (Class<? extends Activity> type : List.of(SplashXieYiDialogActivity.class, SplashXieYiDialogTwoActivity.class)) {
            Activity prompt = Robolectric.setupActivity(type);
            TextView content = prompt.findViewById(R.id.splash_xieyi_content);
            Spanned text = (Spanned) content.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            // The test takes links[0] as the earlier span; the text between the two links is
            // checked.
            assertEquals("和", text.subSequence(text.getSpanEnd(links[0]), text.getSpanStart(links[1])).toString());
            for (int i = 0; i < 2; i++) {
                String title = i == 0 ? "《 用户服务协议 》" : "《 隐私保护政策 》";
                assertEquals(title, text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
                assertEquals(title, text.subSequence(text.getSpanStart(colours[i]), text.getSpanEnd(colours[i])).toString());
                assertEquals(0xFF1296DB, colours[i].getForegroundColor());
                links[i].onClick(content);
                web = next(prompt, AboutWebviewActivity.class);
                assertEquals(prompt.getString(i == 0 ? R.string.yonghufuwu : R.string.yinsibaohu), web.getStringExtra("url"));
            }
            // Both key halves are sent, since an activity acts on back at key up after tracking
            // the key down.
            prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(prompt.isFinishing());
        }
        // web is the last intent opened, the second prompt's second link; the page must load
        // exactly its URL.
        WebView page = Robolectric.buildActivity(AboutWebviewActivity.class, web).setup().get().findViewById(R.id.about_webview);
        assertEquals(web.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void featuredListShowsRowsOfItsIdAndType() {
        // BookServer answers with the books books.tsv lists under the exact request URI, in file
        // order, so FEATURED follows that file.
        UserBookjListActivity list = open("jingxuan", 1).get();
        assertEquals("精选书单", title(list));
        assertEquals(FEATURED, rows(list));
        View first = ((RecyclerView) list.findViewById(R.id.ranking_refresh_rv_content)).getChildAt(0);
        assertEquals("林一", ((TextView) first.findViewById(R.id.ranking_tv_author)).getText());
        assertEquals("玄幻|东方玄幻", ((TextView) first.findViewById(R.id.ranking_tv_category)).getText());
    }

    @Test
    public void bookshelfShowsRowsOfItsIdOrEmpty() {
        // For an id with no books BookServer answers an empty array; the test expects the empty
        // state and no rows, not even the no-more row.
        assertEquals(SHELF, rows(open("u1", -1).get()));
        UserBookjListActivity unknown = open("nobody", -1).get();
        assertTrue(shows(unknown, R.id.refresh_empty));
        assertEquals(List.of(), rows(unknown));
    }

    @Test
    public void serverDownShowsErrorAndTapReloads() throws Exception {
        // With the server stopped the first request fails and the error view shows; restarting on
        // the same port and tapping that view should reload through OnReloadingListener, and
        // idle() delivers the answer.
        mServer.stop(0);
        UserBookjListActivity list = open("jingxuan", 1).get();
        assertTrue(shows(list, R.id.refresh_error));
        mServer = BookServer.start(8787);
        list.findViewById(R.id.refresh_error).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FEATURED, rows(list));
    }

    @Test
    public void tapsOpenBookDetailOrCategoryStore() {
        // A row tap should open the detail for the book's _id, a category tap the store with id 12
        // and the category's part before the bar; the third row's category opens nothing.
        UserBookjListActivity list = open("jingxuan", 1).get();
        RecyclerView rows = list.findViewById(R.id.ranking_refresh_rv_content);
        rows.getChildAt(0).performClick();
        assertEquals("b001", next(list, BookDetailActivity.class).getStringExtra(BookDetailActivity.EXTRA_BOOK_ID));
        rows.getChildAt(0).findViewById(R.id.ranking_tv_category).performClick();
        Intent store = next(list, BookStoreListActivity.class);
        assertEquals(12, store.getIntExtra(BookStoreListActivity.EXTRA_ID, -1));
        assertEquals("玄幻", store.getStringExtra(BookStoreListActivity.EXTRA_BOOK_TYPE));
        rows.getChildAt(2).findViewById(R.id.ranking_tv_category).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void recreatedListKeepsTitleIdAndType() {
        // recreate() rebuilds each screen as on a configuration change; title and rows must come
        // back the same for both forms.
        ActivityController<UserBookjListActivity> featured = open("jingxuan", 1).recreate();
        assertEquals("精选书单", title(featured.get()));
        assertEquals(FEATURED, rows(featured.get()));
        assertEquals(SHELF, rows(open("u1", -1).recreate().get()));
    }

    @Test
    public void titleTurnsTraditionalOnlyUnderTraditionalChinese() {
        // Locale.TAIWAN is zh with country TW, which passes StringUtils.setTextLangage's check;
        // Locale.CHINA is zh, CN, no Hant script, so the title stays.
        for (Locale locale : List.of(Locale.TAIWAN, Locale.CHINA)) {
            Locale.setDefault(locale);
            assertEquals(locale == Locale.CHINA ? "精选书单" : "精選書單", title(open("jingxuan", 1).get()));
        }
    }
}
