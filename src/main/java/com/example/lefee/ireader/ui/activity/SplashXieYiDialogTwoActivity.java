/*
 * Shows a second agreement prompt whose shorter text says the service cannot continue without
 * consent, with the same two tappable agreement titles opening AboutWebviewActivity. The login
 * button closes the screen and posts SplashXieYiSuccesstMessage with code 0 on RxBus. The exit
 * button closes it and posts AppExitMessage, with no result code. Back-key events are consumed so
 * one of the buttons must be used, and Umeng page statistics wrap resume and pause.
 */
package com.example.lefee.ireader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.example.lefee.ireader.R;
import com.example.lefee.ireader.RxBus;
import com.example.lefee.ireader.event.AppExitMessage;
import com.example.lefee.ireader.event.SplashXieYiSuccesstMessage;
import com.example.lefee.ireader.model.bean.AboutVersion;
import com.example.lefee.ireader.presenter.AboutVersionPresenter;
import com.example.lefee.ireader.presenter.contract.AboutContract;
import com.example.lefee.ireader.ui.base.BaseMVPActivity;
import com.example.lefee.ireader.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class SplashXieYiDialogTwoActivity extends BaseMVPActivity<AboutContract.Presenter> implements AboutContract.View {

    @BindView(R.id.account_exception_exit)
    Button mButton_account_exception_exit;
    @BindView(R.id.account_exception_login)
    Button mButton_account_exception_login;
    @BindView(R.id.splash_xieyi_content)
    TextView mTextView_splash_xieyi_content;

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected void initClick() {
        super.initClick();

        // The exit button posts AppExitMessage rather than a SplashXieYiSuccesstMessage, so
        // subscribers receive no result code for this choice.
        mButton_account_exception_exit.setOnClickListener(view -> {
            finish();
            RxBus.getInstance().post(new AppExitMessage());
        });

        // The login button posts code 0 after finish(), which only schedules the close, so the
        // post still runs.
        mButton_account_exception_login.setOnClickListener(view -> {
                    finish();
            RxBus.getInstance().post(new SplashXieYiSuccesstMessage(0));
                }
        );
    }

    private void setUpContent() {
        // The link ranges below are character offsets into this literal, counting each \n as one
        // character; changing any earlier text shifts them.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("您需要同意本隐私保护政策，才能继续使用乐读免费小说。\n" +
                "\n" +
                "如您不同意,很遗憾我们无法为您继续提供服务。\n" +
                "\n" +
                "您可通过阅读完整的《 用户服务协议 》和《 隐私保护政策 》来了解详细信息。");

        // Offsets 61 to 71 cover 《 用户服务协议 》: the two sentences and four line breaks before the
        // last line take indices 0 to 51, and 您可通过阅读完整的 fills 52 to 60, so 《 lands at 61.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AboutWebviewActivity.startActivity(SplashXieYiDialogTwoActivity.this, getResources().getString(R.string.yonghufuwu));
            }
        }, 61, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The range 72 to 82 covers 《 隐私保护政策 》. The 和 at 71 stays outside both links.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AboutWebviewActivity.startActivity(SplashXieYiDialogTwoActivity.this, getResources().getString(R.string.yinsibaohu));
            }
        }, 72, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour spans use the same two ranges, so the link colour lines up exactly with the
        // tappable text.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1296db")), 61, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1296db")), 72, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //TextView显示
        mTextView_splash_xieyi_content.setText(spannableStringBuilder);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // links would not respond.
        mTextView_splash_xieyi_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // setUpContent fills the ButterKnife-bound TextView, so it runs after super.initWidget().
        setUpContent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_splash_xieyi_two_dialog;
    }

    @Override
    protected String setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        // Blanks the action bar title; the R.string.guanyuledu text is returned to the base class
        // instead.
        getSupportActionBar().setTitle("");
        return getResources().getString(R.string.guanyuledu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Launches with no extras, because nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SplashXieYiDialogTwoActivity.class));
    }

    /**
     * 必须重写
     */
    @Override
    protected AboutContract.Presenter bindPresenter() {
        // Among the presenter-driven callbacks, only showError has an effect here, a toast with
        // R.string.wangluoyichang.
        return new AboutVersionPresenter();
    }

    @Override
    public void AboutResult(AboutVersion aboutVersion) {

    }

    @Override
    public void showError() {
        ToastUtils.show(getResources().getString(R.string.wangluoyichang));
    }

    @Override
    public void complete() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for every back-key event keeps it from the default key handling that
        // would close the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }
}
