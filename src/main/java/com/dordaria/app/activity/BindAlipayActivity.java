/*
 * Screen where the user enters a real name and Alipay account for balance withdrawals, after
 * agreeing to a privacy notice. onCreate sets the layout, injects the optional Member from the
 * intent and binds the views. initView then builds the coloured notice text and, when the member
 * already has both a name and an account, switches to edit mode with the fields prefilled. Tapping
 * OK checks the input locally and asks the user manager to bind. The result comes back later as a
 * WithdrawEvent on the main thread, which closes the screen with RESULT_OK on success.
 */
package com.dordaria.app.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.AppConstants;
import com.sdk.bean.user.Member;
import com.sdk.event.user.WithdrawEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/BindAlipayA")
public class BindAlipayActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    IconFontTextView tvRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_alipay_account)
    ClearEditText etAlipayAccount;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_privacy_label)
    TextView tvPrivacyLabel;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * The notice sentence is split into pieces so span offsets can be computed from their lengths;
     * the even-numbered pieces (name, account, agreement title) are the highlighted ones, and
     * editing any piece moves the spans with it.
     */
    String text1 = "     为了让您正常地使用余额提现功能, 我们依照国家法律法规对您的提现账户进行实名管理并履行反洗钱职责,您同意因此向我们提供您的";
    String text2 = "真实姓名";
    String text3 = "和";
    String text4 = "支付宝账号";
    String text5 = "。我们将严格按照法律法规的要求保护您的个人信息安全,您可以查看我们的";
    String text6 = "《隐私协议》";
    String text7 = "以了解更多的信息。";

    /**
     * Filled by ARouter injection from the "member" extra; it stays null when the caller passes
     * none, which keeps the screen in first-bind mode.
     */
    @Autowired
    Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bind_alipay);
        // Injection must run before initView, which reads member to decide whether to prefill;
        // setContentView comes before ButterKnife.bind so the bound views already exist in the
        // window.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        initView();
        setTitle(tvTitle, "绑定支付宝");
        onBack(llLeft);
    }

    private void initView() {
        // Offsets are running sums of piece lengths: with L = text1.length(), the name span covers
        // [L, L+4), the account span covers [L+5, L+10), and the agreement-title span starts after
        // text5 and covers its 6 characters.
        SpannableString spannableString = new SpannableString(text1 + text2 + text3 + text4 + text5 + text6 + text7);
        //设置字体前景色 且规定开始 和 结尾
        spannableString.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.main_color)),
                text1.length(),
                text1.length() + text2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.main_color)),
                text1.length() + text2.length() + text3.length(),
                text1.length() + text2.length() + text3.length() + text4.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources()
                        .getColor(R.color.main_color)),
                text1.length() + text2.length() + text3.length() + text4.length() + text5.length(),
                text1.length() + text2.length() + text3.length() + text4.length() + text5.length() + text6.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvPrivacyLabel.setText(spannableString);
        tvPrivacyLabel.setMovementMethod(LinkMovementMethod.getInstance());

        // Edit mode applies only when both name and account are non-empty; a member with just one
        // of them still gets the blank first-bind form.
        if (member != null && !TextUtils.isEmpty(member.getRealname()) && !TextUtils.isEmpty(member.getAlipayAccount())) {
            setTitle(tvTitle, "修改绑定");
            btnOk.setText("修改绑定");
            etName.setText(member.getRealname());
            etAlipayAccount.setText(member.getAlipayAccount());
        }
    }

    @OnClick({R.id.btn_ok, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Checks run in the order name, account, agreement, and the first failure shows a
                // toast and returns without contacting the server; emptiness is tested on trimmed
                // text, but the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etAlipayAccount.getText().toString().trim())) {
                    showToast("请输入支付宝帐号");
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast("请选择同意");
                    return;
                }

                // The progress dialog stays up until the WithdrawEvent reply reaches
                // onDataSynEvent.
                showProgressDialog(mContext, "", false, null);
                getService().getUserManager().bindAlipay(etName.getText().toString(), etAlipayAccount.getText().toString());
                break;
            case R.id.tv_privacy:
                WebUrlActivity.invoke(mContext,AppConstants.SERVER_H5+"m/app/agreement.do","买小道隐私协议");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(WithdrawEvent event) {
        // The dialog is dismissed before the isActive check so it is cleared even when the reply
        // arrives while the screen is inactive; only the toast and finish are skipped in that
        // case.
        disProgressDialog();
        if (!isActive) {
            return;
        }

        switch (event.getEvent()) {
            case BIND_ALIPAY_SUCCESS:
                showToast("操作成功");
                // Lets a caller that started this screen for a result see that the bind succeeded.
                setResult(RESULT_OK);
                finish();
                break;
            case BIND_ALIPAY_FAILED:
                showToast(event.getMsg());
                break;
        }
    }

}
