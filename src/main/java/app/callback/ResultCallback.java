package app.callback;

import app.model.GuessRecord;

/**
 * Reports one result message along with the operator's and this side's guess records.
 */
public interface ResultCallback {

    /**
     * 回调方法
     *
     * @param result      结果信息
     * @param operatorRec 操作者的猜测记录
     * @param selfRec     自身的猜测记录
     */
    void onResult(String result, GuessRecord operatorRec, GuessRecord selfRec);
}
