/*
 * Shows the user's coin balance and a paged list of balance records. The presenter fetches both
 * and calls back showCoin and updateList. The load-more listener asks for the page after
 * currentPage. showPage is shared with WithdrawActivity; it merges each page into the list and
 * tells the refresh layout whether more pages exist.
 */
package com.pelteto.ad.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.contract.BalanceView;

import com.pelteto.ad.bean.BalanceList;
import com.pelteto.ad.bean.BaseListData;
import com.pelteto.ad.bean.WithdrawInfo;
import com.pelteto.ad.databinding.ActivityBalanceBinding;
import com.pelteto.ad.databinding.ItemBalanceDetailBinding;
import com.pelteto.ad.presenter.BalancePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coins and the balance records, one page more each time the list is pulled up.
 */
public class BalanceActivity extends BaseActivity<BalancePresenter, BalanceView> implements BalanceView {
    public static final int PAGE_SIZE = 10;

    private ActivityBalanceBinding binding;
    private final List<BalanceList.BalanceDetail> records = new ArrayList<>();
    /**
     * Stays 0 until the first page arrives, so a load-more before then asks for page 1.
     */
    private Integer currentPage = 0;

    @Override
    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tb.setNavigationOnClickListener(v -> finish());
        binding.tvWithdraw.setOnClickListener(v -> openActivity(WithdrawActivity.class));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(new RecordAdapter());
        // Pull-down refresh is off; only pulling up adds pages.
        binding.srlList.setEnableRefresh(false);
        // With page 2 shown, pulling up asks for page 3 with 10 records.
        binding.srlList.setOnLoadMoreListener(layout -> presenter.balanceRecords(currentPage + 1, PAGE_SIZE));
        presenter.fetchWithdrawInfo();
        presenter.balanceRecords(1, PAGE_SIZE);
    }

    @Override
    public void showCoin(WithdrawInfo info) {
        binding.tvBalance.setText(String.valueOf(info.getCoin()));
    }

    @Override
    public void updateList(BalanceList list) {
        // currentPage takes the page the server reports, not the one that was requested.
        currentPage = showPage(list, list.getData(), records, binding.rvList, binding.srlList);
    }

    /**
     * Shows a page of records: the first page replaces the list, a later one adds to it; after the
     * last page the list loads no more. Answers the page shown.
     */
    public static <T> Integer showPage(BaseListData page, List<T> pageData, List<T> shown,
                                       RecyclerView list, SmartRefreshLayout refresh) {
        // A page with no current page counts as page 1, so it replaces the list.
        Integer current = page.getCurrentPage() == null ? 1 : page.getCurrentPage();
        if (current <= 1) {
            shown.clear();
        }
        if (pageData != null) {
            shown.addAll(pageData);
        }
        // The list must already have an adapter, since getAdapter is used without a check.
        list.getAdapter().notifyDataSetChanged();
        // A missing last page also ends loading. For example, current page 2 of last page 3 keeps
        // loading open, while page 3 of 3 shows no more data.
        if (page.getLastPage() == null || current >= page.getLastPage()) {
            refresh.finishLoadMoreWithNoMoreData();
        } else {
            refresh.finishLoadMore();
            // Clears a no-more-data state left by an earlier last page, as happens after a reload
            // from page 1.
            refresh.setNoMoreData(false);
        }
        return current;
    }

    public class RecordAdapter extends RecyclerView.Adapter<RecordHolder> {
        @NonNull
        @Override
        public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordHolder(ItemBalanceDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
            BalanceList.BalanceDetail detail = records.get(position);
            // Only a positive amount gets a plus sign; a negative one keeps its own minus. So 5
            // shows "+5", -3 shows "-3" and 0 shows "0".
            holder.binding.tvBalanceNum.setText((detail.getAmount() != null && detail.getAmount() > 0 ? "+" : "") + detail.getAmount());
            holder.binding.tvBalanceTime.setText(detail.getCreatedAt());
            holder.binding.tvBalanceType.setText(detail.getBizDesc());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final ItemBalanceDetailBinding binding;

        public RecordHolder(ItemBalanceDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
