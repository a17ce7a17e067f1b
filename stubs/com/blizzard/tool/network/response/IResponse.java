// Stand-in for the maker's network library callback.
package com.blizzard.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T response);

    void onFailure(String errCode, String errMsg);
}
