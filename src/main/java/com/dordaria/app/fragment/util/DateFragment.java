/*
 * A dialog that shows a calendar for choosing a date range and passes the chosen start and end to
 * an OnDialogListener when submit is pressed. onCreateView inflates the layout and binds its
 * views. onViewCreated then registers this dialog for range callbacks and limits the selectable
 * dates. onStart sizes, dims and offsets the window. Range callbacks store each picked day as
 * year-month-day text, without zero padding, and mirror it into the two labels. The close, reset
 * and submit buttons read and clear that shared state.
 */
package com.dordaria.app.fragment.util;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dordaria.app.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.ui.widget.IconFontTextView;

public class DateFragment extends DialogFragment implements CalendarView.OnCalendarRangeSelectListener {
    Unbinder unbinder;
    @BindView(R.id.tv_close)
    IconFontTextView tvClose;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_calendarView)
    LinearLayout llCalendarView;


    private OnDialogListener onDialogListener;
    /**
     * Both fields are null until a day is picked and become empty strings after a reset. If submit
     * is pressed with nothing picked, neither fill-in branch runs and the listener receives null,
     * null.
     */
    private String startDate,endDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_date, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        calendarView.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initData() {
        // Registers this dialog so that picks on the calendar reach onCalendarRangeSelect.
        calendarView.setOnCalendarRangeSelectListener(this);
        //可选日期范围:往前10年,往后2年
        calendarView.setRange(calendarView.getCurYear() - 10, 1, 1, calendarView.getCurYear() + 2, 12, 31);
    }

    /**
     * 弹窗展示位置
     */
    @Override
    public void onStart() {
        super.onStart();
        // Dim amount and y offset must be written back through setAttributes to take effect.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.4f;        //设置黑暗度
        params.y = 100;// 设置弹窗的y坐标
        window.setAttributes(params);

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sets the window to 99% of the display width and 60% of its height. For example, a
            // 1080x1920 display gives (int)1069.2 = 1069 by (int)1152.0 = 1152 pixels.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.99), (int) (dm.heightPixels * 0.6));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields after the view is gone. It must run only once, because
        // the unbinder throws on a second call.
        unbinder.unbind();
    }

    /**
     * Picks outside the range set in initData are ignored here and in the next callback.
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfRange) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
        // A false isEnd means the first tap of a new range. The end label returns to its
        // placeholder, but endDate keeps its old value. Submit overwrites that stale value because
        // it checks the label text.
        if (isEnd == false) {
            startDate = (calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            //清除结束时间
            tvEndDate.setText("结束日期");
            tvStartDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());

        } else {
            endDate = (calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            tvEndDate.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
        }
    }


    @OnClick({R.id.tv_close, R.id.btn_submit, R.id.btn_clear})
    public void onViewClicked(View view) {
        // Views are told apart by id because all three buttons share this handler.
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.btn_clear://重置
                //清除日历选择范围
                calendarView.clearSelectRange();
                //清除选择日期
                tvStartDate.setText("开始日期");
                tvEndDate.setText("结束日期");
                // Empty strings rather than null, so TextUtils.isEmpty treats the state after a
                // reset the same as before any pick.
                startDate = "";
                endDate = "";
                break;
            case R.id.btn_submit://提交
                //只选了一个日期时,用它补齐另一个日期
                if (!TextUtils.isEmpty(endDate) && "开始日期".equals(tvStartDate.getText().toString())) {
                    startDate = endDate;
                    tvStartDate.setText(startDate);
                }
                if (!TextUtils.isEmpty(startDate) && "结束日期".equals(tvEndDate.getText().toString())) {
                    endDate = startDate;
                    tvEndDate.setText(endDate);
                }
                // The listener is called without a null check, so setOnDialogListener must be
                // called before the user can press submit.
                onDialogListener.onDialogClick(startDate, endDate);
                dismiss();
                break;
        }
    }

    /**
     * Receives the range as two year-month-day strings when submit is pressed.
     */
    public interface OnDialogListener {
        void onDialogClick(String startDate, String endDate);
    }


    public OnDialogListener getOnDialogListener() {
        return onDialogListener;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }
}
