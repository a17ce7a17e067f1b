package unnamed;

/**
 * 结果监听
 *
 */
public interface ResultDataListener {
    //成功
    void onResult(ResultData response);

    //错误
    void onError(String errorMessage);
}
