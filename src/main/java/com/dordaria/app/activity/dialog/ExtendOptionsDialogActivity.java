/*
 * Shows a questionnaire dialog where the user picks a sex, one age tag and any number of category
 * tags, then reports the answers through the user manager and finishes the activity. start packs
 * the banner data, an init flag and, on later visits, the saved answers into the intent; onCreate
 * reads them back and calls showExtendDialog. showExtendDialog builds the dialog, turns the
 * banner's age and category lists into Category tags and pre-selects saved categories. The fields
 * sex, curAge and selectCate hold the current answers: click listeners write them and
 * FlowTagAdapter reads them when it redraws.
 */
package com.dordaria.app.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseActivity;
import com.dordaria.app.util.Utils;
import com.pedant.SweetAlert.LuckyAlertDialog;
import com.sdk.bean.resource.Category;
import com.sdk.bean.system.Advertise;
import com.sdk.utils.CollectionUtil;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ExtendOptionsDialogActivity extends BaseActivity {
    private Context mContext;
    private int index = 0;
    /**
     * 0 until a sex is tapped, then 1 for male or 2 for female, as set by the two sex click
     * listeners.
     */
    private int sex = 0;
    /**
     * Holds the id of the chosen age tag, not an age in years; 0 means nothing has been chosen
     * yet.
     */
    private int curAge = 0;
    private String cateStr;
    private HashMap<String, String> currentParam;

    /**
     * Chosen category tags; the OK button joins their ids into the string that is reported.
     */
    private Set<Category> selectCate = new HashSet<>();

    private Advertise.MemberFigureBean banner;

    /**
     * True on the first visit: the sex row is shown and skipping still reports. False when
     * reopening with saved answers.
     */
    private boolean init = true;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a context that is not an activity. banner
     * must be a Serializable MemberFigureBean, because onCreate casts the extra back to that type.
     */
    public static void start(Context context, Object banner, boolean init, HashMap<String, String> currentParam) {
        Intent intent = new Intent(context, ExtendOptionsDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bean", (Serializable) banner);
        intent.putExtra("init", init);
        intent.putExtra("param", currentParam);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_global_dialog);
        banner = (Advertise.MemberFigureBean) getIntent().getSerializableExtra("bean");
        init = getIntent().getBooleanExtra("init", true);
        // On later visits the param map must hold numeric "sex" and "age" strings, or
        // Integer.parseInt throws NumberFormatException. "cates" may be missing or empty.
        if (!init) {
            currentParam = (HashMap<String, String>) getIntent().getSerializableExtra("param");
            sex = Integer.parseInt(currentParam.get("sex"));
            curAge = Integer.parseInt(currentParam.get("age"));
            cateStr = currentParam.get("cates");
        }
        showExtendDialog(banner);
    }


    public void showExtendDialog(Advertise.MemberFigureBean banner) {
        // Cancelling dismisses the dialog and also finishes the activity, so the activity does not
        // stay open after the dialog is gone.
        final LuckyAlertDialog pDialog = new LuckyAlertDialog(this, 3).setCancelClickListener(new LuckyAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(LuckyAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
            }
        });
        pDialog.show();
        FrameLayout frameLayout = pDialog.findViewById(R.id.fl_content);
        // Replaces the dialog's own content frame with the questionnaire layout; the views below
        // are then looked up inside popView.
        frameLayout.removeAllViews();
        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_member_figure_pop, null);
        frameLayout.addView(popView);

        TextView okBtn = popView.findViewById(R.id.tv_ok);
        TextView refuseBtn = popView.findViewById(R.id.tv_skip);
        final LinearLayout ll_sex = popView.findViewById(R.id.ll_sex);
        // On the first visit the sex picker is shown and the refuse button reads "跳过". On later
        // visits the picker is hidden and the button reads "关闭", so sex keeps its saved value.
        if (init) {
            ll_sex.setVisibility(View.VISIBLE);
            refuseBtn.setText("跳过");
        } else {
            ll_sex.setVisibility(View.GONE);
            refuseBtn.setText("关闭");
        }

        // Sizes the questionnaire to the screen width minus 80 dp and the screen height minus 200
        // dp, centred horizontally in the frame.
        int width = Utils.getDisplayWidth(mContext) - Utils.dip2px(mContext, 80);
        int height = Utils.getDisplayHeight(mContext) - Utils.dip2px(mContext, 200);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                width,
                height
        );
        params.gravity = Gravity.CENTER_HORIZONTAL;
        popView.setLayoutParams(params);

        LinearLayout ll_male = popView.findViewById(R.id.ll_male);
        LinearLayout ll_female = popView.findViewById(R.id.ll_female);

        final TextView tv_male = popView.findViewById(R.id.tv_male);
        final TextView tv_female = popView.findViewById(R.id.tv_female);

        final ImageView iv_male = popView.findViewById(R.id.iv_male);
        final ImageView iv_female = popView.findViewById(R.id.iv_female);

        // Single choice: each tap recolours both labels and shows the check icon only on the
        // tapped side.
        ll_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 1;
                tv_male.setTextColor(getResources().getColor(R.color.main_color));
                tv_female.setTextColor(getResources().getColor(R.color.tab_dark));
                iv_male.setVisibility(View.VISIBLE);
                iv_female.setVisibility(View.GONE);
            }
        });
        ll_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex = 2;
                tv_female.setTextColor(getResources().getColor(R.color.main_color));
                tv_male.setTextColor(getResources().getColor(R.color.tab_dark));
                iv_female.setVisibility(View.VISIBLE);
                iv_male.setVisibility(View.GONE);
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each id is followed by a comma, so the set {3, 5} gives "3,5,". The order
                // follows HashSet iteration, not tap order. An empty set gives "".
                StringBuilder sb = new StringBuilder();
                for (Iterator<Category> iterator = selectCate.iterator(); iterator.hasNext(); ) {
                    Category next = iterator.next();
                    sb.append(next.getId());
                    sb.append(",");
                }

                // Confirming reports flag 0 with the current answers; sex and curAge are still 0
                // if they were never picked.
                getService().getUserManager().updateExtendOptions(0, sex, curAge, sb.toString());
                pDialog.dismiss();
                finish();

            }
        });

        refuseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first visit, skipping still reports, with flag 1 and no categories. On
                // later visits, closing sends nothing.
                if (init) {
                    getService().getUserManager().updateExtendOptions(1, sex, curAge, "");
                }
                pDialog.dismiss();
                finish();
            }
        });
        FlowTagLayout flowTagLayout_age = popView.findViewById(R.id.ftl_age);
        // Age entries become Category tags shown in single-choice mode (index 0).
        if (!CollectionUtil.isEmpty(banner.getAgeList())) {
            List<Category> ageList = new ArrayList<>();
            for (Advertise.MemberFigureBean.AgeListBean bean : banner.getAgeList()) {
                Category category = new Category();
                category.setId(bean.getId());
                category.setName(bean.getName());
                ageList.add(category);
            }
            if (!CollectionUtil.isEmpty(ageList)) {
                initCategory(flowTagLayout_age, ageList, 0);
            }
        }
        FlowTagLayout flowTagLayout_category = popView.findViewById(R.id.ftl_category);
        List<Integer> intList = new ArrayList<>();
        // Parses the saved ids. "3,5," gives 3 and 5, because String.split drops trailing empty
        // strings. A single id such as "7" has no comma and takes the else branch. Any non-numeric
        // piece throws NumberFormatException.
        if (!TextUtils.isEmpty(cateStr)) {
            if (cateStr.contains(",")) {
                String[] split = cateStr.split(",");
                if (split.length > 0) {
                    for (String s : split) {
                        intList.add(Integer.parseInt(s));
                    }
                }
            } else {
                intList.add(Integer.parseInt(cateStr));
            }
        }
        if (!CollectionUtil.isEmpty(banner.getCategoryList())) {
            List<Category> categoryList = new ArrayList<>();
            for (Advertise.MemberFigureBean.CategoryListBean bean : banner.getCategoryList()) {
                Category category = new Category();
                category.setId(bean.getId());
                category.setName(bean.getName());
                categoryList.add(category);
                // The same Category object that goes into categoryList is added to selectCate, so
                // later contains and remove calls on the adapter's items match it.
                if (!CollectionUtil.isEmpty(intList)) {
                    for (Integer aa : intList) {
                        if (aa.intValue() == bean.getId()) {
                            selectCate.add(category);
                        }
                    }
                }
            }
            if (!CollectionUtil.isEmpty(categoryList)) {
                initCategory(flowTagLayout_category, categoryList, 1);
            }
        }
    }

    /**
     * Binds one tag list to its own FlowTagAdapter; index picks the mode, where 0 is single-choice
     * age and 1 is multi-choice category.
     */
    private void initCategory(FlowTagLayout flowTagLayout, final List<Category> datas, final int index) {

        final FlowTagAdapter tagAdapter = new FlowTagAdapter(mContext, index);
        flowTagLayout.setAdapter(tagAdapter);
        flowTagLayout.setOnTagClickListener(new FlowTagLayout.OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

                // Age taps replace curAge with the tapped tag's id. Category taps toggle that tag
                // in or out of selectCate. Both then redraw so convert recolours the tags.
                switch (index) {
                    case 0:
                        curAge = Long.valueOf(datas.get(position).getId()).intValue();
                        tagAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        if (selectCate.contains(datas.get(position))) {
                            selectCate.remove(datas.get(position));
                        } else {
                            selectCate.add(datas.get(position));
                        }
                        tagAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Tags are added after the listener is set, and the click handler reads from the same
        // datas list by position.
        tagAdapter.addTags(datas);
    }

    /**
     * Draws both tag lists; its index field chooses whether convert compares against curAge or
     * selectCate.
     */
    class FlowTagAdapter extends BaseTagAdapter<Category, TextView> {

        private int index;

        public FlowTagAdapter(Context context, int index) {
            super(context);
            this.index = index;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.adapter_item_tag;
        }

        @Override
        protected TextView newViewHolder(View view) {
            return view.findViewById(R.id.tv_tag);
        }

        @Override
        protected void convert(TextView viewHolder, Category item, int position) {
            viewHolder.setText(item.getName());
            switch (index) {
                case 0:
                    // Highlights the tag whose id equals curAge. While curAge is 0, a tag is
                    // highlighted only if its id is 0.
                    if ((item.getId()==curAge)) {
                        viewHolder.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        viewHolder.setTextColor(getResources().getColor(R.color.tab_dark));
                    }

                    break;
                case 1:
                    // Highlights every category currently in selectCate.
                    if (selectCate.contains(item)||selectCate.contains(item.getId())) {
                        viewHolder.setTextColor(getResources().getColor(R.color.main_color));
                    } else {
                        viewHolder.setTextColor(getResources().getColor(R.color.tab_dark));
                    }

                    break;
            }
        }
    }

}
