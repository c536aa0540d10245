/*
 * Reduces the merged record list to its first element, or to null when both source lists were
 * empty, and delivers it through onSingleResult.
 */
package app.callback;

import app.model.GuessRecord;

import java.util.List;

public interface SingleResultCallback extends MergedListCallback {

    @Override
    default void onSuccess(List<GuessRecord> records) {
          // 取第一条记录（如果存在）
          GuessRecord firstRecord = records.isEmpty() ? null : records.get(0);
          onSingleResult(firstRecord);
    }

    /**
     * 当成功获取到单个结果时调用
     *
     * @param firstRecord 第一条记录。记录可能为null
     */
    void onSingleResult(GuessRecord firstRecord);
}
