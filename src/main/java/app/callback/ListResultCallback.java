package app.callback;

import app.model.GuessRecord;

import java.util.List;

/**
 * Restates the three-list callback from ListCallback without adding a default.
 */
public interface ListResultCallback extends ListCallback {

      /**
       * 返回三个列表的结果回调
       *
       * @param selfRecords  自身的猜测记录列表
       * @param operRecords  操作者的猜测记录列表
       * @param extraRecords 附加列表
       */
      @Override
      void onResults(List<GuessRecord> selfRecords, List<GuessRecord> operRecords, List extraRecords);
}
