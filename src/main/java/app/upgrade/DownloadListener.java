package app.upgrade;

/**
 * 下载上报接口
 */
public interface DownloadListener {
    /**
     * 上报下载进度
     *
     * @param progress 下载进度
     */
    void onProgress(float progress);

    /**
     * Receives the saved file path once the download finishes.
     */
    void onComplete(String destination);

    /**
     * Receives the exception that stopped the download.
     */
    void onError(Exception e);
}
