/*
 * Withdrawal screen that shows the withdrawable balance and the bound Alipay name and account,
 * checks the entered amount and submits it in cents. Data arrives asynchronously. onResume
 * requests the wallet, and initData or a bind-Alipay result requests user info. The answers come
 * back as EventBus events, handled on the main thread by the onDataSynEvent overloads. Those
 * handlers cache the wallet and member that onViewClicked later reads. When the wallet carries a
 * newer video award with a positive amount, the screen switches to a fixed award withdrawal and
 * locks the amount field.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.dordaria.app.util.Utils;
import com.pedant.SweetAlert.CommonAlertDialog;
import com.sdk.bean.user.Member;
import com.sdk.bean.user.Wallet;
import com.sdk.event.user.UserEvent;
import com.sdk.event.user.WalletEvent;
import com.sdk.event.user.WithdrawEvent;
import com.ui.widget.IconFontTextView;
import com.ui.widget.popwindow.DialogHelper;
import com.ui.widget.popwindow.PopupWindowDialog;
import com.ui.widget.text.ClearEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
@Route(path = "/activity/withdrawA")
public class WithdrawActivity extends BaseActivity {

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
  @BindView(R.id.tv_withdraw_all)
  TextView tvWithdrawAll;
  @BindView(R.id.tv_label)
  TextView tvLabel;
  @BindView(R.id.et_value)
  ClearEditText etValue;
  @BindView(R.id.tv_all)
  TextView tvAll;
  @BindView(R.id.iv_alipay)
  ImageView ivAlipay;
  @BindView(R.id.tv_alipay_account)
  TextView tvAlipayAccount;
  @BindView(R.id.check_alipay)
  CheckBox checkAlipay;
  @BindView(R.id.rl_alipay)
  RelativeLayout rlAlipay;
  @BindView(R.id.btn_ok)
  Button btnOk;
  @BindView(R.id.tv_alipay_name)
  TextView tvAlipayName;
  @BindView(R.id.iv_arrow_clear_data)
  IconFontTextView ivArrowClearData;
  @BindView(R.id.itv_left)
  IconFontTextView itvLeft;
  @BindView(R.id.tv_reward)
  TextView tvReward;
  @BindView(R.id.ll_reward)
  LinearLayout llReward;

  /**
   * Set by ARouter inject from the "member" extra and replaced by each FETCH_USERINFO_SUCCESS
   * event. It may be null, and it is passed as-is to the bind-Alipay page.
   */
  @Autowired
  Member member;

  /**
   * Latest wallet from FETCH_WALLET_SUCCESS, null until the first one arrives. The click handlers
   * treat null as having no award.
   */
  private Wallet wallet;
  /**
   * Balance in yuan as text, produced by Utils.cent2Y. It stays "0.00" until a wallet loads, so
   * tapping "all" before then fills in zero.
   */
  private String withdrawMax = "0.00";

  /**
   * Request code used when opening the bind-Alipay page. onActivityResult matches it and then
   * reloads user info.
   */
  public static final int REQUEST_CODE_BINDALIPAY = 0x312;
  /**
   * Titles for the "more" menu. Their order must match the positions in showContextMenu: 0 opens
   * the wallet page and 1 opens the account log.
   */
  public static final String[] MENU = {"提现记录", "入账记录"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_withdraw);
    // Injection and binding must both run before initData, because initData reads member and
    // writes into the bound views.
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);

    setTitle(tvTitle, "提现");
    onNext(llRight, tvRight, R.string.more);
    onBack(llLeft);

    initData();
  }

  @Override
  public void onclickNext() {
    super.onclickNext();
    showContextMenu(MENU, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the balance refreshes after returning from other screens. The
    // result arrives as a WalletEvent.
    getService().getUserManager().wallet();
  }

  /**
   * Shows the Alipay details passed in by the caller. Without them it asks for user info, and the
   * UserEvent handler fills the same two views.
   */
  public void initData() {
    if (member != null) {
      tvAlipayName.setText(member.getRealname());
      tvAlipayAccount.setText(member.getAlipayAccount());
    } else {
      getService().getUserManager().mine();
    }
  }

  // -----------------------------钱包---------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(WalletEvent event) {
    // The progress dialog is dismissed for every wallet event, including event values the switch
    // ignores.
    disProgressDialog();
    switch (event.getEvent()) {
      case FETCH_WALLET_SUCCESS:
        // A success carrying no wallet keeps the previous wallet and the current display.
        if (event.getWallet() != null) {
          wallet = event.getWallet();
          initWallet(event.getWallet());
        }
        break;
    }
  }

  // -----------------------------提现---------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(WithdrawEvent event) {
    disProgressDialog();
    switch (event.getEvent()) {
      // Both success kinds show the same dialog. Confirming opens the wallet page and finishes
      // this screen so it does not stay on the back stack.
      case WITHDRAW_SUCCESS:
      case WITHDRAW_VIDEO_SUCCESS:
        alertContentDialog(this, 0, "提示", "提现申请已提交", "确定", "", new CommonAlertDialog.OnSweetClickListener() {
          @Override
          public void onClick(CommonAlertDialog sweetAlertDialog) {
            sweetAlertDialog.dismissWithAnimation();
            ARouter.getInstance().build("/activity/myWalletA").navigation();
            finish();
          }
        });
        break;
      case WITHDRAW_FAILED:
        // On failure the screen stays open with its input, so the user can retry.
        showToast(event.getMsg());
        break;
    }
  }

  /**
   * 初始化钱包
   */
  private void initWallet(Wallet wallet) {
    // The balance is in cents and is converted to yuan text twice: once as the "all" value and
    // once for the label.
    withdrawMax = Utils.cent2Y(Long.valueOf(wallet.getBalance()));
    tvWithdrawAll.setText("可提现" + Utils.cent2Y(Long.valueOf(wallet.getBalance())) + "元");
    // Award mode puts the button text into both the button and the amount field and disables the
    // field, so the amount cannot be edited. The else branch restores the default label and makes
    // the field editable.
    if (wallet.getNewerVideoAward() != null && wallet.getNewerVideoAward().getAmount() > 0) {
      btnOk.setText(wallet.getBntTxt());
      llReward.setVisibility(View.VISIBLE);
      tvReward.setText(wallet.getNewerVideoAward().getTxt());
      etValue.setEnabled(false);
      etValue.setText(wallet.getBntTxt());
    } else {
      btnOk.setText("立即提现");
      etValue.setEnabled(true);
      llReward.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.tv_all, R.id.rl_alipay, R.id.btn_ok})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_all:
        // "All" fills the balance only when there is no positive award, so the locked award text
        // is not overwritten.
        if (wallet == null || wallet.getNewerVideoAward() == null || wallet.getNewerVideoAward().getAmount() <= 0)
          etValue.setText(withdrawMax);
        break;
      case R.id.rl_alipay:
        // Started for a result, so onActivityResult can refresh the account details after binding.
        ARouter.getInstance().build("/activity/BindAlipayA")
            .withSerializable("member", member).navigation(WithdrawActivity.this
            , REQUEST_CODE_BINDALIPAY);
        break;
      case R.id.btn_ok:
        // "Bound" is judged by the displayed account text: empty text sends the user to the bind
        // page instead of withdrawing.
        if (tvAlipayAccount.getText().toString().length() <= 0) {
          showToast("请绑定支付宝帐号");
          ARouter.getInstance().build("/activity/BindAlipayA")
              .withSerializable("member", member).navigation(WithdrawActivity.this
              , REQUEST_CODE_BINDALIPAY);
          return;
        }

        if (wallet != null && wallet.getNewerVideoAward() != null && wallet.getNewerVideoAward().getAmount() > 0 ) {
          showProgressDialog(mContext, "", false, null);
          // The award withdrawal sends no amount from this screen.
          getService().getAccountManager().withdrawNewerVideo();
        } else {
          // Blank or whitespace-only input is rejected before parsing. Text that is not a number,
          // such as "1.2.3", gets the same toast from the catch below.
          if (TextUtils.isEmpty(etValue.getText().toString().trim())) {
            showToast("请输入提现金额");
            return;
          }

          Double value;
          try {
            value = Double.valueOf(etValue.getText().toString());
          } catch (NumberFormatException e) {
            showToast("请输入提现金额");
            return;
          }
          // Amounts below 1 yuan are refused, so "0.5" is rejected here.
          if (value < 1) {
            showToast("最小提现金额为1元");
            return;
          }

          // The progress dialog shown here is dismissed by the WithdrawEvent handler. For example,
          // 1.15 becomes 114.99999999999999 after multiplying by 100, and Math.round turns that
          // into 115.
          showProgressDialog(mContext, "", false, null);
          // yuan to cents, rounded to avoid floating point truncation
          getService().getAccountManager().doWithdraw(Math.round(value * 100));
        }
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a cancelled result is ignored. Any other result for the bind request reloads user info,
    // and the UserEvent handler then updates the Alipay views.
    if (resultCode == Activity.RESULT_CANCELED) {
      return;
    }

    switch (requestCode) {
      case REQUEST_CODE_BINDALIPAY:
        getService().getUserManager().mine();
        break;
    }
  }

  // -----------------------------user---------------------------------

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(UserEvent event) {
    disProgressDialog();
    switch (event.getEvent()) {
      case FETCH_USERINFO_SUCCESS:
        // member is replaced even when the event carries null. In that case the views keep their
        // previous text.
        member = event.getMember();
        if (member != null) {
          tvAlipayName.setText(member.getRealname());
          tvAlipayAccount.setText(member.getAlipayAccount());
        }
        break;
    }
  }

  // ------------------------------context menu------------------------
  public void showContextMenu(CharSequence[] titles, int[] icons) {

    // The dismiss and show listeners below do nothing. The popup is shown only after the window
    // layout is set at the end.
    final PopupWindowDialog popupWindowDialog = DialogHelper.getPopDialogRight(mContext);
    popupWindowDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {

      }
    });
    popupWindowDialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {

      }
    });

    // Each tap closes the popup first, then routes by position in MENU order. Positions other than
    // 0 and 1 do nothing.
    popupWindowDialog.setItemsWithoutChk(titles, new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindowDialog.dismiss();
        switch (position) {
          case 0:
            ARouter.getInstance().build("/activity/myWalletA").navigation();
            break;
          case 1:
            ARouter.getInstance().build("/activity/AccountLogA").navigation();
            break;
        }
      }
    }, icons);

    Window window = popupWindowDialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // With top-right gravity, x and y are offsets from the right and top edges. The values are dp
    // converted to px. The height is 45dp per title, so the two MENU titles give 90dp.
    // setAttributes is needed for these values to take effect.
    window.setGravity(Gravity.RIGHT | Gravity.TOP);
    lp.x = Utils.dip2px(mContext, 15);
    lp.y = Utils.dip2px(mContext, 40);
    lp.width = Utils.dip2px(mContext, 120);
    lp.height = Utils.dip2px(mContext, titles.length * 45);
    window.setAttributes(lp);
    popupWindowDialog.show();
  }
}
