/*
 * Turns the three-list result into one list: the default onResults copies self records, then
 * operator records, into a new list and passes it to onSuccess, and the extra list is dropped.
 */
package app.callback;

import app.model.GuessRecord;

import java.util.ArrayList;
import java.util.List;

public interface MergedListCallback extends ListCallback {

      /**
       * 合并前两个列表（第三个列表不参与），调用子类方法处理列表数据
       */
      @Override
      default void onResults(List<GuessRecord> selfRecords, List<GuessRecord> operRecords, List extraRecords) {
            // A null self or operator list would make addAll throw.
            List<GuessRecord> allRecords = new ArrayList<>();
            allRecords.addAll(selfRecords);
            allRecords.addAll(operRecords);
            onSuccess(allRecords);
      }

      /**
       * 当成功获取到最终列表数据时调用此方法
       *
       * @param records 自身记录在前，操作者记录在后的猜测记录列表
       */
      void onSuccess(List<GuessRecord> records);
}
