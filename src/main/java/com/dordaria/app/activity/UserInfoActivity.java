/*
 * Shows the signed-in member's profile and lets the user change their sex or open the
 * extra-options dialog. onCreate shows a progress dialog and asks the user manager for the profile
 * and the extra options. The answers come back as UserEvent objects on the main thread in
 * onDataSynEvent. That handler stores member and userExtend and fills the views. Category labels
 * are built by matching the ids in userExtend against a "memberFigure" JSON setting cached in
 * GlobalDbHelper. After an UPDATE_USER_EXTEND_SUCCESS event the options are queried again, so the
 * labels refresh.
 */
package com.dordaria.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.dordaria.app.R;
import com.dordaria.app.activity.dialog.ExtendOptionsDialogActivity;
import com.dordaria.app.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.sdk.bean.system.Advertise;
import com.sdk.bean.user.Member;
import com.sdk.bean.user.UserExtend;
import com.sdk.event.user.UserEvent;
import com.sdk.helper.GlobalDbHelper;
import com.sdk.utils.DateUtil;
import com.ui.widget.IconFontTextView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/UserInfoA")
public class UserInfoActivity extends BaseActivity {


  public static String TAG = UserInfoActivity.class.getSimpleName();

  @BindView(R.id.ll_left)
  LinearLayout llLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right_text)
  TextView tvRightText;
  @BindView(R.id.tv_right)
  IconFontTextView tvRight;
  @BindView(R.id.ll_right)
  LinearLayout llRight;
  @BindView(R.id.rl_title_bar)
  RelativeLayout rlTitleBar;
  @BindView(R.id.titlebar)
  LinearLayout titlebar;
  @BindView(R.id.tv_left_text)
  TextView tvLeftText;
  @BindView(R.id.riv_pic)
  RadiusImageView rivPic;
  @BindView(R.id.tv_nickname)
  TextView tvNickname;
  @BindView(R.id.tv_mobile)
  TextView tvMobile;
  @BindView(R.id.riv_parent_avatar)
  RadiusImageView rivParentAvatar;
  @BindView(R.id.tv_parent_name)
  TextView tvParentName;
  @BindView(R.id.tv_parent_mobile)
  TextView tvParentMobile;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.ll_parent)
  LinearLayout llParent;
  @BindView(R.id.rl_sex)
  RelativeLayout rlSex;
  @BindView(R.id.rl_extend)
  RelativeLayout rlExtend;
  @BindView(R.id.tv_sex)
  TextView tvSex;
  @BindView(R.id.tv_cate)
  TextView tvCate;

  /**
   * Last profile received; only set by FETCH_USERINFO_SUCCESS.
   */
  private Member member;
  /**
   * Null until FETCH_USER_EXTEND_SUCCESS arrives. While it is null, choosing a sex only changes
   * the label, and tapping rl_extend does nothing.
   */
  private UserExtend userExtend;
  /**
   * Request code passed to startActivityForResult when ExtendOptionsDialogActivity is opened.
   */
  public static final int REQUEST_EXTEND_FLAG = 0x132;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ARouter.getInstance().inject(this);
    setContentView(R.layout.activity_user_info);
    ARouter.getInstance().inject(this);
    ButterKnife.bind(this);
    setTitle(tvTitle, "个人信息");
    onBack(llLeft);
    // Dismissed by the first UserEvent of any kind that reaches onDataSynEvent.
    showProgressDialog(mContext, "", true, null);
    // Both calls return their results asynchronously as UserEvent objects handled in
    // onDataSynEvent.
    getService().getUserManager().mine();
    getService().getUserManager().queryExtendOptions();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public void initData(Member member) {

    // A null member leaves every view as the layout defined it.
    if (member != null) {
      // The inviter block is shown only when the profile has an inviter name.
      if(TextUtils.isEmpty(member.getParentName())) {
        llParent.setVisibility(View.GONE);
      } else {
        llParent.setVisibility(View.VISIBLE);
      }

      tvNickname.setText(member.getNickName());
      tvMobile.setText(member.getMobile());
      tvParentName.setText(member.getParentName());
    tvParentMobile.setText("绑定手机:" + member.getParentMobile());
      tvTime.setText("邀请时间:" + DateUtil.dateToString(member.getInviteTime(), DateUtil.DatePattern.ONLY_MINUTE));
      // Sex code 1 shows "男" (male), 2 shows "女" (female), and any other value, such as 0, shows
      // "未知" (unknown).
      if(member.getSex() == 1) {
        tvSex.setText("男");
      } else if(member.getSex() == 2){
        tvSex.setText("女");
      } else {
        tvSex.setText("未知");
      }
      // Skips Glide loads once the activity is finishing; the cast assumes mContext is an
      // Activity.
      if(!((Activity) mContext).isFinishing()) {
        Glide.with(mContext).load(member.getParentHeadImage()).into(rivParentAvatar);
        Glide.with(mContext).load(member.getHeadImage()).into(rivPic);
      }
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataSynEvent(UserEvent baseEvent) {
    // Runs before the switch, so even an event this screen ignores closes the progress dialog.
    disProgressDialog();
    switch (baseEvent.getEvent()) {
      case FETCH_USERINFO_SUCCESS:
        member = baseEvent.getMember();
        initData(member);
        break;
      case FETCH_USER_EXTEND_SUCCESS:
        userExtend = baseEvent.getUserExtend();
        // Category names come only from this cached setting; if it is missing or empty, tvCate is
        // left unchanged.
        String memberFigureDbCache = GlobalDbHelper.getInstance().getSettingValue("memberFigure");
        if (!TextUtils.isEmpty(memberFigureDbCache)) {
          Advertise.MemberFigureBean memberFigureBean = JSON.parseObject(memberFigureDbCache, Advertise.MemberFigureBean.class);
          StringBuilder stringBuilder = new StringBuilder();
          // An empty category string also leaves tvCate unchanged, not even showing the prompt.
          if(!TextUtils.isEmpty(userExtend.getCategories())) {
            if(userExtend.getCategories().contains(",")) {
              // categories is a comma-separated id list. With "3,7" and a list holding 3 → A, 7 →
              // B and 9 → C, the builder becomes "A,B,". Names follow the order of the ids, and a
              // repeated id repeats its name.
              String[] cates = userExtend.getCategories().split(",");
              for (String cate : cates) {
                for (Advertise.MemberFigureBean.CategoryListBean categoryListBean : memberFigureBean.getCategoryList()) {
                  if(cate.equals(String.valueOf(categoryListBean.getId()))) {
                    stringBuilder.append(categoryListBean.getName());
                    stringBuilder.append(",");
                  }
                }
              }
            } else {
              // A single id is compared as a whole, which gives the same result the split loop
              // would give.
              for (Advertise.MemberFigureBean.CategoryListBean categoryListBean : memberFigureBean.getCategoryList()) {
                if(userExtend.getCategories().equals(String.valueOf(categoryListBean.getId()))) {
                  stringBuilder.append(categoryListBean.getName());
                  stringBuilder.append(",");
                }
              }
            }
            // The builder stays empty when no id matched the list, and the label then shows the
            // "点击选择" (tap to choose) prompt.
            if(!TextUtils.isEmpty(stringBuilder.toString())) {
              // Drops the trailing comma, turning "A,B," into "A,B".
              tvCate.setText(stringBuilder.toString().substring(0, stringBuilder.length() - 1));
            } else {
              tvCate.setText("点击选择");
            }
          }
        }
        break;
      case UPDATE_USER_EXTEND_SUCCESS:
        // Fetches the options again so tvCate and userExtend reflect what was saved.
        getService().getUserManager().queryExtendOptions();
      break;
    }
  }

  /**
   * content is the current sex label and decides which choice is marked when the dialog opens.
   */
  public void showSexDialog(String content) {
    LayoutInflater inflater = LayoutInflater.from(mContext);
    View view = inflater.inflate(R.layout.dialog_sex_view, null);
    final Dialog dialog = new Dialog(mContext, R.style.dialog_common);
    RelativeLayout rlMan = view.findViewById(R.id.rl_man);
    RelativeLayout rlWoman = view.findViewById(R.id.rl_woman);
    ImageView ivMan = view.findViewById(R.id.iv_man);
    ImageView ivWoman = view.findViewById(R.id.iv_woman);

    // Only the exact labels "男" and "女" mark a choice; "未知" hides both marks.
    if(content.equals("男")) {
      ivMan.setVisibility(View.VISIBLE);
    } else if(content.equals("女")) {
      ivWoman.setVisibility(View.VISIBLE);
    } else {
      ivMan.setVisibility(View.GONE);
      ivWoman.setVisibility(View.GONE);
    }
    rlMan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The label changes at once, even when userExtend is null and no update is sent.
        tvSex.setText("男");
        dialog.dismiss();
        //请求接口更改
        if(userExtend != null) {
          // Sex 1 matches the code initData shows as "男"; age and categories are resent unchanged
          // from userExtend, so only the sex differs.
          getService().getUserManager().updateExtendOptions(0, 1, userExtend.getAge(), userExtend.getCategories());
        }
      }
    });
    rlWoman.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        tvSex.setText("女");
        dialog.dismiss();
        if(userExtend != null) {
          // Sends sex 2, the code initData shows as "女".
          getService().getUserManager().updateExtendOptions(0, 2, userExtend.getAge(), userExtend.getCategories());
        }
      }
    });
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // A tap outside the dialog does not dismiss it.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();

  }
    @OnClick({R.id.rl_sex, R.id.rl_extend})
    public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_extend:
        // The dialog opens only when both the cached memberFigure setting and userExtend are
        // available; otherwise the tap does nothing.
        String memberFigureDbCache = GlobalDbHelper.getInstance().getSettingValue("memberFigure");
        if (!TextUtils.isEmpty(memberFigureDbCache)) {
          Advertise.MemberFigureBean memberFigureBean = JSON.parseObject(memberFigureDbCache, Advertise.MemberFigureBean.class);
          if (memberFigureBean != null && userExtend != null) {
            // Current sex, age and category ids, all as strings, go in the "param" extra; missing
            // categories are sent as an empty string.
            HashMap<String, String> map = new HashMap<>();
            map.put("sex", String.valueOf(userExtend.getSex()));
            map.put("age", String.valueOf(userExtend.getAge()));
            if (!TextUtils.isEmpty(userExtend.getCategories())) {
              map.put("cates", userExtend.getCategories());
            } else {
              map.put("cates", "");
            }
            Intent intent = new Intent(mContext, ExtendOptionsDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This compiles only because MemberFigureBean fits one of Intent's putExtra overloads
            // for serializable or parcelable values.
            intent.putExtra("bean", memberFigureBean);
            intent.putExtra("init", false);
            intent.putExtra("param", map);
            startActivityForResult(intent, REQUEST_EXTEND_FLAG);
          }
        }
        break;
      case R.id.rl_sex:
          // Passes the displayed label, so the dialog marks the sex the screen currently shows.
          showSexDialog(tvSex.getText().toString());
          break;

    }
    }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only delegates to the superclass; no result from REQUEST_EXTEND_FLAG is read here.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
