/*
 * Shows the first-launch agreement screen: a text block whose two bracketed agreement titles are
 * tappable links that open AboutWebviewActivity, plus two buttons. Each button closes the screen
 * and posts a SplashXieYiSuccesstMessage on RxBus, with 2 for the exit button and 0 for the login
 * button, so subscribers can tell the two choices apart. Content is built in initWidget and
 * listeners are attached in initClick. The back key is swallowed, so the buttons are the way out,
 * and Umeng page statistics bracket each resume and pause.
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
import com.example.lefee.ireader.event.SplashXieYiSuccesstMessage;
import com.example.lefee.ireader.model.bean.AboutVersion;
import com.example.lefee.ireader.presenter.AboutVersionPresenter;
import com.example.lefee.ireader.presenter.contract.AboutContract;
import com.example.lefee.ireader.ui.base.BaseMVPActivity;
import com.example.lefee.ireader.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

public class SplashXieYiDialogActivity extends BaseMVPActivity<AboutContract.Presenter> implements AboutContract.View {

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

        // The exit button closes this screen and posts code 2; finish() only schedules the close,
        // so the post after it still runs on this click.
        mButton_account_exception_exit.setOnClickListener(view -> {
            finish();
            RxBus.getInstance().post(new SplashXieYiSuccesstMessage(2));
        });

        // The login button does the same with code 0, which lets subscribers tell it apart from
        // the exit button's 2.
        mButton_account_exception_login.setOnClickListener(view -> {
                    finish();
            RxBus.getInstance().post(new SplashXieYiSuccesstMessage(0));
                }
        );
    }

    private void setUpContent() {
        // The two agreement titles sit at fixed character offsets in this literal, so editing any
        // text before them means moving every setSpan range below.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("欢迎使用乐读免费小说，我们将通过《 用户服务协议 》和《 隐私保护政策 》帮助您了解我们收集、使用、存储和共享个人信息的情况以及您享有的相关权利。\n" +
                "1 .我们会申请电话权限（设备标识信息）用于统计和帐户安全风控，您有权拒绝或取消授权，取消后将不影响您使用我们提供的其他服务；\n" +
                "2 .我们会申请存储权限，用于向您提供导入书籍、缓存阅读书籍、用户上传头像功能，您有权拒绝或取消授权，取消后将不会影响您使用我们提供的其他服务；\n" +
                "3 .我们可能会申请相机权限，用于您在拍照上传用户头像，您有权拒绝或取消授权，取消后将不会影响您使用我们提供的其他服务；\n" +
                "4 .我们会采取业界先进的安全措施保护您的信息安全；\n" +
                "5 .未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n" +
                "6 .您可以访问、更正、删除您的个人信息及管理您的授权范围，我们也提供注销帐号的渠道。\n" +
                "如果您同意请点击“同意并继续”按钮以接受我们的服务。\n" +
                "*您可在APP内\"我的-关于我们\"页面随时查看《用户服务协议》、《隐私保护政策》详细条款");

        // Offsets 16 to 26, end exclusive, cover 《 用户服务协议 》: the 16 characters 欢迎使用乐读免费小说，我们将通过
        // fill indices 0 to 15, so 《 is at 16 and the closing 》 at 25.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AboutWebviewActivity.startActivity(SplashXieYiDialogActivity.this, getResources().getString(R.string.yonghufuwu));
            }
        }, 16, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Offsets 27 to 37 cover 《 隐私保护政策 》; index 26 is 和, which stays outside both links.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AboutWebviewActivity.startActivity(SplashXieYiDialogActivity.this, getResources().getString(R.string.yinsibaohu));
            }
        }, 27, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour spans reuse exactly the same ranges as the click spans, so the coloured text
        // and the tappable text line up.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1296db")), 16, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1296db")), 27, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //TextView显示
        mTextView_splash_xieyi_content.setText(spannableStringBuilder);
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // links would be shown but would not respond.
        mTextView_splash_xieyi_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // setUpContent writes into the ButterKnife-bound TextView, so the binding must already be
        // done when this runs.
        setUpContent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected String setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        // Clears the action bar's own title; the R.string.guanyuledu text is returned to the base
        // class instead.
        getSupportActionBar().setTitle("");
        return getResources().getString(R.string.guanyuledu);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_splash_xieyi_dialog;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Plain launch with no extras, because nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SplashXieYiDialogActivity.class));
    }

    /**
     * 必须重写
     */
    @Override
    protected AboutContract.Presenter bindPresenter() {
        // Supplies the AboutVersionPresenter the base class expects; among its view callbacks only
        // showError has a visible effect, a toast with R.string.wangluoyichang.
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
        // Consuming every back-key event, both down and up, keeps it from the activity's default
        // key handling, which would otherwise close the screen.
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
