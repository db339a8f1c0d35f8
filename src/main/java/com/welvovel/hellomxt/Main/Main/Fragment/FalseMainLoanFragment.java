/*
 * Lets the user pick a loan amount in tens of thousands, a term in months and a repayment method
 * from bottom-sheet lists, reads a monthly percent rate from a text field, and shows a
 * simple-interest summary in another bottom dialog. Each picker writes its choice into a text view
 * and, for amount and term, also into a BigDecimal field that the count button reads later. The
 * text views double as the record of what was chosen: a reopened picker marks and scrolls to the
 * entry matching its text, and counting is refused until every one of them and the rate are
 * filled. The three pickers share the list, adapter and pos fields, and each opening replaces
 * them.
 */
package com.welvovel.hellomxt.Main.Main.Fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvovel.hellomxt.Base.Fragment.BaseMvpFragment;
import com.welvovel.hellomxt.Main.Bean.LoanDetailsDialogBean;
import com.welvovel.hellomxt.Main.Main.Adapter.LoanDetailsDialogAdapter;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainLoanFragmentContract;
import com.welvovel.hellomxt.Main.Main.PresenterImpl.FalseMainLoanFragmentPresenter;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The loan figures are computed here, in the fragment's own click handlers, from values the
 * pickers leave in the fields below.
 */
public class FalseMainLoanFragment extends BaseMvpFragment<FalseMainLoanFragmentPresenter> implements FalseMainLoanFragmentContract.View {

    /**
     * Tapping one of the three row layouts opens its picker; the matching TextViews hold and show
     * the picked values.
     */
    @BindView(R.id.false_loan_amount_layout)
    RelativeLayout false_loan_amount_layout;
    @BindView(R.id.false_loan_month_layout)
    RelativeLayout false_loan_month_layout;
    @BindView(R.id.false_loan_type_layout)
    RelativeLayout false_loan_type_layout;
    @BindView(R.id.false_loan_amount_text)
    TextView false_loan_amount_text;
    @BindView(R.id.false_loan_month_text)
    TextView false_loan_month_text;
    @BindView(R.id.false_loan_type_text)
    TextView false_loan_type_text;
    /**
     * Monthly interest rate typed as a percent; it is read only when the count button is tapped.
     */
    @BindView(R.id.false_loan_rate_edit)
    EditText false_loan_rate_edit;
    /**
     * Tapping this checks the inputs and opens the result dialog.
     */
    @BindView(R.id.false_loan_count)
    TextView false_loan_count;

    /**
     * Rebuilt from scratch by each picker as it opens, so it holds only the entries of the picker
     * opened last.
     */
    private List<LoanDetailsDialogBean> loanDetailsDialogBeanList;
    /**
     * Scratch reference used while the list is filled; it carries no meaning once the list is
     * built.
     */
    private LoanDetailsDialogBean loanDetailsDialogBean;
    /**
     * Replaced by each picker; the item-click handlers read the picked entry back through this
     * field.
     */
    private LoanDetailsDialogAdapter loanDetailsDialogAdapter;

    /**
     * Principal as the picked amount times 10000, so picking 25 stores 250000; null until the
     * amount picker is used.
     */
    private BigDecimal numAmount;
    /**
     * Term in months, 1 to 36 as offered by the term picker; null until picked.
     */
    private BigDecimal numMonth;
    /**
     * Monthly rate as a fraction, derived afresh from the rate field on every count.
     */
    private BigDecimal numMonthRate;
    /**
     * Unrounded total interest, set on every count.
     */
    private BigDecimal numInterest;

    /**
     * Index of the entry whose text matches the current pick, used to scroll a reopened picker;
     * shared by all three pickers and overwritten only when a match is found.
     */
    private int pos;

    public FalseMainLoanFragment() {
    }

