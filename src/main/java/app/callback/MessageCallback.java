package app.callback;

/**
 * isInfo tells a normal notice apart from a warning-type finish, which stays separate from
 * onError.
 */
public interface MessageCallback {

      /**
       * 完成时调用此方法
       *
       * @param message 提示信息
       * @param isInfo  是否为正常提示信息
       */
      void onFinish(String message, boolean isInfo);

      /**
       * 发生错误时调用此方法
       *
       * @param errorMessage 错误提示信息
       */
      void onError(String errorMessage);
}
