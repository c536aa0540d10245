/*
 * Shows coins and money, a grid of withdraw items and paged withdraw records, and submits the
 * chosen item. On create the presenter fetches the join tips, the withdraw info and the first
 * record page. showWithdrawItems rebuilds the items and clears the choice. A tap on an enabled
 * item goes through checkCoinItem, and the submit button sends the chosen amount. After
 * withdrawFinish the info and the first page are fetched again, so the items and records reflect
 * the new balance.
 */
package com.pelteto.ad.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DialogBuilder;
import app.view.contract.WithdrawView;

import com.pelteto.ad.R;
import com.pelteto.ad.bean.ConfigInfo;
import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.bean.WithdrawList;
import com.pelteto.ad.bean.WithdrawVO;
import com.pelteto.ad.databinding.ActivityWithdrawBinding;
import com.pelteto.ad.databinding.ItemBalanceDetailBinding;
import com.pelteto.ad.databinding.ItemWithdrawCoinBinding;
import com.pelteto.ad.presenter.WithdrawPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Coins and money, the withdraw items of which one is chosen and submitted, the withdraw records
 * page by page, and the QQ-group tips.
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter, WithdrawView> implements WithdrawView {
    public static final int PAGE_SIZE = 10;

    private ActivityWithdrawBinding binding;
    private final List<WithdrawInfo.WithdrawItemsDTO> items = new ArrayList<>();
    private final List<WithdrawList.DataDTO> records = new ArrayList<>();
    /**
     * Null until an item is picked, and set back to null each time the items are reloaded.
     */
    private WithdrawInfo.WithdrawItemsDTO chosenItem = null;
    /**
     * Stays 0 until the first page arrives; load-more asks for currentPage + 1.
     */
    private Integer currentPage = 0;

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tb.setNavigationOnClickListener(v -> finish());
        // Three withdraw items per row.
        binding.rvWithdrawItem.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvWithdrawItem.setAdapter(new ItemAdapter());
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(new RecordAdapter());
        binding.srlList.setEnableRefresh(false);
        binding.srlList.setOnLoadMoreListener(layout -> presenter.fetchWithdrawRecords(currentPage + 1, PAGE_SIZE));
        binding.btSubmit.setOnClickListener(v -> {
            if (chosenItem == null) {
                // Without a chosen item only a toast shows and nothing is sent.
                showMsg("请选择提现金额");
            } else {
                presenter.submitWithdraw(Float.valueOf(chosenItem.getAmount()));
            }
        });
        presenter.getJoinConfig();
        presenter.fetchWithdrawInfo();
        presenter.fetchWithdrawRecords(1, PAGE_SIZE);
    }

    public static String yuan(Integer fen) {
        // Turns fen into yuan with two decimals, a null amount counting as 0; for example 150
        // gives "1.50元" and null gives "0.00元".
        return String.format("%.2f元", (fen == null ? 0 : fen) / 100f);
    }

    @Override
    public void showWithdrawItems(WithdrawInfo info) {
        binding.tvCoin.setText(String.valueOf(info.getCoin()));
        binding.tvMoney.setText(yuan(info.getMoney()));
        // A null coin counts as 0, so an item can then be checkable only if its coin cost is 0 or
        // less.
        int coin = info.getCoin() == null ? 0 : info.getCoin();
        items.clear();
        // The choice is dropped so an item from the old list cannot be submitted after a reload.
        chosenItem = null;
        if (info.getWithdrawItems() != null) {
            for (WithdrawInfo.WithdrawItemsDTO item : info.getWithdrawItems()) {
                // An item can be chosen only with times left and enough coins. For example, with
                // 500 coins an item costing 300 with 1 time left is checkable, but not with 0
                // times left or a cost of 600.
                item.setCheckAble(item.getTime() > 0 && coin >= item.getCoin());
                items.add(item);
            }
        }
        binding.rvWithdrawItem.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void checkCoinItem(WithdrawInfo.WithdrawItemsDTO dto) {
        for (WithdrawInfo.WithdrawItemsDTO item : items) {
            // Compares by reference, so only the very object tapped is marked checked and every
            // other item is cleared.
            item.setCheck(item == dto);
        }
        chosenItem = dto;
        binding.rvWithdrawItem.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void startLoading() {
        binding.clLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishLoading() {
        binding.clLoading.setVisibility(View.GONE);
    }

    @Override
    public void withdrawFinish(WithdrawVO vo) {
        // Boolean.TRUE.equals treats a null flag as false, so then no dialog shows.
        if (Boolean.TRUE.equals(vo.getShowAlert())) {
            DialogBuilder.create(this)
                    .hidePositiveButton()
                    .setMessage(vo.getAlert())
                    .setNegativeText(getString(R.string.b))
                    .show();
        }
        // Reloading the info also rebuilds the items and clears the choice, and page 1 replaces
        // the record list.
        presenter.fetchWithdrawInfo();
        presenter.fetchWithdrawRecords(1, PAGE_SIZE);
    }

    @Override
    public void showWithdrawRecords(WithdrawList list) {
        // Uses the same paging as the balance screen, so the no-more-data rules match.
        currentPage = BalanceActivity.showPage(list, list.getData(), records, binding.rvList, binding.srlList);
    }

    @Override
    public void showJoinConfigInfo(ConfigInfo configInfo) {
        // With no configs the tips text is left as it was.
        if (configInfo.getConfigs() != null) {
            binding.tvJoinTips.setText(configInfo.getConfigs().getQqDesc());
        }
    }

    public class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(ItemWithdrawCoinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            WithdrawInfo.WithdrawItemsDTO item = items.get(position);
            holder.binding.tvWithdrawCoin.setText(item.getAmount() + "元");
            holder.binding.tvWithdrawRemainTimes.setText("剩余" + item.getTime() + "次");
            // A disabled item is drawn as unavailable, and the click below checks isCheckAble
            // again before choosing it.
            holder.itemView.setEnabled(item.isCheckAble());
            holder.itemView.setSelected(item.isCheck());
            holder.itemView.setOnClickListener(v -> {
                if (item.isCheckAble()) {
                    checkCoinItem(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemWithdrawCoinBinding binding;

        public ItemHolder(ItemWithdrawCoinBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Reuses the balance screen's holder and row layout, showing the amount in yuan and the state
     * text in the type field.
     */
    public class RecordAdapter extends RecyclerView.Adapter<BalanceActivity.RecordHolder> {
        @NonNull
        @Override
        public BalanceActivity.RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BalanceActivity.RecordHolder(ItemBalanceDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BalanceActivity.RecordHolder holder, int position) {
            WithdrawList.DataDTO record = records.get(position);
            holder.binding.tvBalanceNum.setText(yuan(record.getAmount()));
            holder.binding.tvBalanceTime.setText(record.getCreatedAt());
            holder.binding.tvBalanceType.setText(record.getStateDesc());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