    @Override
    protected FalseMainLoanFragmentPresenter initPresenter() {
        // Hands this fragment to the presenter as its view.
        return new FalseMainLoanFragmentPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutResID() {
        // Layout holding the three picker rows, the rate field and the count button.
        return R.layout.fragment_false_loan;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        // Amount picker: offers the whole numbers 1 to 100, taken as tens of thousands when
        // converted below.
        false_loan_amount_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the tap when AntiShakeUtils.isInvalidClick flags it; the same guard sits
                // in front of every click handler in this class.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                // Closed either by its close text or by picking an entry.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_loan_details_month)     // 设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                TextView close = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_close);
                                TextView title = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_title);
                                // All three pickers use the same dialog_loan_details_month layout
                                // and differ only in this title and their entries.
                                title.setText("贷款金额(万)");
                                RecyclerView recyclerView = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_recyclerView);

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) {
                                            return;
                                        }

                                        baseNiceDialog.dismiss();
                                    }
                                });

                                // Entries "1" to "100", all marked "0"; the bound 101 is
                                // exclusive.
                                loanDetailsDialogBeanList = new ArrayList<>();
                                for (int i = 1; i < 101; i++) {
                                    loanDetailsDialogBean = new LoanDetailsDialogBean();
                                    loanDetailsDialogBean.setContent(String.valueOf(i));
                                    loanDetailsDialogBean.setChoosed("0");
                                    loanDetailsDialogBeanList.add(loanDetailsDialogBean);
                                }

                                // Only when an amount was picked before: that entry is marked "1"
                                // and its index kept, e.g. text "25" matches index 24.
                                if (false_loan_amount_text.getText().length() > 0){
                                    for (int i = 0; i < loanDetailsDialogBeanList.size(); i++) {
                                        if (loanDetailsDialogBeanList.get(i).getContent().equals(false_loan_amount_text.getText().toString())){
                                            pos = i;
                                            loanDetailsDialogBeanList.get(i).setChoosed("1");
                                        }
                                    }
                                }
                                loanDetailsDialogAdapter = new LoanDetailsDialogAdapter(loanDetailsDialogBeanList);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(loanDetailsDialogAdapter);
                                // Without a previous pick the list stays at the top instead of
                                // following a pos left by another picker.
                                if (false_loan_amount_text.getText().length() > 0){
                                    recyclerView.scrollToPosition(pos);
                                }


                                // Picking sets both the visible text and numAmount, then closes
                                // the sheet.
                                loanDetailsDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        false_loan_amount_text.setText(loanDetailsDialogAdapter.getData().get(position).getContent());
                                        // The text is parsed as an int, multiplied by 10000 and
                                        // passed through a string into BigDecimal; the largest
                                        // pick, 100, gives 1000000, well inside int range.
                                        numAmount = new BigDecimal("" + Integer.valueOf(false_loan_amount_text.getText().toString()) * 10000);
                                        baseNiceDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.5f)     // dialog透明度
                        .setGravity(Gravity.BOTTOM)     // 底部弹出
                        .setOutCancel(false)     // 点击空白处不可消失
                        .setAnimStyle(R.style.MyDataBottomDialog_Animation)
                        .show(getActivity().getSupportFragmentManager());
            }
        });

        // Term picker: same flow as the amount picker, with entries 1 to 36 and no scaling.
        false_loan_month_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_loan_details_month)     // 设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                TextView close = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_close);
                                TextView title = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_title);
                                title.setText("借多久(个月)");
                                RecyclerView recyclerView = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_recyclerView);

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) {
                                            return;
                                        }

                                        baseNiceDialog.dismiss();
                                    }
                                });

                                loanDetailsDialogBeanList = new ArrayList<>();
                                // The bound 37 is exclusive, so the last entry is 36.
                                for (int i = 1; i < 37; i++) {
                                    loanDetailsDialogBean = new LoanDetailsDialogBean();
                                    loanDetailsDialogBean.setContent(String.valueOf(i));
                                    loanDetailsDialogBean.setChoosed("0");
                                    loanDetailsDialogBeanList.add(loanDetailsDialogBean);
                                }

                                // Marks the previously picked term and keeps its index for
                                // scrolling, as the amount picker does.
                                if (false_loan_month_text.getText().length() > 0){
                                    for (int i = 0; i < loanDetailsDialogBeanList.size(); i++) {
                                        if (loanDetailsDialogBeanList.get(i).getContent().equals(false_loan_month_text.getText().toString())){
                                            pos = i;
                                            loanDetailsDialogBeanList.get(i).setChoosed("1");
                                        }
                                    }
                                }

                                loanDetailsDialogAdapter = new LoanDetailsDialogAdapter(loanDetailsDialogBeanList);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(loanDetailsDialogAdapter);
                                if (false_loan_month_text.getText().length() > 0){
                                    recyclerView.scrollToPosition(pos);
                                }

                                loanDetailsDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        false_loan_month_text.setText(loanDetailsDialogAdapter.getData().get(position).getContent());
                                        // The term is stored as picked, so 12 gives numMonth 12;
                                        // being at least 1, it is never zero as a divisor later.
                                        numMonth = new BigDecimal("" + false_loan_month_text.getText().toString());
                                        baseNiceDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.5f)     // dialog透明度
                        .setGravity(Gravity.BOTTOM)     // 底部弹出
                        .setOutCancel(false)     // 点击空白处不可消失
                        .setAnimStyle(R.style.MyDataBottomDialog_Animation)
                        .show(getActivity().getSupportFragmentManager());
            }
        });

        // Repayment-method picker with two fixed text entries and no number behind them.
        false_loan_type_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_loan_details_month)     // 设置dialog布局文件
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                                TextView close = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_close);
                                TextView title = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_title);
                                title.setText("还款方式");
                                RecyclerView recyclerView = holder.getConvertView().findViewById(R.id.dialog_loan_details_month_recyclerView);

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (AntiShakeUtils.isInvalidClick(v)) {
                                            return;
                                        }

                                        baseNiceDialog.dismiss();
                                    }
                                });

                                // The picked method is only copied as text into the result dialog;
                                // the figures computed on count come out the same for either
                                // entry.
                                loanDetailsDialogBeanList = new ArrayList<>();
                                loanDetailsDialogBean = new LoanDetailsDialogBean();
                                loanDetailsDialogBean.setContent("等额本息");
                                loanDetailsDialogBean.setChoosed("0");
                                loanDetailsDialogBeanList.add(loanDetailsDialogBean);
                                loanDetailsDialogBean = new LoanDetailsDialogBean();
                                loanDetailsDialogBean.setContent("等额本金");
                                loanDetailsDialogBean.setChoosed("0");
                                loanDetailsDialogBeanList.add(loanDetailsDialogBean);

                                // A match sets pos to 0 or 1.
                                if (false_loan_type_text.getText().length() > 0){
                                    for (int i = 0; i < loanDetailsDialogBeanList.size(); i++) {
                                        if (loanDetailsDialogBeanList.get(i).getContent().equals(false_loan_type_text.getText().toString())){
                                            pos = i;
                                            loanDetailsDialogBeanList.get(i).setChoosed("1");
                                        }
                                    }
                                }

                                loanDetailsDialogAdapter = new LoanDetailsDialogAdapter(loanDetailsDialogBeanList);
                                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                recyclerView.setAdapter(loanDetailsDialogAdapter);
                                if (false_loan_type_text.getText().length() > 0){
                                    recyclerView.scrollToPosition(pos);
                                }

                                loanDetailsDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Only the text changes; no field is set for the method.
                                        false_loan_type_text.setText(loanDetailsDialogAdapter.getData().get(position).getContent());
                                        baseNiceDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.5f)     // dialog透明度
                        .setGravity(Gravity.BOTTOM)     // 底部弹出
                        .setOutCancel(false)     // 点击空白处不可消失
                        .setAnimStyle(R.style.MyDataBottomDialog_Animation)
                        .show(getActivity().getSupportFragmentManager());
            }
        });

        // On valid input builds the summary from numAmount, numMonth and the rate field.
        false_loan_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                // Counting needs all three picks and a non-zero rate. The text checks stand in for
                // null checks on numAmount and numMonth, because those texts are only ever filled
                // by the pickers that also set the numbers. The decimal field also takes a lone
                // point, which is no number.
                if (false_loan_amount_text.getText().length() > 0 && false_loan_month_text.getText().length() > 0 && false_loan_type_text.getText().length() > 0 && false_loan_rate_edit.getText().length() > 0 && !false_loan_rate_edit.getText().toString().equals(".") && Double.valueOf(false_loan_rate_edit.getText().toString()) != 0) {
                    // The summary is recomputed from the current fields every time it opens.
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_false_loan)     // 设置dialog布局文件
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                public void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {

                                    RelativeLayout falseLoanClose = holder.getConvertView().findViewById(R.id.dialog_false_loan_close);
                                    TextView falseLoanTime = holder.getConvertView().findViewById(R.id.dialog_false_loan_time);
                                    TextView falseLoanAllAmount = holder.getConvertView().findViewById(R.id.dialog_false_loan_all_amount);
                                    TextView falseLoanMonthAmount = holder.getConvertView().findViewById(R.id.dialog_false_loan_month_amount);
                                    TextView falseLoanType = holder.getConvertView().findViewById(R.id.dialog_false_loan_type);
                                    TextView falseLoanAmount = holder.getConvertView().findViewById(R.id.dialog_false_loan_amount);
                                    TextView falseLoanInterest = holder.getConvertView().findViewById(R.id.dialog_false_loan_interest);
                                    TextView falseLoanOk = holder.getConvertView().findViewById(R.id.false_loan_dialog_ok);

                                    // Heading built from the term text, e.g. a term of 12 gives
                                    // "借满12期,应还总额 ".
                                    falseLoanTime.setText("借满" + false_loan_month_text.getText().toString() + "期,应还总额 ");
                                    falseLoanType.setText(false_loan_type_text.getText().toString());
                                    // Principal in BigDecimal's string form, e.g. ￥100000 for an
                                    // amount of 10.
                                    falseLoanAmount.setText("￥" + numAmount);

                                    // The rate field is read as a percent per month and its decimal
                                    // point moves two places to the left in BigDecimal, so entering
                                    // 0.5 gives 0.005.
                                    numMonthRate = new BigDecimal("" + Double.valueOf(false_loan_rate_edit.getText().toString())).movePointLeft(2);
                                    // Simple interest, principal times months times monthly rate,
                                    // cut to an int by intValue, which drops any fraction: 100000
                                    // × 12 × 0.005 = 6000.000 gives 6000. A rate typed as 5 passes
                                    // through the double as "5.0" and becomes 0.050; the extra
                                    // scale does not change the int result.
                                    Integer numInterestInt = numAmount.multiply(numMonth).multiply(numMonthRate).intValue();

                                    falseLoanInterest.setText("￥" + numInterestInt);

                                    // The same product kept without truncation.
                                    numInterest = numAmount.multiply(numMonth).multiply(numMonthRate);

                                    // Monthly payment is principal plus truncated interest,
                                    // divided by the months and rounded half up to a whole number:
                                    // (100000 + 6000) / 12 = 8833.33 gives ￥8833.
                                    falseLoanMonthAmount.setText("￥" + Integer.valueOf(numAmount.add(new BigDecimal(numInterestInt)).divide(numMonth, 0, BigDecimal.ROUND_HALF_UP).intValue()).toString());
                                    // Total to repay, principal plus truncated interest, e.g.
                                    // 106000, shown without the ￥ sign.
                                    falseLoanAllAmount.setText("" + numAmount.add(new BigDecimal(numInterestInt)).intValue());


                                    // Close and OK both only dismiss the dialog.
                                    falseLoanClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AntiShakeUtils.isInvalidClick(v)) {
                                                return;
                                            }

                                            baseNiceDialog.dismiss();
                                        }
                                    });
                                    falseLoanOk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (AntiShakeUtils.isInvalidClick(v)) {
                                                return;
                                            }

                                            baseNiceDialog.dismiss();
                                        }
                                    });

                                }
                            })
                            .setDimAmount(0.5f)     // dialog透明度
                            .setGravity(Gravity.BOTTOM)     // 底部弹出
                            .setOutCancel(false)     // 点击空白处不可消失
                            .setAnimStyle(R.style.MyDataBottomDialog_Animation)
                            .show(getActivity().getSupportFragmentManager());
                }else {
                    // Shown whenever any pick is missing, the rate is empty or a lone point, or the
                    // rate is zero.
                    Toasty.normal(context,"请输入完整").show();
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
