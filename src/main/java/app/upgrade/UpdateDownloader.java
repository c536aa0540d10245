package app.upgrade;

/**
 * 下载模块接入
 */
public interface UpdateDownloader {
    /**
     * 下载接口
     *
     * @param savePath 文件保存路径
     */
    void download(String url, String savePath, ResultCallback callback);

    /**
     * 下载结果接口
     */
    interface ResultCallback {
        /**
         * 下载结果
         *
         * @param success 下载是否成功
         */
        void onResult(boolean success);
    }
}
