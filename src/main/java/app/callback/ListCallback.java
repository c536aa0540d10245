package app.callback;

import app.model.GuessRecord;

import java.util.List;

public interface ListCallback {

    /**
     * 返回三个列表的结果回调
     *
     * @param selfRecords  自身记录
     * @param operRecords  操作者记录
     * @param extraRecords 附加列表
     */
    void onResults(List<GuessRecord> selfRecords, List<GuessRecord> operRecords, List extraRecords);

    /**
     * 发生错误时调用此方法
     *
     * @param errorMessage 错误提示信息
     */
    void onError(String errorMessage);
}
